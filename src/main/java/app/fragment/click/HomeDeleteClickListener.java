/*
 * A dialog button handler that, whichever button was pressed, asks HomeProfileFragment to reload
 * the data of the fragment it was built with.
 */
package app.fragment.click;

import android.content.DialogInterface;

import com.melvotor.nurseryrhymes.home.HomeProfileFragment;

public final class HomeDeleteClickListener implements DialogInterface.OnClickListener {

   public final HomeProfileFragment fragment;

   public HomeDeleteClickListener(HomeProfileFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      HomeProfileFragment.reloadData(this.fragment);
   }
}
