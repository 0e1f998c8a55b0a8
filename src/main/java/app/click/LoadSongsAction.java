/*
 * No-argument Kotlin function that starts song loading for a SubdivisionActivity.
 */
package app.click;

import com.melvotor.nurseryrhymes.SubdivisionActivity;

import app.ad.AdHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadSongsAction extends Lambda implements Function0 {
    public final SubdivisionActivity activity;

    public LoadSongsAction(SubdivisionActivity subdivisionActivity) {
        super(0);
        this.activity = subdivisionActivity;
    }

    @Override
    public Object invoke() {
        // The callback wraps this action, so SongRequestCallback, SongLoader and SongListUpdater
        // can all reach the activity through it.
        AdHelper.loadSongPrefix(new SongRequestCallback(this));
        return Unit.INSTANCE;
    }
}
