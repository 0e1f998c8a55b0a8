package d.f.a.a.o;

/**
 * Stand-in for ExoPlayer 2.9.4's DataSource (obfuscated o.k); only its Factory a_2 is used.
 */
public interface k {

    // DataSource.Factory
    interface a_2 {
    }
}
