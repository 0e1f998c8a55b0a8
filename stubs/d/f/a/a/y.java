package d.f.a.a;

/**
 * Stand-in for ExoPlayer 2.9.4's PlaybackParameters (obfuscated y): only a type in the listener.
 */
public final class y {
}
