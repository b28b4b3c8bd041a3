/*
 * Holds shared static state and string constants for the app; the non-final fields can be changed
 * by any caller and start at zero or false unless initialized.
 */
package dalratia.vdta.artcoloring.app;

public class VAVAPokeColoringGlobalValue {

    public static  int numberPage ;
    public static final String TABLE_NAME="TABLE_NAME";
    public static String PREFERENCES_FILE ="ENGLISH_TEST_PREFERENCE";
    public static int pageIndexGoto ;
    public static int questionIndexGoto ;
    public static final String REVIEW="REVIEW";
    public static boolean isReview;
    public static int startAd=1;
    public static String wiki_app_id = "com.dictionary.aard.pro";
}
