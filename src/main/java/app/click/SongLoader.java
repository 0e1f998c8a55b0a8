package app.click;

import com.melvotor.nurseryrhymes.SubdivisionActivity;
import com.melvotor.nurseryrhymes.model.ClassifiedItemModel;
import com.melvotor.nurseryrhymes.model.ClassifiedPageModel;
import com.melvotor.nurseryrhymes.model.User;

import app.handler.AppHelper;
import app.handler.SongRepository;
import d.i.a.c.d_2;
import d.n.a.d.c$s;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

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
                Collection arrayList2 = new ArrayList(c$s.a(data, 10));
                for (ClassifiedItemModel classifiedItemModel : (Iterable<ClassifiedItemModel>) data) {
                    d_2 songInfo = new d_2();
                    songInfo.a = String.valueOf(classifiedItemModel.getSongId());
                    songInfo.j = classifiedItemModel.getSongFileUrl();
                    songInfo.b = classifiedItemModel.getSongName();
                    songInfo.c = classifiedItemModel.getSongImg();
                    Long songTime = classifiedItemModel.getSongTime();
                    long j = 0;
                    // Time is divided by 1000 with integer division, so 185000 becomes 185 and 999
                    // becomes 0; a missing time also gives 0.
                    songInfo.n = songTime != null ? songTime.longValue() / 1000 : 0;
                    Long playCount = classifiedItemModel.getPlayCount();
                    if (playCount != null) {
                        // A missing play count stays at 0.
                        j = playCount.longValue();
                    }
                    songInfo.u = j;
                    User user = classifiedItemModel.getUser();
                    // A missing user leaves this field null rather than empty.
                    songInfo.o = user != null ? user.getNickname() : null;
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
            d_2 songInfo2 = (d_2) it.next();
            // keep only the last path segment and put it behind the prefix
            if (songInfo2.j != null) {
                list = e.f.f_2.a(songInfo2.j, new String[]{"/"}, false, 0, 6);
            } else {
                list = null;
            }
            // When the url is null or gives no segment, the url is kept unchanged.
            if (!(list == null || (str = (String) c$s.a(list)) == null)) {
                songInfo2.j = this.urlPrefix + str;
            }
            // The image suffix is stripped before the segment is taken, so it does not end up
            // behind the prefix.
            songInfo2.c = AppHelper.removePrefix(songInfo2.c, "?imageView2/1/w/750/h/750");
            if (songInfo2.c != null) {
                list = e.f.f_2.a(songInfo2.c, new String[]{"/"}, false, 0, 6);
            } else {
                list = null;
            }
            if (!(list == null || (str = (String) c$s.a(list)) == null)) {
                songInfo2.c = this.urlPrefix + str;
            }
            // nextInt(25) gives a value from 0 to 24 for each song.
            songInfo2.v = SubdivisionActivity.getRandom(this.callback.action.activity).nextInt(25);
            if (songs != null) {
                int i = 0;
                // The scan does not stop at a match, so if several repository songs share an id,
                // the last one's url wins.
                for (Object next : songs) {
                    int i2 = i + 1;
                    if (i >= 0) {
                        d_2 songInfo3 = (d_2) next;
                        // a song already in the repository takes the repository's url
                        if (e.b.b.c_2.a((Object) songInfo2.a, (Object) songInfo3.a)) {
                            songInfo2.j = songInfo3.j;
                            songInfo2.Q = true;
                        }
                        i = i2;
                    } else {
                        c$s.k();
                        throw null;
                    }
                }
            }
        }
        // The same list is posted even when empty, so the UI always receives a result.
        this.callback.action.activity.runOnUiThread(new SongListUpdater(this, arrayList));
    }
}
