package d.f.a.a.k;

/**
 * Stand-in for ExoPlayer 2.9.4's BaseMediaSource (obfuscated k.l).
 */
public abstract class l implements u {

    // removeEventListener; the stand-in keeps no listeners.
    public void a(Object listener) {
    }
}
