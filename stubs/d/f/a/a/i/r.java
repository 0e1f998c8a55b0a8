package d.f.a.a.i;

import d.f.a.a.o.a.b_2;
import d.f.a.a.o.k;

/**
 * Stand-in for ExoPlayer 2.9.4's DownloaderConstructorHelper (obfuscated i.r): takes the cache and
 * the upstream factory and keeps neither, as the stand-in downloads nothing.
 */
public final class r {

    public r(b_2 cache, k.a_2 upstreamFactory) {
    }
}
