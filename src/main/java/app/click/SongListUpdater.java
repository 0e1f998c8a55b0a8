/*
 * Runnable that SongLoader posts to the UI thread to hand its converted song list to
 * SubdivisionActivity's adapter.
 */
package app.click;

import com.melvotor.nurseryrhymes.SubdivisionActivity;

import java.util.List;

public final class SongListUpdater implements Runnable {
    public final SongLoader loader;

    public SongListUpdater(SongLoader loader, List list) {
        this.loader = loader;
        songs = list;
    }

    @Override
    public final void run() {
        // A null or empty list shows the empty view and leaves the current data in place.
        // Otherwise setNewData receives the list. The activity is reached through
        // loader.callback.action.
        if ((songs == null || songs.isEmpty())) {
            SubdivisionActivity.getAdapter(loader.callback.action.activity).setEmptyView(SubdivisionActivity.getEmptyView(loader.callback.action.activity));
        } else {
            SubdivisionActivity.getAdapter(loader.callback.action.activity).setNewData(songs);
        }
    }
    public final List songs;
}
