/*
 * Checks that each of the five ad-config callbacks reports failure to its AdHelper.AdCallback when
 * the config is absent, empty, or has empty prefixes. Recorder collects every onResult value. http
 * wraps a body in a minimal 200 reply so convertResponse runs without a network. Each callback
 * then gets onSuccess with whatever was converted, followed by onError with an empty response.
 */
package app.ad;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.handler.JsonCallback;
import com.lzy.okgo.model.Response;
import com.melvotor.nurseryrhymes.model.AdConfigModel;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigCallbacksTest {

    /**
     * Results are kept in call order, so a single string comparison checks both how many reports
     * came and what each one said.
     */
    static class Recorder extends AdHelper.AdCallback {
        final List<Boolean> results = new ArrayList<>();

        @Override
        public void onResult(boolean succeed) {
            results.add(succeed);
        }
    }

    /**
     * The reply is a 200 HTTP/1.1 answer to a localhost request. body may be null, and the test
     * uses that for its "no body" case.
     */
    static okhttp3.Response http(ResponseBody body) {
        return new okhttp3.Response.Builder().request(new okhttp3.Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(body).build();
    }

    /** No body, no config, empty prefixes, an error: each config callback only reports false. */
    @Test
    public void missingConfigReportsFailureOnly() throws Throwable {
        // Three inputs are tried: no body at all, a JSON object without storyConfig, and a
        // storyConfig whose three prefixes are all empty.
        String[] bodies = {null, "{}", "{\"storyConfig\":{\"classifyPrefix\":\"\",\"storyPrefix\":\"\",\"songPrefix\":\"\"}}"};
        for (String body : bodies) {
            // kind 0 to 4 picks one of the five callbacks. That gives 3 bodies x 5 kinds = 15
            // runs, each with its own Recorder.
            for (int kind = 0; kind < 5; kind++) {
                Recorder recorder = new Recorder();
                JsonCallback<AdConfigModel> callback = kind == 0 ? new ClassifyCallback(recorder)
                        : kind == 1 ? new SongPrefixCallback(recorder) : kind == 2 ? new StoryPrefixCallback(recorder)
                        : kind == 3 ? new SplashCallback(recorder) : new RewardCallback(recorder);
                AdConfigModel config = callback.convertResponse(
                        http(body == null ? null : ResponseBody.create(MediaType.parse("application/json"), body)));
                // Only the missing body is required to convert to null. For the JSON bodies, a
                // config object may exist, yet the callback must still report false.
                if (body == null) {
                    assertNull(config);
                }
                callback.onSuccess(new Response<>(config));
                callback.onError(new Response<>(null));
                // One false comes from onSuccess and one from onError. The message carries body
                // and kind, so a failing run names its case.
                assertEquals(body + " " + kind, "[false, false]", recorder.results.toString());
            }
        }
    }
}
