/*
 * Dialog click listener that does nothing, shared through the single NO_OP instance, for buttons
 * that need no extra action.
 */
package app.fragment.click;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener NO_OP = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        /* no-op */
    }
}
