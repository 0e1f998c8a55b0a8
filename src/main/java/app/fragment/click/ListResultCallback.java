package app.fragment.click;

import com.yanzhenjie.permission.Action;

import kotlin.jvm.functions.Function0;

/**
 * Bridges Action to Function0; the passed argument is always ignored.
 */
public final class ListResultCallback<T> implements Action<T> {

    public final Function0 action;

    public ListResultCallback(Function0 action) {
        this.action = action;
    }

    @Override
    public void onAction(T t) {
        action.invoke();
    }
}
