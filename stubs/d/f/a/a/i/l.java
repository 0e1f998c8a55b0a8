package d.f.a.a.i;

/**
 * Stand-in for ExoPlayer 2.9.4's DownloadHelper (obfuscated i.l): only a type, with its Callback
 * a_2.
 */
public class l {

    public interface a_2 {
    }
}
