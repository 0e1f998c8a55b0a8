package d.f.a.a.o.a;

import java.io.File;

/**
 * Stand-in for ExoPlayer 2.9.4's SimpleCache (obfuscated o.a.q): keeps its files in the given
 * directory, which it creates.
 */
public final class q implements b_2 {
    public final File cacheDir;
    public final o evictor;

    public q(File cacheDir, o evictor) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        cacheDir.mkdirs();
    }
}
