/*
 * Stateless dialog button handler whose onClick is empty; the single INSTANCE can be shared by any
 * dialog.
 */
package app.click;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
