package com.music.player.timer;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs updateListener on the main thread about once a second, from start() until stop().
 */
public class TimerHelper {
    public Runnable updateListener;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (updateListener != null) {
                updateListener.run();
            }
            handler.postDelayed(this, 1000);
        }
    };

    public void start() {
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
