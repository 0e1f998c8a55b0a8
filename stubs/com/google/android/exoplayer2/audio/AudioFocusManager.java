package com.google.android.exoplayer2.audio;

import android.media.AudioManager;

/**
 * Stand-in for ExoPlayer 2.9.4's AudioFocusManager. The stand-in asks for no audio focus, so
 * audioManager stays null and there is no focus to give up.
 */
public final class AudioFocusManager {
    public AudioManager audioManager;

    // Gives up the audio focus (handleStop calls it when audioManager is set).
    public void abandonAudioFocus(boolean forceAbandon) {
    }
}
