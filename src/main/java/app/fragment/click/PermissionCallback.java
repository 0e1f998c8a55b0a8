package app.fragment.click;

import app.permission.request.PermissionResultListener;
import kotlin.jvm.functions.Function0;

/**
 * Ignores the permission result entirely and always runs the stored callback.
 */
public final class PermissionCallback<T> implements PermissionResultListener {

	public final Function0 callback;

	public PermissionCallback(Function0 callback) {
		this.callback = callback;
	}

	@Override
	public void onResult(Object permissions) {
		this.callback.invoke();
	}

}
