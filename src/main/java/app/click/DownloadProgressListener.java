package app.click;

import android.widget.Toast;

import app.handler.DownloadListener;
import app.handler.SongRepository;

import app.dialog.progress.ProgressDialog;

/**
 * Shows download progress in the dialog. callback may be null, so each use is guarded, but the
 * result toasts always show.
 */
public final class DownloadProgressListener extends DownloadListener {
    public final DownloadSongTask holder;
    public final ProgressDialog callback;

    public DownloadProgressListener(DownloadSongTask holder, ProgressDialog callback) {
        super();
        this.holder = holder;
        this.callback = callback;
    }

    @Override public void onProgressPercent(int percent) {
        if (this.callback != null) {
            // The same percent drives the bar and its label.
            this.callback.update(percent, "正在下载：" + percent + "%", false);
        }
    }

    @Override public void onStarted() {
        if (callback != null) {
            callback.update(0, "正在下载：0%", false);
        }
    }

    @Override public void onSuccess() {
        // The song is added to the repository only on success. Failure leaves it unchanged.
        SongRepository.addSong(holder.songInfo);
        if (callback != null) {
            callback.dismiss();
        }
        Toast.makeText(holder.owner.activity, "下载成功", Toast.LENGTH_SHORT).show();
    }

    @Override public void onFailed() {
        if (callback != null) {
            callback.dismiss();
        }
        Toast.makeText(holder.owner.activity, "下载失败", Toast.LENGTH_SHORT).show();
    }
}
