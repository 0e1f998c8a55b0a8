package app.handler;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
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
        if (context == null) {
            context = null;
        }
        boolean state = context != null;
        // Loads are skipped for a destroyed or finishing Activity, because Glide refuses to start
        // a load for a destroyed activity. Other contexts always load.
        if (state) {
            // 页面已销毁时不再加载
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                int sdk = Build.VERSION.SDK_INT;
                state = !activity.isDestroyed() && !activity.isFinishing();
            }
        }
        if (state) {
            // A null or empty url does nothing, and the callback is never called.
            if (!TextUtils.isEmpty(request.url)) {
                int imagePlace;
                // A placeholder of 0 falls back to the default art. DATA caches the fetched source
                // data on disk.
                RequestOptions placeHolder = new RequestOptions().placeholder((imagePlace = request.placeholder) != 0 ? imagePlace : R.drawable.default_art).diskCacheStrategy(DiskCacheStrategy.DATA);

                RequestManager manager = Glide.with(context);
                // This changes the default options of the manager tied to this context, so later
                // loads through it inherit them.
                manager.applyDefaultRequestOptions(placeHolder);

                RequestBuilder<Bitmap> builder = manager.asBitmap();
                builder.load(request.url);
                builder.into(new BitmapTarget(this, request.width, request.height, request));
            }
        }
    }
}
