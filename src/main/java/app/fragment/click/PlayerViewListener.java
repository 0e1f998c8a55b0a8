/*
 * Music listener that mirrors player events onto the home fragment's player view. A song change
 * updates the name and artist text, and play and pause swap the play/pause icon. The fragment's
 * timer task is started on play and stopped on pause, stop, error and a non-null song end.
 */
package app.fragment.click;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.click.ViewIds;

import com.melvotor.nurseryrhymes.home.HomeProfileFragment;
import com.peppapig.story2019.R;

import music.manager.MusicListener;
import music.model.SongInfo;

public final class PlayerViewListener implements MusicListener {
    public final HomeProfileFragment fragment;
    public final View view;

    public PlayerViewListener(HomeProfileFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onSongChanged(SongInfo info) {
        // A null song leaves the previous name and artist text on screen.
        if (info != null) {
            TextView songNameView = view.findViewById(ViewIds.songNameView);
            songNameView.setText(info.songName);

            TextView artistView = view.findViewById(ViewIds.songArtistView);
            artistView.setText(info.artist);
        }
    }

    @Override
    public void onPlay() {
        HomeProfileFragment.getTimerTask(fragment).start();

        ImageView playOrPauseBtn = view.findViewById(ViewIds.playOrPauseBtn);
        playOrPauseBtn.setImageResource(R.drawable.playctr_pause_normal);
    }

    @Override
    public void onPause() {
        HomeProfileFragment.getTimerTask(fragment).stop();

        ImageView playOrPauseBtn = view.findViewById(ViewIds.playOrPauseBtn);
        playOrPauseBtn.setImageResource(R.drawable.playctr_play_normal);
    }

    @Override
    public void onPrepared() { /* no-op */ }

    @Override
    public void onStop() {
        HomeProfileFragment.getTimerTask(fragment).stop();
        TextView currTime = view.findViewById(ViewIds.currTime);
        // Stop also resets the time text to zero, while pause leaves the last position shown and
        // an error only halts the timer.
        currTime.setText("00:00");
    }

    @Override
    public void onError(int code, String message) {
        HomeProfileFragment.getTimerTask(fragment).stop();
    }

    @Override
    public void onSongEnd(SongInfo info) {
        if (info != null) {
            HomeProfileFragment.getTimerTask(fragment).stop();
        }
    }
}
