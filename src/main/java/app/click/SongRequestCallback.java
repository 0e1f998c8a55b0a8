package app.click;

import com.melvotor.nurseryrhymes.SubdivisionActivity;

import app.ad.AdHelper;
import app.handler.AppHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the result of the song prefix request for SubdivisionActivity.
 */
public final class SongRequestCallback extends AdHelper.AdCallback {
    public final LoadSongsAction action;

    public SongRequestCallback(LoadSongsAction loadSongsAction) {
        this.action = loadSongsAction;
    }

    @Override
    public void onResult(boolean z) {
        // Only a failed request changes the UI; success waits for onSong.
        if (!z) {
            SubdivisionActivity.getAdapter(this.action.activity).setEmptyView(SubdivisionActivity.getEmptyView(this.action.activity));
        }
    }

    @Override
    public void onSong(String str) {
        if (str != null) {
            AppHelper.log("ADHelper", "song=" + str);
            // A non-empty prefix starts loading on a new thread; an empty one shows the empty
            // view.
            if ((str.length() > 0)) {
                new Thread(new SongLoader(this, str)).start();
                return;
            }
            SubdivisionActivity.getAdapter(this.action.activity).setEmptyView(SubdivisionActivity.getEmptyView(this.action.activity));
            return;
        }
        // A null prefix ends in a thrown exception.
        Intrinsics.checkParameterIsNotNull(str, "prefix");
        throw null;
    }
}
