/*
 * Tests the app's fallbacks when storage permission is refused. grant(false) leaves permissions
 * denied, so the app's request starts AndPermission's BridgeActivity. denyRequest builds that
 * activity from the started intent and replies to its recorded request. The tests then check the
 * warning dialog and toasts, the empty view that retries on tap once permission is granted, and
 * the settings intent that the dialog's positive button starts.
 */
package com.melvotor.nurseryrhymes;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import android.widget.Toast;

import com.melvotor.nurseryrhymes.home.HomeProfileFragment;
import com.melvotor.nurseryrhymes.home.RecommendFragment;
import com.peppapig.story2019.R;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

import app.handler.SongRepository;
import music.model.SongInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PermissionDeniedTest extends AppTestBase {

    /** As in DownloadTest. */
    @Before
    @After
    public void clearSongs() {
        // The repository is static and outlives a test, so a song added in one test would
        // otherwise show up in the next one's Mine tab.
        SongRepository.getSongs().clear();
    }

    /**
     * Each getNextStartedActivity call removes one intent from the app's queue, so this polls and
     * discards started intents until one passes wanted; the one-element array carries the last
     * taken intent out of the lambda.
     */
    Intent nextStarted(Predicate<Intent> wanted) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && wanted.test(next[0]));
        return next[0];
    }

    /** The system's part of one request: AndPermission's BridgeActivity asks, the user refuses. */
    void denyRequest() throws Exception {
        Intent intent = nextStarted(i -> new Intent(app, BridgeActivity.class).getComponent().equals(i.getComponent()));
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, intent).setup().get();
        // The shadow records the bridge's requestPermissions call; its code and permission names
        // are fed back so the reply matches the bridge's own request.
        String[] asked = shadowOf(bridge).getLastRequestedPermission().requestedPermissions;
        bridge.onRequestPermissionsResult(shadowOf(bridge).getLastRequestedPermission().requestCode, asked, new int[asked.length]);
    }

    /** The "警告" dialog shows (a permission denied for good); returns it. */
    AlertDialog warning() throws Exception {
        // The dialog appears only after the refusal is handled asynchronously, so it is polled for
        // instead of read at once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("警告", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("权限请求失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        return dialog;
    }

    /** "去授权" opens the app's own permission settings page. */
    void opensSettings(AlertDialog dialog) throws Exception {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent settings = nextStarted(i -> Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(i.getAction()));
        // The data must be this app's package URI, which is what points the settings page at this
        // app.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    /** Storage denied on the story list: toast, empty view and "警告" ("拒绝" closes it); a tap retries; a denied save toasts "下载失败", "去授权" opens the settings. */
    @Test
    public void deniedStoryListFallsBackAndWarns() throws Exception {
        grant(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starting the screen makes two requests: one is refused before the fragments exist and
        // the second after, and only then does the warning show.
        denyRequest();
        waitFor(() -> activity.fragments != null);
        denyRequest();
        AlertDialog dialog = warning();
        RecommendFragment fragment = activity.recommendFragment;
        assertTrue(RecommendFragment.getQuickAdapter(fragment).getData().isEmpty());
        // A parent means the empty view has been put into the list in place of rows.
        assertNotNull(RecommendFragment.getNotDataView(fragment).getParent());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !dialog.isShowing());

        // Permission is granted before the tap so the retry loads all three stories; it is then
        // withdrawn so the save's own request is refused.
        grant(true);
        RecommendFragment.getNotDataView(fragment).performClick();
        waitFor(() -> RecommendFragment.getQuickAdapter(fragment).getData().size() == 3);
        grant(false);
        DownloadTest.tapSave(activity.findViewById(R.id.recyclerView), 0);
        denyRequest();
        opensSettings(warning());
        assertTrue(ShadowToast.showedToast("下载失败"));
    }

    /** The album screen and the Mine tab fall back the same way through their own handlers; a permission
     *  not denied for good shows the rationale first, and its "拒绝" gives the toasts without "警告". */
    @Test
    public void deniedAlbumAndMineTabWarn() throws Exception {
        grant(false);
        SubdivisionActivity album = DownloadTest.openAlbum(app);
        denyRequest();
        AlertDialog dialog = warning();
        assertNotNull(SubdivisionActivity.getEmptyView(album).getParent());
        opensSettings(dialog);
        grant(true);
        SubdivisionActivity.getEmptyView(album).performClick();
        waitFor(() -> SubdivisionActivity.getAdapter(album).getData().size() == 3);
        grant(false);
        // With a rationale wanted, the library first shows a platform android.app.AlertDialog,
        // which ShadowAlertDialog tracks apart from the support dialog used for the warning.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        DownloadTest.tapSave(album.findViewById(R.id.recyclerView), 0);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> ShadowToast.showedToast("下载失败") && ShadowToast.showedToast("权限请求失败"));
        // Refusing from the rationale gives both toasts but no support AlertDialog, so the warning
        // was not shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // A stored song gives the Mine tab a row to tap.
        SongInfo song = new SongInfo();
        song.songId = "story1";
        SongRepository.addSong(song);
        grant(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.fragments != null);
        activity.findViewById(R.id.homeProfileBtn).performClick();
        HomeProfileFragment home = activity.homeProfileFragment;
        waitFor(() -> HomeProfileFragment.getQuickAdapter(home).getData().contains(song));
        // Withdrawn after the list has loaded, so the request that gets refused is the one made by
        // tapping the row.
        grant(false);
        DownloadTest.row(home.getView().findViewById(R.id.recyclerView), 0).performClick();
        denyRequest();
        opensSettings(warning());
        assertTrue(ShadowToast.showedToast("无法播放"));
    }
}
