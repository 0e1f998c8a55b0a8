package d.f.a.a.i;

/**
 * Stand-in for ExoPlayer 2.9.4's download task state list type (obfuscated i.B): only a type.
 */
public final class B {
}
