/*
 * Base for the playing tests. startMain builds the main screen and fills the shared fields that
 * tapRow, text and icon read, so startMain must run first. The waits poll shared singletons such
 * as MusicManager, and idle moves the main looper's clock.
 */
package com.melvotor.nurseryrhymes;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvotor.nurseryrhymes.home.RecommendFragment;
import com.peppapig.story2019.R;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

import modules.media.player.manager.MediaServiceManager;
import modules.media.player.manager.MusicManager;
import music.model.SongInfo;

import static org.robolectric.Shadows.shadowOf;

/** The main screen with its story list and a connected player, for the playing tests. */
public abstract class PlayerScreenBase extends AppTestBase {
    MainActivity activity;
    View view;
    List<SongInfo> songs;

    void startMain() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the media service as well as the three rows means a tap can start playback
        // at once.
        waitFor(() -> activity.fragments != null && activity.recommendFragment.getView() != null
                && RecommendFragment.getQuickAdapter(activity.recommendFragment).getData().size() == 3
                && MediaServiceManager.getInstance().isInitialized());
        view = activity.recommendFragment.getView();
        songs = RecommendFragment.getQuickAdapter(activity.recommendFragment).getData();
    }

    void tapRow(int position) throws Exception {
        RecyclerView list = view.findViewById(R.id.recyclerView);
        // A view holder exists only once the list has laid out that position.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returning only when the bar names the tapped song lets callers rely on the selection
        // having taken effect.
        waitFor(() -> songs.get(position).songName.equals(text(R.id.songNameView)));
    }

    static void waitForState(int state) throws Exception {
        waitFor(() -> state() == state);
    }

    static int state() {
        return MusicManager.getInstance().getPlayState();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    String text(int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    int icon(int id) {
        // Compares drawables by the resource id they were created from, so tests can assert
        // against R.drawable constants.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
