package dalratia.vdta.artcoloring.app.Ads;

import android.app.Activity;

import dalratia.vdta.artcoloring.app.Providers.ColorNumberStoreProvider;

/**
 * Stand-in for the ad network controller (interstitial and rewarded-video ads). There is no ad
 * network here, so no ad ever loads: showRewardedVideoAds reports that no video was shown and
 * showInterstitial shows nothing, which makes callers take their no-ad paths.
 * Type codes: 0 none, 1 interstitial, 3 rewarded video.
 */
public class AdsController {

    public AdsController(Activity activity, ColorNumberStoreProvider storeProvider, int adsType) {
    }

    /** The picture that a finished rewarded video would unlock; no video is ever shown here. */
    public void setImagePath(String imagePath) {
    }

    /** No ad loads here, so no video is shown: always false. */
    public boolean showRewardedVideoAds(Activity activity) {
        return false;
    }

    /** No ad loads here, so nothing is shown. */
    public void showInterstitial(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }
}
