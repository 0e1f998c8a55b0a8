/*
 * Declares the callbacks of a download lifecycle for one okdownload DownloadTask. They cover task
 * start, an optional resume from cached breakpoint info, header and connection events, per-block
 * start, progress and end, and a final task end with its cause and any exception.
 */
package download.core;

import java.util.List;
import java.util.Map;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

public interface DownloadListener {
    void onTaskStart(DownloadTask downloadTask);

    /**
     * Block callbacks carry blockIndex, so a task split into several blocks can be followed block
     * by block.
     */
    void onBlockStart(DownloadTask downloadTask, int blockIndex, Map<String, List<String>> requestHeaders);

    void onBlockProgress(DownloadTask downloadTask, int blockIndex, long currentBlockOffset);

    void onBlockConnected(DownloadTask downloadTask, int blockIndex, Map<String, List<String>> resHeader);

    void onBlockEnd(DownloadTask downloadTask, int blockIndex, long streamLength);

    void onTaskStartWithCache(DownloadTask downloadTask, BreakpointInfo cache, ResumeFailedCause failedCause);

    void onTaskStartHeaders(DownloadTask downloadTask, Map<String, List<String>> requestHeaders);

    void onInfoReady(DownloadTask downloadTask, BreakpointInfo info);

    void onProgress(DownloadTask downloadTask, int blockIndex, long increaseBytes);

    void onTaskEnd(DownloadTask downloadTask, EndCause endCause, Exception realCause);

    void onConnected(DownloadTask downloadTask, int responseCode, int outputStream, Map<String, List<String>> responseHeader);
}
