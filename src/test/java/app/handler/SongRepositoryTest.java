package app.handler;

import android.content.Context;

import com.melvotor.nurseryrhymes.AppTestBase;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.stream.Collectors;

import music.model.SongInfo;

import static org.junit.Assert.assertEquals;

public class SongRepositoryTest extends AppTestBase {

    /** SongRepository as a new start of the app finds it: the class loaded anew, so its static block reads the preferences again. */
    static Class<?> restart() throws Exception {
        String name = SongRepository.class.getName();
        ClassLoader parent = SongRepository.class.getClassLoader();
        return new ClassLoader(parent) {
            @Override
            protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
                if (!className.equals(name)) {
                    return super.loadClass(className, resolve);
                }
                try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
                    byte[] bytes = in.readAllBytes();
                    return defineClass(className, bytes, 0, bytes.length);
                } catch (IOException e) {
                    throw new ClassNotFoundException(className, e);
                }
            }
        }.loadClass(name);
    }

    @SuppressWarnings("unchecked")
    static List<String> songs(Class<?> repository) throws Exception {
        return ((List<SongInfo>) repository.getMethod("getSongs").invoke(null)).stream()
                .map(s -> s.songId + " " + s.songName + " " + s.songUrl).collect(Collectors.toList());
    }

    /** Songs saved by addSong, each at filesDir/songId, come back in order after a restart; an unreadable entry gives none. */
    @Test
    public void savedSongsComeBackAfterRestart() throws Exception {
        Class<?> repository = restart();
        for (String id : new String[]{"s1", "s2"}) {
            SongInfo song = new SongInfo();
            song.songId = id;
            song.songName = "name " + id;
            song.songUrl = "http://example.invalid/" + id + ".wav";
            repository.getMethod("addSong", SongInfo.class).invoke(null, song);
            assertEquals(app.getFilesDir().getAbsolutePath() + "/" + id, song.songUrl);
        }
        Class<?> restarted = restart();
        assertEquals(songs(repository), songs(restarted));

        // An unreadable entry (a write cut short) starts an empty repository.
        app.getSharedPreferences("song", Context.MODE_PRIVATE).edit().putString("saved_songs", "{\"list\":[{").commit();
        assertEquals(List.of(), songs(restart()));
    }
}
