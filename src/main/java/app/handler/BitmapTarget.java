/*
 * Glide target sized to the request's width and height that hands the ready bitmap to the callback
 * stored on its ImageRequest; when that callback is null the bitmap is not passed anywhere.
 */
package app.handler;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import player.image.BitmapCallback;
import player.image.ImageRequest;

public class BitmapTarget extends SimpleTarget<Bitmap> {
    public final ImageRequest target;

    public BitmapTarget(ImageLoader loader, int width, int height, ImageRequest target) {
        super(width, height);
        this.target = target;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        BitmapCallback callback = target.callback;
        if (callback != null) {
            callback.onBitmapLoaded(resource);
        }
    }
}
