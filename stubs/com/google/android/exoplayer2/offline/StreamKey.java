package com.google.android.exoplayer2.offline;

/**
 * Stand-in for ExoPlayer 2.9.4's StreamKey: only a type.
 */
public final class StreamKey {
}
