package app.fragment.click;

import d.q.a.a_2;

import kotlin.jvm.functions.Function0;

/**
 * Bridges a_2 to Function0; whatever argument arrives is ignored.
 */
public final class ListSkipCallback<T> implements a_2 {

    public final Function0 action;

    public ListSkipCallback(Function0 action) {
        this.action = action;
    }

    @Override
    public void a(Object t) {
        action.invoke();
    }
}
