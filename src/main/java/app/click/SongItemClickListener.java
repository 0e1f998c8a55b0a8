package app.click;

import android.Manifest;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvotor.nurseryrhymes.SubdivisionActivity;

import kotlin.Unit;

import modules.media.player.manager.MusicManager;

public final class SongItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SubdivisionActivity activity;

    public SongItemClickListener(SubdivisionActivity activity) {
        this.activity = activity;
    }

    /**
     * position is the tapped position and indexes the adapter's data list passed to play.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        // The first callback runs once the permission is granted, the second when it is denied
        SubdivisionActivity.requestPermission(activity, () -> {
            MusicManager manager = MusicManager.getInstance();
            // The start toast shows unless the player is already playing.
            if (manager.getPlayState() != PlaybackStateCompat.STATE_PLAYING) {
                Toast.makeText(activity, "开始播放", Toast.LENGTH_SHORT).show();
            }
            MusicManager.getInstance().play(SubdivisionActivity.getAdapter(activity).getData(), position);
            return Unit.INSTANCE;
        }, () -> {
            // On denial only a toast shows and nothing plays.
            Toast.makeText(activity, "无法播放", Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }, Manifest.permission.READ_PHONE_STATE);
    }
}
