package d.f.a.a.o.a;

import d.f.a.a.o.k;

/**
 * Stand-in for ExoPlayer 2.9.4's CacheDataSourceFactory (obfuscated o.a.e_2): a factory that keeps
 * none of what it is given.
 */
public final class e_2 implements k.a_2 {

    public e_2(b_2 cache, k.a_2 upstreamFactory, k.a_2 cacheReadDataSourceFactory, int flags) {
    }
}
