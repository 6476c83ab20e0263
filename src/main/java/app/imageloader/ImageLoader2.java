package app.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Shows a picture, or the first frame of a video, from an address or a file in an ImageView,
 * through Glide. The view's tag stays the caller's (the address it shows), so Glide gets a target of
 * its own instead of the view, which it would tag.
 */
public class ImageLoader2 {
    private final Context context;

    public ImageLoader2(Context context) {
        this.context = context;
    }

    public void display(String url, final ImageView view) {
        Glide.with(context).load(url).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable picture, GlideAnimation<? super GlideDrawable> animation) {
                view.setImageDrawable(picture);
            }
        });
    }
}
