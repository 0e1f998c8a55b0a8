package d.f.a.a.o;

/**
 * Stand-in for ExoPlayer 2.9.4's BandwidthMeter (obfuscated o.e_2).
 */
public interface e_2 {
}
