package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2.9.4's PlaybackParameters: only a type in the listener.
 */
public final class PlaybackParameters {
}
