package app.click;

import com.melvotor.nurseryrhymes.SubdivisionActivity;

import app.ad.AdHelper;

import e.b.a.a_2;

/**
 * Starts the song prefix request; loading continues in SongRequestCallback.
 */
public final class LoadSongsAction extends e.b.b.d_2 implements a_2 {
    public final SubdivisionActivity activity;

    public LoadSongsAction(SubdivisionActivity subdivisionActivity) {
        super(0);
        this.activity = subdivisionActivity;
    }

    @Override
    public Object a() {
        AdHelper.INSTANCE.loadSongPrefix(new SongRequestCallback(this));
        return e.f_2.a;
    }
}
