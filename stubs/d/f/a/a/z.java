package d.f.a.a;

import d.f.a.a.k.E;

/**
 * Stand-in for ExoPlayer 2.9.4's Player (obfuscated z); only its EventListener b_2 is used.
 */
public interface z {

    /**
     * Player.EventListener, in the obfuscated method names ExoPlayback implements.
     */
    interface b_2 {
        // onTimelineChanged
        void a(I timeline, Object manifest, int reason);

        // onTracksChanged
        void a(E trackGroups, d.f.a.a.m.l trackSelections);

        // onLoadingChanged
        void a(boolean isLoading);

        // onPlayerStateChanged: 1 idle, 2 buffering, 3 ready, 4 ended
        void a(boolean playWhenReady, int playbackState);

        // onRepeatModeChanged
        void a(int repeatMode);

        // onPlaybackParametersChanged
        void a(y playbackParameters);

        // onPlayerError
        void a(h_2 error);

        // onSeekProcessed
        void a();
    }
}
