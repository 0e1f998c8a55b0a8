/*
 * Starts the download of one song when invoked. It builds a progress dialog on the host fragment's
 * activity, wraps the dialog in a DownloadProgressListener, and enqueues an okdownload
 * DownloadTask for the song's URL with that listener. The listener refers back to this object to
 * reach the song and the host fragment when the download ends.
 */
package app.fragment.click;

import android.net.Uri;

import com.melvotor.nurseryrhymes.App;

import app.dialog.progress.ProgressDialog;
import app.dialog.progress.ProgressDialog.Builder;
import com.liulishuo.okdownload.DownloadTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import music.model.SongInfo;

public final class DownloadSongLambda extends Lambda implements Function0 {

   public final RecommendChildClickListener host;
   public final SongInfo songInfo;

   public DownloadSongLambda(RecommendChildClickListener host, SongInfo songInfo) {
      super(0);
      this.host = host;
      this.songInfo = songInfo;
   }

   @Override
   public Object invoke() {
      Builder builder = new Builder(this.host.fragment.getActivity());
      builder.style = 0;
      ProgressDialog dialog = new ProgressDialog(builder.context, builder);
      SongInfo song = this.songInfo;
      DownloadProgressListener listener = new DownloadProgressListener(this, dialog);
      // A null song raises Kotlin's parameter null-check error; the dialog and listener already
      // exist by then, but no download is queued.
      if(song == null) {
         Intrinsics.checkParameterIsNotNull(song, "songInfo");
         throw null;
      }

      String url = song.songUrl;
      // Files are saved in the app's internal files directory under the song's songId.
      Uri directory = Uri.fromFile(App.Companion.getInstance().getFilesDir());
      String fileName = song.songId;
      DownloadTask downloadTask = new DownloadTask(url, directory, 0, 4096, 16384, 65536, 2000, true, 30, null, fileName, false, false, null, null, null);
      downloadTask.enqueue(listener);
      return Unit.INSTANCE;
   }
}
