package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2.9.4's FileDataSourceFactory.
 */
public final class FileDataSourceFactory implements DataSource.Factory {
}
