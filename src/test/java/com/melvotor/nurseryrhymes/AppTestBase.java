package com.melvotor.nurseryrhymes;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.MediaBrowserServiceCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import app.ad.AdDialogManager;
import app.playback.MusicService;
import com.liulishuo.okdownload.OkDownload;
import backend.BackendServer;
import modules.media.player.manager.MediaServiceManager;
import modules.media.player.manager.MusicManager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Does the host's part for the app's tests: the backend stand-in, the bound music service, granted permissions. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    protected Application app;
    // The MediaBrowser's binder holds the service weakly: a field keeps it for the test.
    static MusicService service;

    @Before
    public void startHost() throws Exception {
        app = RuntimeEnvironment.getApplication();
        System.setProperty("adhelper.base.url", BackendServer.start(0));
        bindMusicService(app);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowStatFs.registerStats(app.getFilesDir(), 1000, 1000, 1000);
        grant(true);
        // A new process starts with no screen listening, play mode 0 and a fresh ad-dialog count.
        playerListeners().clear();
        MusicManager.getInstance().setPlayMode(0);
        freshAdCount();
    }

    @After
    public void stopHost() throws Exception {
        MediaServiceManager.getInstance().release();
        BackendServer.stop();
        // A process makes App once; Robolectric makes one a test, and App sets okdownload's singleton.
        Field singleton = OkDownload.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /** The listeners that MusicManager tells of the player's state. */
    public static List<?> playerListeners() throws Exception {
        Field listeners = MusicManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        return (List<?>) listeners.get(MusicManager.getInstance());
    }

    static void freshAdCount() throws Exception {
        AdDialogManager.INSTANCE.setClickCount(0);
        AdDialogManager.INSTANCE.setFirstShow(true);
        lastClickAgo(0);
    }

    /** AdDialogManager reads the wall clock, which Robolectric's idling does not move. */
    static void lastClickAgo(long ms) throws Exception {
        Field lastClick = AdDialogManager.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, System.currentTimeMillis() - ms);
    }

    /** The system's part that Robolectric leaves out: the MediaBrowser's bind reaches MusicService. */
    public static void bindMusicService(Application app) {
        service = Robolectric.buildService(MusicService.class).create().get();
        IBinder binder = service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), binder);
    }

    protected void grant(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(PERMISSIONS);
        } else {
            shadowOf(app).denyPermissions(PERMISSIONS);
        }
    }

    /** Runs the main looper, letting worker threads (OkHttp, okdownload) answer, until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Starts MainActivity and waits for its tabs, which AndPermission's callback builds only after setup(). */
    public static MainActivity startMainActivity() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.fragments != null);
        return activity;
    }
}
