package com.google.android.exoplayer2.offline;

/**
 * Stand-in for ExoPlayer 2.9.4's DownloadHelper: only a type, with its Callback.
 */
public class DownloadHelper {

    public interface Callback {
    }
}
