/*
 * Runnable that writes the music player's current position and total duration, each formatted by
 * AppHelper.formatDuration and joined by a slash, into the currTime text view found inside the
 * given view.
 */
package app.fragment.click;

import android.view.View;
import android.widget.TextView;

import app.click.ViewIds;
import app.handler.AppHelper;

import modules.media.player.manager.MusicManager;

public final class ProgressTextUpdater implements Runnable {
    public final View view;

    public ProgressTextUpdater(View view) {
        this.view = view;
    }

    // Shows "position/duration" of the current track.
    @Override
    public final void run() {
        MusicManager manager = MusicManager.getInstance();
        long progress = manager.getCurrentPosition();
        long duration = manager.getDuration();
        TextView currTime = view.findViewById(ViewIds.currTime);
        currTime.setText(AppHelper.formatDuration(progress) + "/" + AppHelper.formatDuration(duration));
    }
}
