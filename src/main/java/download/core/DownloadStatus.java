/*
 * Names five states a download can report: pending, running, completed, idle and unknown.
 */
package download.core;

public enum DownloadStatus {

    PENDING,

    RUNNING,

    COMPLETED,

    IDLE,

    UNKNOWN
}
