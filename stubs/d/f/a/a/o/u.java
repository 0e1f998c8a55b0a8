package d.f.a.a.o;

/**
 * Stand-in for ExoPlayer 2.9.4's DefaultHttpDataSourceFactory (obfuscated o.u): a factory that
 * keeps none of what it is given.
 */
public final class u implements k.a_2 {

    public u(String userAgent) {
    }
}
