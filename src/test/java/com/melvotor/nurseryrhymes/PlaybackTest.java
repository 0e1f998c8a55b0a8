/*
 * Plays stories through the player bar on the recommend tab, using PlayerScreenBase to start the
 * screen, tap rows and move the main looper's clock. Playback progress and song ends follow that
 * clock, and each step waits for MusicManager's play state before checking the bar's texts and
 * icon resources.
 */
package com.melvotor.nurseryrhymes;

import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import com.peppapig.story2019.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.ad.AdDialogManager;
import modules.media.player.manager.MusicManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlaybackTest extends PlayerScreenBase {

    /** A tapped story plays on the bar; Back while playing backgrounds the app, else stops. */
    @Test
    public void tappedStoryPlaysOnTheBar() throws Exception {
        startMain();
        tapRow(1);
        waitForState(PlaybackStateCompat.STATE_PLAYING);
        assertTrue(ShadowToast.showedToast("开始播放"));
        assertEquals(songs.get(1).songName, text(R.id.songNameView));
        assertEquals(songs.get(1).artist, text(R.id.songArtistView));
        assertEquals(R.drawable.playctr_pause_normal, icon(R.id.playOrPauseBtn));
        // Advancing 2.1 s shows 00:02 against the 00:05 length, so the label counts whole seconds
        // and drops the fraction.
        idle(2100);
        assertEquals("00:02/00:05", text(R.id.currTime));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // While playing, Back is consumed and the task moves to the background; the 100 ms idle
        // then shows playback kept going.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        idle(100);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state());
        view.findViewById(R.id.playOrPauseBtn).performClick();
        waitForState(PlaybackStateCompat.STATE_PAUSED);
        // Once paused, the same Back key stops the player instead.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        waitForState(PlaybackStateCompat.STATE_STOPPED);
    }

    /** Mode toggle, play-pause and stop on the bar; a song's end follows the mode the button set. */
    @Test
    public void barControlsAndSongEndFollowTheMode() throws Exception {
        startMain();
        // Starting the count at -100 keeps any taps here far below the two counted clicks the
        // dialog needs.
        AdDialogManager.INSTANCE.setClickCount(-100); // no reward-ad dialog here
        tapRow(0);
        waitForState(PlaybackStateCompat.STATE_PLAYING);
        view.findViewById(R.id.playModeBtn).performClick();
        assertEquals(R.drawable.icon_playmode_single_normal, icon(R.id.playModeBtn));
        assertEquals(1, MusicManager.getInstance().getPlayMode());
        // The songs end after 5 s, so 5.5 s passes one end; in single mode the same song restarts,
        // hence a position under one second.
        idle(5500);
        waitForState(PlaybackStateCompat.STATE_PLAYING);
        assertEquals(songs.get(0).songName, text(R.id.songNameView));
        assertTrue(MusicManager.getInstance().getCurrentPosition() < 1000);

        view.findViewById(R.id.playModeBtn).performClick();
        assertEquals(R.drawable.icon_playmode_circle_normal, icon(R.id.playModeBtn));
        assertEquals(0, MusicManager.getInstance().getPlayMode());
        // Back in circle mode, the end of the first song moves on to the second (index 1).
        idle(5500);
        waitForState(PlaybackStateCompat.STATE_PLAYING);
        assertEquals(songs.get(1).songName, text(R.id.songNameView));

        view.findViewById(R.id.playOrPauseBtn).performClick();
        waitForState(PlaybackStateCompat.STATE_PAUSED);
        assertEquals(R.drawable.playctr_play_normal, icon(R.id.playOrPauseBtn));
        view.findViewById(R.id.playOrPauseBtn).performClick();
        waitForState(PlaybackStateCompat.STATE_PLAYING);
        assertEquals(R.drawable.playctr_pause_normal, icon(R.id.playOrPauseBtn));
        view.findViewById(R.id.nextBtn).performClick();
        waitForState(PlaybackStateCompat.STATE_STOPPED);
        // After the stop the time label is reset to zero rather than left at the last position.
        assertEquals("00:00", text(R.id.currTime));
    }
}
