package app.model;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import music.model.SongInfo;

/**
 * The songs MusicManager.play handed over last, in their order, and their session metadata, both
 * by songId (the media id). No DURATION is put in the metadata: the session would cap the
 * reported position at it, and the lists' durations are not all in milliseconds.
 */
public class MusicProvider {
    private static final MusicProvider instance = new MusicProvider();

    private final Map<String, SongInfo> songs = new LinkedHashMap<>();
    private final Map<String, MediaMetadataCompat> metadata = new LinkedHashMap<>();

    public static MusicProvider getInstance() {
        return instance;
    }

    public void setSongs(List<SongInfo> list) {
        songs.clear();
        metadata.clear();
        for (SongInfo song : list) {
            songs.put(song.songId, song);
            metadata.put(song.songId, new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, song.songId)
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, song.songUrl)
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.songName)
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.artist)
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, song.songCover)
                    .build());
        }
    }

    public SongInfo getSongInfo(String songId) {
        return songs.get(songId);
    }

    public MediaMetadataCompat getMetadata(String mediaId) {
        return metadata.get(mediaId);
    }

    public List<MediaMetadataCompat> getMusicQueue() {
        return new ArrayList<>(metadata.values());
    }

    public void updateMusicArt(String mediaId, MediaMetadataCompat oldMetadata, Bitmap albumArt, Bitmap icon) {
        metadata.put(mediaId, new MediaMetadataCompat.Builder(oldMetadata)
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArt)
                .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, icon)
                .build());
    }
}
