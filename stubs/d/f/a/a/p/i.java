package d.f.a.a.p;

/**
 * Stand-in for ExoPlayer 2.9.4's EventDispatcher (the bandwidth meter's f).
 */
public final class i {

    // removeListener; the stand-in dispatches to no listeners.
    public void a(Object listener) {
    }
}
