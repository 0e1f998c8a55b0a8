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

/**
 * Builds the song list for the current album on a background thread, then posts it to the UI
 * thread through SongListUpdater.
 */
public final class SongLoader implements Runnable {
    public final SongRequestCallback callback;
    public final String urlPrefix;

    public SongLoader(SongRequestCallback callback, String str) {
        this.callback = callback;
        this.urlPrefix = str;
    }

    @Override
    public final void run() {
        List list;
        // The asset name is the album id plus ".json"; a null result gives an empty list, which
        // still reaches SongListUpdater.
        ClassifiedPageModel loadJsonAsset = AppHelper.loadJsonAsset(SubdivisionActivity.getAlbum(this.callback.action.activity).getAlbumId() + ".json", ClassifiedPageModel.class);
        ArrayList arrayList = new ArrayList();
        if (loadJsonAsset != null) {
            Iterable data = loadJsonAsset.getData();
            if (data != null) {
                // A null data field skips conversion, so the list stays empty rather than failing.
                Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(data, 10));
                for (ClassifiedItemModel classifiedItemModel : (Iterable<ClassifiedItemModel>) data) {
                    SongInfo songInfo = new SongInfo();
                    songInfo.songId = String.valueOf(classifiedItemModel.getSongId());
                    songInfo.songUrl = classifiedItemModel.getSongFileUrl();
                    songInfo.songName = classifiedItemModel.getSongName();
                    songInfo.songCover = classifiedItemModel.getSongImg();
                    Long songTime = classifiedItemModel.getSongTime();
                    long j = 0;
                    // Time is divided by 1000 with integer division, so 185000 becomes 185 and 999
                    // becomes 0; a missing time also gives 0.
                    songInfo.duration = songTime != null ? songTime.longValue() / 1000 : 0;
                    Long playCount = classifiedItemModel.getPlayCount();
                    if (playCount != null) {
                        // A missing play count stays at 0.
                        j = playCount.longValue();
                    }
                    songInfo.playCount = j;
                    User user = classifiedItemModel.getUser();
                    // A missing user leaves this field null rather than empty.
                    songInfo.artist = user != null ? user.getNickname() : null;
                    arrayList2.add(songInfo);
                }
                arrayList.addAll(arrayList2);
            }
        }
        // Read once before the loop, so every song is matched against the same repository
        // snapshot.
        Iterable songs = SongRepository.getSongs();
        Iterator it = arrayList.iterator();
        while (true) {
            String str;
            if (!it.hasNext()) {
                break;
            }
            SongInfo songInfo2 = (SongInfo) it.next();
            // keep only the last path segment and put it behind the prefix
            if (songInfo2.songUrl != null) {
                list = StringsKt.split(songInfo2.songUrl, new String[]{"/"}, false, 0);
            } else {
                list = null;
            }
            // When the url is null or gives no segment, the url is kept unchanged.
            if (!(list == null || (str = (String) CollectionsKt.last(list)) == null)) {
                songInfo2.songUrl = this.urlPrefix + str;
            }
            // The image suffix is stripped before the segment is taken, so it does not end up
            // behind the prefix.
            songInfo2.songCover = AppHelper.removePrefix(songInfo2.songCover, "?imageView2/1/w/750/h/750");
            if (songInfo2.songCover != null) {
                list = StringsKt.split(songInfo2.songCover, new String[]{"/"}, false, 0);
            } else {
                list = null;
            }
            if (!(list == null || (str = (String) CollectionsKt.last(list)) == null)) {
                songInfo2.songCover = this.urlPrefix + str;
            }
            // nextInt(25) gives a value from 0 to 24 for each song.
            songInfo2.trackNumber = SubdivisionActivity.getRandom(this.callback.action.activity).nextInt(25);
            if (songs != null) {
                int i = 0;
                // The scan does not stop at a match, so if several repository songs share an id,
                // the last one's url wins.
                for (Object next : songs) {
                    int i2 = i + 1;
                    if (i >= 0) {
                        SongInfo songInfo3 = (SongInfo) next;
                        // a song already in the repository takes the repository's url
                        if (Intrinsics.areEqual((Object) songInfo2.songId, (Object) songInfo3.songId)) {
                            songInfo2.songUrl = songInfo3.songUrl;
                            songInfo2.downloaded = true;
                        }
                        i = i2;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
            }
        }
        // The same list is posted even when empty, so the UI always receives a result.
        this.callback.action.activity.runOnUiThread(new SongListUpdater(this, arrayList));
    }
}
