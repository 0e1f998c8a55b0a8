/*
 * Checks saving songs for offline play from both lists, and the Mine tab playing them. Tapping a
 * row's save button downloads the file into filesDir/songId, adds the song to SongRepository,
 * marks it downloaded and changes the row's icon. A failure shows a toast and stores nothing.
 * startMain, songs and view come from PlayerScreenBase. row waits for a bound row, tapSave clicks
 * its saveBtn, saveIcon reads the button's drawable resource, and failed asserts the whole failure
 * outcome.
 */
package com.melvotor.nurseryrhymes;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvotor.nurseryrhymes.home.HomeProfileFragment;
import com.melvotor.nurseryrhymes.home.RecommendFragment;
import com.peppapig.story2019.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;

import app.handler.SongRepository;
import backend.BackendServer;
import com.melvotor.nurseryrhymes.model.ClassifiedModel;
import modules.media.player.manager.MediaServiceManager;
import modules.media.player.manager.MusicManager;
import music.model.SongInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DownloadTest extends PlayerScreenBase {

    /** The downloaded songs live in SongRepository for the whole process: each test starts and ends without them. */
    @Before
    @After
    public void clearSongs() {
        // The same method runs before and after every test, so no test sees another test's saved
        // songs.
        SongRepository.getSongs().clear();
    }

    /** The save button of a story row fetches the song into filesDir/songId, stores it, and the row shows the playlist icon. */
    @Test
    public void saveOnStoryRowDownloads() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The test builds the activity itself, because it must also wait for stories to be
        // present, not just for the tabs.
        waitFor(() -> activity.fragments != null && RecommendFragment.getQuickAdapter(activity.recommendFragment).getData().size() > 0);
        RecommendFragment fragment = activity.recommendFragment;
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        SongInfo song = RecommendFragment.getQuickAdapter(fragment).getData().get(0);
        tapSave(list, 0);
        // downloaded only becomes true once the download finishes, so the test waits on it.
        waitFor(() -> song.downloaded);
        File file = new File(app.getFilesDir(), song.songId);
        assertTrue(file.length() > 0);
        // After saving, songUrl no longer holds the remote URL but the absolute path of the saved
        // file.
        assertEquals(file.getAbsolutePath(), song.songUrl);
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.playctr_playlist_normal, saveIcon(list, 0));
        // The dialog that the tap opened has been closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The repository now holds exactly this one object.
        assertEquals(Collections.singletonList(song), SongRepository.getSongs());
        // The Mine tab's list picks up the new song too.
        waitFor(() -> HomeProfileFragment.getQuickAdapter(activity.homeProfileFragment).getData().contains(song));
    }

    /** A server that gives no length (a chunked reply) still gives a whole download. */
    @Test
    public void downloadWithoutLength() throws Exception {
        // Port 0 lets the system pick a free loopback port.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // With the JDK HttpServer, a length of 0 sends the body chunked, with no
            // Content-Length header.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream body = exchange.getResponseBody()) {
                // It writes 4096 zero bytes, so the saved file's length can be compared exactly.
                body.write(new byte[4096]);
            }
        });
        server.start();
        try {
            startMain();
            SongInfo song = songs.get(0);
            // Only the first song is pointed at this server. The other songs keep their backend
            // URLs.
            song.songUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/song.wav";
            tapSave(view.findViewById(R.id.recyclerView), 0);
            waitFor(() -> song.downloaded);
            assertEquals(4096, new File(app.getFilesDir(), song.songId).length());
        } finally {
            // The server stops in finally, so its port closes even when an assertion fails.
            server.stop(0);
        }
    }

    /** The Mine tab lists the downloaded songs; a tapped row plays from its local file. */
    @Test
    public void mineTabPlaysDownloadedSong() throws Exception {
        SongInfo song = new SongInfo();
        song.songId = "story1";
        song.songName = "小猪";
        // The song is added through addSong before the activity starts, so its songUrl becomes
        // filesDir/story1 and the Mine tab finds it when it loads.
        SongRepository.addSong(song);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The test also waits for MediaServiceManager to initialise, since a row tap before that
        // has no player to reach.
        waitFor(() -> activity.fragments != null && MediaServiceManager.getInstance().isInitialized());
        activity.findViewById(R.id.homeProfileBtn).performClick();
        HomeProfileFragment home = activity.homeProfileFragment;
        RecyclerView list = home.getView().findViewById(R.id.recyclerView);
        waitFor(() -> HomeProfileFragment.getQuickAdapter(home).getData().size() == 1);
        View row = row(list, 0);
        assertEquals("小猪", ((TextView) row.findViewById(R.id.nameView)).getText().toString());
        row.performClick();
        waitFor(() -> MusicManager.getInstance().getPlayState() == PlaybackStateCompat.STATE_PLAYING);
        assertTrue(ShadowToast.showedToast("开始播放"));
        // The now-playing metadata gives the local path as the media URI, which shows the saved
        // file is what plays.
        assertEquals(new File(app.getFilesDir(), "story1").getAbsolutePath(),
                MediaServiceManager.getInstance().getNowPlaying().getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI));
    }

    static SubdivisionActivity openAlbum(Context context) {
        Intent intent = new Intent(context, SubdivisionActivity.class)
                .putExtra("classified_model", new ClassifiedModel(101, "a", "", "3", "d"));
        return Robolectric.buildActivity(SubdivisionActivity.class, intent).setup().get();
    }

    static View row(RecyclerView list, int position) throws Exception {
        // A holder exists only after the main looper has run a layout pass, so the method waits
        // for it.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tapSave(RecyclerView list, int position) throws Exception {
        row(list, position).findViewById(R.id.saveBtn).performClick();
    }

    static int saveIcon(RecyclerView list, int position) throws Exception {
        // getCreatedFromResId gives the resource id of the drawable, so the icon can be compared
        // with R.drawable constants.
        return shadowOf(((ImageView) row(list, position).findViewById(R.id.saveBtn)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The method waits for the "下载失败" toast. It then requires a closed dialog, a song not marked
     * downloaded, and no repository entry with the song's id.
     */
    static void failed(SongInfo song) throws Exception {
        waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(song.downloaded);
        assertTrue(SongRepository.getSongs().stream().noneMatch(s -> s.songId.equals(song.songId)));
    }

    /** A missing file (story list, DownloadSongLambda) or a stopped backend (album screen, DownloadSongTask,
     *  whose success also switches the icon) closes the dialog, toasts "下载失败" and stores nothing. */
    @Test
    public void failedDownloadsToastOnBothLists() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.fragments != null && RecommendFragment.getQuickAdapter(main.recommendFragment).getData().size() > 0);
        SongInfo story = RecommendFragment.getQuickAdapter(main.recommendFragment).getData().get(1);
        // The second story is pointed at a file name that the backend does not serve.
        story.songUrl = System.getProperty("adhelper.base.url") + "/files/missing.wav";
        tapSave(main.recommendFragment.getView().findViewById(R.id.recyclerView), 1);
        failed(story);

        SubdivisionActivity activity = openAlbum(app);
        waitFor(() -> SubdivisionActivity.getAdapter(activity).getData().size() == 3);
        List<SongInfo> songs = SubdivisionActivity.getAdapter(activity).getData();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // While the backend is running, the first album song downloads and its icon switches,
        // which shows this list's success path works.
        tapSave(list, 0);
        waitFor(() -> songs.get(0).downloaded);
        assertTrue(new File(app.getFilesDir(), songs.get(0).songId).length() > 0);
        assertEquals(R.drawable.playctr_playlist_normal, saveIcon(list, 0));
        // Stopping the backend makes the next download fail when it tries to connect.
        BackendServer.stop();
        tapSave(list, 1);
        failed(songs.get(1));
    }
}
