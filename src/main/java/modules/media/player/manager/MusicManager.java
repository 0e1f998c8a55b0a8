package modules.media.player.manager;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import app.model.MusicProvider;
import app.playback.PlaybackManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import music.manager.MusicListener;
import music.model.SongInfo;

/**
 * The screens' player. Commands go to MusicService as custom actions of the connected
 * MediaBrowser (nothing happens before it has connected); state is read from the session through
 * the MediaController. States are PlaybackStateCompat's (3: playing). Play modes: 0 the next song,
 * 1 the same song again.
 */
public class MusicManager {
    private static final MusicManager instance = new MusicManager();

    final List<MusicListener> listeners = new CopyOnWriteArrayList<>();
    private final List<SongInfo> playlist = new ArrayList<>();
    private int playMode;

    public static MusicManager getInstance() {
        return instance;
    }

    public int getPlayState() {
        PlaybackStateCompat state = getPlaybackState();
        return state == null ? PlaybackStateCompat.STATE_NONE : state.getState();
    }

    /**
     * Plays list from index; the list becomes the playlist and the player's queue.
     */
    public void play(List<SongInfo> list, int index) {
        List<SongInfo> songs = new ArrayList<>(list);
        playlist.clear();
        playlist.addAll(songs);
        MusicProvider.getInstance().setSongs(songs);

        Bundle extras = new Bundle();
        extras.putString(PlaybackManager.EXTRA_MEDIA_ID, songs.get(index).songId);
        send(PlaybackManager.ACTION_PLAY_FROM_MEDIA_ID, extras);
    }

    public void pause() {
        send(PlaybackManager.ACTION_PAUSE, null);
    }

    public void resume() {
        send(PlaybackManager.ACTION_PLAY, null);
    }

    public void stop() {
        send(PlaybackManager.ACTION_STOP, null);
    }

    public void addListener(MusicListener listener) {
        listeners.add(listener);
    }

    public void removeListener(MusicListener listener) {
        listeners.remove(listener);
    }

    public int getPlayMode() {
        return playMode;
    }

    public void setPlayMode(int mode) {
        playMode = mode;
        Bundle extras = new Bundle();
        extras.putInt(PlaybackManager.EXTRA_PLAY_MODE, mode);
        send(PlaybackManager.ACTION_SET_PLAY_MODE, extras);
    }

    public List<SongInfo> getPlaylist() {
        return playlist;
    }

    // The session moves the position of a playing state on with the clock.
    public long getCurrentPosition() {
        PlaybackStateCompat state = getPlaybackState();
        return state == null ? 0 : state.getPosition();
    }

    public long getDuration() {
        PlaybackStateCompat state = getPlaybackState();
        return state == null || state.getExtras() == null ? 0 : state.getExtras().getLong(PlaybackManager.EXTRA_DURATION);
    }

    private PlaybackStateCompat getPlaybackState() {
        MediaControllerCompat controller = MediaServiceManager.getInstance().getMediaController();
        return controller == null ? null : controller.getPlaybackState();
    }

    private void send(String action, Bundle extras) {
        MediaBrowserCompat browser = MediaServiceManager.getInstance().getMediaBrowser();
        if (browser.isConnected()) {
            browser.sendCustomAction(action, extras, null);
        }
    }
}
