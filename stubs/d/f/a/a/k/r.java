package d.f.a.a.k;

import android.net.Uri;

/**
 * Stand-in for ExoPlayer 2.9.4's ExtractorMediaSource: the media at one uri, which the stand-in
 * player hands to MediaPlayer.
 */
public final class r extends l {
    public final Uri a;

    public r(Uri uri) {
        this.a = uri;
    }
}
