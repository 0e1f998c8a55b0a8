/*
 * Plays queue items through a SimpleExoPlayer and reports its state to a PlaybackManager. play()
 * builds a new player whenever the media id changes, and releasePlayer() takes it apart field by
 * field. getState() maps the player's state onto PlaybackStateCompat. ExoPlayerListener forwards
 * each state change and error to the callback. When a track ends, the listener uses
 * PlaybackManager.state to choose whether to advance, repeat or stop. The constructor keeps its
 * own copy of the default track-selector parameters, and getDownloadedStreams() looks up stream
 * keys in the shared DownloadTracker.
 */
package app.playback;

import android.content.Context;
import android.net.Uri;
import android.support.v4.media.session.MediaSessionCompat.QueueItem;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import app.constants.PlaybackStates;
import app.model.MusicProvider;
import app.playback.download.DownloadManagerProvider;
import app.playback.download.DownloadTracker;
import common.util.Helpers;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioFocusManager;
import com.google.android.exoplayer2.offline.DownloadAction;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Log;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Playback backed by a SimpleExoPlayer. Keeps its own copy of the track-selector parameters and
 * forwards player state changes and errors to the callback, which must be a PlaybackManager.
 */
public final class ExoPlayback implements Playback {
    public static String defaultTag = "default";

    public static String rendererModeOff = "EXTENSION_RENDERER_MODE_OFF";

    public final Context context;
    public final MusicProvider musicProvider;
    /**
     * A single listener instance, so releasePlayer() can remove from the player's listener set the
     * same object that play() added.
     */
    public final ExoPlayerListener eventListener = new ExoPlayerListener();

    public Callback callback;
    /**
     * Read only by getState() while no player exists: it gives STOPPED once releasePlayer() has
     * torn a player down and set this, and NONE before that.
     */
    public boolean pendingPlay = false;
    /**
     * isPlaying() returns true whenever this is set, whatever the player reports; releasePlayer()
     * clears it.
     */
    public boolean released;

    /**
     * Null from construction until the first play(), and again after releasePlayer(); every method
     * here checks for null before using it.
     */
    public SimpleExoPlayer player;
    /**
     * Compared with the next item's id in play() to decide between resuming and rebuilding the
     * player.
     */
    public String currentMediaId;
    public DefaultTrackSelector trackSelector;
    public DefaultTrackSelector.Parameters trackSelectorParameters;

    public ExoPlayback(Context context, MusicProvider musicProvider) {
        this.context = context.getApplicationContext();
        this.musicProvider = musicProvider;

        DefaultTrackSelector.Parameters trackSelectorParameters = DefaultTrackSelector.Parameters.DEFAULT;

        // Each per-renderer override map is copied into a new HashMap, and the disabled flags are
        // cloned. The new parameters therefore share neither collection with the static default
        // Parameters.DEFAULT. The copy is shallow, so the map values are still shared.
        SparseArray selectionOverrides = DefaultTrackSelector.Parameters.getSelectionOverrides(trackSelectorParameters);
        SparseArray selectionOverridesClone = new SparseArray<>();
        for (int i = 0; i < selectionOverrides.size(); i++) {
            selectionOverridesClone.put(selectionOverrides.keyAt(i), new HashMap<>((Map) selectionOverrides.valueAt(i)));
        }

        SparseBooleanArray rendererDisabledFlags =
                DefaultTrackSelector.Parameters.getRendererDisabledFlags(trackSelectorParameters).clone();
        // The remaining scalar settings are copied unchanged, so the new Parameters matches
        // DEFAULT apart from owning its own collections.
        String preferredAudioLanguage = trackSelectorParameters.preferredAudioLanguage;
        String preferredTextLanguage = trackSelectorParameters.preferredTextLanguage;
        boolean selectUndeterminedTextLanguage = trackSelectorParameters.selectUndeterminedTextLanguage;
        int disabledTextTrackSelectionFlags = trackSelectorParameters.disabledTextTrackSelectionFlags;
        boolean forceLowestBitrate = trackSelectorParameters.forceLowestBitrate;
        boolean forceHighestSupportedBitrate = trackSelectorParameters.forceHighestSupportedBitrate;
        boolean allowMixedMimeAdaptiveness = trackSelectorParameters.allowMixedMimeAdaptiveness;
        boolean allowNonSeamlessAdaptiveness = trackSelectorParameters.allowNonSeamlessAdaptiveness;
        int maxVideoWidth = trackSelectorParameters.maxVideoWidth;
        int maxVideoHeight = trackSelectorParameters.maxVideoHeight;
        int maxVideoFrameRate = trackSelectorParameters.maxVideoFrameRate;
        int maxVideoBitrate = trackSelectorParameters.maxVideoBitrate;
        boolean exceedVideoConstraintsIfNecessary = trackSelectorParameters.exceedVideoConstraintsIfNecessary;
        boolean exceedRendererCapabilitiesIfNecessary = trackSelectorParameters.exceedRendererCapabilitiesIfNecessary;
        int viewportWidth = trackSelectorParameters.viewportWidth;
        int viewportHeight = trackSelectorParameters.viewportHeight;
        boolean viewportOrientationMayChange = trackSelectorParameters.viewportOrientationMayChange;
        int tunnelingAudioSessionId = trackSelectorParameters.tunnelingAudioSessionId;
        this.trackSelectorParameters = new DefaultTrackSelector.Parameters(selectionOverridesClone, rendererDisabledFlags,
                preferredAudioLanguage, preferredTextLanguage, selectUndeterminedTextLanguage,
                disabledTextTrackSelectionFlags, forceLowestBitrate, forceHighestSupportedBitrate,
                allowMixedMimeAdaptiveness, allowNonSeamlessAdaptiveness, maxVideoWidth, maxVideoHeight,
                maxVideoFrameRate, maxVideoBitrate, exceedVideoConstraintsIfNecessary,
                exceedRendererCapabilitiesIfNecessary, viewportWidth, viewportHeight,
                viewportOrientationMayChange, tunnelingAudioSessionId);
    }

    public boolean isPlaying() {
        return released || player != null && player.getPlayWhenReady();
    }

    /**
     * Returns the stream keys recorded for uri, or an empty list when the tracker has no entry or
     * maps uri to null. Reaching the tracker runs DownloadManagerProvider.initDownloads, which
     * builds the download manager on first use.
     */
    public final List<StreamKey> getDownloadedStreams(Uri uri) {
        DownloadTracker downloadTracker = DownloadManagerProvider.Instance.instance.getDownloadTracker();
        List streams;
        if (!downloadTracker.downloads.containsKey(uri)) {
            streams = Collections.emptyList();
        } else {
            DownloadAction download = downloadTracker.downloads.get(uri);
            streams = download != null ? download.getKeys() : Collections.emptyList();
        }
        return streams;
    }

    /**
     * With no player the result depends on pendingPlay; otherwise READY becomes PLAYING or PAUSED
     * according to playWhenReady. For example, READY with playWhenReady false gives STATE_PAUSED,
     * and IDLE also gives STATE_PAUSED.
     */
    public int getState() {
        if (player == null) {
            return pendingPlay ? PlaybackStateCompat.STATE_STOPPED : PlaybackStateCompat.STATE_NONE;
        }

        switch (player.getPlaybackState()) {
            case Player.STATE_BUFFERING:
                return PlaybackStateCompat.STATE_BUFFERING;
            case Player.STATE_READY:
                return !player.getPlayWhenReady() ? PlaybackStateCompat.STATE_PAUSED : PlaybackStateCompat.STATE_PLAYING;
            case Player.STATE_IDLE:
                return PlaybackStateCompat.STATE_PAUSED;
            default:
                return PlaybackStateCompat.STATE_NONE;
        }
    }

    /**
     * Plays the item's songUrl from the start when the item differs from currentMediaId or no
     * player exists; otherwise resumes the player it has.
     */
    public void play(QueueItem item) {
        String mediaId = item.getDescription().getMediaId();
        // TextUtils.equals counts two nulls as equal, so a null id after a null currentMediaId
        // counts as unchanged.
        boolean mediaHasChanged = !TextUtils.equals(mediaId, currentMediaId);
        // Stored before branching, so the next call compares against this item even if it resumes
        // rather than rebuilds.
        currentMediaId = mediaId;

        if (mediaHasChanged || player == null) {
            // Passing true is required: releasePlayer() does nothing when given false, and the old
            // player would stay alive.
            releasePlayer(true);
            player = new SimpleExoPlayer(context);
            // Set before the listener is added, so the idle player's change is not reported.
            player.setPlayWhenReady(true);
            player.addListener(eventListener);
            // prepare() starts loading the song URL for this media id; because playWhenReady is
            // already true, playback begins as soon as the player is ready.
            player.prepare(new ExtractorMediaSource(Uri.parse(musicProvider.getSongInfo(mediaId).songUrl)));
        } else {
            // Same item with a live player: only playWhenReady is set, so the current position is
            // kept.
            player.setPlayWhenReady(true);
        }
    }

    /**
     * The player is kept, so a later play() of the same item continues from where it paused.
     */
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Drops the player entirely, so getState() afterwards reports STATE_STOPPED through
     * pendingPlay.
     */
    public void stop() {
        releasePlayer(true);
    }

    /**
     * Both position and duration read 0 while there is no player.
     */
    public long getCurrentStreamPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    /**
     * Only acts when resetPosition is true and a player exists. It releases audio focus and the
     * internal player, then detaches views, the media source and the analytics listeners, and
     * finally clears this.player. Leaving out a step would keep that object referenced by the
     * discarded player.
     */
    public final void releasePlayer(boolean resetPosition) {
        if (resetPosition) {
            SimpleExoPlayer player = this.player;
            if (player != null) {
                // Release the player and detach its surfaces, media source and listeners.
                AudioFocusManager audioFocusManager = player.audioFocusManager;
                // Focus is abandoned only when the focus manager holds an audio manager.
                if (audioFocusManager.audioManager != null) {
                    audioFocusManager.abandonAudioFocus(true);
                }
                player.player.release();
                TextureView textureView = player.textureView;
                if (textureView != null) {
                    // The texture listener is cleared only if it is still player.componentListener. A
                    // listener set by someone else stays in place, and only a warning is logged.
                    if (textureView.getSurfaceTextureListener() != player.componentListener) {
                        Log.w("SimpleExoPlayer", "SurfaceTextureListener already unset or replaced.");
                    } else {
                        player.textureView.setSurfaceTextureListener(null);
                    }
                    player.textureView = null;
                }
                SurfaceHolder surfaceHolder = player.surfaceHolder;
                if (surfaceHolder != null) {
                    surfaceHolder.removeCallback(player.componentListener);
                    player.surfaceHolder = null;
                }
                Surface surface = player.surface;
                if (surface != null) {
                    // The surface is released only when player.ownsSurface is set. Otherwise the
                    // reference is simply dropped.
                    if (player.ownsSurface) {
                        surface.release();
                    }
                    player.surface = null;
                }
                // The analytics collector is unhooked from the media source before the source
                // reference is dropped.
                MediaSource mediaSource = player.mediaSource;
                if (mediaSource != null) {
                    AnalyticsCollector analyticsCollector = player.analyticsCollector;
                    ((BaseMediaSource) mediaSource).removeEventListener(analyticsCollector);
                    player.mediaSource = null;
                }
                BandwidthMeter bandwidthMeter = player.bandwidthMeter;
                AnalyticsCollector analyticsCollector = player.analyticsCollector;
                ((DefaultBandwidthMeter) bandwidthMeter).eventDispatcher.removeListener(analyticsCollector);
                player.finishRelease();
                // Removing eventListener means the discarded player can no longer drive callbacks
                // on this playback.
                player.player.listeners.remove(eventListener);
                this.player = null;
                // After this, getState() reports STOPPED rather than NONE until play() creates a
                // new player.
                pendingPlay = true;
                released = false;
            }
        }
    }

    /**
     * Only state changes and errors are acted on; the other events are left empty.
     */
    final class ExoPlayerListener implements Player.EventListener {

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Idle, buffering and ready all produce the same refresh with no error text;
            // PlaybackManager is expected to read the new state through getState().
            switch (playbackState) {
                case Player.STATE_IDLE:
                case Player.STATE_BUFFERING:
                case Player.STATE_READY:
                    if (callback != null) {
                        ((PlaybackManager) callback).updatePlaybackState(false, null);
                    }

                    break;
                case Player.STATE_ENDED:
                    // The media player finished playing the current song.
                    if (callback != null) {
                        PlaybackManager p = (PlaybackManager) callback;
                        // The ended state is reported first, and only then is the next item chosen
                        // from PlaybackManager.state.
                        p.updatePlaybackState(true, null);

                        // STOPPED ends handling here. Mode 0 advances but stops at the end of the
                        // queue, mode 1 repeats the same item, and mode 2 advances and wraps
                        // around.
                        int state = p.state;
                        if (state != PlaybackStates.STOPPED) {
                            if (state == 0) {
                                QueueManager q = p.queueManager;
                                // The last-index check comes first, so the queue does not wrap.
                                // With 3 items at index 2 this gives false and playback stops; at
                                // index 1, skipByOffset(1) moves to 2.
                                p.skippedToNext = q.currentIndex != q.getQueueSize() - 1 && p.queueManager.skipByOffset(1);

                                if (p.skippedToNext) {
                                    p.startPlayback(true);
                                    p.queueManager.updateMetadata();
                                } else {
                                    p.stopPlayback(null);
                                }
                            } else if (state == 1) {
                                p.skippedToNext = false;
                                ((ExoPlayback) p.playback).currentMediaId = "";
                                p.startPlayback(true);
                            } else if (state == 2) {
                                // No last-index check here, so skipByOffset wraps: with 3 items at
                                // index 2, (2 + 1) % 3 = 0 and the queue restarts from its first
                                // item.
                                p.skippedToNext = p.queueManager.skipByOffset(1);

                                if (p.skippedToNext) {
                                    p.startPlayback(true);
                                    p.queueManager.updateMetadata();
                                } else {
                                    p.stopPlayback(null);
                                }
                            }
                        }
                    }

                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        /**
         * The cause e.cause is cast according to the type, so a cause of a different class throws
         * ClassCastException. Unknown types are reported through e's string form.
         */
        @Override
        public void onPlayerError(ExoPlaybackException e) {
            int type = e.type;
            String what;

            switch (type) {
                case ExoPlaybackException.TYPE_SOURCE:
                    Helpers.checkState(type == ExoPlaybackException.TYPE_SOURCE);
                    what = ((IOException) e.cause).getMessage();
                    break;
                case ExoPlaybackException.TYPE_RENDERER:
                    Helpers.checkState(type == ExoPlaybackException.TYPE_RENDERER);
                    what = ((Exception) e.cause).getMessage();
                    break;
                case ExoPlaybackException.TYPE_UNEXPECTED:
                    Helpers.checkState(type == ExoPlaybackException.TYPE_UNEXPECTED);
                    what = ((RuntimeException) e.cause).getMessage();
                    break;
                default:
                    // The string form of e carries whatever detail the exception has.
                    what = "Unknown: " + e;
                    break;
            }

            // The message is passed to the manager prefixed with "ExoPlayer error ", and it is
            // dropped when no callback is set.
            if (callback != null) {
                ((PlaybackManager) callback).updatePlaybackState(false, "ExoPlayer error " + what);
            }
        }

        @Override
        public void onSeekProcessed() {

        }
    }
}
