package d.f.a.a.i;

import d.f.a.a.o.a.b_2;
import d.f.a.a.o.k;

/**
 * Stand-in for ExoPlayer 2.9.4's DownloaderConstructorHelper (obfuscated i.r): the cache and the
 * upstream factory downloads go through.
 */
public final class r {
    public final b_2 cache;
    public final k.a_2 upstreamFactory;

    public r(b_2 cache, k.a_2 upstreamFactory) {
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
    }
}
