/*
 * Reads the song prefix from the story config of the ad-config reply and gives it to onSong,
 * followed by onResult(true). An error, an empty body, no story config or an empty prefix gives
 * onResult(false) alone.
 */
package app.ad;

import app.handler.AppHelper;
import app.handler.JsonCallback;
import com.melvotor.nurseryrhymes.model.AdConfigModel;
import com.melvotor.nurseryrhymes.model.BearConfigModel;
import com.lzy.okgo.model.Response;

public final class SongPrefixCallback extends JsonCallback<AdConfigModel> {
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
                // Only the song prefix is checked, so empty story or classify prefixes don't
                // affect this result.
                if (config != null && config.getSongPrefix().length() > 0) {
                    this.callback.onSong(config.getSongPrefix());
                    this.callback.onResult(true);
                    return;
                }
            }
        }
        this.callback.onResult(false);
    }

    public SongPrefixCallback(AdHelper.AdCallback callback) {
        this.callback = callback;
    }
}
