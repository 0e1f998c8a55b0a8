/*
 * Starts playback of the recommend list from a tapped position when invoked. It reads the current
 * play state from MusicManager, shows a start toast unless playback is already running, then hands
 * the whole adapter data and the position to MusicManager.play.
 */
package app.fragment.click;

import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.Toast;

import com.melvotor.nurseryrhymes.home.RecommendFragment;

import modules.media.player.manager.MusicManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.Utils;

public final class PlaySongLambda extends Lambda implements Function0 {

   public final RecommendItemClickListener host;
   public final int position;

   public PlaySongLambda(RecommendItemClickListener host, int position) {
      super(0);
      this.host = host;
      this.position = position;
   }

   @Override
   public Object invoke() {
      MusicManager manager = MusicManager.getInstance();
      // The check throws at once with this message if MusicManager returns no instance.
      Intrinsics.checkExpressionValueIsNotNull(manager, "MusicManager.getInstance()");
      // Already playing only skips the start toast; playback is requested either way.
      if(manager.getPlayState() != PlaybackStateCompat.STATE_PLAYING) {
         Utils.showToast(this.host.fragment, "开始播放", Toast.LENGTH_SHORT);
      }

      // MusicManager receives the entire list and an index, so position 3 names the fourth entry
      // of the adapter data.
      MusicManager.getInstance().play(RecommendFragment.getQuickAdapter(this.host.fragment).getData(), this.position);
      return Unit.INSTANCE;
   }
}
