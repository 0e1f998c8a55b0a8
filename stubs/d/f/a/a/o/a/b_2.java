package d.f.a.a.o.a;

/**
 * Stand-in for ExoPlayer 2.9.4's Cache (obfuscated o.a.b_2).
 */
public interface b_2 {
}
