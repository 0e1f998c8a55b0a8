/*
 * Loads images through Glide as bitmaps for player.image requests. load builds an ImageRequest
 * holding only the URL; the caller fills in context, size, placeholder and callback, then enqueue
 * hands it to loadImage. loadImage skips the request when there is no context, when the context is
 * an activity that is finishing or destroyed, or when the URL is empty. Otherwise BitmapTarget
 * delivers the bitmap to the request's callback.
 */
package app.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.peppapig.story2019.R;

import player.image.ImageLoaderStrategy;
import player.image.ImageRequest;

public class ImageLoader implements ImageLoaderStrategy {
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public ImageRequest load(String url) {
        ImageRequest request = new ImageRequest();
        request.url = url;
        return request;
    }

    public void enqueue(ImageRequest request) {
        loadImage(request);
    }

    @Override
    public void loadImage(ImageRequest request) {
        Context context = request.context;
        boolean canLoad = context != null;
        if (canLoad) {
            // 页面已销毁时不再加载
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                canLoad = !activity.isDestroyed() && !activity.isFinishing();
            }
        }
        if (canLoad) {
            if (!TextUtils.isEmpty(request.url)) {
                int placeholder;
                // A placeholder of 0 means none was set, so the default art is shown; DATA caching
                // stores the downloaded source on disk.
                RequestOptions options = new RequestOptions().placeholder((placeholder = request.placeholder) != 0 ? placeholder : R.drawable.default_art).diskCacheStrategy(DiskCacheStrategy.DATA);

                RequestManager manager = Glide.with(context);
                manager.applyDefaultRequestOptions(options);

                RequestBuilder<Bitmap> builder = manager.asBitmap();
                builder.load(request.url);
                builder.into(new BitmapTarget(this, request.width, request.height, request));
            }
        }
    }
}
