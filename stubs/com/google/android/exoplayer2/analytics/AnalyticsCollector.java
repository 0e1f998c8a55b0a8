package com.google.android.exoplayer2.analytics;

/**
 * Stand-in for ExoPlayer 2.9.4's AnalyticsCollector: the stand-in collects nothing.
 */
public class AnalyticsCollector {
}
