/*
 * Takes the reward ad configuration that AdHelper delivers and records on MainActivity which ad
 * source to use. For a known source it also starts that source's setup.
 */
package app.click;

import com.melvotor.nurseryrhymes.MainActivity;
import com.melvotor.nurseryrhymes.model.RewardVideoAdModel;

import app.ad.AdHelper;
import app.handler.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RewardAdCallback extends AdHelper.AdCallback {
    public final MainActivity activity;

    public RewardAdCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onRewardAd(RewardVideoAdModel rewardVideoAdModel) {
        if (rewardVideoAdModel != null) {
            AppHelper.log("ADHelper", "rewardAd=" + rewardVideoAdModel);
            // Source 1 sets adType 1 and initializes the Gdt ad; source 2 sets adType 2 and
            // initializes the Tt ad, both with the model's app id and ad id. Any other value, such
            // as 0 or 3, sets adType 0 and starts nothing.
            int source = rewardVideoAdModel.getSource();
            if (source == 1) {
                MainActivity.setAdType(this.activity, 1);
                MainActivity.initGdtAd(this.activity, rewardVideoAdModel.getAppId(), rewardVideoAdModel.getAdId());
            } else if (source != 2) {
                MainActivity.setAdType(this.activity, 0);
            } else {
                MainActivity.setAdType(this.activity, 2);
                MainActivity.initTtAd(this.activity, rewardVideoAdModel.getAppId(), rewardVideoAdModel.getAdId());
            }
        } else {
            // A null model makes the Kotlin check throw before anything is recorded.
            Intrinsics.checkParameterIsNotNull(rewardVideoAdModel, "rewardAd");
            throw null;
        }
    }

    @Override
    public void onResult(boolean success) {
        // A failed request resets adType to 0, the same value as an unknown source; a successful
        // one leaves it as onRewardAd set it.
        if (!success) {
            MainActivity.setAdType(this.activity, 0);
        }
    }
}
