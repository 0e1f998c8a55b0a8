package d.f.a.a;

/**
 * Stand-in for ExoPlayer 2.9.4's ExoPlaybackException (obfuscated h_2): type a (0 source,
 * 1 renderer, 2 unexpected) and cause b.
 */
public final class h_2 extends Exception {
    public final int a;
    public final Throwable b;

    public h_2(int type, Throwable cause) {
        super(cause);
        this.a = type;
        this.b = cause;
    }
}
