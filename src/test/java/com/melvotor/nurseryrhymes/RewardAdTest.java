/*
 * Tests the reward-ad dialog that AdDialogManager shows after counted row taps. It also tests
 * RewardAdCallback, which loads a TT or GDT video depending on the source the model names. Taps
 * count only when more than 500 ms apart, so tapLater moves the last-click time back first. The
 * dialog is read from AdDialogManager's static field.
 */
package com.melvotor.nurseryrhymes;

import android.support.v4.media.session.PlaybackStateCompat;

import com.melvotor.nurseryrhymes.model.RewardVideoAdModel;
import com.peppapig.story2019.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.ad.AdDialogManager;
import app.click.RewardAdCallback;
import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RewardAdTest extends PlayerScreenBase {

    boolean dialogShowing() {
        return AdDialogManager.dialog != null && AdDialogManager.dialog.isShowing();
    }

    /** Taps a row more than 500 ms after the last counted click. */
    void tapLater(int position) throws Exception {
        // 600 ms is past the 500 ms window, so the tap is counted.
        lastClickAgo(600);
        tapRow(position);
    }

    /** The backend names TT; on the second counted click the dialog pauses the music; confirm plays the video, deny toasts. */
    @Test
    public void rewardAdDialogOnTheClickCount() throws Exception {
        startMain();
        tapLater(0);
        // The first counted tap loads the ad but shows no dialog; the second shows it and pauses
        // playback.
        waitFor(() -> MainActivity.getTtRewardVideoAd(activity) != null);
        assertFalse(dialogShowing());
        tapLater(1);
        waitFor(this::dialogShowing);
        waitForState(PlaybackStateCompat.STATE_PAUSED);

        AdDialogManager.dialog.findViewById(R.id.enterView).performClick();
        // Confirming uses up the loaded ad and keeps playback paused; the extra 600 ms then brings
        // playback back.
        idle(500);
        assertFalse(dialogShowing());
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
        assertNull(MainActivity.getTtRewardVideoAd(activity));
        idle(600);
        waitForState(PlaybackStateCompat.STATE_PLAYING);

        // A fresh ad loads and the count starts over: tap 0 plays without a dialog and tap 1 shows
        // it again.
        waitFor(() -> MainActivity.getTtRewardVideoAd(activity) != null);
        tapLater(0);
        waitForState(PlaybackStateCompat.STATE_PLAYING);
        assertFalse(dialogShowing());
        tapLater(1);
        waitFor(this::dialogShowing);
        AdDialogManager.dialog.findViewById(R.id.cancelView).performClick();
        assertFalse(dialogShowing());
        assertEquals("呜呜，无法听故事了~", ShadowToast.getTextOfLatestToast());
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
    }

    /** RewardAdCallback: source 1 loads and shows the GDT video (pause, then resume); source 3 or a failure show none. */
    @Test
    public void rewardSourcePicksTheAd() throws Exception {
        startMain();
        RewardAdCallback callback = new RewardAdCallback(activity);
        int toasts = ShadowToast.shownToastCount();
        callback.onRewardAd(new RewardVideoAdModel(3, "1", "2"));
        // Source 3 loads nothing, so this show adds no toast.
        MainActivity.showRewardAd(activity);
        callback.onRewardAd(new RewardVideoAdModel(2, "1", "2"));
        waitFor(() -> MainActivity.getTtRewardVideoAd(activity) != null);
        // A false result does not use up the TT ad: showing it afterwards leaves it loaded, and
        // the only new toast is the one from loading.
        callback.onResult(false);
        MainActivity.showRewardAd(activity);
        idle(100);
        assertTrue(MainActivity.getTtRewardVideoAd(activity) != null);
        assertEquals(toasts + 1, ShadowToast.shownToastCount()); // TT's "loaded"

        callback.onRewardAd(new RewardVideoAdModel(1, "1", "2"));
        waitFor(() -> MainActivity.isGdtAdLoaded(activity));
        // Taps stay below the dialog's count, so the pause that follows comes from the GDT video
        // alone.
        AdDialogManager.INSTANCE.setClickCount(-100);
        tapRow(0);
        waitForState(PlaybackStateCompat.STATE_PLAYING);
        MainActivity.showRewardAd(activity);
        waitForState(PlaybackStateCompat.STATE_PAUSED);
        idle(1100);
        waitForState(PlaybackStateCompat.STATE_PLAYING);
    }

    /** AdDialogManager: clicks 500 ms apart count; the first show only counts; no show below two clicks or without an ad. */
    @Test
    public void adDialogCountsClicks() throws Exception {
        freshAdCount();
        AdDialogManager.recordClick();
        lastClickAgo(501);
        AdDialogManager.recordClick();
        // Only one of the three clicks counts, giving 1; the third follows the second within the
        // 500 ms window.
        AdDialogManager.recordClick();
        assertEquals(1, AdDialogManager.INSTANCE.getClickCount());
        // The first show returns false, yet it marks the first show as used and counts one more
        // click, taking 1 to 2.
        assertFalse(AdDialogManager.showAdDialog(true, d -> Unit.INSTANCE));
        assertFalse(AdDialogManager.INSTANCE.isFirstShow());
        assertEquals(2, AdDialogManager.INSTANCE.getClickCount());
        // A false first argument gives false even with two clicks, and a count of 1 gives false
        // with it true.
        assertFalse(AdDialogManager.showAdDialog(false, d -> Unit.INSTANCE));
        AdDialogManager.INSTANCE.setClickCount(1);
        assertFalse(AdDialogManager.showAdDialog(true, d -> Unit.INSTANCE));
        assertFalse(dialogShowing());
    }
}
