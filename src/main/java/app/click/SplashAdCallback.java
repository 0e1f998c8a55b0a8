/*
 * Handles the ad configuration result for the splash screen. The model's source picks which
 * SplashActivity loader runs with its app id and ad id. An unknown source or a failed result sends
 * the activity down its no-ad path.
 */
package app.click;

import com.melvotor.nurseryrhymes.SplashActivity;
import com.melvotor.nurseryrhymes.model.SplashAdModel;

import app.ad.AdHelper;
import app.handler.AppHelper;

public class SplashAdCallback extends AdHelper.AdCallback {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * splashAd must be non-null, because getSource is called on it directly.
     */
    @Override public void onSplashAd(SplashAdModel splashAd) {
        AppHelper.log("ADHelper", "splashAd=" + splashAd);
        // Sources 1 and 2 load an ad; any other source goes on without one
        switch (splashAd.getSource()) {
            case 2:
                SplashActivity.loadSecondarySplashAd(activity, splashAd.getAppId(), splashAd.getAdId());
                break;
            case 1:
                SplashActivity.loadPrimarySplashAd(activity, splashAd.getAppId(), splashAd.getAdId());
                break;
            default:
                SplashActivity.onAdUnavailable(activity);
        }
    }

    /**
     * Only a failed result acts here; success leaves the splash flow to onSplashAd.
     */
    @Override public void onResult(boolean success) {
        if (!success) {
            SplashActivity.onAdUnavailable(activity);
        }
    }
}
