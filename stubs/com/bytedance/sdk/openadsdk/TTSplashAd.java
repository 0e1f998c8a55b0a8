// Stand-in for the TT (Pangle) ad SDK's TTSplashAd: a plain view; once a listener is set it reports the
// show and, when its countdown (a main-looper Handler) ends, the time-over.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {
    static final long COUNTDOWN_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView view;

    TTSplashAd(Context context) {
        view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText("AD");
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(final AdInteractionListener listener) {
        handler.post(() -> listener.onAdShow(view, 1));
        handler.postDelayed(listener::onAdTimeOver, COUNTDOWN_MS);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
