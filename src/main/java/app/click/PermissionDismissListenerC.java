package app.click;

import com.yanzhenjie.permission.Action;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Ignores the permission list and only runs the given callback.
 */
public final class PermissionDismissListenerC<T> implements Action<T> {
    public PermissionDismissListenerC(Function0 callback) {
        this.onDismiss = callback;
    }

    @Override
    public void onAction(T o) {
        List list = (List) o;
        this.onDismiss.invoke();
    }
    public final Function0 onDismiss;
}
