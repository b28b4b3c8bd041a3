package dalratia.vdta.artcoloring.app.Tools;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utils {

    /**
     * Width of the screen in pixels.
     */
    public static int getDeviceWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }
}
