/*
 * Handles the splash ad load outcome from the ad SDK. Each of the three callbacks first marks the
 * ad as loaded on the activity. Error and timeout then report an event and finish the splash,
 * while a successful load places the ad's view in the splash container.
 */
package app.click;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.melvotor.nurseryrhymes.SplashActivity;

import app.handler.AppHelper;

public class SplashAdLoadListener implements TTAdNative.SplashAdListener {
    public final SplashActivity activity;

    public SplashAdLoadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        AppHelper.log("SplashActivity", message);
        SplashActivity.setAdLoaded(activity,  true);
        SplashActivity.reportEvent(activity, message);
        SplashActivity.onSplashAdFinished(activity);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        AppHelper.log("SplashActivity", "开屏广告请求成功");
        SplashActivity.setAdLoaded(activity,  true);
        // Clears every pending message and runnable on the activity's handler, so nothing queued
        // earlier runs after the ad arrives.
        SplashActivity.getHandler(activity).removeCallbacksAndMessages(null);
        // A null ad returns after those steps, with the container unchanged and no finish call.
        if (ad == null) {
            return;
        }
        View view = ad.getSplashView();
        // Existing children are removed first so only the ad view remains.
        SplashActivity.getSplashContainer(activity).removeAllViews();
        SplashActivity.getSplashContainer(activity).addView(view);
        ad.setSplashInteractionListener(new SplashAdInteraction(this));
    }

    @Override
    public void onTimeout() {
        SplashActivity.setAdLoaded(activity,  true);
        SplashActivity.reportEvent(activity,  "开屏广告加载超时");
        SplashActivity.onSplashAdFinished(activity);
    }
}
