/*
 * Runnable that reads the song list from SongRepository on whatever thread runs it. It then
 * switches to the UI thread to either load the list into the home fragment's adapter or show the
 * no-data view when the list is null or empty.
 */
package app.fragment.click;

import android.app.Activity;

import com.melvotor.nurseryrhymes.home.HomeProfileFragment;

import app.handler.SongRepository;

import java.util.List;

import music.model.SongInfo;

public final class LoadHomeSongsTask implements Runnable {
    public final HomeProfileFragment fragment;

    public LoadHomeSongsTask(HomeProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        List<SongInfo> list = SongRepository.getSongs();
        // A detached fragment has no activity, so the fetched list is dropped.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                boolean isEmpty = list == null || list.isEmpty();
                if (isEmpty) {
                    HomeProfileFragment.getQuickAdapter(fragment).setEmptyView(HomeProfileFragment.getNotDataView(fragment));
                } else {
                    HomeProfileFragment.getQuickAdapter(fragment).setNewData(list);
                }
            });
        }
    }
}
