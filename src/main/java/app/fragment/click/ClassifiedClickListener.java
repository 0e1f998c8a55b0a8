/*
 * Click handler that ignores the clicked view and asks the category fragment to reload its data
 * through ClassifiedFragment.reloadData.
 */
package app.fragment.click;

import android.view.View;

import com.melvotor.nurseryrhymes.home.ClassifiedFragment;

public final class ClassifiedClickListener implements View.OnClickListener {
    public final ClassifiedFragment fragment;

    public ClassifiedClickListener(ClassifiedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ClassifiedFragment.reloadData(fragment);
    }
}
