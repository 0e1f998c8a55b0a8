/*
 * Dialog button handler that passes the click to SubdivisionActivity.onDialogConfirmed for the
 * activity given at construction, whatever dialog or button fired it.
 */
package app.click;

import android.content.DialogInterface;

import com.melvotor.nurseryrhymes.SubdivisionActivity;

public final class ConfirmExitListener implements DialogInterface.OnClickListener {
    public final SubdivisionActivity activity;

    public ConfirmExitListener(SubdivisionActivity subdivisionActivity) {
        this.activity = subdivisionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SubdivisionActivity.onDialogConfirmed(this.activity);
    }
}
