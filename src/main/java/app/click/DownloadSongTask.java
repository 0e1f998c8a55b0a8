/*
 * Runs as a Kotlin zero-argument lambda. Each invoke creates a fresh progress dialog and a
 * DownloadProgressListener bound to it, then hands an okdownload DownloadTask to the queue and
 * returns Unit without waiting. The listener reads owner and songInfo back from this object, so
 * both stay fixed from construction.
 */
package app.click;

import android.net.Uri;

import com.melvotor.nurseryrhymes.App;
import com.liulishuo.okdownload.DownloadTask;

import app.dialog.progress.ProgressDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import music.model.SongInfo;

/**
 * Builds a progress dialog and queues a download of songInfo.songUrl into the app files directory as
 * songInfo.songId.
 */
public final class DownloadSongTask extends Lambda implements Function0 {
    public final SubdivisionChildClickListener owner;
    public final SongInfo songInfo;

    public final Object invoke() {
        ProgressDialog.Builder builder = new ProgressDialog.Builder(owner.activity);
        // Style is set on the builder before the dialog is built, because the dialog is
        // constructed from that builder.
        builder.style = 0;
        ProgressDialog dialog = new ProgressDialog(builder.context, builder);
        SongInfo songInfo = this.songInfo;
        DownloadProgressListener downloadListener = new DownloadProgressListener(this, dialog);
        String url = songInfo.songUrl;
        // The target is the app's internal files directory, resolved through the application
        // context rather than the activity.
        Uri directory = Uri.fromFile(App.Companion.getAppContext().getFilesDir());
        String fileName = songInfo.songId;
        // The file is named by songId, so downloading the same song again targets the same path.
        DownloadTask task = new DownloadTask(url, directory, 0, 4096, 16384, 65536, 2000, true, 30, null, fileName, false, false, null, null, null);
        // Enqueue returns at once; progress and completion arrive later through downloadListener.
        task.enqueue(downloadListener);
        return Unit.INSTANCE;
    }

    public DownloadSongTask(SubdivisionChildClickListener owner, SongInfo songInfo) {
        super(0);
        this.owner = owner;
        this.songInfo = songInfo;
    }
}
