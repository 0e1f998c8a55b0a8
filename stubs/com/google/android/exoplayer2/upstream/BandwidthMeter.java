package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2.9.4's BandwidthMeter.
 */
public interface BandwidthMeter {
}
