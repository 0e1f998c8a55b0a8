package d.f.a.a.i;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for ExoPlayer 2.9.4's DownloadManager (obfuscated i.n): keeps its actions in the given
 * action file and its listeners in k; the stand-in starts no downloads.
 */
public final class n {
    public final CopyOnWriteArraySet<a_2> k = new CopyOnWriteArraySet<>();
    public final r downloaderConstructorHelper;
    public final h actionFile;

    public n(r downloaderConstructorHelper, int maxSimultaneousDownloads, int minRetryCount, File actionFile) {
        this.downloaderConstructorHelper = downloaderConstructorHelper;
        this.actionFile = new h(actionFile);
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
