/*
 * Receives interaction events from a shown splash ad. For each event it logs and reports a named
 * event through SplashActivity, using the activity held by the load listener that created it. Skip
 * and countdown end also call onSplashAdFinished and so end the splash; click and show only
 * report.
 */
package app.click;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.melvotor.nurseryrhymes.SplashActivity;

import app.handler.AppHelper;

public class SplashAdInteraction implements TTSplashAd.AdInteractionListener {
    /**
     * The activity is reached through this load listener, which attaches this object in
     * onSplashAdLoad.
     */
    public final SplashAdLoadListener loadListener;

    public SplashAdInteraction(SplashAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        AppHelper.log("SplashActivity", "onAdClicked");
        SplashActivity.reportEvent(loadListener.activity, "开屏广告点击");
    }

    @Override
    public void onAdShow(View view, int type) {
        AppHelper.log("SplashActivity", "onAdShow");
        SplashActivity.reportEvent(loadListener.activity, "开屏广告展示");
    }

    @Override
    public void onAdSkip() {
        AppHelper.log("SplashActivity", "onAdSkip");
        SplashActivity.reportEvent(loadListener.activity, "开屏广告跳过");
        SplashActivity.onSplashAdFinished(loadListener.activity);
    }

    @Override
    public void onAdTimeOver() {
        AppHelper.log("SplashActivity", "onAdTimeOver");
        SplashActivity.reportEvent(loadListener.activity, "开屏广告倒计时结束");
        SplashActivity.onSplashAdFinished(loadListener.activity);
    }
}
