/*
 * Ad callback for the category screen. onClassify receives a prefix. When the prefix is non-empty,
 * a background thread reads classified_data.json and rewrites each item's album image to the
 * prefix plus the last path piece. It then posts to the UI thread to either fill the fragment's
 * adapter or show its no-data view. An empty prefix, or onResult(false), shows the no-data view at
 * once. Both methods act on the one fragment reference, which the worker thread also reads.
 */
package app.fragment.click;

import android.app.Activity;

import app.ad.AdHelper;
import app.handler.AppHelper;

import com.melvotor.nurseryrhymes.home.ClassifiedFragment;
import com.melvotor.nurseryrhymes.model.ClassifiedListModel;
import com.melvotor.nurseryrhymes.model.ClassifiedModel;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

public final class ClassifiedCallback extends AdHelper.AdCallback {
    public final ClassifiedFragment fragment;

    public ClassifiedCallback(ClassifiedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClassify(final String prefix) {
        AppHelper.log("ADHelper", "classify=" + prefix);
        // Only a non-empty prefix triggers loading; an empty one skips the asset read entirely.
        if (prefix.length() > 0) {
            // Loads the bundled categories and points their album images at the given prefix.
            new Thread(() -> {
                ClassifiedListModel model = AppHelper.loadJsonAsset("classified_data.json", ClassifiedListModel.class);
                List<ClassifiedModel> models = model == null ? null : model.getList();
                if (models != null) {
                    for (ClassifiedModel item : models) {
                        String albumImg = item.getAlbumImg();
                        // Rewritten as prefix plus the piece of the "/"-split path chosen by
                        // last; a null albumImg stays unchanged.
                        List<String> paths = albumImg == null ? null : StringsKt.split(albumImg, new String[]{"/"}, false, 0);
                        // Example: albumImg "img/cat/a.png" splits to [img, cat, a.png], so with
                        // prefix P it becomes "Pa.png". A path with no slash is kept whole after
                        // P, and one ending in "/" leaves just P.
                        String pathStr = paths == null ? null : (String) CollectionsKt.last(paths);
                        if (pathStr != null) {
                            item.setAlbumImg(prefix + pathStr);
                        }
                    }
                }

                // A detached fragment has no activity, so the loaded list is dropped and nothing
                // is shown.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        boolean isEmpty = model == null;
                        if (!isEmpty) {
                            Collection collection = model.getList();
                            isEmpty = collection == null || collection.isEmpty();
                        }
                        if (isEmpty) {
                            ClassifiedFragment.getQuickAdapter(fragment).setEmptyView(ClassifiedFragment.getNotDataView(fragment));
                        } else {
                            ClassifiedFragment.getQuickAdapter(fragment).setNewData(model.getList());
                        }
                    });
                }
            }).start();
        } else {
            ClassifiedFragment.getQuickAdapter(fragment).setEmptyView(ClassifiedFragment.getNotDataView(fragment));
        }
    }

    @Override
    public void onResult(boolean success) {
        if (!success) {
            ClassifiedFragment.getQuickAdapter(fragment).setEmptyView(ClassifiedFragment.getNotDataView(fragment));
        }
    }
}
