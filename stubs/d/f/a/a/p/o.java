package d.f.a.a.p;

import android.util.Log;

/**
 * Stand-in for ExoPlayer 2.9.4's Log (obfuscated p.o).
 */
public final class o {

    // Log.w: logs a warning.
    public static void d(String tag, String message) {
        Log.w(tag, message);
    }
}
