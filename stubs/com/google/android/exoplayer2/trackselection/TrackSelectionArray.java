package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2.9.4's TrackSelectionArray: only a type in the listener.
 */
public final class TrackSelectionArray {
}
