/*
 * Permission action holding one callback, which it runs on every onAction call without looking at
 * the value passed in.
 */
package app.click;

import com.yanzhenjie.permission.Action;

import kotlin.jvm.functions.Function0;

public final class PermissionDismissListenerC<T> implements Action<T> {
    public PermissionDismissListenerC(Function0 callback) {
        this.onGranted = callback;
    }

    @Override
    public void onAction(T o) {
        this.onGranted.invoke();
    }
    public final Function0 onGranted;
}
