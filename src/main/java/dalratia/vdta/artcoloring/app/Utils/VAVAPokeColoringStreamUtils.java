package dalratia.vdta.artcoloring.app.Utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.fragment.app.FragmentActivity;

import dalratia.vdta.artcoloring.app.Fragments.VAVAPokeColoringGameRuleDialogFragment;

/**
 * Files, assets, network and sharing helpers of the game.
 */
public class VAVAPokeColoringStreamUtils {

    /**
     * Base URL of the picture server: pictures, list previews (.gif) and songs (.ogg) are fetched
     * from KEY_URL + file name. It points at the stand-in picture server on this machine and can be
     * set with the system property KEY_URL.
     */
    public static String KEY_URL = System.getProperty("KEY_URL", "http://127.0.0.1:8765/");

    /** Time between two pages of the auto-scrolling banner, in ms. */
    public static final int INTERVAL = 3000;

    /** Downloaded pictures, songs and saved thumbnails live in this folder of the app's files. */
    private static final String STORAGE_FOLDER = "colorbynumber";

    /**
     * Lists the pictures bundled in the assets folder svg/.
     */
    public static String[] getImageFromAssetDir(Context context) {
        try {
            return context.getAssets().list("svg");
        } catch (IOException e) {
            return new String[0];
        }
    }

    /**
     * The folder of the app's files where downloads and thumbnails are stored.
     */
    public static File getImageFromInternalStorageDir(Context context) {
        return new File(context.getFilesDir(), STORAGE_FOLDER);
    }

    /**
     * True when the file folder + fileName is bundled in the assets.
     */
    public static boolean checkFileInAssetFolder(Context context, String folder, String fileName) {
        try {
            InputStream is = context.getAssets().open(folder + fileName);
            is.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * True when the file filesDir/colorbynumber/name exists.
     */
    public static boolean checkFileInStorage(Context context, String name) {
        File file = new File(context.getFilesDir() + "/" + STORAGE_FOLDER + "/" + name);
        return file.exists();
    }

    /**
     * True when a network connection is up.
     */
    public static boolean checkNetWorkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * True when the app is not in the foreground, that is, none of its screens is visible.
     */
    public static boolean isAppInvisible(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(packageName)) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    /**
     * Reads a text file of the assets, such as "policy/policy.html", as UTF-8.
     */
    public static String readHtml(Context context, String assetPath) {
        try {
            InputStream is = context.getAssets().open(assetPath);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = is.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            is.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Saves the bitmap as PNG under fileName in the folder getImageFromInternalStorageDir returns.
     */
    public static boolean saveBitmapToInternalStorage(Context context, Bitmap bitmap, String fileName) {
        File folder = getImageFromInternalStorageDir(context);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(folder, fileName));
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends the image file through the system chooser.
     */
    public static void processShare(Activity activity, File file, String chooserTitle) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        activity.startActivity(Intent.createChooser(share, chooserTitle));
    }

    /**
     * A copy of the map with its entries ordered by value.
     */
    public static <K, V extends Comparable<? super V>> LinkedHashMap<K, V> sortByValue(LinkedHashMap<K, V> map, final boolean ascending) {
        List<Map.Entry<K, V>> entries = new ArrayList<>(map.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<K, V>>() {
            @Override
            public int compare(Map.Entry<K, V> o1, Map.Entry<K, V> o2) {
                return ascending ? o1.getValue().compareTo(o2.getValue()) : o2.getValue().compareTo(o1.getValue());
            }
        });
        LinkedHashMap<K, V> result = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : entries) {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }

    /**
     * Shows the game rules: the two tip pages and a close button. The context is the screen that
     * shows it (home screen or settings).
     */
    public static void displayGameRuleDialog(Context context) {
        new VAVAPokeColoringGameRuleDialogFragment().show(((FragmentActivity) context).getSupportFragmentManager(), "GAME_RULE");
    }
}
