/*
 * Load listener for a TT reward video requested by MainActivity. On success it stores the ad on
 * the activity, reads it back, and attaches an interaction listener and a download listener. Both
 * listeners are given this object so they can reach the activity. Errors and caching only show a
 * toast.
 */
package app.click;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.melvotor.nurseryrhymes.MainActivity;

import app.handler.ToastHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    public final MainActivity activity;

    public RewardVideoLoadListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onError(int code, String message) {
        // The error text from the ad SDK is shown as it is; a null message makes the Kotlin check
        // throw.
        if (message != null) {
            ToastHelper.showToast(this.activity, message);
        } else {
            Intrinsics.checkParameterIsNotNull(message, "message");
            throw null;
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        if (ad != null) {
            ToastHelper.showToast(this.activity, "rewardVideoAd loaded");
            MainActivity.setTtRewardVideoAd(this.activity, ad);
            // Both listeners are attached to the ad read back from the activity rather than to the
            // parameter, each behind its own null check.
            TTRewardVideoAd ttRewardVideoAd = MainActivity.getTtRewardVideoAd(this.activity);
            if (ttRewardVideoAd != null) {
                ttRewardVideoAd.setRewardAdInteractionListener(new RewardVideoInteractionListener(this));
            }
            TTRewardVideoAd ttRewardVideoAd2 = MainActivity.getTtRewardVideoAd(this.activity);
            if (ttRewardVideoAd2 != null) {
                ttRewardVideoAd2.setDownloadListener(new AppDownloadListener(this));
                return;
            }
            return;
        }
        // A null ad makes the Kotlin check throw, so nothing is stored.
        Intrinsics.checkParameterIsNotNull(ad, "ad");
        throw null;
    }

    @Override
    public void onRewardVideoCached() {
        ToastHelper.showToast(this.activity, "rewardVideoAd video cached");
    }
}
