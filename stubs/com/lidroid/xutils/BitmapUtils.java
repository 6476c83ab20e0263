// Stands in for xUtils 2's BitmapUtils (not served by any registry): loads an image (URL or file
// path) through Glide 3, no larger than the configured maximum size, and hands the bitmap or the
// failure to the callback.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

public class BitmapUtils {
    private final Context context;
    private boolean memoryCacheEnabled = true;

    public BitmapUtils(Context context) {
        this.context = context;
    }

    public BitmapUtils configMemoryCacheEnabled(boolean enabled) {
        this.memoryCacheEnabled = enabled;
        return this;
    }

    public <T extends View> void display(final T container, final String uri, final BitmapDisplayConfig config,
                                         final BitmapLoadCallBack<T> callBack) {
        BitmapRequestBuilder<String, Bitmap> request = Glide.with(context).load(uri).asBitmap()
                .skipMemoryCache(!memoryCacheEnabled).diskCacheStrategy(DiskCacheStrategy.SOURCE);
        int width = SimpleTarget.SIZE_ORIGINAL;
        int height = SimpleTarget.SIZE_ORIGINAL;
        // config must not be null here, unlike xUtils, which falls back to its default display
        // config.
        if (config.getBitmapMaxSize() != null) {
            width = config.getBitmapMaxSize().getWidth();
            height = config.getBitmapMaxSize().getHeight();
        }
        request.into(new SimpleTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                // The source is always reported as URI, even when Glide served a cached bitmap;
                // xUtils reports memory or disk cache loads as such.
                callBack.onLoadCompleted(container, uri, bitmap, config, BitmapLoadFrom.URI);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                callBack.onLoadFailed(container, uri, config.getLoadFailedDrawable());
            }
        });
    }
}
