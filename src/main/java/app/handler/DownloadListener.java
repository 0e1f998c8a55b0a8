/*
 * Adapts okdownload's DownloadListener1 events to four simpler hooks for subclasses. Task start
 * calls onStarted, and each progress event calls onProgressPercent. At task end, onSuccess runs
 * when the cause is COMPLETED and onFailed runs for any other cause. Retry and connection events
 * have no hook; they only throw on null arguments.
 */
package app.handler;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import kotlin.jvm.internal.Intrinsics;

public abstract class DownloadListener extends DownloadListener1 {

    /**
     * Receives whole percents, which stay within 0 to 100 only while the offset stays within the
     * total length; the value is not clamped.
     */
    public abstract void onProgressPercent(int percent);

    public abstract void onSuccess();

    public abstract void onFailed();

    public abstract void onStarted();

    @Override
    public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
        this.onStarted();
    }

    @Override
    public void retry(DownloadTask task, ResumeFailedCause cause) {
        if (task == null) {
            Intrinsics.checkParameterIsNotNull(task, "task");
            throw null;
        } else if (cause == null) {
            Intrinsics.checkParameterIsNotNull(cause, "cause");
            throw null;
        }
    }

    @Override
    public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {
        if (task == null) {
            Intrinsics.checkParameterIsNotNull(task, "task");
            throw null;
        }
    }

    /**
     * Errors, cancellation and every other non-COMPLETED cause all count as failure; the null
     * checks run first, so a null task, cause or model throws before either hook.
     */
    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
        if (task == null) {
            Intrinsics.checkParameterIsNotNull(task, "task");
            throw null;
        } else if (cause == null) {
            Intrinsics.checkParameterIsNotNull(cause, "cause");
            throw null;
        } else if (model == null) {
            Intrinsics.checkParameterIsNotNull(model, "model");
            throw null;
        } else if (cause == EndCause.COMPLETED) {
            // 任务下载完成
            this.onSuccess();
        } else {
            // 下载失败
            this.onFailed();
        }
    }

    @Override
    public void progress(DownloadTask task, long currentOffset, long totalLength) {
        if (task != null) {
            // Multiplying before dividing keeps whole percents. For example, 512 of 2048 bytes
            // gives 25. The result is truncated, not rounded. An unknown length gives 0.
            int progress = totalLength > 0 ? (int) (currentOffset * 100 / totalLength) : 0;
            this.onProgressPercent(progress);
        } else {
            Intrinsics.checkParameterIsNotNull(task, "task");
            throw null;
        }
    }
}
