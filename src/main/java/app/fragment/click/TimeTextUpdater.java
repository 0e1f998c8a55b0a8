/*
 * Runnable that looks up the currTime text view inside the given view. It then fills that view
 * with the music player's current position and total duration, each formatted by
 * AppHelper.formatDuration and joined by a slash.
 */
package app.fragment.click;

import android.view.View;
import android.widget.TextView;

import app.click.ViewIds;
import app.handler.AppHelper;

import modules.media.player.manager.MusicManager;

public final class TimeTextUpdater implements Runnable {
    public final View view;

    public TimeTextUpdater(View view) {
        this.view = view;
    }

    // Shows "position/duration" of the current track.
    @Override
    public final void run() {
        TextView currTime = view.findViewById(ViewIds.currTime);
        MusicManager manager = MusicManager.getInstance();
        long progress = manager.getCurrentPosition();
        long duration = manager.getDuration();
        currTime.setText(AppHelper.formatDuration(progress) + "/" + AppHelper.formatDuration(duration));
    }
}
