package d.f.a.a.o;

/**
 * Stand-in for ExoPlayer 2.9.4's DefaultBandwidthMeter (obfuscated o.q): measures nothing.
 */
public class q implements e_2 {
    public final d.f.a.a.p.i f = new d.f.a.a.p.i();
}
