/*
 * Keeps OpinionActivity's character counter in step with its text field by writing "length/999"
 * into countView each time the text changes. Only onTextChanged does any work; the before and
 * after hooks are empty.
 */
package app.click;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.melvotor.nurseryrhymes.OpinionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpinionTextWatcher implements TextWatcher {
    public final OpinionActivity activity;

    public OpinionTextWatcher(OpinionActivity opinionActivity) {
        this.activity = opinionActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        TextView textView;
        StringBuilder stringBuilder;
        // Null or empty text shows 0/999 directly. Otherwise the length is used, so typing "hello"
        // gives 5/999. The 999 is a fixed string, and this watcher neither caps nor blocks input.
        if ((text == null || text.length() == 0)) {
            textView = (TextView) this.activity.findCachedViewById(ViewIds.countView);
            // countView is looked up through the activity's view cache; if the lookup returns
            // null, the check throws.
            Intrinsics.checkExpressionValueIsNotNull(textView, "countView");
            textView.setText("0/999");
            return;
        }
        textView = (TextView) this.activity.findCachedViewById(ViewIds.countView);
        Intrinsics.checkExpressionValueIsNotNull(textView, "countView");
        stringBuilder = new StringBuilder();
        stringBuilder.append(text.length());
        stringBuilder.append("/999");
        textView.setText(stringBuilder.toString());
    }
}
