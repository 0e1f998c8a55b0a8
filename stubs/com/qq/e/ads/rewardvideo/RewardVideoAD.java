// Stand-in for the GDT (Tencent) ad SDK's RewardVideoAD: loading answers onADLoad; showing reports show
// and expose, then after a short "video" complete, reward and close, on the main thread.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class RewardVideoAD {
    static final long VIDEO_MS = 1000;
    static final long VALID_MS = 30 * 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RewardVideoADListener listener;
    private long expireTimestamp;
    private boolean shown;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(() -> {
            expireTimestamp = SystemClock.elapsedRealtime() + VALID_MS;
            shown = false;
            listener.onADLoad();
        });
    }

    /**
     * On the SystemClock.elapsedRealtime() clock.
     */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        shown = true;
        handler.post(() -> {
            listener.onADShow();
            listener.onADExpose();
        });
        handler.postDelayed(() -> {
            listener.onVideoComplete();
            listener.onReward();
            listener.onADClose();
        }, VIDEO_MS);
    }
}
