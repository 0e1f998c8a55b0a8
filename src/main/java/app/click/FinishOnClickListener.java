/*
 * Click handler that closes the given UserPrivacyActivity by calling finish on it, whatever view
 * was clicked.
 */
package app.click;

import android.view.View;

import com.melvotor.nurseryrhymes.UserPrivacyActivity;

public final class FinishOnClickListener implements View.OnClickListener {
    public final UserPrivacyActivity activity;

    public FinishOnClickListener(UserPrivacyActivity userPrivacyActivity) {
        this.activity = userPrivacyActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
