/*
 * Permission-denial action for the recommend screen. It takes its argument as the list of denied
 * permission names, calls onDenied and shows a permission-failed toast. When AndPermission finds
 * any of them always denied, it passes that list to the fragment's permission dialog.
 */
package app.fragment.click;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.melvotor.nurseryrhymes.home.RecommendFragment;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import kotlin.jvm.functions.Function0;

import util.Utils;

public final class PermissionResultHandler<T> implements Action<T> {

    public final RecommendFragment fragment;
    public final Function0 onDenied;

    public PermissionResultHandler(RecommendFragment fragment, Function0 onDenied) {
        this.fragment = fragment;
        this.onDenied = onDenied;
    }

    @Override
    public void onAction(T t) {
        // The cast is unchecked, so an argument that is not a List throws ClassCastException here,
        // before onDenied or the toast run.
        @SuppressWarnings("unchecked")
        List<String> permissions = (List<String>) t;
        onDenied.invoke();
        Utils.showToast(fragment, "权限请求失败", Toast.LENGTH_LONG);
        // onDenied and the toast always run; the dialog needs hasAlwaysDeniedPermission true and an attached
        // activity.
        if (AndPermission.hasAlwaysDeniedPermission(fragment, permissions)) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                RecommendFragment.showPermissionDialogFor(fragment, activity, permissions);
            }
        }
    }
}
