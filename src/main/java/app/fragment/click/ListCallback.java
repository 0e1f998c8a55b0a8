package app.fragment.click;

import com.yanzhenjie.permission.Action;

import kotlin.jvm.functions.Function0;

/**
 * Bridges Action to Function0; the argument is ignored entirely.
 */
public final class ListCallback<T> implements Action<T> {

    public final Function0 action;

    public ListCallback(Function0 action) {
        this.action = action;
    }

    @Override
    public void onAction(T t) {
        action.invoke();
    }
}
