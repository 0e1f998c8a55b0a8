package app.click;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.handler.ToastHelper;
import d.i.a.b.d_2;
import e.b.b.c_2;

/**
 * Shows a toast for each reward video event.
 */
public final class RewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RewardVideoLoadListener owner;

    public RewardVideoInteractionListener(RewardVideoLoadListener rewardVideoLoadListener) {
        this.owner = rewardVideoLoadListener;
    }

    @Override
    public void onAdClose() {
        ToastHelper.showToast(this.owner.activity, "rewardVideoAd close");
        // Only close and show also notify d_2.a_2.a; the other events only show a toast.
        d_2.a_2.a.f();
    }

    @Override
    public void onAdShow() {
        ToastHelper.showToast(this.owner.activity, "rewardVideoAd show");
        d_2.a_2.a.e();
    }

    @Override
    public void onAdVideoBarClick() {
        ToastHelper.showToast(this.owner.activity, "rewardVideoAd bar click");
    }

    @Override
    public void onRewardVerify(boolean z, int i, String str) {
        if (str != null) {
            ToastHelper.showToast(this.owner.activity, "verify:" + z + " amount:" + i + " name:" + str);
            return;
        }
        // A null reward name ends in a thrown exception, and no toast is shown.
        c_2.a("rewardName");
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
