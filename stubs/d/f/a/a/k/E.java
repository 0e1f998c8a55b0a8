package d.f.a.a.k;

/**
 * Stand-in for ExoPlayer 2.9.4's TrackGroupArray (obfuscated k.E): only a type in the listener.
 */
public final class E {
}
