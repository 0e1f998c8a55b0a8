package app.click;

import d.q.a.a_2;

import java.util.List;

/**
 * Ignores the permission list and only runs the given callback.
 */
public final class PermissionDismissListener<T> implements a_2 {
    public PermissionDismissListener(e.b.a.a_2 callback) {
        this.onDismiss = callback;
    }

    @Override
    public void a(Object o) {
        List list = (List) o;
        this.onDismiss.a();
    }
    public final e.b.a.a_2 onDismiss;
}
