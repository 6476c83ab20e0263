package app.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows a picture, or the first frame of a video, from an address or a file in an ImageView,
 * through Glide.
 */
public class ImageLoader2 {
    private final Context context;

    public ImageLoader2(Context context) {
        this.context = context;
    }

    public void display(String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }
}
