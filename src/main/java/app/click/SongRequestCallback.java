/*
 * Receives AdHelper's answer to the song prefix request made by LoadSongsAction. A non-empty
 * prefix starts a new thread running SongLoader. An empty prefix, or a failed request, shows the
 * list's empty view.
 */
package app.click;

import com.melvotor.nurseryrhymes.SubdivisionActivity;

import app.ad.AdHelper;
import app.handler.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SongRequestCallback extends AdHelper.AdCallback {
    public final LoadSongsAction action;

    public SongRequestCallback(LoadSongsAction loadSongsAction) {
        this.action = loadSongsAction;
    }

    @Override
    public void onResult(boolean success) {
        if (!success) {
            SubdivisionActivity.getAdapter(this.action.activity).setEmptyView(SubdivisionActivity.getEmptyView(this.action.activity));
        }
    }

    @Override
    public void onSong(String prefix) {
        if (prefix != null) {
            AppHelper.log("ADHelper", "song=" + prefix);
            // Loading runs on its own thread, and SongLoader later posts the list back to the UI
            // thread. An empty prefix is handled the same way as a failed request in onResult.
            if ((prefix.length() > 0)) {
                new Thread(new SongLoader(this, prefix)).start();
                return;
            }
            SubdivisionActivity.getAdapter(this.action.activity).setEmptyView(SubdivisionActivity.getEmptyView(this.action.activity));
            return;
        }
        // A null prefix makes the Kotlin check throw, and nothing is logged or loaded.
        Intrinsics.checkParameterIsNotNull(prefix, "prefix");
        throw null;
    }
}
