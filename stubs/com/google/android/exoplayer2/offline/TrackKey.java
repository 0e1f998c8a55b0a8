package com.google.android.exoplayer2.offline;

/**
 * Stand-in for ExoPlayer 2.9.4's TrackKey, the element type of DownloadTracker's currentDownloads
 * list: only a type.
 */
public final class TrackKey {
}
