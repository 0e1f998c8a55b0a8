package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2.9.4's DataSource; only its Factory is used.
 */
public interface DataSource {

    interface Factory {
    }
}
