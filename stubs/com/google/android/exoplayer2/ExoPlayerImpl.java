package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for ExoPlayer 2.9.4's ExoPlayerImpl. Not the real player: it hands playback to
 * android.media.MediaPlayer and reports playWhenReady and state changes (Player.STATE_*) and
 * errors to its listeners, as ExoPlayer does. Use it on a thread with a Looper; MediaPlayer's
 * callbacks arrive there.
 */
public final class ExoPlayerImpl implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
    public final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
    public final Context context;

    public MediaPlayer mediaPlayer;
    public Uri uri;
    public boolean playWhenReady;
    public int playbackState = 1;

    public ExoPlayerImpl(Context context) {
        this.context = context;
    }

    public void prepare(Uri uri) {
        this.uri = uri;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            mediaPlayer.setDataSource(context, uri);
            setPlaybackState(Player.STATE_BUFFERING);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            fail(e instanceof IOException ? (IOException) e : new IOException(e.getMessage(), e));
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (playbackState == Player.STATE_READY) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
        notifyState();
    }

    public long getCurrentPosition() {
        return playbackState >= 3 ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return playbackState >= 3 ? mediaPlayer.getDuration() : 0;
    }

    // Frees the MediaPlayer without telling the listeners.
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playbackState = 1;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (playWhenReady) {
            mp.start();
        }
        setPlaybackState(Player.STATE_READY);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setPlaybackState(Player.STATE_ENDED);
    }

    /**
     * An I/O error reads as ExoPlayer's "Unable to connect to <uri>".
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        fail(new IOException(extra == MediaPlayer.MEDIA_ERROR_IO
                ? "Unable to connect to " + uri : "MediaPlayer error " + what + ", " + extra));
        return true;
    }

    // As ExoPlayer: the player goes idle, then the error is reported as a source error.
    private void fail(IOException cause) {
        setPlaybackState(Player.STATE_IDLE);
        ExoPlaybackException error = new ExoPlaybackException(ExoPlaybackException.TYPE_SOURCE, cause);
        for (Player.EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
    }

    private void setPlaybackState(int playbackState) {
        if (this.playbackState != playbackState) {
            this.playbackState = playbackState;
            notifyState();
        }
    }

    private void notifyState() {
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
