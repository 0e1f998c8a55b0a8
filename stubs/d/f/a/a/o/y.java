package d.f.a.a.o;

/**
 * Stand-in for ExoPlayer 2.9.4's FileDataSourceFactory (obfuscated o.y).
 */
public final class y implements k.a_2 {
}
