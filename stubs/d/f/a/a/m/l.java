package d.f.a.a.m;

/**
 * Stand-in for ExoPlayer 2.9.4's TrackSelectionArray (obfuscated m.l): only a type in the
 * listener.
 */
public final class l {
}
