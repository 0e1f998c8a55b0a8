package app.fragment.click;

import com.melvotor.nurseryrhymes.home.RecommendFragment;

import app.base.util.toast.ToastUtils;
import app.music.player.control.MusicManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passed as the first callback of the permission request in RecommendItemClickListener.
 */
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
      MusicManager manager = MusicManager.Companion.instance;
      Intrinsics.checkExpressionValueIsNotNull(manager, "MusicManager.getInstance()");
      // State 3 only skips the start toast; playback is requested either way.
      if(manager.getState() != 3) {
         ToastUtils.show(((RecommendItemClickListener)this.host).fragment, "开始播放", 0);
      }

      // Plays the adapter's list as it is when this runs, at the captured position.
      MusicManager.Companion.instance.play(RecommendFragment.getQuickAdapter(((RecommendItemClickListener)this.host).fragment).getData(), this.position);
      return Unit.INSTANCE;
   }
}
