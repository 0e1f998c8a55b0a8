/*
 * Keeps an in-memory map from URI to DownloadAction, loaded from an action file in the
 * constructor. It drops an entry when its remove action completes or its download fails. When an
 * entry is dropped it notifies listeners and writes a snapshot of the remaining actions back to
 * the file on a background thread.
 */
package app.playback.download;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.exoplayer2.offline.ActionFile;
import com.google.android.exoplayer2.offline.DownloadAction;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.TrackKey;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class DownloadTracker implements DownloadManager.Listener, DownloadHelper.Callback {

    public interface Listener {
        void onDownloadsChanged();
    }

    public final Context context;
    public final CopyOnWriteArraySet<Listener> listeners;
    /**
     * Keyed by URI, so when the loaded file holds several actions for one URI, the last one loaded
     * replaces the earlier ones.
     */
    public final HashMap<Uri, DownloadAction> downloads;

    public String userAgent;
    public DownloadHelper downloadHelper;
    public final ActionFile downloadIndex;
    public List<TrackKey> currentDownloads;

    /**
     * Runs on its own "DownloadTracker" thread and is used only to write the index, keeping file
     * I/O off the caller's thread.
     */
    public final Handler handler;

    public DownloadTracker(Context context, DataSource.Factory downloadDataSourceFactory, File downloadActionFile,
                           DownloadAction.Deserializer... deserializers) {
        this.context = context.getApplicationContext();
        this.downloadIndex = new ActionFile(downloadActionFile);
        this.listeners = new CopyOnWriteArraySet<>();

        downloads = new HashMap<>();
        currentDownloads = new ArrayList<>();

        HandlerThread thread = new HandlerThread("DownloadTracker");

        thread.start();

        handler = new Handler(thread.getLooper());

        // Load the download index.
        if (deserializers.length <= 0)
            deserializers = DownloadAction.getDefaultDeserializers();

        // If loading throws, the stack trace is printed and any entries already put into the map
        // remain.
        try {
            for (DownloadAction download : downloadIndex.load(deserializers))
                downloads.put(download.uri, download);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInitialized(DownloadManager downloadManager) {

    }

    @Override
    public void onTaskStateChanged(DownloadManager downloadManager, DownloadManager.TaskState taskState) {
        DownloadAction action = taskState.action;
        Uri uri = action.uri;
        // The entry is removed when a remove action has completed, or when a download has failed.
        // Listeners are notified only if an entry was actually removed.
        boolean removed = action.isRemoveAction && taskState.state == DownloadManager.TaskState.STATE_COMPLETED
                || !action.isRemoveAction && taskState.state == DownloadManager.TaskState.STATE_FAILED;

        if (removed && downloads.remove(uri) != null)
            notifyDownloadsChanged();
    }

    @Override
    public void onIdle(DownloadManager downloadManager) {

    }

    public void onPrepareError(DownloadHelper helper, IOException e) {

    }

    /**
     * Listeners are called on the caller's thread first. The values are copied to an array before
     * posting, so the background write stores the map as it was at this moment, even if it changes
     * later. A failed write is ignored.
     */
    public final void notifyDownloadsChanged() {
        for (Listener listener : listeners)
            listener.onDownloadsChanged();

        final DownloadAction[] downloadStates = downloads.values().toArray(new DownloadAction[0]);

        handler.post(() -> {
            try {
                downloadIndex.store(downloadStates);
            } catch (IOException e) {
                // Do nothing.
            }
        });
    }
}
