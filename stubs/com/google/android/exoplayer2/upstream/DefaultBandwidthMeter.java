package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.util.EventDispatcher;

/**
 * Stand-in for ExoPlayer 2.9.4's DefaultBandwidthMeter: measures nothing.
 */
public class DefaultBandwidthMeter implements BandwidthMeter {
    public final EventDispatcher eventDispatcher = new EventDispatcher();
}
