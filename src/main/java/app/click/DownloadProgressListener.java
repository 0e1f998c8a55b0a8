package app.click;

import android.widget.Toast;

import app.handler.DownloadListener;
import app.handler.SongRepository;

import dialog.ProgressTipDialog;

/**
 * Shows download progress in the dialog. callback may be null, so each use is guarded, but the
 * result toasts always show.
 */
public final class DownloadProgressListener extends DownloadListener {
    public final DownloadSongTask holder;
    public final ProgressTipDialog callback;

    public DownloadProgressListener(DownloadSongTask holder, ProgressTipDialog callback) {
        super();
        this.holder = holder;
        this.callback = callback;
    }

    @Override public void onProgressPercent(int percent) {
        if (this.callback != null) {
            // The same percent drives the bar and its label.
            this.callback.updateProgress(percent, "正在下载：" + percent + "%", false);
        }
    }

    @Override public void onStarted() {
        if (callback != null) {
            callback.updateProgress(0, "正在下载：0%", false);
        }
    }

    @Override public void onSuccess() {
        // The song is added to the repository only on success. Failure leaves it unchanged.
        SongRepository.INSTANCE.addSong(holder.songInfo);
        if (callback != null) {
            callback.close();
        }
        Toast.makeText(holder.owner.activity, "下载成功", Toast.LENGTH_SHORT).show();
    }

    @Override public void onFailed() {
        if (callback != null) {
            callback.close();
        }
        Toast.makeText(holder.owner.activity, "下载失败", Toast.LENGTH_SHORT).show();
    }
}
