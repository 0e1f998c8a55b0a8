// Stand-in for the GDT (Tencent) ad SDK's SplashAD: made, it puts a plain view into the container,
// reports it present and, when its countdown (a main-looper Handler) ends, dismissed.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAD {
    static final long COUNTDOWN_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashAD(Activity activity, final ViewGroup container, String appId, String posId, final SplashADListener listener) {
        final TextView view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        view.setText("AD");
        handler.post(() -> {
            container.removeAllViews();
            container.addView(view);
            listener.onADPresent();
        });
        handler.postDelayed(listener::onADDismissed, COUNTDOWN_MS);
    }
}
