/*
 * Shows the rationale step of a permission request from the com.yanzhenjie.permission library: a
 * dialog with the configured message followed by readable names of the requested permissions. The
 * grant button continues the request through executor.execute, and the refuse button stops it
 * through executor.cancel. The dialog is not cancelable, so back presses and outside taps don't
 * close it, and one of the two buttons has to be chosen.
 */
package app.handler;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionRationaleListener implements Rationale<List<String>> {
    public final String message;

    @Override
    public void showRationale(Context context, final List<String> permissions, final RequestExecutor executor) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        } else if (permissions == null) {
            Intrinsics.checkParameterIsNotNull(permissions, "permissions");
            throw null;
        } else if (executor == null) {
            Intrinsics.checkParameterIsNotNull(executor, "executor");
            throw null;
        } else {
            // The names are appended through the list's toString, so the message ends in a
            // bracketed, comma-separated list.
            List permissionNames = Permission.transformText(context, permissions);
            (new AlertDialog.Builder(context)).setCancelable(false)
                    .setMessage(this.message + " " + permissionNames)
                    .setPositiveButton("授权", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            executor.execute();
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            executor.cancel();
                        }
                    }).show();
        }
    }

    /**
     * A null message throws here rather than later when the dialog is built.
     */
    public PermissionRationaleListener(String message) {
        if (message != null) {
            this.message = message;
        } else {
            Intrinsics.checkParameterIsNotNull(message, "message");
            throw null;
        }
    }
}
