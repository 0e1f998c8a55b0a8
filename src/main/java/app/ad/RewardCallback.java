/*
 * Extracts the reward video ad from the ad-config reply for an AdCallback; a present ad goes to
 * onRewardAd and then onResult(true). A failed request, an empty body or a reply without a reward
 * ad yields onResult(false) instead, so each entry point ends in exactly one onResult call.
 */
package app.ad;

import app.handler.AppHelper;
import app.handler.JsonCallback;
import com.melvotor.nurseryrhymes.model.AdConfigModel;
import com.melvotor.nurseryrhymes.model.RewardVideoAdModel;
import com.lzy.okgo.model.Response;

public final class RewardCallback extends JsonCallback<AdConfigModel> {
    public final AdHelper.AdCallback callback;

    @Override
    public void onError(Response<AdConfigModel> response) {
        this.callback.onResult(false);
    }

    @Override
    public void onSuccess(Response<AdConfigModel> response) {
        if (response != null) {
            AdConfigModel data = response.body();
            if (data != null) {
                AppHelper.log("ADHelper", "AdConfigModel getRewardAd=" + data);
                RewardVideoAdModel config = data.getRewardVideoAd();
                if (config != null) {
                    this.callback.onRewardAd(config);
                    this.callback.onResult(true);
                    return;
                }
            }
        }
        this.callback.onResult(false);
    }

    public RewardCallback(AdHelper.AdCallback callback) {
        this.callback = callback;
    }
}
