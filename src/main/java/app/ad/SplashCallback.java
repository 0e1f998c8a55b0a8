/*
 * Extracts the splash ad from the ad-config reply for an AdCallback, calling onSplashAd and then
 * onResult(true) when it is present. A failed request, an empty body or a missing splash ad yields
 * onResult(false) alone.
 */
package app.ad;

import app.handler.AppHelper;
import app.handler.JsonCallback;
import com.melvotor.nurseryrhymes.model.AdConfigModel;
import com.melvotor.nurseryrhymes.model.SplashAdModel;
import com.lzy.okgo.model.Response;

public final class SplashCallback extends JsonCallback<AdConfigModel> {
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
                AppHelper.log("ADHelper", "AdConfigModel getSplashAd=" + data);
                SplashAdModel config = data.getSplashAd();
                // Any non-null splash model counts; unlike the prefix callbacks, its contents
                // aren't checked.
                if (config != null) {
                    this.callback.onSplashAd(config);
                    this.callback.onResult(true);
                    return;
                }
            }
        }
        this.callback.onResult(false);
    }

    public SplashCallback(AdHelper.AdCallback callback) {
        this.callback = callback;
    }
}
