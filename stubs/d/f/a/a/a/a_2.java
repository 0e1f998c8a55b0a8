package d.f.a.a.a;

/**
 * Stand-in for ExoPlayer 2.9.4's AnalyticsCollector (obfuscated a.a_2): the stand-in collects
 * nothing.
 */
public class a_2 {
}
