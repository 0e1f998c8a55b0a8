package app.click;

import com.melvotor.nurseryrhymes.SubdivisionActivity;

import e.b.a.a_2;

/**
 * Action that shows the empty view in the SubdivisionActivity adapter.
 */
public final class ShowEmptyViewAction extends e.b.b.d_2 implements a_2 {
    public final SubdivisionActivity activity;

    public ShowEmptyViewAction(SubdivisionActivity subdivisionActivity) {
        super(0);
        this.activity = subdivisionActivity;
    }

    @Override
    public Object a() {
        // Data already in the adapter is left in place.
        SubdivisionActivity.getAdapter(this.activity).setEmptyView(SubdivisionActivity.getEmptyView(this.activity));
        return e.f_2.a;
    }
}
