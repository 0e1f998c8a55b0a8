/*
 * Denial handler for an AndPermission request made by SubdivisionActivity: it runs the caller's
 * callback, then reports the failure.
 */
package app.click;

import android.widget.Toast;

import com.melvotor.nurseryrhymes.SubdivisionActivity;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionDeniedToastListener<T> implements Action<T> {
    public final Function0 onDenied;
    public final SubdivisionActivity activity;

    public PermissionDeniedToastListener(SubdivisionActivity subdivisionActivity, Function0 callback) {
        this.activity = subdivisionActivity;
        this.onDenied = callback;
    }

    @Override
    public void onAction(T o) {
        // The action's value is cast to the list of denied permissions. The callback runs first,
        // then a long toast reports the failed request. The activity's permission dialog opens
        // with that list only when AndPermission says one of the permissions is always denied.
        List list = (List) o;
        this.onDenied.invoke();
        Toast.makeText(this.activity, "权限请求失败", Toast.LENGTH_LONG).show();
        if (AndPermission.hasAlwaysDeniedPermission(this.activity, list)) {
            SubdivisionActivity subdivisionActivity = this.activity;
            Intrinsics.checkExpressionValueIsNotNull(list, "permissions");
            SubdivisionActivity.showPermissionDialog(subdivisionActivity, subdivisionActivity, list);
        }
    }
}
