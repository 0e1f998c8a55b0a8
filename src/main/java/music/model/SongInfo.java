package music.model;

import android.graphics.Bitmap;

/**
 * One song or story as the lists, the repository and the player share it. songUrl is the remote
 * url until a download replaces it with the local path (filesDir/songId).
 */
public class SongInfo {
    public String songId;
    public String songName;
    public String songCover;
    public String songUrl;
    public String artist;
    public String albumName;
    public String genre;
    public String albumCover;
    public long duration;
    public long playCount;
    public boolean downloaded;
    public int trackNumber;
    public int trackCount;
    // Transient: the saved song list is Gson's JSON, which is no place for a bitmap.
    public transient Bitmap coverBitmap;
}
