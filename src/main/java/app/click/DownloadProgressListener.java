/*
 * Receives callbacks from the download queued by DownloadSongTask and mirrors them on one progress
 * dialog. Start and each percent change rewrite the dialog label. Success or failure dismisses the
 * dialog and shows a toast.
 */
package app.click;

import android.widget.Toast;

import app.handler.DownloadListener;
import app.handler.SongRepository;

import app.dialog.progress.ProgressDialog;

/**
 * Shows download progress in the dialog. progressDialog may be null, so each use is guarded, but
 * the result toasts always show.
 */
public final class DownloadProgressListener extends DownloadListener {
    public final DownloadSongTask holder;
    public final ProgressDialog progressDialog;

    public DownloadProgressListener(DownloadSongTask holder, ProgressDialog progressDialog) {
        super();
        this.holder = holder;
        this.progressDialog = progressDialog;
    }

    @Override public void onProgressPercent(int percent) {
        if (this.progressDialog != null) {
            // For percent 42 the label reads the download prefix followed by 42%; onStarted writes
            // the same text with 0.
            this.progressDialog.update(percent, "正在下载：" + percent + "%", false);
        }
    }

    @Override public void onStarted() {
        if (progressDialog != null) {
            progressDialog.update(0, "正在下载：0%", false);
        }
    }

    @Override public void onSuccess() {
        // Only success records the song in SongRepository, and it does so before the dialog
        // closes; a failed download leaves the repository unchanged.
        SongRepository.addSong(holder.songInfo);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The toast context is the activity reached through the task that created this listener,
        // so it does not depend on the dialog.
        Toast.makeText(holder.owner.activity, "下载成功", Toast.LENGTH_SHORT).show();
    }

    @Override public void onFailed() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(holder.owner.activity, "下载失败", Toast.LENGTH_SHORT).show();
    }
}
