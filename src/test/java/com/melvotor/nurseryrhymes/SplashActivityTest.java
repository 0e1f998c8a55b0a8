/*
 * Tests the splash screen's ad choice and its hand-off to MainActivity with a working, a stopped
 * and a silent backend. The silent one is a loopback ServerSocket that accepts connections but
 * never replies, and it is reached through the adhelper.base.url property. The main looper's clock
 * is advanced to reach the 3 s ad end or the request timeout. Each path must finish the splash and
 * start MainActivity exactly once.
 */
package com.melvotor.nurseryrhymes;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.melvotor.nurseryrhymes.model.AdConfigModel;
import com.melvotor.nurseryrhymes.model.SplashAdModel;
import com.peppapig.story2019.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Scanner;

import app.ad.SplashCallback;
import app.click.SplashAdCallback;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestBase {

    /** Accepts connections but never answers: a backend that is up but silent. */
    private static ServerSocket silent;

    @AfterClass
    public static void closeSilent() throws Exception {
        // Null when no test in the class used the silent backend.
        if (silent != null) {
            silent.close();
        }
    }

    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static SplashActivity launchSilent() throws Exception {
        if (silent == null) {
            // Port 0 lets the system choose a free port; the socket is bound to loopback with a
            // backlog of 50 and reused by every later launch in the class.
            silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        }
        // The property is not put back afterwards, so any launch that follows in this JVM also
        // targets the silent socket.
        System.setProperty("adhelper.base.url", "http://" + silent.getInetAddress().getHostAddress() + ":" + silent.getLocalPort());
        return launch();
    }

    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static int adViews(SplashActivity activity) {
        // Ad views are added to splash_container, so its child count tells whether an ad is
        // showing.
        return ((ViewGroup) activity.findViewById(R.id.splash_container)).getChildCount();
    }

    /** The splash finished and opened MainActivity, once. */
    private static void assertWentToMain(SplashActivity activity) {
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A second read returning null proves only one activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Start: the backend names source 2, the stand-in TT splash shows, and when it ends MainActivity opens. */
    @Test
    public void splashShowsBackendAdThenOpensMain() throws Exception {
        SplashActivity activity = launch();
        // Two spans means one clickable span per link.
        assertEquals(2, ((Spanned) ((TextView) activity.findViewById(R.id.privacyView)).getText())
                .getSpans(0, 1000, ClickableSpan.class).length);
        waitFor(() -> adViews(activity) == 1);
        // The ad ends between 2.9 s and 3.1 s: not finished at 2900 ms, finished after 200 more.
        advance(2900);
        assertFalse(activity.isFinishing());
        advance(200);
        assertWentToMain(activity);
    }

    /** Start without the backend: refused goes on at once; silent goes on after the 3 s timeout, not before. */
    @Test
    public void backendDownStillOpensMain() throws Exception {
        // With the backend stopped the connection is refused, so the splash moves on without any
        // clock advance.
        BackendServer.stop();
        SplashActivity refused = launch();
        waitFor(refused::isFinishing);
        assertWentToMain(refused);

        SplashActivity silentSplash = launchSilent();
        // The silent socket never answers, so only the 3 s timeout ends the wait: 2900 ms is too
        // early and 3100 ms is past it.
        advance(2900);
        assertFalse(silentSplash.isFinishing());
        advance(200);
        assertWentToMain(silentSplash);
        assertEquals(0, adViews(silentSplash));
    }

    /** SplashCallback + SplashAdCallback: source 1 shows the GDT splash, other sources, missing ids and bad bodies go on without one. */
    @Test
    public void splashSourceSwitch() throws Exception {
        SplashActivity gdt = launchSilent();
        // The callbacks are called directly with a built response, with no network involved; the
        // silent backend keeps the real request from answering first.
        new SplashCallback(new SplashAdCallback(gdt)).onSuccess(new Response<>(new AdConfigModel(new SplashAdModel(1, "a", "b"), null, null)));
        advance(100);
        assertEquals(1, adViews(gdt));
        assertFalse(gdt.isFinishing());
        advance(3000);
        assertWentToMain(gdt);

        // Four configs that show no ad: source 3, source 2 with a null second id, no splash model,
        // and no config at all.
        AdConfigModel[] noAd = {new AdConfigModel(new SplashAdModel(3, "a", "b"), null, null),
                new AdConfigModel(new SplashAdModel(2, "a", null), null, null),
                new AdConfigModel(null, null, null), null};
        for (AdConfigModel config : noAd) {
            SplashActivity activity = launchSilent();
            new SplashCallback(new SplashAdCallback(activity)).onSuccess(new Response<>(config));
            // idle runs only tasks already due and does not move the clock, so each config must go
            // to main with no timeout.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, adViews(activity));
            assertWentToMain(activity);
        }
    }

    /** The two links open UserPrivacyActivity on the user agreement and the policy; its back control closes it. */
    @Test
    public void privacyLinksOpenTheirTexts() throws Exception {
        SplashActivity splash = launchSilent();
        Spanned text = (Spanned) ((TextView) splash.findViewById(R.id.privacyView)).getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Each row holds the link text, the page title and the asset file whose text the page must
        // show.
        String[][] expected = {{"《用户协议》", "用户协议", "user_agreement.txt"}, {"《隐私政策》", "隐私政策", "privacy_policy.txt"}};
        for (int i = 0; i < 2; i++) {
            assertEquals(expected[i][0], text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            spans[i].onClick(splash.findViewById(R.id.privacyView));
            Intent intent = shadowOf(splash).getNextStartedActivity();
            assertEquals(UserPrivacyActivity.class.getName(), intent.getComponent().getClassName());
            UserPrivacyActivity page = Robolectric.buildActivity(UserPrivacyActivity.class, intent).setup().get();
            assertEquals(expected[i][1], ((TextView) page.findViewById(R.id.titleView)).getText().toString());
            try (InputStream in = app.getAssets().open(expected[i][2])) {
                // The \A delimiter matches only at the start of input, so next returns the whole
                // asset as one token.
                String asset = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                assertEquals(asset, ((TextView) page.findViewById(R.id.contentView)).getText().toString());
            }
            page.findViewById(R.id.backBtn).performClick();
            assertTrue(page.isFinishing());
        }
        splash.finish(); // so the silent backend's late failure opens nothing in a later test
    }
}
