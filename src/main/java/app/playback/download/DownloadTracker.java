package app.playback.download;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import d.f.a.a.i.B;
import d.f.a.a.i.h;
import d.f.a.a.i.i;
import d.f.a.a.i.l;
import d.f.a.a.i.n;
import d.f.a.a.o.k;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tracks downloads by URI, loaded from the action file. An entry is dropped when the manager
 * reports a matching state, and the remaining entries are written back on a background thread.
 */
public class DownloadTracker implements n.a_2, l.a_2 {

    public interface Listener {
        void onDownloadsChanged();
    }

    public final Context context;
    public final CopyOnWriteArraySet<Listener> listeners;
    public final HashMap<Uri, i> downloads;

    public String userAgent;
    public l downloadManager;
    public final h downloadIndex;
    public List<B> currentDownloads;

    public final Handler handler;

    public DownloadTracker(Context context, k.a_2 downloadDataSourceFactory, File downloadActionFile, i.a_2... downloaderFactories) {
        this.context = context.getApplicationContext();
        this.downloadIndex = new h(downloadActionFile);
        this.listeners = new CopyOnWriteArraySet<>();

        downloads = new HashMap<>();
        currentDownloads = new ArrayList<>();

        // A dedicated thread keeps the index file writes in notifyDownloadsChanged off the
        // caller's thread.
        HandlerThread thread = new HandlerThread("DownloadTracker");

        thread.start();

        handler = new Handler(thread.getLooper());

        // Load the download index.
        if (downloaderFactories.length <= 0)
            downloaderFactories = i.a();

        try {
            // A later entry with the same URI replaces an earlier one. If loading fails, the map
            // is left partly filled and the error is only printed.
            for (i download : downloadIndex.a(downloaderFactories))
                downloads.put(download.d_4, download);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(n downloadManager) {

    }

    @Override
    public void a(n downloadManager, n.c_2 download) {
        i _download = download.b;
        Uri uri = _download.d_4;
        // The entry is removed when e is set and c is 2, or when e is clear and c is 4. Listeners
        // are notified only if an entry was actually removed.
        boolean downloadAdded =
                _download.e && download.c == 2 || !_download.e && download.c == 4;

        if (downloadAdded && downloads.remove(uri) != null)
            notifyDownloadsChanged();
    }

    @Override
    public void b(n downloadManager) {

    }

    public void a(l requirements, IOException e) {

    }

    public final void notifyDownloadsChanged() {
        for (Listener listener : listeners)
            listener.onDownloadsChanged();

        // The entries are copied to an array on the calling thread, so the background write never
        // reads the HashMap while it changes.
        final i[] downloadStates = downloads.values().toArray(new i[0]);

        handler.post(() -> {
            try {
                downloadIndex.a(downloadStates);
            } catch (IOException e) {
                // Do nothing.
            }
        });
    }
}
