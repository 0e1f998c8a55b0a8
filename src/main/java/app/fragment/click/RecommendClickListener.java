/*
 * A view click handler that, for any clicked view, asks RecommendFragment to load the cached songs
 * of the fragment it was built with.
 */
package app.fragment.click;

import android.view.View;

import com.melvotor.nurseryrhymes.home.RecommendFragment;

public final class RecommendClickListener implements View.OnClickListener {

   public final RecommendFragment fragment;

   public RecommendClickListener(RecommendFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      RecommendFragment.loadCacheSongsFor(this.fragment);
   }
}
