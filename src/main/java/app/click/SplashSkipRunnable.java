/*
 * Runnable that starts MainActivity and then finishes the splash activity; its body matches
 * SplashGoMainRunnable.
 */
package app.click;

import android.content.Intent;

import com.melvotor.nurseryrhymes.MainActivity;
import com.melvotor.nurseryrhymes.SplashActivity;

public class SplashSkipRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashSkipRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
