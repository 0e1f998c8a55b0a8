package d.f.a.a.o.a;

/**
 * Stand-in for ExoPlayer 2.9.4's NoOpCacheEvictor (obfuscated o.a.o): evicts nothing.
 */
public final class o {
}
