package d.f.a.a.i;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for ExoPlayer 2.9.4's DownloadManager (obfuscated i.n): holds its listeners in k; it
 * neither reads nor writes the action file, and starts no downloads.
 */
public final class n {
    public final CopyOnWriteArraySet<a_2> k = new CopyOnWriteArraySet<>();

    public n(r downloaderConstructorHelper, int maxSimultaneousDownloads, int minRetryCount, File actionFile) {
    }

    // DownloadManager.Listener: onInitialized, onTaskStateChanged, onIdle.
    public interface a_2 {
        void a(n downloadManager);

        void a(n downloadManager, c_2 taskState);

        void b(n downloadManager);
    }

    // DownloadManager.TaskState: the action b in state c.
    public static final class c_2 {
        public final i b;
        public final int c;

        public c_2(i action, int state) {
            this.b = action;
            this.c = state;
        }
    }
}
