package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer 2.9.4's MediaSource.
 */
public interface MediaSource {
}
