/*
 * Reports the progress of one song download to an optional progress dialog and to the user. Start,
 * percent, success and failure callbacks from the DownloadListener base each update or dismiss the
 * dialog, but only when one was given. On success the song held by the owning DownloadSongLambda
 * is added to SongRepository before the dialog closes and a success toast appears; failure only
 * closes the dialog and shows a failure toast.
 */
package app.fragment.click;

import android.widget.Toast;

import app.dialog.progress.ProgressDialog;
import app.handler.DownloadListener;
import app.handler.SongRepository;
import util.Utils;

    public final class DownloadProgressListener extends DownloadListener {
       public final ProgressDialog progressDialog;
       public final DownloadSongLambda task;

       public DownloadProgressListener(DownloadSongLambda task, ProgressDialog progressDialog) {
          this.task = task;
          this.progressDialog = progressDialog;
       }

       @Override
       public void onProgressPercent(int percent) {
          // For percent 42 the dialog gets value 42 and a message ending in 42%; a null dialog
          // skips the update without failing.
          ProgressDialog dialog = this.progressDialog;
          if(dialog != null) {
             StringBuilder message = new StringBuilder();
             message.append("正在下载：");
             message.append(percent);
             message.append('%');
             dialog.update(percent, message.toString(), false);
          }

       }

       @Override
       public void onStarted() {
          ProgressDialog dialog = this.progressDialog;
          if(dialog != null) {
             dialog.update(0, "正在下载：0%", false);
          }

       }

       @Override
       public void onSuccess() {
          // The song is stored in the repository before any dialog work, so it is recorded even
          // when no dialog exists.
          SongRepository.addSong(this.task.songInfo);
          ProgressDialog dialog = this.progressDialog;
          if(dialog != null) {
             dialog.dismiss();
          }

          Utils.showToast(this.task.host.fragment, "下载成功", Toast.LENGTH_SHORT);
       }

       @Override
       public void onFailed() {
          ProgressDialog dialog = this.progressDialog;
          if(dialog != null) {
             dialog.dismiss();
          }

          Utils.showToast(this.task.host.fragment, "下载失败", Toast.LENGTH_SHORT);
       }
    }
