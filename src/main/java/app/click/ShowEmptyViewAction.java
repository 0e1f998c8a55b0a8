/*
 * No-argument Kotlin function that puts SubdivisionActivity's empty view into its list adapter so
 * the list shows its empty state. It returns Unit and does nothing else.
 */
package app.click;

import com.melvotor.nurseryrhymes.SubdivisionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowEmptyViewAction extends Lambda implements Function0 {
    public final SubdivisionActivity activity;

    public ShowEmptyViewAction(SubdivisionActivity subdivisionActivity) {
        super(0);
        this.activity = subdivisionActivity;
    }

    @Override
    public Object invoke() {
        SubdivisionActivity.getAdapter(this.activity).setEmptyView(SubdivisionActivity.getEmptyView(this.activity));
        return Unit.INSTANCE;
    }
}
