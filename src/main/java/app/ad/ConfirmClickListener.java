/*
 * Handles the confirm button of the dialog held by AdDialogManager: it resets the manager's click
 * count, passes the open dialog to the stored action, then closes whatever dialog the manager
 * holds afterwards.
 */
package app.ad;

import android.app.Activity;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {
    public final Function1 action;

    @Override
    public final void onClick(View view) {
        AdDialogManager.INSTANCE.setClickCount(0);
        Function1 confirmAction = this.action;
        MaterialDialog dialog = AdDialogManager.dialog;
        if (dialog != null) {
            confirmAction.invoke(dialog);
            // The dialog is read again after the action, which may have replaced or cleared the
            // shared dialog.
            MaterialDialog currentDialog = AdDialogManager.dialog;
            if (currentDialog != null) {
                currentDialog.dismiss();
                return;
            }
            return;
        }
        // With no open dialog the click throws a NullPointerException and the action never runs.
        Intrinsics.throwNpe();
        throw null;
    }

    public ConfirmClickListener(Activity activity, Activity hostActivity, Function1 action) {
        this.action = action;
    }
}
