package music.manager;

import music.model.SongInfo;

/**
 * What the player tells the screens, on the main thread. MediaServiceManager's controller
 * callback turns the session's state into these calls.
 */
public interface MusicListener {
    void onSongChanged(SongInfo songInfo);

    void onPlay();

    void onPause();

    // The new song is buffering.
    void onPrepared();

    void onStop();

    void onError(int errorCode, String errorMsg);

    void onSongEnd(SongInfo songInfo);
}
