package d.f.a.a.o.a;

import java.io.File;

/**
 * Stand-in for ExoPlayer 2.9.4's SimpleCache (obfuscated o.a.q): creates the given directory and
 * caches nothing in it.
 */
public final class q implements b_2 {

    public q(File cacheDir, o evictor) {
        cacheDir.mkdirs();
    }
}
