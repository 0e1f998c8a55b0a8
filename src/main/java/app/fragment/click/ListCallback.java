package app.fragment.click;

import d.q.a.a_2;

import kotlin.jvm.functions.Function0;

/**
 * Bridges a_2 to Function0; the argument is ignored entirely.
 */
public final class ListCallback<T> implements a_2 {

    public final Function0 action;

    public ListCallback(Function0 action) {
        this.action = action;
    }

    @Override
    public void a(Object t) {
        action.invoke();
    }
}
