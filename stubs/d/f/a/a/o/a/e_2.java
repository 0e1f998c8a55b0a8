package d.f.a.a.o.a;

import d.f.a.a.o.k;

/**
 * Stand-in for ExoPlayer 2.9.4's CacheDataSourceFactory (obfuscated o.a.e_2).
 */
public final class e_2 implements k.a_2 {
    public final b_2 cache;
    public final k.a_2 upstreamFactory;
    public final k.a_2 cacheReadDataSourceFactory;
    public final int flags;

    public e_2(b_2 cache, k.a_2 upstreamFactory, k.a_2 cacheReadDataSourceFactory, int flags) {
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
        this.cacheReadDataSourceFactory = cacheReadDataSourceFactory;
        this.flags = flags;
    }
}
