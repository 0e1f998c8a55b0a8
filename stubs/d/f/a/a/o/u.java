package d.f.a.a.o;

/**
 * Stand-in for ExoPlayer 2.9.4's DefaultHttpDataSourceFactory (obfuscated o.u).
 */
public final class u implements k.a_2 {
    public final String userAgent;

    public u(String userAgent) {
        this.userAgent = userAgent;
    }
}
