/*
 * UI checks for albums. On MainActivity's classified tab, each album row shows its song count, and
 * tapping a row starts SubdivisionActivity for that album. The album screen shows its header and
 * songs, and once destroyed it leaves no listener in MusicManager. row measures and lays out the
 * list so that rows are bound, and text reads a TextView's text by id.
 */
package com.melvotor.nurseryrhymes;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.melvotor.nurseryrhymes.home.ClassifiedFragment;
import com.melvotor.nurseryrhymes.model.ClassifiedModel;
import com.peppapig.story2019.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AlbumsTest extends AppTestBase {

    static View row(RecyclerView list, int position) {
        // The list is measured and laid out at a fixed 1080 px square so the RecyclerView binds
        // rows and getChildAt can return one.
        int size = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 1080, 1080);
        // Child index matches adapter position only while the list is scrolled to its top, as it
        // is right after layout.
        return list.getChildAt(position);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The classified tab lists classified_data.json's albums with "共N首"; a tap opens the album. */
    @Test
    public void albumsShowCountsAndOpenTheAlbum() throws Exception {
        MainActivity activity = startMainActivity();
        // Clicking the tab button shows the fragment, and the wait below also needs the fragment
        // to be visible.
        activity.findViewById(R.id.classifiedBtn).performClick();
        ClassifiedFragment fragment = activity.classifiedFragment;
        waitFor(() -> fragment.isVisible() && ClassifiedFragment.getQuickAdapter(fragment).getData().size() == 2);
        // Index 1 is the second of the two albums.
        View row = row(fragment.getView().findViewById(R.id.recyclerView), 1);
        assertEquals("睡前儿歌", text(row, R.id.nameView));
        assertEquals("共2首", text(row, R.id.moreTitleView));

        row.performClick();
        // The test reads the Intent the tap started. Robolectric records it without launching the
        // screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubdivisionActivity.class.getName(), next.getComponent().getClassName());
        ClassifiedModel album = next.getParcelableExtra("classified_model");
        // The album image URL is built from the backend's base URL.
        assertEquals(Integer.valueOf(102), album.getAlbumId());
        assertEquals(System.getProperty("adhelper.base.url") + "/files/album102.png", album.getAlbumImg());
    }

    /** The album screen shows its header and the songs of <albumId>.json; back closes it and its player listener goes; no extra, no screen. */
    @Test
    public void albumScreenShowsHeaderAndSongs() throws Exception {
        // The header's title and description come from this model's second and fifth arguments.
        ClassifiedModel album = new ClassifiedModel(101, "经典儿歌", null, "3", "耳熟能详的经典儿歌");
        Intent intent = new Intent(app, SubdivisionActivity.class).putExtra("classified_model", album);
        ActivityController<SubdivisionActivity> controller = Robolectric.buildActivity(SubdivisionActivity.class, intent).setup();
        SubdivisionActivity activity = controller.get();
        View screen = activity.getWindow().getDecorView();
        assertEquals("经典儿歌", text(screen, R.id.titleView));
        assertEquals("耳熟能详的经典儿歌", text(screen, R.id.descriptionView));
        waitFor(() -> SubdivisionActivity.getAdapter(activity).getData().size() == 3);
        View row = row(activity.findViewById(R.id.recyclerView), 0);
        assertEquals("小星星", text(row, R.id.nameView));
        assertEquals("儿歌合唱团", text(row, R.id.artistView));
        // The count is shown in 万 form, cut rather than rounded, so "2.3万" stands for a play count
        // between 23000 and 23999.
        assertEquals("2.3万", text(row, R.id.aplaycntView));

        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
        // Destroying the screen must remove its listener. startHost emptied the listener list
        // first, so the list is empty again afterwards.
        controller.destroy();
        assertTrue(playerListeners().isEmpty());
        // Without the classified_model extra, the screen finishes itself during setup.
        assertTrue(Robolectric.buildActivity(SubdivisionActivity.class).setup().destroy().get().isFinishing());
    }
}
