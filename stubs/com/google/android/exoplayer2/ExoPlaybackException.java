package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2.9.4's ExoPlaybackException: type (0 source, 1 renderer, 2 unexpected)
 * and cause.
 */
public final class ExoPlaybackException extends Exception {
    public final int type;
    public final Throwable cause;

    public ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.type = type;
        this.cause = cause;
    }
}
