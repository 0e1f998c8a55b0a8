package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer 2.9.4's BaseMediaSource.
 */
public abstract class BaseMediaSource implements MediaSource {

    // The stand-in keeps no listeners.
    public void removeEventListener(Object listener) {
    }
}
