/*
 * Drives the launch under Robolectric: the splash is built, the main looper is advanced until the
 * splash starts another activity, and that captured Intent builds MainActivity. Once the recommend
 * fragment is attached and the list has rows, the list is laid out and its tab and row texts are
 * printed.
 */
package com.melvotor.nurseryrhymes;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import com.peppapig.story2019.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start example: does the host's part (the backend stand-in, the music service bound for the
 * MediaBrowser), starts the app at SplashActivity, lets the clock run to MainActivity and prints the screen.
 * Run: mvn -B -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
public class StartExample extends AppTestBase {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Splash: " + ((TextView) splash.findViewById(R.id.privacyView)).getText());
        // The Intent is held in a one-element array because the lambda can capture only
        // effectively final locals but must hand the result back out.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // Each poll runs the main-looper tasks due within the next 500 ms of simulated time,
            // so the splash's delayed tasks can fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return (next[0] = shadowOf(splash).getNextStartedActivity()) != null;
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        waitFor(() -> main.recommendFragment.isAdded() && list.getChildCount() > 1);
        // Raw ints used as MeasureSpecs have zero mode bits, so this is UNSPECIFIED with sizes
        // 1080 and 1920; layout then places the list at that size.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        System.out.println("Main screen, tabs: " + text(main.findViewById(R.id.recommendBtn)) + " | "
                + text(main.findViewById(R.id.classifiedBtn)) + " | " + text(main.findViewById(R.id.homeProfileBtn)));
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  story: " + text(list.getChildAt(i)));
        }
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String part = text(((ViewGroup) view).getChildAt(i));
            // Depth-first join where the separator goes only between two non-empty parts: children
            // "A", "" and "B" give "A / B"; a view that is neither TextView nor ViewGroup gives
            // "".
            sb.append(sb.length() > 0 && !part.isEmpty() ? " / " : "").append(part);
        }
        return sb.toString();
    }
}
