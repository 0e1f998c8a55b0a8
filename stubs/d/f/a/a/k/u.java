package d.f.a.a.k;

/**
 * Stand-in for ExoPlayer 2.9.4's MediaSource (obfuscated k.u).
 */
public interface u {
}
