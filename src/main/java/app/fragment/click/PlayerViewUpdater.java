/*
 * Keeps the recommend screen's player controls in step with MusicListener events. A song change
 * writes the new song's name and artist into the view. Play and pause start or stop the fragment's
 * timer task and swap the play/pause button image. Stop, error and song end stop the timer, and
 * stop also resets the current-time text to 00:00. All views are looked up by id inside the view
 * given at construction.
 */
package app.fragment.click;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.click.ViewIds;
import com.melvotor.nurseryrhymes.home.RecommendFragment;
import com.peppapig.story2019.R;
import kotlin.jvm.internal.Intrinsics;
import music.manager.MusicListener;
import music.model.SongInfo;

public final class PlayerViewUpdater implements MusicListener {

   public final RecommendFragment fragment;
   public final View view;

   public PlayerViewUpdater(RecommendFragment fragment, View view) {
      this.fragment = fragment;
      this.view = view;
   }

   @Override
   public void onSongChanged(SongInfo song) {
      // A null song leaves the previous name and artist on screen.
      if(song != null) {
         TextView songNameView = view.findViewById(ViewIds.songNameView);
         // These checks throw right away if the layout lacks the view, before setText is reached.
         Intrinsics.checkExpressionValueIsNotNull(songNameView, "view.songNameView");
         songNameView.setText(song.songName);
         TextView songArtistView = view.findViewById(ViewIds.songArtistView);
         Intrinsics.checkExpressionValueIsNotNull(songArtistView, "view.songArtistView");
         songArtistView.setText(song.artist);
      }
   }

   @Override
   public void onPrepared() {
   }

   @Override
   public void onPlay() {
      // The timer task runs only between this call and the next pause, stop, error or song end.
      RecommendFragment.getTimerTask(this.fragment).start();
      ((ImageView) view.findViewById(ViewIds.playOrPauseBtn)).setImageResource(R.drawable.playctr_pause_normal);
   }

   @Override
   public void onPause() {
      RecommendFragment.getTimerTask(this.fragment).stop();
      ((ImageView) view.findViewById(ViewIds.playOrPauseBtn)).setImageResource(R.drawable.playctr_play_normal);
   }

   @Override
   public void onStop() {
      RecommendFragment.getTimerTask(this.fragment).stop();
      TextView currTime = view.findViewById(ViewIds.currTime);
      Intrinsics.checkExpressionValueIsNotNull(currTime, "view.currTime");
      currTime.setText("00:00");
   }

   @Override
   public void onError(int code, String message) {
      RecommendFragment.getTimerTask(this.fragment).stop();
   }

   @Override
   public void onSongEnd(SongInfo song) {
      // Only a non-null finished song pauses the timer.
      if(song != null) {
         RecommendFragment.getTimerTask(this.fragment).stop();
      }
   }
}
