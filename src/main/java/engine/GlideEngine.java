/*
 * Implements the picture picker's ImageEngine with Glide. Ordinary loads go straight into an
 * ImageView, and folder and grid thumbnails are center-cropped. A very tall picture is decoded to
 * a Bitmap and handed to the SubsamplingScaleImageView, with the picker's loading indicator shown
 * until Glide succeeds or fails. createGlideEngine hands out one shared instance.
 */
package engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture picker's image loading, through Glide.
 */
public class GlideEngine implements ImageEngine {
    /**
     * Created on the first createGlideEngine call and reused after that; the engine holds no other
     * state.
     */
    private static GlideEngine instance;

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        // The picker shows longImageView instead of imageView for a very tall picture.
        if (longImageView.getVisibility() != View.VISIBLE) {
            // The long view is hidden, so this is an ordinary load and the callback hears nothing
            // about loading.
            Glide.with(context).load(url).into(imageView);
            return;
        }
        // Both callbacks of the target below hide the indicator again, so it is shown until the
        // load ends either way.
        callback.onShowLoading();
        // asBitmap is needed because the long view takes its source as a Bitmap, not a Drawable.
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                callback.onHideLoading();
                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                // Starts from scale 0, center (0, 0) and orientation 0 instead of any state left
                // by an earlier picture.
                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                callback.onHideLoading();
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
