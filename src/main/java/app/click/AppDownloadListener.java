/*
 * Turns download-state events for the app advertised in a loaded reward video into toasts on the
 * owner's MainActivity. The activity is reached through the RewardVideoLoadListener that created
 * this listener. MainActivity's ttAdLoaded flag works as a latch: the first active-download event
 * sets it and shows the progress hint, later active events stay silent, and onIdle clears it.
 * Every callback that receives names requires both to be non-null.
 */
package app.click;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.melvotor.nurseryrhymes.MainActivity;

import app.handler.ToastHelper;
import kotlin.jvm.internal.Intrinsics;

public final class AppDownloadListener implements TTAppDownloadListener {
    /**
     * Reached for its activity, which gets the toasts and holds the ttAdLoaded flag;
     * RewardVideoLoadListener passes itself in when it attaches this listener.
     */
    public final RewardVideoLoadListener owner;

    public AppDownloadListener(RewardVideoLoadListener rewardVideoLoadListener) {
        this.owner = rewardVideoLoadListener;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // A null fileName or appName makes Intrinsics.checkParameterIsNotNull throw, so the throw
        // null after it is never reached; the other callbacks check their arguments the same way.
        if (fileName == null) {
            Intrinsics.checkParameterIsNotNull(fileName, "fileName");
            throw null;
        } else if (appName == null) {
            Intrinsics.checkParameterIsNotNull(appName, "appName");
            throw null;
        } else if (!MainActivity.isTtAdLoaded(this.owner.activity)) {
            MainActivity.setTtAdLoaded(this.owner.activity, true);
            ToastHelper.showToast(this.owner.activity, "下载中，点击下载区域暂停");
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        if (fileName == null) {
            Intrinsics.checkParameterIsNotNull(fileName, "fileName");
            throw null;
        } else if (appName == null) {
            Intrinsics.checkParameterIsNotNull(appName, "appName");
            throw null;
        } else {
            ToastHelper.showToast(this.owner.activity, "下载失败，点击下载区域重新下载");
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (fileName == null) {
            Intrinsics.checkParameterIsNotNull(fileName, "fileName");
            throw null;
        } else if (appName == null) {
            Intrinsics.checkParameterIsNotNull(appName, "appName");
            throw null;
        } else {
            ToastHelper.showToast(this.owner.activity, "下载完成，点击下载区域重新下载");
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        if (fileName == null) {
            Intrinsics.checkParameterIsNotNull(fileName, "fileName");
            throw null;
        } else if (appName == null) {
            Intrinsics.checkParameterIsNotNull(appName, "appName");
            throw null;
        } else {
            ToastHelper.showToast(this.owner.activity, "下载暂停，点击下载区域继续");
        }
    }

    @Override
    public void onIdle() {
        // Clearing the flag lets the next active download show its hint again.
        MainActivity.setTtAdLoaded(this.owner.activity, false);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (fileName == null) {
            Intrinsics.checkParameterIsNotNull(fileName, "fileName");
            throw null;
        } else if (appName == null) {
            Intrinsics.checkParameterIsNotNull(appName, "appName");
            throw null;
        } else {
            ToastHelper.showToast(this.owner.activity, "安装完成，点击下载区域打开");
        }
    }
}
