package d.f.a.a.b;

import android.media.AudioManager;

/**
 * Stand-in for ExoPlayer 2.9.4's AudioFocusManager (obfuscated b.m). The stand-in asks for no
 * audio focus, so a stays null and there is no focus to give up.
 */
public final class m {
    public AudioManager a;

    // handleStop: gives up the audio focus.
    public void a(boolean forceAbandon) {
    }
}
