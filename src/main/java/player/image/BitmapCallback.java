package player.image;

import android.graphics.Bitmap;

/**
 * Gets the bitmap of an ImageRequest once it has loaded.
 */
public abstract class BitmapCallback {
    public abstract void onBitmapLoaded(Bitmap bitmap);
}
