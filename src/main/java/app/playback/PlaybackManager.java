package app.playback;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.MediaSessionCompat.QueueItem;
import android.support.v4.media.session.PlaybackStateCompat;

import app.model.MusicProvider;

import java.util.List;

/**
 * The session's callback: plays, pauses, resumes and stops the queue on ExoPlayback and reports
 * the player's state to the session. Everything runs on the main thread.
 */
public class PlaybackManager extends MediaSessionCompat.Callback implements Playback.Callback, QueueManager.QueueListener {
    // Custom actions MusicManager sends through the MediaBrowser (see MusicService.onCustomAction).
    public static final String ACTION_PLAY_FROM_MEDIA_ID = "playFromMediaId";
    public static final String ACTION_PLAY = "play";
    public static final String ACTION_PAUSE = "pause";
    public static final String ACTION_STOP = "stop";
    public static final String ACTION_SET_PLAY_MODE = "setPlayMode";
    public static final String EXTRA_PLAY_MODE = "playMode";

    // Extras of every playback state: the current song, the player's duration, and whether the
    // state reports the end of that song.
    public static final String EXTRA_MEDIA_ID = "mediaId";
    public static final String EXTRA_DURATION = "duration";
    public static final String EXTRA_COMPLETED = "completed";

    public final MediaSessionCompat session;
    public final QueueManager queueManager;
    public final ExoPlayback playback;

    // The play mode, read by ExoPlayback when a song ends: 0 the next song (none after the last),
    // 1 the same song again, 2 the next song, the first after the last.
    public int state;
    public boolean skippedToNext;

    public PlaybackManager(Context context, MediaSessionCompat session) {
        this.session = session;
        MusicProvider musicProvider = MusicProvider.getInstance();
        queueManager = new QueueManager(context, musicProvider, this);
        playback = new ExoPlayback(context, musicProvider);
        playback.callback = this;
    }

    @Override
    public void onPlayFromMediaId(String mediaId, Bundle extras) {
        queueManager.skipToMediaId(mediaId);
        startPlayback(false);
    }

    @Override
    public void onPlay() {
        startPlayback(false);
    }

    @Override
    public void onPause() {
        playback.pause();
    }

    @Override
    public void onStop() {
        stopPlayback(null);
    }

    @Override
    public void onSetRepeatMode(int repeatMode) {
        state = repeatMode;
        session.setRepeatMode(repeatMode);
    }

    @Override
    public void onCustomAction(String action, Bundle extras) {
        switch (action) {
            case ACTION_PLAY_FROM_MEDIA_ID:
                onPlayFromMediaId(extras.getString(EXTRA_MEDIA_ID), extras);
                break;
            case ACTION_PLAY:
                onPlay();
                break;
            case ACTION_PAUSE:
                onPause();
                break;
            case ACTION_STOP:
                onStop();
                break;
            case ACTION_SET_PLAY_MODE:
                onSetRepeatMode(extras.getInt(EXTRA_PLAY_MODE));
                break;
            default:
                break;
        }
    }

    /**
     * Plays the current queue item; fromStart plays it from its start even when it is the song the
     * player has.
     */
    public void startPlayback(boolean fromStart) {
        QueueItem item = queueManager.getCurrentQueueItem();
        if (item == null) {
            return;
        }
        if (fromStart) {
            playback.currentMediaId = null;
        }
        session.setActive(true);
        playback.play(item);
    }

    public void stopPlayback(String error) {
        playback.stop();
        updatePlaybackState(false, error);
    }

    /**
     * Publishes the player's state; an error makes it STATE_ERROR, and completed marks the end of
     * the current song.
     */
    public void updatePlaybackState(boolean completed, String error) {
        int state = playback.getState();
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder();
        if (error != null) {
            builder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, error);
            state = PlaybackStateCompat.STATE_ERROR;
        }

        Bundle extras = new Bundle();
        QueueItem item = queueManager.getCurrentQueueItem();
        if (item != null) {
            extras.putString(EXTRA_MEDIA_ID, item.getDescription().getMediaId());
            builder.setActiveQueueItemId(item.getQueueId());
        }
        extras.putLong(EXTRA_DURATION, playback.getDuration());
        extras.putBoolean(EXTRA_COMPLETED, completed);

        builder.setState(state, playback.getCurrentStreamPosition(), 1.0f, SystemClock.elapsedRealtime());
        builder.setExtras(extras);
        session.setPlaybackState(builder.build());
    }

    @Override
    public void onQueueEmpty() {
        stopPlayback(null);
    }

    /**
     * Only the current song's metadata reaches the session, so art that loads late for an earlier
     * song is dropped.
     */
    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        QueueItem item = queueManager.getCurrentQueueItem();
        if (metadata != null && item != null
                && item.getDescription().getMediaId().equals(metadata.getDescription().getMediaId())) {
            session.setMetadata(metadata);
        }
    }

    @Override
    public void onCurrentIndexChanged(int index) {

    }

    @Override
    public void onQueueChanged(List<QueueItem> queue) {

    }
}
