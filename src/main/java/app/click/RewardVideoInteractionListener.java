/*
 * Handles events from a shown TT reward video. Each event shows a short status toast on the
 * activity owned by the RewardVideoLoadListener. Showing the ad pauses the shared MusicManager and
 * closing it resumes playback, so music stops while the ad is on screen.
 */
package app.click;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.handler.ToastHelper;
import modules.media.player.manager.MusicManager;
import kotlin.jvm.internal.Intrinsics;

public final class RewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RewardVideoLoadListener owner;

    public RewardVideoInteractionListener(RewardVideoLoadListener rewardVideoLoadListener) {
        this.owner = rewardVideoLoadListener;
    }

    @Override
    public void onAdClose() {
        ToastHelper.showToast(this.owner.activity, "rewardVideoAd close");
        // Only close (resume) and show (pause) also reach MusicManager; the other events only show a toast.
        MusicManager.getInstance().resume();
    }

    @Override
    public void onAdShow() {
        ToastHelper.showToast(this.owner.activity, "rewardVideoAd show");
        // Pairs with the resume in onAdClose; if the ad is shown but no close event arrives, the
        // music stays paused.
        MusicManager.getInstance().pause();
    }

    @Override
    public void onAdVideoBarClick() {
        ToastHelper.showToast(this.owner.activity, "rewardVideoAd bar click");
    }

    @Override
    public void onRewardVerify(boolean verify, int amount, String name) {
        // The toast joins the verify flag, the amount and the reward name, for example
        // "verify:true amount:10 name:coin". A null name makes the Kotlin check throw instead.
        if (name != null) {
            ToastHelper.showToast(this.owner.activity, "verify:" + verify + " amount:" + amount + " name:" + name);
            return;
        }
        Intrinsics.checkParameterIsNotNull(name, "rewardName");
        throw null;
    }

    @Override
    public void onSkippedVideo() {
        ToastHelper.showToast(this.owner.activity, "rewardVideoAd has onSkippedVideo");
    }

    @Override
    public void onVideoComplete() {
        ToastHelper.showToast(this.owner.activity, "rewardVideoAd complete");
    }

    @Override
    public void onVideoError() {
        ToastHelper.showToast(this.owner.activity, "rewardVideoAd error");
    }
}
