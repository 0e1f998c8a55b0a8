/*
 * Lazily builds one shared set of download objects: a SimpleCache, a DownloadManager and a
 * DownloadTracker, all stored under a single download directory. getDownloadManager() and
 * getDownloadTracker() both call initDownloads() first, so whichever is called first creates all
 * of them. The static context field is read by the constructor and by initDownloads(), so it must
 * be set before Instance is first touched.
 */
package app.playback.download;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

public class DownloadManagerProvider {

    public String userAgent;
    public static Context context;
    public boolean initialized = false;
    public boolean released = false;
    public File downloadDirectory;
    public String customDownloadPath;
    public DownloadManager downloadManager;
    public Cache downloadCache;
    public DownloadTracker downloadTracker;

    /**
     * The instance is created when Instance is first loaded, which runs the constructor against
     * the static context at that moment.
     */
    public static class Instance {
        public static final DownloadManagerProvider instance = new DownloadManagerProvider();
    }

    private DownloadManagerProvider() {
        // Kept as the version text when the package manager cannot find this package.
        String userAgent = "?";
        String applicationName =
                context.getPackageName();

        try {
            PackageInfo packageInfo = context
                    .getPackageManager()
                    .getPackageInfo(applicationName, 0);

            userAgent = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // we can safely ignore the exception
        }

        // Builds a string of the form "ExoPlayback/<versionName> (Linux;Android <release>)
        // ExoPlayerLib/<lib version>"; it is passed to every HTTP data source factory made here.
        this.userAgent = "ExoPlayback/"
                + userAgent
                + " (Linux;Android " + Build.VERSION.RELEASE
                + ") " + "ExoPlayerLib/" + "2.9.4";
    }

    /**
     * Returns the cache for use with downloaded offline content.
     */
    public synchronized Cache getDownloadCache() {
        // Created once under the instance lock in a "downloads" subfolder; NoOpCacheEvictor never
        // evicts, so downloaded content stays until it is removed.
        if (downloadCache == null) {
            File contentDirectory = new File(getDownloadDirectory(context), "downloads");
            downloadCache = new SimpleCache(contentDirectory, new NoOpCacheEvictor());
        }

        return downloadCache;
    }

    public DownloadManager getDownloadManager() {
        initDownloads(context);
        return downloadManager;
    }

    public DownloadTracker getDownloadTracker() {
        initDownloads(context);
        return downloadTracker;
    }

    public final File getDownloadDirectory(Context context) {
        // A non-empty custom path replaces the directory on every call and is created if it is
        // missing.
        if (!TextUtils.isEmpty(customDownloadPath)) {
            downloadDirectory = new File(customDownloadPath);
            if (!downloadDirectory.exists()) downloadDirectory.mkdirs();
        }

        // Without a custom path, the first non-null directory is kept: app-specific external
        // storage, falling back to internal files storage.
        if (downloadDirectory == null) {
            downloadDirectory = context.getExternalFilesDir(null);

            if (downloadDirectory == null)
                downloadDirectory = context.getFilesDir();
        }

        return downloadDirectory;
    }

    /**
     * Builds everything only while downloadManager is null, and is synchronized so concurrent
     * first calls create a single manager and tracker.
     */
    public final synchronized void initDownloads(Context context) {
        if (downloadManager == null) {
            DownloaderConstructorHelper downloaderConstructorHelper = new DownloaderConstructorHelper(
                    getDownloadCache(), new DefaultHttpDataSourceFactory(userAgent));
            downloadManager = new DownloadManager(downloaderConstructorHelper, 2, 5,
                    new File(getDownloadDirectory(context), "actions"));

            // The tracker is given the static context, not the parameter, and its action file sits
            // beside the manager's action file.
            downloadTracker = new DownloadTracker(DownloadManagerProvider.context,
                    buildDataSourceFactory(DownloadManagerProvider.context),
                    new File(getDownloadDirectory(context), "tracked_actions"));

            // Registering the tracker is what lets it drop entries when tasks complete or fail.
            downloadManager.listeners.add(downloadTracker);
        }
    }

    /**
     * Returns a data source factory for use with offline content.
     */
    public DataSource.Factory buildDataSourceFactory(Context context) {
        // Reads go through the download cache, falling back to the network through an HTTP factory
        // that uses this user agent.
        DefaultDataSourceFactory upstreamFactory =
                new DefaultDataSourceFactory(context, new DefaultHttpDataSourceFactory(userAgent));
        return new CacheDataSourceFactory(
                getDownloadCache(),
                upstreamFactory,
                new FileDataSourceFactory(),
                2);
    }
}
