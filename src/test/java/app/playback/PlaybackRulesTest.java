/*
 * Checks two playback rules through PlaybackManager's fields. The first is how
 * QueueManager.skipByOffset moves over a three-song queue. The second is which song ExoPlayback
 * plays when one ends, under each play mode. manager() loads songs a, b and c into MusicProvider
 * before building PlaybackManager, and points every song at one backend file so each can be
 * played.
 */
package app.playback;

import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.Player;
import com.melvotor.nurseryrhymes.AppTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.model.MusicProvider;
import common.util.Helpers;
import music.model.SongInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PlaybackRulesTest extends AppTestBase {

    /** A PlaybackManager over songs a, b, c of the backend. */
    PlaybackManager manager() {
        List<SongInfo> songs = new ArrayList<>();
        for (String id : new String[]{"a", "b", "c"}) {
            SongInfo song = new SongInfo();
            song.songId = id;
            song.songUrl = System.getProperty("adhelper.base.url") + "/files/story1.wav";
            songs.add(song);
        }
        // The songs must be in the provider before PlaybackManager is built.
        MusicProvider.getInstance().setSongs(songs);
        return new PlaybackManager(app, new MediaSessionCompat(app, "test"));
    }

    /** QueueManager.skipByOffset: an empty queue refuses; forward moves wrap, backward moves stop at the first. */
    @Test
    public void skipByOffsetWrapsForwardAndClampsBackward() {
        QueueManager queue = manager().queueManager;
        // Before setQueue the queue is empty, so the skip is refused.
        assertFalse(queue.skipByOffset(1));
        // The queue is now a, b, c, with b current at index 1.
        queue.setQueue(Helpers.buildQueue(MusicProvider.getInstance().getMusicQueue()), "b");
        // Moving forward from index 1 by 1 gives index 2, which is c.
        assertTrue(queue.skipByOffset(1));
        assertEquals(2, queue.currentIndex);
        // From index 2, adding 4 gives 6, and 6 mod 3 wraps round to index 0.
        assertTrue(queue.skipByOffset(4));
        assertEquals(0, queue.currentIndex);
        // This moves from 0 to 2. Then -5 would give -3, which is held at 0 instead of wrapping.
        assertTrue(queue.skipByOffset(2));
        assertTrue(queue.skipByOffset(-5));
        assertEquals(0, queue.currentIndex);
    }

    /** ExoPlayback's end of a song: mode 1 the same again, 2 the next wrapping to the first, 0 the next but none after the last. */
    @Test
    public void songEndFollowsThePlayMode() {
        PlaybackManager manager = manager();
        ExoPlayback playback = manager.playback;
        // The test starts on c, the last song, so modes 2 and 0 are checked at the end of the
        // queue.
        manager.onPlayFromMediaId("c", null);
        Object player = playback.player;

        manager.state = 1;
        // The listener is called directly with STATE_ENDED, as though the player had finished the
        // song.
        playback.eventListener.onPlayerStateChanged(true, Player.STATE_ENDED);
        assertEquals("c", playback.currentMediaId);
        // In mode 1 the same song, c, starts again on a new player object.
        assertNotSame(player, playback.player);

        manager.state = 2;
        playback.eventListener.onPlayerStateChanged(true, Player.STATE_ENDED);
        assertEquals("a", playback.currentMediaId);

        manager.state = 0;
        playback.eventListener.onPlayerStateChanged(true, Player.STATE_ENDED);
        // In mode 0, ending a moves on to b.
        assertEquals("b", playback.currentMediaId);
        manager.onPlayFromMediaId("c", null);
        // In mode 0, ending the last song keeps index 2, drops the player and reports the state as
        // stopped.
        playback.eventListener.onPlayerStateChanged(true, Player.STATE_ENDED);
        assertEquals(2, manager.queueManager.currentIndex);
        assertNull(playback.player);
        assertEquals(PlaybackStateCompat.STATE_STOPPED, playback.getState());
    }
}
