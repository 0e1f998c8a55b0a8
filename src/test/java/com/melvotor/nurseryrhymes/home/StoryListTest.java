/*
 * Exercises the empty-view retry of the recommend and classified fragments against the in-process
 * BackendServer, pointing the app at each newly started server through the adhelper.base.url
 * system property. Views and adapters come from the fragments' static getNotDataView and
 * getQuickAdapter accessors, and an empty view being attached (non-null parent) marks a load that
 * ended without data.
 */
package com.melvotor.nurseryrhymes.home;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendServer;
import com.melvotor.nurseryrhymes.AppTestBase;
import com.melvotor.nurseryrhymes.MainActivity;

import static org.junit.Assert.assertTrue;

public class StoryListTest extends AppTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Story and album lists without the backend: down, then empty prefixes: the empty view; each tap on it retries. */
    @Test
    public void emptyViewRetriesUntilTheBackendAnswers() throws Exception {
        BackendServer.stop();
        MainActivity activity = startMainActivity();
        RecommendFragment fragment = activity.recommendFragment;
        RecommendFragment.QuickAdapter adapter = RecommendFragment.getQuickAdapter(fragment);
        View empty = RecommendFragment.getNotDataView(fragment);
        View albums = ClassifiedFragment.getNotDataView(activity.classifiedFragment);
        waitFor(() -> empty.getParent() != null && albums.getParent() != null);

        File config = new File(folder.getRoot(), "ad_config.json");
        Files.write(config.toPath(), "{\"storyConfig\":{}}".getBytes(StandardCharsets.UTF_8));
        // Port 0 picks a free port; the returned base URL is stored in the property before the
        // taps that retry.
        System.setProperty("adhelper.base.url", BackendServer.start(0, folder.getRoot()));
        empty.performClick();
        albums.performClick();
        // Both empty views must be detached right after the taps; only then does waiting for them
        // to come back show that a new load finished.
        assertTrue(empty.getParent() == null && albums.getParent() == null);
        waitFor(() -> empty.getParent() != null && albums.getParent() != null);
        assertTrue(adapter.getData().isEmpty());

        // BackendServer.start throws while a server runs, so the first is stopped; start(0) then
        // serves the default files folder.
        BackendServer.stop();
        System.setProperty("adhelper.base.url", BackendServer.start(0));
        empty.performClick();
        albums.performClick();
        waitFor(() -> adapter.getData().size() == 3
                && ClassifiedFragment.getQuickAdapter(activity.classifiedFragment).getData().size() == 2);
    }
}
