package app.fragment.click;

import com.yanzhenjie.permission.Action;

import kotlin.jvm.functions.Function0;

/**
 * Bridges Action to Function0; whatever argument arrives is ignored.
 */
public final class ListSkipCallback<T> implements Action<T> {

    public final Function0 action;

    public ListSkipCallback(Function0 action) {
        this.action = action;
    }

    @Override
    public void onAction(T t) {
        action.invoke();
    }
}
