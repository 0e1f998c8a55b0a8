package com.google.android.exoplayer2.util;

/**
 * Stand-in for ExoPlayer 2.9.4's EventDispatcher (the bandwidth meter's eventDispatcher).
 */
public final class EventDispatcher {

    // The stand-in dispatches to no listeners.
    public void removeListener(Object listener) {
    }
}
