/*
 * Kotlin Function0 that, when invoked, makes the recommend fragment's adapter show its no-data
 * view as the empty view, then returns Unit.
 */
package app.fragment.click;

import com.melvotor.nurseryrhymes.home.RecommendFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowEmptyAction implements Function0 {
    public final RecommendFragment fragment;

    public ShowEmptyAction(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        RecommendFragment.getQuickAdapter(fragment).setEmptyView(RecommendFragment.getNotDataView(fragment));
        return Unit.INSTANCE;
    }
}
