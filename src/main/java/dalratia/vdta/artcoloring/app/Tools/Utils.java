package dalratia.vdta.artcoloring.app.Tools;

import android.content.Context;

public class Utils {

    /**
     * Width of the screen in pixels.
     */
    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
