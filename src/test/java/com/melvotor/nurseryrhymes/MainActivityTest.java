/*
 * Checks the main screen in Robolectric. Each test builds MainActivity and polls with waitFor
 * until its fragments and the recommend list have loaded. It then clicks tab buttons or recreates
 * the activity, and asserts on fragment visibility, adapter contents and the player listener
 * count. The list and fragments fill asynchronously, so every assertion comes after a wait.
 */
package com.melvotor.nurseryrhymes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.handler.SongRepository;

import com.peppapig.story2019.R;
import com.melvotor.nurseryrhymes.home.RecommendFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestBase {

    /** Three tabs switch without losing state; the story list comes from pig_story.json with the backend's prefix. */
    @Test
    public void tabsSwitchAndStoryListFills() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The adapter fills after the screen starts, so asserting at once would see zero rows.
        waitFor(() -> activity.fragments != null && activity.recommendFragment.isAdded()
                && RecommendFragment.getQuickAdapter(activity.recommendFragment).getData().size() > 0);
        RecommendFragment.QuickAdapter adapter = RecommendFragment.getQuickAdapter(activity.recommendFragment);
        assertEquals(3, adapter.getData().size());
        // The prefix is read from the adhelper.base.url system property, so the check follows
        // whatever backend address the run has set.
        assertTrue(adapter.getData().get(0).songUrl.startsWith(System.getProperty("adhelper.base.url") + "/files/"));

        activity.findViewById(R.id.classifiedBtn).performClick();
        waitFor(() -> activity.classifiedFragment.isVisible());
        assertTrue(activity.findViewById(R.id.classifiedBtn).isSelected());
        // Switching tabs hides the other fragment rather than removing it, which is why the
        // recommend adapter still has three rows after switching back.
        assertTrue(activity.recommendFragment.isHidden());
        activity.findViewById(R.id.recommendBtn).performClick();
        waitFor(() -> activity.recommendFragment.isVisible());
        assertEquals(3, RecommendFragment.getQuickAdapter(activity.recommendFragment).getData().size());

    }

    /** A recreated main screen (rotation) takes its tabs back from the saved state; the old screen's listeners go. */
    @Test
    public void recreatedScreenKeepsTabsAndDropsOldListeners() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity old = controller.get();
        waitFor(() -> old.fragments != null && old.homeProfileFragment.getView() != null);
        // Counted before recreation so the total afterwards can be compared: a new screen that
        // registered listeners while the old one kept its own would raise it.
        int listeners = playerListeners().size();
        controller.recreate();
        MainActivity activity = controller.get();
        waitFor(() -> activity.fragments != null && activity.recommendFragment.isVisible());
        assertTrue(activity.classifiedFragment.isHidden() && activity.homeProfileFragment.isHidden());
        assertEquals(listeners, playerListeners().size());
        assertFalse(SongRepository.listeners.contains(old.homeProfileFragment));
    }
}
