package com.melvotor.nurseryrhymes;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.peppapig.story2019.R;
import com.melvotor.nurseryrhymes.home.RecommendFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestBase {

    /** J3, J4: three tabs switch without losing state; the story list comes from pig_story.json with the backend's prefix. */
    @Test
    public void tabsSwitchAndStoryListFills() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.fragments != null && activity.recommendFragment.isAdded()
                && RecommendFragment.getQuickAdapter(activity.recommendFragment).getData().size() > 0);
        RecommendFragment.QuickAdapter adapter = RecommendFragment.getQuickAdapter(activity.recommendFragment);
        assertEquals(3, adapter.getData().size());
        assertTrue(adapter.getData().get(0).songUrl.startsWith(System.getProperty("adhelper.base.url") + "/files/"));

        activity.findViewById(R.id.classifiedBtn).performClick();
        waitFor(() -> activity.classifiedFragment.isVisible());
        assertTrue(activity.findViewById(R.id.classifiedBtn).isSelected());
        assertTrue(activity.recommendFragment.isHidden());
        activity.findViewById(R.id.recommendBtn).performClick();
        waitFor(() -> activity.recommendFragment.isVisible());
        assertEquals(3, RecommendFragment.getQuickAdapter(activity.recommendFragment).getData().size());

    }
}
