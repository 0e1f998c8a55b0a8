/*
 * Holds the app's saved songs in memory and as JSON in the private "song" preferences, and tells
 * registered listeners about additions. On first use the static block loads any saved list.
 * addSong then gives the song a path in the app's files directory, appends it, rewrites the whole
 * list, and calls the listeners only if that write succeeds.
 */
package app.handler;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonParseException;
import com.melvotor.nurseryrhymes.App;
import com.melvotor.nurseryrhymes.model.SongListModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import music.model.SongInfo;

public final class SongRepository {
    public static final ArrayList<SongListener> listeners;
    public static final SharedPreferences prefs;
    public static SongListModel songList;

    public static List<SongInfo> getSongs() {
        return songList.getList();
    }

    public static void removeListener(SongListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public static void addSong(SongInfo songInfo) {
        if (songInfo != null) {
            File file = App.Companion.getInstance().getFilesDir();
            Intrinsics.checkExpressionValueIsNotNull(file, "App.instance.filesDir");
            // Overwrites any songUrl the caller set: id 42 becomes <filesDir>/42.
            songInfo.songUrl = file.getAbsolutePath() + "/" + songInfo.songId;
            List<SongInfo> list = songList.getList();
            if (list != null) {
                list.add(songInfo);
            }
            // commit writes synchronously and reports success; on failure the song stays in memory
            // but listeners aren't told.
            if (SongRepository.prefs.edit().putString("saved_songs", AppHelper.gson.toJson(songList)).commit()) {
                for (SongListener listener : listeners) {
                    listener.onSongAdded(songInfo);
                }
            }
        } else {
            Intrinsics.checkParameterIsNotNull(songInfo, "songInfo");
            throw null;
        }
    }

    public static void addListener(SongListener listener) {

        // Null and already-registered listeners, compared with equals, are ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    static {
        ArrayList<SongInfo> list = new ArrayList<>();
        songList = new SongListModel(list);

        SharedPreferences preferences = App.Companion.getInstance().getSharedPreferences("song", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(preferences, "App.instance.getSharedPr…g\", Context.MODE_PRIVATE)");
        prefs = preferences;
        String savedJson = prefs.getString("saved_songs", "");

        // A missing or empty value, or one Gson rejects with a JsonParseException, leaves the list
        // empty instead of failing class setup.
        if (!(savedJson == null || savedJson.length() == 0)) {
            SongListModel saved;
            try {
                saved = AppHelper.gson.fromJson(savedJson, SongListModel.class);
            } catch (JsonParseException e) {
                saved = null;
            }
            if (saved != null) {
                List<SongInfo> records = saved.getList();
                if (records != null) {
                    List<SongInfo> localList = songList.getList();
                    if (localList != null) {
                        localList.addAll(records);
                    }
                }
            }
        }

        listeners = new ArrayList<>();
    }
}
