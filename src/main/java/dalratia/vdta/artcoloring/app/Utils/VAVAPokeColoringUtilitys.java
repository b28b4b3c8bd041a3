package dalratia.vdta.artcoloring.app.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Ads.AdsController;
import dalratia.vdta.artcoloring.app.Model.MySharedPreferences;

/**
 * Text, store, sharing, network and permission helpers of the game.
 */
public class VAVAPokeColoringUtilitys {

    /**
     * Splits a comma separated text, such as the song status list "1,0,0", into its entries.
     */
    public static ArrayList<String> convertToArray(String csv) {
        return new ArrayList<>(Arrays.asList(csv.split(",")));
    }

    /**
     * Joins the entries with commas, the inverse of convertToArray.
     */
    public static String convertToString(ArrayList<String> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    /**
     * Opens the store page of packageName in the store app, or on the web when no store app is
     * there.
     */
    public static void getAppFromGoogleMarket(Context context, String packageName) {
        try {
            context.startActivity(getMarket(context, packageName));
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            if (!(context instanceof Activity)) {
                web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(web);
        }
    }

    /**
     * Shows the interstitial of the given controller, if there is one.
     */
    public static void displayInteristialAds(Activity activity, AdsController adsController) {
        if (adsController != null) {
            adsController.showInterstitial(activity);
        }
    }

    /**
     * Asks for the storage write permission unless it is granted already.
     */
    public static void requestPermission(Activity activity, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }
    }

    /**
     * True when a network connection is up.
     */
    public static boolean hasConnection(Context context) {
        return VAVAPokeColoringStreamUtils.checkNetWorkAvailable(context);
    }

    /**
     * The intent that opens the store page of packageName in the store app.
     */
    public static Intent getMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Stand-in for the Google Play services check: there are no Play services here and nothing
     * of the app needs them, so there is nothing to check or to offer to install.
     */
    public static void checkPlayServices(Activity activity) {
    }

    /**
     * Stand-in for the EU ad-consent check: there is no consent SDK and no ad network here, so
     * consent is not needed; this is recorded, which keeps the consent entry of the settings hidden.
     */
    public static void checkConsentInfo(Activity activity) {
        MySharedPreferences.getInstance(activity).putNeedAdmobEUConsent(false);
    }

    /**
     * The text with its first letter in upper case.
     */
    public static String upercaseFirstKey(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    /**
     * Sends plain text through the system chooser.
     */
    public static void shareTexts(Context context, String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(share, context.getString(R.string.share_via));
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
