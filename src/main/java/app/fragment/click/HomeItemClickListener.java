/*
 * List item click handler for the home list. It requests READ_PHONE_STATE through the fragment;
 * the first callback plays the adapter's whole data list at the tapped index, and the second shows
 * a cannot-play toast.
 */
package app.fragment.click;

import android.Manifest;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvotor.nurseryrhymes.home.HomeProfileFragment;

import kotlin.Unit;

import modules.media.player.manager.MusicManager;

import util.Utils;

public final class HomeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeProfileFragment fragment;

    public HomeItemClickListener(HomeProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, final int index) {
        HomeProfileFragment.requestPermissionsFrom(fragment, () -> {
            MusicManager manager = MusicManager.getInstance();
            // The start toast is skipped when the player is already playing.
            if (manager.getPlayState() != PlaybackStateCompat.STATE_PLAYING) {
                Utils.showToast(fragment, "开始播放", Toast.LENGTH_SHORT);
            }
            // The full adapter list is handed over together with the tapped position, rather than
            // just the tapped item.
            manager.play(HomeProfileFragment.getQuickAdapter(fragment).getData(), index);
            // Returning Unit.INSTANCE satisfies the Kotlin function type that the callbacks are
            // passed as.
            return Unit.INSTANCE;
        }, () -> {
            Utils.showToast(fragment, "无法播放", Toast.LENGTH_SHORT);
            return Unit.INSTANCE;
        }, Manifest.permission.READ_PHONE_STATE);
    }
}
