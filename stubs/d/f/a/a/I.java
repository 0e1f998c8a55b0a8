package d.f.a.a;

/**
 * Stand-in for ExoPlayer 2.9.4's Timeline (obfuscated I): only a type in the listener.
 */
public abstract class I {
}
