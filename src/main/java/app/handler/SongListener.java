/*
 * Receives, from SongRepository, each song it has saved.
 */
package app.handler;

import music.model.SongInfo;

public interface SongListener {
    void onSongAdded(SongInfo songInfo);
}
