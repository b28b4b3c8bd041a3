/*
 * Gives the app one shared store for settings, drawing data, hint count, theme and account fields,
 * built on Android SharedPreferences. Typed getters and setters each pass a fixed key to a small
 * set of generic put/get helpers. Every helper looks up the preferences file by name on each call
 * and writes with commit(), so a value is on disk before the setter returns. Callers reach the
 * instance methods through getInstance, which keeps whatever Context the first call passed. Some
 * values are changed on the way in: the theme becomes an int code and the birthday is reordered.
 */
package dalratia.vdta.artcoloring.app.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dalratia.vdta.artcoloring.app.Theme;
import dalratia.vdta.artcoloring.app.VAVAPokeColoringGlobalValue;

/**
 * Reads and writes app settings, drawing progress and account fields. Instance methods use the
 * private file named by VAVAPokeColoringGlobalValue.PREFERENCES_FILE, the static methods
 * use the default preferences file, and solved levels live in a third file. A key therefore only
 * reads back through the same path that wrote it.
 */
public class MySharedPreferences {

    /**
     * Serves as both the name of the solved-level preferences file and the key inside it.
     */
    public static final String SONG_ITEM_STATUS = "solved_level_key";
    public static final String PREFS_SHOW_ADS = "PREFS_SHOW_ADS";
    public static final String ADMOB_NO_PERSONALIZED = "ADMOB_NO_PERSONALIZED";
    public static final String ADMOB_EU_CONSENT = "ADMOB_EU_CONSENT";
    public static final String TOGGLE_SOUND = "TOGGLE_SOUND";
    public static final String TOGGLE_MUSIC = "TOGGLE_MUSIC";
    public static final String TOGGLE_EFFECT = "TOGGLE_EFFECT";
    public static final String PREF_SETTING_USER_ACCESS_TOKEN = "PREF_SETTING_USER_ACCESS_TOKEN";
    public static final String COLOR_INDEX_DATA = "COLOR_INDEX_DATA";
    public static final String FILL_PROGRESS_DATA = "FILL_PROGRESS_DATA";
    public static final String FILL_TOTAL_DATA = "FILL_TOTAL_DATA";
    public static final String SVG_DATA = "SVG_DATA";
    public static final String THEME = "THEME";
    public static final String SONG_NAME = "SONG";
    public static final String USER_ID = "USER_ID";
    public static final String AVATAR_URL = "AVATAR_URL";
    public static final String LAST_TABLE_SELECT = "LAST_TABLE_SELECT";
    public static final String USING_FACEBOOK_ACCOUNT = "USING_FACEBOOK_ACCOUNT";
    public static final String PASS = "PASS";
    public static final String USER = "USER";
    public static final String LOG_OUT = "LOG_OUT";
    public static final String ACCOUNT_TYPE = "ACCOUNT_TYPE";
    public static final String TOGGLE_CHECKED_DETAIL = "TOGGLE_CHECKED_DETAIL";
    public static String COUNT_START_APP = "COUNT_START_APP";

    public static final String APPLICATION_INSTALL_FIRST_TIME = "APPLICATION_INSTALL_FIRST_TIME";

    public static final String FACEBOOK_NAME = "FACEBOOK_NAME";
    public static final String FACEBOOK_FIRST_NAME = "FACEBOOK_FIRST_NAME";
    public static final String FACEBOOK_LAST_NAME = "FACEBOOK_LAST_NAME";
    public static final String FACEBOOK_ID = "FACEBOOK_ID";
    public static final String FACEBOOK_EMAIL = "FACEBOOK_EMAIL";
    public static final String FACEBOOK_TOKEN = "FACEBOOK_TOKEN";
    public static final String FACEBOOK_BIRTHDAY = "FACEBOOK_BIRTHDAY";

    public static final String SHOW_GUIDE = "SHOW_GUIDE";
    public static final String HIDE_COMPLETE_COLOR = "HIDE_COMPLETE_COLOR";


    public static final String SHOW_WORKING = "SHOW_WORKING";


    public static final String PREFS_SOUND = "SOUND";

    /**
     * Set once by the private constructor; every instance method reads and writes through this
     * Context.
     */
    private Context context;
    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static MySharedPreferences instance;
    /**
     * Codes stored through putAccountType. An account type that was never written reads back as 0,
     * which is CINEMA_ACCOUNT.
     */
    public static final int CINEMA_ACCOUNT = 0;
    public static final int FACEBOOK_ACCOUNT = 1;
    public static final int TWEETER_ACCOUNT = 2;
    public static final String NUMBER_HINT = "NUMBER_HINT";
    public static final String NUMBER_IN_PAGE = "NUMBER_IN_PAGE";
    public static final String NUMBER_OF_QUESTIONS = "NUMBER_OF_QUESTION";

    /**
     * Only the first call's context is kept; the context passed on any later call is ignored once
     * the instance exists.
     */
    public static MySharedPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new MySharedPreferences(context);
        }
        return instance;
    }

    private MySharedPreferences(Context context) {
        this.context = context;
    }

    /**
     * Reads the default preferences file, not PREFERENCES_FILE, so flags saved with
     * putBooleanValue are not visible here.
     */
    public static boolean getBooleanPreferences(String key, boolean defaultValue, Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getBoolean(key, defaultValue);
    }

    /**
     * Writes synchronously with commit(), so the next getBooleanPreferences call on the default
     * file sees the new value.
     */
    public static void setBooleanPreferences(String key, boolean value, Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }


    /**
     * Admob
     *
     */
    public void putAdmobNoPersonalized(boolean noPersonalized) {
        // Stored in the private file, so it reads back only through getAdmobNoPersonalized, which
        // defaults to false.
        putBooleanValue(ADMOB_NO_PERSONALIZED, noPersonalized);
    }

    public boolean getAdmobNoPersonalized() {
        return getBooleanValue(ADMOB_NO_PERSONALIZED);
    }

    public void putNeedAdmobEUConsent(boolean needConsent) {
        putBooleanValue(ADMOB_EU_CONSENT, needConsent);
    }

    /**
     * Boxes the primitive result of getBooleanValue, so this returns false when the key is unset
     * and never returns null.
     */
    public Boolean getNeedAdmobEUConsent() {
        return getBooleanValue(ADMOB_EU_CONSENT);
    }

    public void putLastTableSelect(String table){
        putStringValue(LAST_TABLE_SELECT,table);
    }

    // Always empty; the stored table is not read back.
    public String getLastTableSelect(){
        return "";
    }
    public Theme getTheme() {
        // Decodes the stored int through getThemeValue, so a fresh install gets TYLE_1.
        return getThemeValue(THEME);
    }
    public String getSvgData() {
        return getStringValue(SVG_DATA);
    }
    public void putSvgData(String svgData) {
        putStringValue(SVG_DATA, svgData);
    }

    public String getFillProgressData() {
        return getStringValue(FILL_PROGRESS_DATA);
    }
    public void putFillProgressData(String fillProgressData) {
        putStringValue(FILL_PROGRESS_DATA, fillProgressData);
    }

    public String getFillColorTotalData() {
        return getStringValue(FILL_TOTAL_DATA);
    }
    public void putFillColorTotalData(String fillColorTotalData) {
        putStringValue(FILL_TOTAL_DATA, fillColorTotalData);
    }

    public String getColorIndexData() {
        return getStringValue(COLOR_INDEX_DATA);
    }
    public void putColorIndexData(String colorIndexData) {
        putStringValue(COLOR_INDEX_DATA, colorIndexData);
    }
    /**
     * Defaults to 3 when nothing is stored, which is the starting hint allowance.
     */
    public int getHintNumber() {
        return getIntValue(NUMBER_HINT, 3);
    }

    public void setHintNumber(int hintNumber) {
        putIntValue(NUMBER_HINT, hintNumber);
    }

    /**
     * Reads with the same default of 3 as getHintNumber. The first call on a fresh install
     * therefore stores 2. At 0 nothing is written, so the count never goes negative.
     */
    public void reduceHintNumber() {
        int hintNumber = getIntValue(NUMBER_HINT, 3);
        if(hintNumber > 0)
        {
            hintNumber--;
            setHintNumber(hintNumber);
        }
    }

    /**
     * Stores only the theme's int key; getThemeValue turns it back into a Theme.
     */
    public void putTheme(Theme theme) {
        putThemeValue(THEME, theme);
    }
    /**
     * cinema Account
     */

    public int getAccountType() {
        // Falls back to 0 (CINEMA_ACCOUNT) when no type has been stored.
        return getIntValue(ACCOUNT_TYPE);
    }

    public void putAccountType(int typeAccountID) {
        putIntValue(ACCOUNT_TYPE, typeAccountID);
    }

    /**
     * Overwrites id, names and token with empty strings instead of removing the keys. The getters
     * return "" for both cleared and missing keys, so the two states look the same. Email and
     * birthday are left as they were.
     */
    public void cleanFacebookData() {
        putFacebookId("");
        putFacebookName("");
        putFacebookFirstName("");
        putFacebookLastName("");
        putFacebookToken("");
    }

    /**
     * Blanks the stored user name and password the same way, by writing empty strings.
     */
    public void cleancinemaAccount() {
        putcinemaUser("");
        putcinemaPass("");

    }

    public void putCountStartApp(int countStart) {
        putIntValue(COUNT_START_APP, countStart);
    }

    /**
     * Returns 0 before the first putCountStartApp.
     */
    public int getCountStartApp() {
        return getIntValue(COUNT_START_APP);
    }

    public void putAcountLogout(boolean loggedOut) {
        putBooleanValue(LOG_OUT, loggedOut);
    }

    /**
     * Defaults to false when the logout flag was never stored.
     */
    public boolean getAcountLogout() {
        return getBooleanValue(LOG_OUT);
    }

    public void putcinemaUser(String userName) {
        putStringValue(USER, userName);
    }

    public String getcinemaName() {
        return getStringValue(USER);
    }

    public void putcinemaPass(String password) {
        putStringValue(PASS, password);
    }

    public String getcinemaPass() {
        return getStringValue(PASS);
    }

    /**
     * Kept as a String rather than a boolean, so callers must compare against whatever text they
     * stored.
     */
    public void putUsingFacebookAccountStatus(String usingFacebookAccount) {
        putStringValue(USING_FACEBOOK_ACCOUNT, usingFacebookAccount);
    }

    public String getUsingFacebookAccountStatus() {
        return getStringValue(USING_FACEBOOK_ACCOUNT);
    }

    public void putFacebookId(String strFacebookId) {
        putStringValue(FACEBOOK_ID, strFacebookId);
    }

    public String getFacebookId() {

        return getStringValue(FACEBOOK_ID);
    }

    public void putFacebookToken(String strFacebookToken) {
        putStringValue(FACEBOOK_TOKEN, strFacebookToken);
    }

    public String getFacebookToken() {
        return getStringValue(FACEBOOK_TOKEN);
    }

    public void putFacebookName(String strName) {
        putStringValue(FACEBOOK_NAME, strName);
    }

    public String getFacebookName() {
        return getStringValue(FACEBOOK_NAME);
    }

    public void putFacebookFirstName(String strFirstName) {
        putStringValue(FACEBOOK_FIRST_NAME, strFirstName);
    }

    public String getFacebookFirstName() {
        return getStringValue(FACEBOOK_FIRST_NAME);
    }

    public void putFacebookBirthday(String strBirtday) {
        // The value is reordered by formatFrenchDate before it is saved, so getFacebookBirthday
        // returns the year-first form. The input must contain at least two slashes or this call
        // throws.
        putStringValue(FACEBOOK_BIRTHDAY, formatFrenchDate(strBirtday));
    }

    public String getFacebookBirthday() {
        return getStringValue(FACEBOOK_BIRTHDAY);
    }

    public void putFacebookLastName(String strLastName) {
        putStringValue(FACEBOOK_LAST_NAME, strLastName);
    }

    public String getFacebookLastName() {
        return getStringValue(FACEBOOK_LAST_NAME);
    }

    public void putFacebookEmail(String strEmail) {
        putStringValue(FACEBOOK_EMAIL, strEmail);
    }

    public String getFacebookEmail() {
        return getStringValue(FACEBOOK_EMAIL);
    }

    public void putToggleDetailIsChecked(boolean isChecked) {
        putBooleanValue(TOGGLE_CHECKED_DETAIL, isChecked);
    }

    public boolean getToggleDetailIsChecked() {
        return getBooleanValue(TOGGLE_CHECKED_DETAIL);
    }

    public void putLongValue(String key, long value) {
        // Looks the file up by name on every call; no SharedPreferences object is cached in this
        // class.
        SharedPreferences settings = context.getSharedPreferences(VAVAPokeColoringGlobalValue.PREFERENCES_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public long getLongValue(String key) {
        SharedPreferences settings = context.getSharedPreferences(VAVAPokeColoringGlobalValue.PREFERENCES_FILE, Context.MODE_PRIVATE);
        return settings.getLong(key, 0);
    }

    public void putIntValue(String key, int value) {
        SharedPreferences settings = context.getSharedPreferences(VAVAPokeColoringGlobalValue.PREFERENCES_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Same as the two-argument overload with a default of 0; use that overload when 0 is a
     * meaningful stored value.
     */
    public int getIntValue(String key) {
        SharedPreferences settings = context.getSharedPreferences(VAVAPokeColoringGlobalValue.PREFERENCES_FILE, Context.MODE_PRIVATE);
        return settings.getInt(key, 0);
    }

    public int getIntValue(String key, int defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(VAVAPokeColoringGlobalValue.PREFERENCES_FILE, Context.MODE_PRIVATE);
        return settings.getInt(key, defaultValue);
    }

    /**
     * Turns the int written by putThemeValue back into a Theme. Codes 1, 2 and 3 map to TYLE_1,
     * TYLE_2 and TYLE_3. An unset key gives 0 and falls to the default, TYLE_1, as does any other
     * code. For example, a stored 3 gives TYLE_3 and a stored 7 gives TYLE_1.
     */
    public Theme getThemeValue(String key) {
        SharedPreferences settings = context.getSharedPreferences(VAVAPokeColoringGlobalValue.PREFERENCES_FILE, Context.MODE_PRIVATE);

        int themeKey =  settings.getInt(key, 0);

        switch (themeKey)
        {
            case 1: return Theme.TYLE_1;
            case 2: return Theme.TYLE_2;
            case 3: return Theme.TYLE_3;
            default: return Theme.TYLE_1;
        }
    }
    public void putStringValue(String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(VAVAPokeColoringGlobalValue.PREFERENCES_FILE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void putThemeValue(String key, Theme value) {
        SharedPreferences settings = context.getSharedPreferences(VAVAPokeColoringGlobalValue.PREFERENCES_FILE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Passing a null theme throws NullPointerException here, before anything is written.
        editor.putInt(key, value.getThemeKey());
        editor.commit();
    }

    public String getStringValue(String key) {
        SharedPreferences settings = context.getSharedPreferences(VAVAPokeColoringGlobalValue.PREFERENCES_FILE, Context.MODE_PRIVATE);
        // Returns an empty string when the key is absent, so callers cannot tell an unset value
        // from a stored "".
        return settings.getString(key, "");
    }

    public String getStringValue(String key, String defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(VAVAPokeColoringGlobalValue.PREFERENCES_FILE, Context.MODE_PRIVATE);
        return settings.getString(key, defaultValue);
    }

    /**
     * The boxed value is unboxed for putBoolean, so passing null throws NullPointerException and
     * nothing is stored.
     */
    public void putBooleanValue(String key, Boolean value) {
        SharedPreferences settings = context.getSharedPreferences(VAVAPokeColoringGlobalValue.PREFERENCES_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBooleanValue(String key) {
        SharedPreferences settings = context.getSharedPreferences(VAVAPokeColoringGlobalValue.PREFERENCES_FILE, Context.MODE_PRIVATE);
        // Defaults to false for keys never written to the private file.
        return settings.getBoolean(key, false);
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(VAVAPokeColoringGlobalValue.PREFERENCES_FILE, Context.MODE_PRIVATE);
        return settings.getBoolean(key, defaultValue);
    }

    public void putFloatValue(String key, float value) {
        SharedPreferences settings = context.getSharedPreferences(VAVAPokeColoringGlobalValue.PREFERENCES_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    /**
     * Returns 0 when the key is absent.
     */
    public float getFloatValue(String key) {
        SharedPreferences settings = context.getSharedPreferences(VAVAPokeColoringGlobalValue.PREFERENCES_FILE, Context.MODE_PRIVATE);
        return settings.getFloat(key, 0);
    }

    /**
     * Splits on "/" and joins the first three pieces in reverse with "-", so "dd/mm/yyyy" becomes
     * "yyyy-mm-dd". Any pieces after the third are dropped. Fewer than three pieces throws
     * ArrayIndexOutOfBoundsException, and a null date throws NullPointerException.
     */
    public static String formatFrenchDate(String date) {
        String [] parts = date.split("/");
        return parts[2] + "-" + parts[1] + "-" + parts[0];
    }
    // Comma-separated solved flags per level; only the first level is unlocked by default.
    public String getSolvedLevel(Context cntx) {
        // Opens the file through the stored instance context rather than the cntx argument. The
        // default string has twenty entries, with only the first one set to 1.
        SharedPreferences prefs = context.getSharedPreferences(SONG_ITEM_STATUS, Context.MODE_PRIVATE);
        return prefs.getString(SONG_ITEM_STATUS, "1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0");
    }

    /**
     * Stores the string exactly as given. It must keep the same comma-separated flag layout,
     * because getSolvedLevel returns it verbatim and any parsing is left to callers.
     */
    public void setSolvedLevel(String isSolved, Context cntx) {
        SharedPreferences prefs = context.getSharedPreferences(SONG_ITEM_STATUS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(SONG_ITEM_STATUS, isSolved);
        editor.commit();
    }

}
