package dalratia.vdta.artcoloring;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "dalratia.vdta.artcoloring";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20210920;
  public static final String VERSION_NAME = "2021.09.20";
  public static final String BASE64_ENCODED_PUBLIC_KEY = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
}
