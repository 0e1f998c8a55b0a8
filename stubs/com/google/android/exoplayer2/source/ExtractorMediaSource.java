package com.google.android.exoplayer2.source;

import android.net.Uri;

/**
 * Stand-in for ExoPlayer 2.9.4's ExtractorMediaSource: the media at one uri, which the stand-in
 * player hands to MediaPlayer.
 */
public final class ExtractorMediaSource extends BaseMediaSource {
    public final Uri uri;

    public ExtractorMediaSource(Uri uri) {
        this.uri = uri;
    }
}
