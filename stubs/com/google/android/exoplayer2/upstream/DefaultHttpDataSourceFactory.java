package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2.9.4's DefaultHttpDataSourceFactory: a factory that keeps none of what
 * it is given.
 */
public final class DefaultHttpDataSourceFactory implements DataSource.Factory {

    public DefaultHttpDataSourceFactory(String userAgent) {
    }
}
