/*
 * Adapts a Kotlin no-argument function to an AndPermission Action: each action runs the function
 * and ignores the permissions passed in.
 */
package app.fragment.click;

import com.yanzhenjie.permission.Action;
import kotlin.jvm.functions.Function0;

public final class PermissionCallback<T> implements Action<T> {

	public final Function0 callback;

	public PermissionCallback(Function0 callback) {
		this.callback = callback;
	}

	@Override
	public void onAction(T permissions) {
		this.callback.invoke();
	}

}
