/*
 * Handles the deny button: it closes the dialog held by AdDialogManager when one is open, then
 * always shows a long toast in the given activity saying the story can no longer be heard.
 */
package app.ad;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function1;

public final class DenyClickListener implements View.OnClickListener {
    public final Activity activity;

    @Override
    public final void onClick(View view) {
        MaterialDialog dialog = AdDialogManager.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Toast.makeText(this.activity, "呜呜，无法听故事了~", Toast.LENGTH_LONG).show();
    }

    public DenyClickListener(Activity owner, Activity activity, Function1 action) {
        this.activity = activity;
    }
}
