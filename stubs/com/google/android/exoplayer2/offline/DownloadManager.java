package com.google.android.exoplayer2.offline;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for ExoPlayer 2.9.4's DownloadManager: holds its listeners; it neither reads nor
 * writes the action file, and starts no downloads.
 */
public final class DownloadManager {
    public final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();

    public DownloadManager(DownloaderConstructorHelper downloaderConstructorHelper, int maxSimultaneousDownloads,
            int minRetryCount, File actionFile) {
    }

    public interface Listener {
        void onInitialized(DownloadManager downloadManager);

        void onTaskStateChanged(DownloadManager downloadManager, TaskState taskState);

        void onIdle(DownloadManager downloadManager);
    }

    // The action in the given state.
    public static final class TaskState {
        public static final int STATE_COMPLETED = 2;
        public static final int STATE_FAILED = 4;

        public final DownloadAction action;
        public final int state;

        public TaskState(DownloadAction action, int state) {
            this.action = action;
            this.state = state;
        }
    }
}
