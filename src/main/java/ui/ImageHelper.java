/*
 * Wraps an ImageView with its Context so calls can be chained; setImageResource forwards the
 * resource id to the view and returns the same helper.
 */
package ui;

import android.content.Context;
import android.widget.ImageView;

public class ImageHelper {
    public Context context;
    public ImageView imageView;

    public ImageHelper(Context context, ImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageHelper setImageResource(int resId) {
        imageView.setImageResource(resId);
        return this;
    }

}
