/*
 * Reads the story prefix from the story config of the ad-config reply and gives it to onStory,
 * then onResult(true). An error, an empty body, no story config or an empty prefix gives
 * onResult(false) alone.
 */
package app.ad;

import app.handler.AppHelper;
import app.handler.JsonCallback;
import com.melvotor.nurseryrhymes.model.AdConfigModel;
import com.melvotor.nurseryrhymes.model.BearConfigModel;
import com.lzy.okgo.model.Response;

public final class StoryPrefixCallback extends JsonCallback<AdConfigModel> {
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
                AppHelper.log("ADHelper", "AdConfigModel storyPrefix=" + data);
                BearConfigModel config = data.getStoryConfig();
                // An empty string counts as missing, so storyPrefix "" reports false even when the
                // song or classify prefix is set.
                if (config != null && config.getStoryPrefix().length() > 0) {
                    this.callback.onStory(config.getStoryPrefix());
                    this.callback.onResult(true);
                    return;
                }
            }
        }
        this.callback.onResult(false);
    }

    public StoryPrefixCallback(AdHelper.AdCallback callback) {
        this.callback = callback;
    }
}
