package app.click;

import android.widget.Toast;

import com.melvotor.nurseryrhymes.SubdivisionActivity;

import d.q.a.a_2;
import d.q.a.b_2;

import java.util.List;

/**
 * After a denied permission request, runs the callback, shows a long toast and may offer the
 * permission dialog.
 */
public final class PermissionRetryListener<T> implements a_2 {
    public final e.b.a.a_2 onDismiss;
    public final SubdivisionActivity activity;

    public PermissionRetryListener(SubdivisionActivity subdivisionActivity, e.b.a.a_2 callback) {
        this.activity = subdivisionActivity;
        this.onDismiss = callback;
    }

    @Override
    public void a(Object o) {
        List list = (List) o;
        // The callback runs before the toast and before the dialog check.
        this.onDismiss.a();
        Toast.makeText(this.activity, "权限请求失败", 1).show();
        // The dialog is shown only when this check on the denied list passes.
        if (b_2.a(this.activity, list)) {
            SubdivisionActivity subdivisionActivity = this.activity;
            e.b.b.c_2.a((Object) list, "permissions");
            SubdivisionActivity.showPermissionDialog(subdivisionActivity, subdivisionActivity, list);
        }
    }
}
