package app.fragment.click;

import d.q.a.a_2;

import kotlin.jvm.functions.Function0;

/**
 * Bridges a_2 to Function0; the passed argument is always ignored.
 */
public final class ListResultCallback<T> implements a_2 {

    public final Function0 action;

    public ListResultCallback(Function0 action) {
        this.action = action;
    }

    @Override
    public void a(Object t) {
        action.invoke();
    }
}
