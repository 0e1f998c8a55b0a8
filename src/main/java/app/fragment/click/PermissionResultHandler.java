package app.fragment.click;

import android.support.v4.app.FragmentActivity;

import com.melvotor.nurseryrhymes.home.RecommendFragment;

import d.q.a.a_2;
import d.q.a.b_2;

import java.util.List;

import kotlin.jvm.functions.Function0;

import util.Utils;

public final class PermissionResultHandler<T> implements a_2 {

    public final RecommendFragment fragment;
    public final Function0 onGranted;

    public PermissionResultHandler(RecommendFragment fragment, Function0 onGranted) {
        this.fragment = fragment;
        this.onGranted = onGranted;
    }

    @Override
    public void a(Object t) {
        // t must be a List of permission names; element types are not checked here.
        @SuppressWarnings("unchecked")
        List<String> permissions = (List<String>) t;
        onGranted.invoke();
        Utils.showToast(fragment, "权限请求失败", 1);
        // onGranted and the toast always run; the dialog needs b_2.a true and an attached
        // activity.
        if (b_2.a(fragment, permissions)) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                RecommendFragment.showPermissionDialogFor(fragment, activity, permissions);
            }
        }
    }
}
