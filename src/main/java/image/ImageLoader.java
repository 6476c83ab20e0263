package image;

import android.content.Context;
import android.widget.ImageView;

import app.util.DrawableUtil;

/** Loads a list picture with the app's default placeholder and cache. */
public class ImageLoader {
    public static void loadImageWithDefaults(Context context, ImageView imageView, String url) {
        DrawableUtil.displayMemoryCached(imageView, url);
    }
}
