/*
 * Fetches the app's ad configuration from a backend and passes one piece of it to a caller's
 * AdCallback. Each load method sends the same GET request, carrying this app's package name and
 * version code. The methods differ only in the callback class that reads the reply: song, story or
 * classify prefix, reward video ad, or splash ad. On success that class calls the matching
 * AdCallback hook and then onResult(true); otherwise it calls only onResult(false).
 */
package app.ad;

import app.handler.AppHelper;
import com.melvotor.nurseryrhymes.model.AdConfigModel;
import com.melvotor.nurseryrhymes.model.RewardVideoAdModel;
import com.melvotor.nurseryrhymes.model.SplashAdModel;
import com.lzy.okgo.request.GetRequest;

import kotlin.jvm.internal.Intrinsics;

public final class AdHelper {

    /**
     * Set once in the static block; it is null when the package lookup throws, since
     * AppHelper.getPackageName catches the exception.
     */
    public static final String packageName;
    /**
     * Set to 0 when the lookup throws, for the same reason.
     */
    public static final int versionCode;

    public static final AdHelper instance = null;

    static {
        packageName = AppHelper.getPackageName();
        versionCode = AppHelper.getVersionCode();
    }

    /** The Java system property that points every request at another backend, e.g. http://127.0.0.1:8080. */
    public static final String BASE_URL_PROPERTY = "adhelper.base.url";

    /** Read on each request, so a change of the property applies to the next one. */
    private static String configUrl() {
        return System.getProperty(BASE_URL_PROPERTY, "http://203.0.113.10") + "/api/ad_config";
    }

    /**
     * A null action throws through the Kotlin null check before any request starts; the throw null
     * after it is never reached.
     */
    public static final void loadSongPrefix(AdCallback action) {
        if (action == null) {
            Intrinsics.checkParameterIsNotNull(action, "action");
            throw null;
        }
        // OkGo runs the request asynchronously, so the outcome arrives later through the callback
        // and nothing is returned here.
        new GetRequest<AdConfigModel>(configUrl()).params("packageName", packageName).params("versionCode", versionCode).execute(new SongPrefixCallback(action));
    }

    public static final void loadStoryPrefix(AdCallback action) {
        if (action == null) {
            Intrinsics.checkParameterIsNotNull(action, "action");
            throw null;
        }
        new GetRequest<AdConfigModel>(configUrl()).params("packageName", packageName).params("versionCode", versionCode).execute(new StoryPrefixCallback(action));
    }

    public static final void loadClassify(AdCallback action) {
        if (action == null) {
            Intrinsics.checkParameterIsNotNull(action, "action");
            throw null;
        }
        new GetRequest<AdConfigModel>(configUrl()).params("packageName", packageName).params("versionCode", versionCode).execute(new ClassifyCallback(action));
    }

    public static final void loadReward(AdCallback action) {
        if (action == null) {
            Intrinsics.checkParameterIsNotNull(action, "action");
            throw null;
        }
        new GetRequest<AdConfigModel>(configUrl()).params("packageName", packageName).params("versionCode", versionCode).execute(new RewardCallback(action));
    }

    public static final void loadSplash(AdCallback action) {
        if (action == null) {
            Intrinsics.checkParameterIsNotNull(action, "action");
            throw null;
        }
        new GetRequest<AdConfigModel>(configUrl()).params("packageName", packageName).params("versionCode", versionCode).execute(new SplashCallback(action));
    }

    /**
     * Subclasses must implement onResult and override only the hook for the value they requested;
     * the default hooks just log. Each callback in this package calls one hook, always before
     * onResult(true).
     */
    public static abstract class AdCallback {

        public abstract void onResult(boolean succeed);

        public void onSong(String song) {
            if (song != null) {
                AppHelper.log("ADHelper", "song=" + song);
            } else {
                Intrinsics.checkParameterIsNotNull(song, "prefix");
                throw null;
            }
        }

        public void onStory(String story) {
            if (story != null) {
                AppHelper.log("ADHelper", "story=" + story);
            } else {
                Intrinsics.checkParameterIsNotNull(story, "prefix");
                throw null;
            }
        }

        public void onClassify(String classify) {
            if (classify != null) {
                AppHelper.log("ADHelper", "classify=" + classify);
            } else {
                Intrinsics.checkParameterIsNotNull(classify, "prefix");
                throw null;
            }
        }

        public void onRewardAd(RewardVideoAdModel reward) {
            if (reward != null) {
                AppHelper.log("ADHelper", "rewardAd=" + reward);
            } else {
                Intrinsics.checkParameterIsNotNull(reward, "rewardAd");
                throw null;
            }
        }

        public void onSplashAd(SplashAdModel splash) {
            if (splash != null) {
                AppHelper.log("ADHelper", "splashAd=" + splash);
            } else {
                Intrinsics.checkParameterIsNotNull(splash, "splashAd");
                throw null;
            }
        }
    }
}
