/*
 * Handles a tap on a recommend list item by asking the fragment to request the READ_PHONE_STATE
 * permission, passing a PlaySongLambda for the tapped position and a PlayFailedLambda as the two
 * callbacks.
 */
package app.fragment.click;

import android.Manifest;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvotor.nurseryrhymes.home.RecommendFragment;

public final class RecommendItemClickListener implements BaseQuickAdapter.OnItemClickListener {

   public final RecommendFragment fragment;

   public RecommendItemClickListener(RecommendFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      RecommendFragment.requestCallPermissionsFor(this.fragment, new PlaySongLambda(this, position), new PlayFailedLambda(this), Manifest.permission.READ_PHONE_STATE);
   }
}
