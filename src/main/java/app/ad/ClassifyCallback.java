/*
 * Turns the ad-config reply into a classify prefix for an AdCallback, taking it from the story
 * config. A found prefix goes to onClassify and then onResult(true), while an error, an empty
 * body, no story config or an empty prefix gives onResult(false) alone.
 */
package app.ad;

import app.handler.AppHelper;
import app.handler.JsonCallback;
import com.melvotor.nurseryrhymes.model.AdConfigModel;
import com.melvotor.nurseryrhymes.model.BearConfigModel;
import com.lzy.okgo.model.Response;

public final class ClassifyCallback extends JsonCallback<AdConfigModel> {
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
                AppHelper.log("ADHelper", "AdConfigModel classifyPrefix=" + data);
                BearConfigModel config = data.getStoryConfig();
                // An empty prefix counts as missing, so a reply with classifyPrefix "" reports
                // false.
                if (config != null && config.getClassifyPrefix().length() > 0) {
                    this.callback.onClassify(config.getClassifyPrefix());
                    this.callback.onResult(true);
                    return;
                }
            }
        }
        this.callback.onResult(false);
    }

    public ClassifyCallback(AdHelper.AdCallback callback) {
        this.callback = callback;
    }
}
