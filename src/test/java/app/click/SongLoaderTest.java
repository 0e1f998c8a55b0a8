/*
 * Checks how the album screen turns an album's song list from the backend into SongInfo rows.
 * Media and cover URLs go behind the song prefix, and a song already in SongRepository keeps its
 * local file. Two entries for song 10102 are put into the repository's shared list when the test
 * instance is built, and are removed after the test, because that list outlives the test.
 * LoadStoryActionTest reuses stored for its own story.
 */
package app.click;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import app.handler.SongRepository;
import com.melvotor.nurseryrhymes.AppTestBase;
import com.melvotor.nurseryrhymes.SubdivisionActivity;
import com.melvotor.nurseryrhymes.model.ClassifiedModel;
import music.model.SongInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SongLoaderTest extends AppTestBase {

    /**
     * The entry is added straight to the list from getSongs, not through addSong, so songUrl keeps
     * exactly the path given here.
     */
    public static SongInfo stored(String songId, String songUrl) {
        SongInfo song = new SongInfo();
        song.songId = songId;
        song.songUrl = songUrl;
        SongRepository.getSongs().add(song);
        return song;
    }

    /**
     * There are two entries with the same id. The test expects the second one's path, which shows
     * that the last match wins.
     */
    final SongInfo[] stored = {stored("10102", "/old/10102"), stored("10102", "/files/10102")};

    @After
    public void forget() {
        // SongInfo does not override equals, so removeAll drops exactly these two objects and
        // leaves any other entries in place.
        SongRepository.getSongs().removeAll(java.util.Arrays.asList(stored));
    }

    SubdivisionActivity open(int albumId) {
        Intent intent = new Intent(app, SubdivisionActivity.class)
                .putExtra("classified_model", new ClassifiedModel(albumId, "a", null, "3", "d"));
        return Robolectric.buildActivity(SubdivisionActivity.class, intent).setup().get();
    }

    /** Media and cover (image suffix cut) move behind the song prefix; a stored song keeps its file (last match wins). */
    @Test
    public void songsTakeThePrefixOrTheStoredFile() throws Exception {
        SubdivisionActivity activity = open(101);
        // Loading runs off the main thread. waitFor keeps idling the main looper until the three
        // rows reach the adapter.
        waitFor(() -> SubdivisionActivity.getAdapter(activity).getData().size() == 3);
        List<SongInfo> songs = SubdivisionActivity.getAdapter(activity).getData();
        String prefix = System.getProperty("adhelper.base.url") + "/files/";
        SongInfo first = songs.get(0);
        assertEquals(prefix + "song10101.wav", first.songUrl);
        assertEquals(prefix + "song10101.png", first.songCover);
        assertFalse(first.downloaded);
        assertEquals(2, first.duration);
        // Only the range 0 to 24 is required of trackNumber, not a particular value.
        assertTrue(first.trackNumber >= 0 && first.trackNumber < 25);
        assertEquals("/files/10102", songs.get(1).songUrl);
        assertTrue(songs.get(1).downloaded);

        // Album 999 yields no songs. The test waits for the empty view to be attached, because
        // that, not the adapter size, marks that loading has finished.
        SubdivisionActivity missing = open(999);
        waitFor(() -> SubdivisionActivity.getEmptyView(missing).getParent() != null);
        assertTrue(SubdivisionActivity.getAdapter(missing).getData().isEmpty());
    }
}
