package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2.9.4's ExoPlaybackException: type (one of the TYPE_ constants) and
 * cause.
 */
public final class ExoPlaybackException extends Exception {
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;
    public static final int TYPE_UNEXPECTED = 2;

    public final int type;
    public final Throwable cause;

    public ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.type = type;
        this.cause = cause;
    }
}
