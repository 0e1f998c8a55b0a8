/*
 * A dialog with a bar and a line of text that the caller updates from outside. It cannot be
 * cancelled by the user, so dismiss() is the only way to close it. update() sets the bar and the
 * text, and shows the dialog the first time it is called.
 */
package app.dialog.progress;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.peppapig.story2019.R;

/**
 * Download progress: a bar and a line of text. It shows itself on the first update and closes with
 * dismiss().
 */
public class ProgressDialog extends Dialog {
    public final ProgressBar progressBar;
    public final TextView progressText;

    public ProgressDialog(Context context, Builder builder) {
        // The builder's style is passed to Dialog as its theme; left at 0, Dialog uses the
        // context's default dialog theme.
        super(context, builder.style);
        setContentView(R.layout.dialog_progress);
        // Back and outside touches do nothing, so the caller must dismiss() when done.
        setCancelable(false);
        progressBar = findViewById(R.id.progressBar);
        progressText = findViewById(R.id.progressText);
    }

    public void update(int percent, String text, boolean indeterminate) {
        progressBar.setIndeterminate(indeterminate);
        progressBar.setProgress(percent);
        progressText.setText(text);
        // Later updates only change the views, since show() is reached once per showing.
        if (!isShowing()) {
            show();
        }
    }

    public static class Builder {
        public final Context context;
        public int style;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
