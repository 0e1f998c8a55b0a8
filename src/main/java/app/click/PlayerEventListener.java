/*
 * Receives music player events for MainActivity. Most events only write a log line under one tag.
 * Playback start may offer a reward ad through AdDialogManager, preparation records a click there,
 * and errors from a failed connection raise a network toast.
 */
package app.click;

import android.widget.Toast;

import com.melvotor.nurseryrhymes.MainActivity;

import app.ad.AdDialogManager;
import app.handler.AppHelper;
import kotlin.text.StringsKt;
import music.manager.MusicListener;
import music.model.SongInfo;

public final class PlayerEventListener implements MusicListener {
    public final MainActivity activity;

    public PlayerEventListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onStop() {
        AppHelper.log("DHLayerEventListener", "onPlayerStop");
    }

    @Override
    public void onSongChanged(SongInfo songInfo) {
        AppHelper.log("DHLayerEventListener", "onMusicSwitch = " + songInfo);
    }

    @Override
    public void onPlay() {
        AppHelper.log("DHLayerEventListener", "onPlayerStart");
        // An ad counts as ready when the activity's isGdtAdLoaded flag is set or it holds a TT
        // reward video object.
        boolean isGdtAdLoaded = MainActivity.isGdtAdLoaded(this.activity);
        if (!isGdtAdLoaded) {
            isGdtAdLoaded = MainActivity.getTtRewardVideoAd(this.activity) != null;
        }
        // ShowPlayerAction is the dialog's action and shows the reward ad when run. When
        // showAdDialog returns false, the activity's ensureAdLoaded is called instead.
        if (!AdDialogManager.showAdDialog(isGdtAdLoaded, new ShowPlayerAction(this))) {
            MainActivity.ensureAdLoaded(this.activity);
        }
    }

    @Override
    public void onSongEnd(SongInfo songInfo) {
        AppHelper.log("DHLayerEventListener", "onPlayCompletion = " + songInfo);
    }

    @Override
    public void onPrepared() {
        AppHelper.log("DHLayerEventListener", "onBuffering");
        AdDialogManager.recordClick();
    }

    @Override
    public void onPause() {
        AppHelper.log("DHLayerEventListener", "onPlayerPause");
    }

    @Override
    public void onError(int code, String message) {
        if (message != null) {
            boolean connectFailed = true;
            // The network toast appears only for messages containing the connection-failure text;
            // the search is case-sensitive and starts at index 0. A null message skips the check
            // but is still logged below.
            if (StringsKt.indexOf(message, "ExoPlayer error Unable to connect to", 0, false) < 0) {
                connectFailed = false;
            }
            if (connectFailed) {
                Toast.makeText(this.activity, "网络异常,请检查网络", Toast.LENGTH_LONG).show();
            }
        }
        // Every error is logged with its code and message, for example "onError = errorCode=2 --
        // errorMsg=..." for code 2.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onError = errorCode=");
        stringBuilder.append(code);
        stringBuilder.append(" -- errorMsg=");
        stringBuilder.append(message);
        AppHelper.log("DHLayerEventListener", stringBuilder.toString());
    }
}
