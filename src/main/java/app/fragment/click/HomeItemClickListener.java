package app.fragment.click;

import android.Manifest;
import android.view.View;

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
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> arg1, View arg2, final int index) {
        // The first lambda plays, the second only toasts; requestPermissionsFrom decides which
        // runs for READ_PHONE_STATE.
        HomeProfileFragment.requestPermissionsFrom(fragment, () -> {
            MusicManager mm = MusicManager.getInstance();
            // The start toast is skipped when the state is 3.
            if (mm.getPlayState() != 3) {
                Utils.showToast(fragment, "开始播放", 0);
            }
            // Plays the whole adapter list from the clicked index.
            mm.play(HomeProfileFragment.getQuickAdapter(fragment).getData(), index);
            return Unit.INSTANCE;
        }, () -> {
            Utils.showToast(fragment, "无法播放", 0);
            return Unit.INSTANCE;
        }, Manifest.permission.READ_PHONE_STATE);
    }
}
