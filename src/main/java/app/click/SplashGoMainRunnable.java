/*
 * Runnable that starts MainActivity from the splash screen, then finishes the splash activity so
 * Back does not return to it.
 */
package app.click;

import android.content.Intent;

import com.melvotor.nurseryrhymes.MainActivity;
import com.melvotor.nurseryrhymes.SplashActivity;

public class SplashGoMainRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashGoMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
