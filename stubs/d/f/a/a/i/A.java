package d.f.a.a.i;

/**
 * Stand-in for ExoPlayer 2.9.4's StreamKey (obfuscated i.A): only a type.
 */
public final class A {
}
