/*
 * Reflects music player events in the SubdivisionActivity's views. A song change updates the title
 * and artist text, and play and pause start or stop the activity's player and swap the play/pause
 * button image. Error, pause, stop and a known song end all call stop on that same player, and
 * stop also resets the elapsed-time label. onPrepared does nothing. Views come from the activity's
 * cached lookup using ids from ViewIds.
 */
package app.click;

import android.widget.ImageView;
import android.widget.TextView;

import com.melvotor.nurseryrhymes.SubdivisionActivity;
import com.peppapig.story2019.R;

import music.manager.MusicListener;
import music.model.SongInfo;

public final class MusicPlayerListener implements MusicListener {
    public final SubdivisionActivity activity;

    public MusicPlayerListener(SubdivisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSongChanged(SongInfo songInfo) {
        // A null song leaves the previous title and artist on screen.
        if (songInfo != null) {
            TextView songNameView = (TextView) activity.findCachedViewById(ViewIds.songNameView);
            songNameView.setText(songInfo.songName);
            TextView songArtistView = (TextView) activity.findCachedViewById(ViewIds.songArtistView);
            songArtistView.setText(songInfo.artist);
        }
    }

    @Override
    public void onPlay() {
        SubdivisionActivity.getPlayer(activity).start();
        ImageView imageView = (ImageView) activity.findCachedViewById(ViewIds.playOrPauseBtn);
        // While playing, the button shows the pause image so it offers the opposite action.
        imageView.setImageResource(R.drawable.playctr_pause_normal);
    }

    @Override
    public void onPause() {
        SubdivisionActivity.getPlayer(activity).stop();
        ImageView imageView = (ImageView) activity.findCachedViewById(ViewIds.playOrPauseBtn);
        imageView.setImageResource(R.drawable.playctr_play_normal);
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onError(int code, String message) {
        SubdivisionActivity.getPlayer(activity).stop();
    }

    @Override
    public void onSongEnd(SongInfo songInfo) {
        // Stop is called only when the ended song is non-null; a null song end skips it.
        if (songInfo != null) {
            SubdivisionActivity.getPlayer(activity).stop();
        }
    }

    @Override
    public void onStop() {
        SubdivisionActivity.getPlayer(activity).stop();
        // Stop shows only a zero position, without the duration part.
        TextView currTime = (TextView) activity.findCachedViewById(ViewIds.currTime);
        currTime.setText("00:00");
    }
}
