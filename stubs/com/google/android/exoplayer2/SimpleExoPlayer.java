/*
 * Forwards play state, listeners, preparing and position queries to an ExoPlayerImpl it creates;
 * unlike ExoPlayer's SimpleExoPlayer, it sets up no renderers or surfaces.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioFocusManager;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/**
 * Stand-in for ExoPlayer 2.9.4's SimpleExoPlayer, with the fields ExoPlayback's release reads.
 * Playback is the MediaPlayer of player (see ExoPlayerImpl); the stand-in has no surfaces.
 */
public class SimpleExoPlayer {
    public final ExoPlayerImpl player;
    public final AudioFocusManager audioFocusManager = new AudioFocusManager();
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector();
    public final BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

    public ComponentListener componentListener;
    public TextureView textureView;
    public SurfaceHolder surfaceHolder;
    public Surface surface;
    public boolean ownsSurface;
    public MediaSource mediaSource;

    public SimpleExoPlayer(Context context) {
        player = new ExoPlayerImpl(context);
    }

    public boolean getPlayWhenReady() {
        return player.playWhenReady;
    }

    public int getPlaybackState() {
        return player.playbackState;
    }

    // Ends a release after player.release(); the stand-in has nothing left to free.
    public void finishRelease() {
    }

    public void addListener(Player.EventListener listener) {
        player.listeners.add(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        // Only an ExtractorMediaSource works here: any other MediaSource throws
        // ClassCastException, unlike ExoPlayer, which prepares any MediaSource.
        player.prepare(((ExtractorMediaSource) mediaSource).uri);
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    /**
     * The surface listener type of field componentListener.
     */
    public abstract static class ComponentListener implements TextureView.SurfaceTextureListener,
            SurfaceHolder.Callback {
    }
}
