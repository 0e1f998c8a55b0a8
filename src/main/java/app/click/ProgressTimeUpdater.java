/*
 * Runnable that reads the current position and duration from the MusicManager singleton each time
 * it runs and writes them into the activity's elapsed-time label.
 */
package app.click;

import android.widget.TextView;

import com.melvotor.nurseryrhymes.SubdivisionActivity;

import app.handler.AppHelper;

import modules.media.player.manager.MusicManager;

public final class ProgressTimeUpdater implements Runnable {
    public final SubdivisionActivity activity;

    public final void run() {
        long position = MusicManager.getInstance().getCurrentPosition();
        long duration = MusicManager.getInstance().getDuration();
        TextView textView = (TextView) activity.findCachedViewById(ViewIds.currTime);
        // Both values are formatted by AppHelper.formatDuration and joined with a slash, unlike
        // onStop in MusicPlayerListener, which writes only the zero position.
        textView.setText(AppHelper.formatDuration(position) + "/" + AppHelper.formatDuration(duration));
    }

    public ProgressTimeUpdater(SubdivisionActivity activity) {
        this.activity = activity;
    }
}
