/*
 * Builds the song list for a SubdivisionActivity's current album on a background thread, then
 * posts the result to the UI thread. It reads a bundled JSON asset named after the album id and
 * converts each item into a SongInfo. Each song's url and cover are rewritten onto the prefix from
 * AdHelper and given a random track number. Songs already in SongRepository are marked as
 * downloaded. The activity is reached through SongRequestCallback and LoadSongsAction.
 */
package app.click;

import com.melvotor.nurseryrhymes.SubdivisionActivity;
import com.melvotor.nurseryrhymes.model.ClassifiedItemModel;
import com.melvotor.nurseryrhymes.model.ClassifiedPageModel;
import com.melvotor.nurseryrhymes.model.User;

import app.handler.AppHelper;
import app.handler.SongRepository;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import music.model.SongInfo;

public final class SongLoader implements Runnable {
    public final SongRequestCallback callback;
    public final String urlPrefix;

    public SongLoader(SongRequestCallback callback, String urlPrefix) {
        this.callback = callback;
        this.urlPrefix = urlPrefix;
    }

    @Override
    public final void run() {
        List segments;
        // The asset name is the album id plus ".json", so album 12 reads 12.json. A null page or
        // null data leaves the list empty, and SongListUpdater then shows the empty view.
        ClassifiedPageModel page = AppHelper.loadJsonAsset(SubdivisionActivity.getAlbum(this.callback.action.activity).getAlbumId() + ".json", ClassifiedPageModel.class);
        ArrayList songList = new ArrayList();
        if (page != null) {
            Iterable data = page.getData();
            if (data != null) {
                // The initial capacity is the source's size when it is a Collection, or 10
                // otherwise.
                Collection converted = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
                for (ClassifiedItemModel item : (Iterable<ClassifiedItemModel>) data) {
                    SongInfo songInfo = new SongInfo();
                    songInfo.songId = String.valueOf(item.getSongId());
                    songInfo.songUrl = item.getSongFileUrl();
                    songInfo.songName = item.getSongName();
                    songInfo.songCover = item.getSongImg();
                    Long songTime = item.getSongTime();
                    long count = 0;
                    // Integer division, so a songTime of 215400 gives 215. A null time, or a null
                    // play count below, gives 0.
                    songInfo.duration = songTime != null ? songTime.longValue() / 1000 : 0;
                    Long playCount = item.getPlayCount();
                    if (playCount != null) {
                        count = playCount.longValue();
                    }
                    songInfo.playCount = count;
                    User user = item.getUser();
                    // A missing user leaves the artist null.
                    songInfo.artist = user != null ? user.getNickname() : null;
                    converted.add(songInfo);
                }
                songList.addAll(converted);
            }
        }
        Iterable savedSongs = SongRepository.getSongs();
        Iterator it = songList.iterator();
        while (true) {
            String lastSegment;
            if (!it.hasNext()) {
                break;
            }
            SongInfo song = (SongInfo) it.next();
            // keep only the last path segment and put it behind the prefix
            if (song.songUrl != null) {
                // Kotlin's split keeps empty pieces. With prefix "p/", the url "a/b/song.mp3"
                // becomes "p/song.mp3", while a url ending in "/" yields an empty last segment and
                // becomes just the prefix.
                segments = StringsKt.split(song.songUrl, new String[]{"/"}, false, 0);
            } else {
                segments = null;
            }
            if (!(segments == null || (lastSegment = (String) CollectionsKt.last(segments)) == null)) {
                song.songUrl = this.urlPrefix + lastSegment;
            }
            // The cover passes through AppHelper.removePrefix with the image-size query text
            // before its last segment is taken and put behind the same prefix.
            song.songCover = AppHelper.removePrefix(song.songCover, "?imageView2/1/w/750/h/750");
            if (song.songCover != null) {
                segments = StringsKt.split(song.songCover, new String[]{"/"}, false, 0);
            } else {
                segments = null;
            }
            if (!(segments == null || (lastSegment = (String) CollectionsKt.last(segments)) == null)) {
                song.songCover = this.urlPrefix + lastSegment;
            }
            // nextInt(25) gives a value from 0 to 24, drawn from the activity's shared Random.
            song.trackNumber = SubdivisionActivity.getRandom(this.callback.action.activity).nextInt(25);
            if (savedSongs != null) {
                int index = 0;
                // Each song is compared with every saved song, so n songs and m saved songs cost n
                // × m comparisons. If several saved songs share an id, the url of the last match
                // stays.
                for (Object next : savedSongs) {
                    int nextIndex = index + 1;
                    if (index >= 0) {
                        SongInfo savedSong = (SongInfo) next;
                        // a song already in the repository takes the repository's url
                        if (Intrinsics.areEqual(song.songId, savedSong.songId)) {
                            song.songUrl = savedSong.songUrl;
                            song.downloaded = true;
                        }
                        index = nextIndex;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
            }
        }
        // The adapter is updated only from the UI thread, so the finished list goes through
        // runOnUiThread rather than being set from this worker thread.
        this.callback.action.activity.runOnUiThread(new SongListUpdater(this, songList));
    }
}
