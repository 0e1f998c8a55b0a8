package com.google.android.exoplayer2.util;

/**
 * Stand-in for ExoPlayer 2.9.4's Log.
 */
public final class Log {

    // Logs a warning.
    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
