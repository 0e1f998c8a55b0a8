/*
 * Click handler that ignores the clicked view and opens the settings screen, passing the home
 * fragment's current activity to SettingActivity.start.
 */
package app.fragment.click;

import android.view.View;

import com.melvotor.nurseryrhymes.SettingActivity;
import com.melvotor.nurseryrhymes.home.HomeProfileFragment;

public final class SettingsClickListener implements View.OnClickListener {
    public final HomeProfileFragment fragment;

    public SettingsClickListener(HomeProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity.start(fragment.getActivity());
    }
}
