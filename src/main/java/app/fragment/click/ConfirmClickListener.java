/*
 * Dialog button handler that tells the recommend fragment to apply its play mode, whatever the
 * dialog or button.
 */
package app.fragment.click;

import android.content.DialogInterface;

import com.melvotor.nurseryrhymes.home.RecommendFragment;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final RecommendFragment fragment;

    public ConfirmClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RecommendFragment.applyPlayModeFor(fragment);
    }
}
