package com.google.android.exoplayer2.offline;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;

/**
 * Stand-in for ExoPlayer 2.9.4's DownloaderConstructorHelper: takes the cache and the upstream
 * factory and keeps neither, as the stand-in downloads nothing.
 */
public final class DownloaderConstructorHelper {

    public DownloaderConstructorHelper(Cache cache, DataSource.Factory upstreamFactory) {
    }
}
