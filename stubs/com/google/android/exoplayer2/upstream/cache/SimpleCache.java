package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

/**
 * Stand-in for ExoPlayer 2.9.4's SimpleCache: creates the given directory and caches nothing in
 * it.
 */
public final class SimpleCache implements Cache {

    public SimpleCache(File cacheDir, NoOpCacheEvictor evictor) {
        cacheDir.mkdirs();
    }
}
