package player.image;

import android.content.Context;

/**
 * One image to load: from url, at width x height, with a placeholder drawable (0: the default
 * art); callback gets the bitmap.
 */
public class ImageRequest {
    public Context context;
    public String url;
    public int placeholder;
    public int width;
    public int height;
    public BitmapCallback callback;
}
