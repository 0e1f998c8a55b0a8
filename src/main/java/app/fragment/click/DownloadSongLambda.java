package app.fragment.click;

import android.net.Uri;

import com.melvotor.nurseryrhymes.App;

import app.dialog.progress.ProgressDialog;
import app.dialog.progress.ProgressDialog.Builder;
import app.download.core.DownloadManager;
import app.download.core.DownloadTask;
import app.download.core.internal.dispatcher.DownloadDispatcher;
import app.music.player.model.SongInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
      // Builds the dialog on the host fragment's activity, which is null once the fragment is
      // detached.
      Builder builder = new Builder(this.host.fragment.getActivity());
      builder.style = 0;
      ProgressDialog dialog = new ProgressDialog(builder.context, builder);
      SongInfo song = this.songInfo;
      DownloadProgressListener listener = new DownloadProgressListener(this, dialog);
      // A null songInfo fails here, after the dialog and listener are built but before anything is
      // queued.
      if(song == null) {
         Intrinsics.a("songInfo");
         throw null;
      }

      String url = song.url;
      // Files are saved in the app's internal files directory under the song's fileName.
      Uri directory = Uri.fromFile(App.Companion.getInstance().getFilesDir());
      String fileName = song.fileName;
      DownloadTask downloadTask = new DownloadTask(url, directory, 0, 4096, 16384, 65536, 2000, true, 30, null, fileName, false, false, null, null, null);
      // Set before enqueue so the task carries the listener from the moment it is queued.
      downloadTask.listener = listener;
      DownloadDispatcher dispatcher = DownloadManager.getInstance().dispatcher;
      // The active count is raised around enqueue and lowered right after, so it returns to its
      // earlier value.
      dispatcher.activeCount.incrementAndGet();
      dispatcher.enqueue(downloadTask);
      dispatcher.activeCount.decrementAndGet();
      return Unit.INSTANCE;
   }
}
