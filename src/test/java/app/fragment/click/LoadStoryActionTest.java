/*
 * Checks the story list on MainActivity's recommend tab. A name's leading three-digit number
 * becomes an episode label in artist, and the rest of the name becomes songName. Media and cover
 * paths go behind the prefix, and a story already stored keeps its local path. The stored entry
 * for story2 exists while the test runs and is removed after it.
 */
package app.fragment.click;

import org.junit.After;
import org.junit.Test;

import java.util.List;

import app.click.SongLoaderTest;
import app.handler.SongRepository;
import com.melvotor.nurseryrhymes.AppTestBase;
import com.melvotor.nurseryrhymes.MainActivity;
import com.melvotor.nurseryrhymes.home.RecommendFragment;
import music.model.SongInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoadStoryActionTest extends AppTestBase {

    /**
     * The entry is in the repository's shared list before the activity starts loading, so the
     * loader can match story2 against it.
     */
    final SongInfo stored = SongLoaderTest.stored("story2", "/files/story2");

    @After
    public void forget() {
        SongRepository.getSongs().remove(stored);
    }

    /** "001x" gives "第 1 集" and name "x", "012x" "第 12 集"; paths move behind the prefix; a stored story keeps its file. */
    @Test
    public void storiesGetEpisodePrefixAndStoredFile() throws Exception {
        MainActivity activity = startMainActivity();
        RecommendFragment fragment = activity.recommendFragment;
        // Stories arrive asynchronously, so the test waits until all three are in the adapter.
        waitFor(() -> RecommendFragment.getQuickAdapter(fragment).getData().size() == 3);
        List<SongInfo> stories = RecommendFragment.getQuickAdapter(fragment).getData();
        String prefix = System.getProperty("adhelper.base.url") + "/files/";
        SongInfo first = stories.get(0);
        // Leading zeros are dropped from the number. So "001" gives episode 1, and the third
        // story's "012" gives episode 12.
        assertEquals("第 1 集", first.artist);
        assertEquals("下雨天", first.songName);
        assertEquals(prefix + "story1.wav", first.songUrl);
        assertEquals(prefix + "story1.png", first.songCover);
        assertFalse(first.downloaded);
        // The second story matches the stored entry. It keeps that local path and counts as
        // downloaded.
        assertEquals("/files/story2", stories.get(1).songUrl);
        assertTrue(stories.get(1).downloaded);
        assertEquals("第 12 集", stories.get(2).artist);
    }
}
