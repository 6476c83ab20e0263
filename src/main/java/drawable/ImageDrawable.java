package drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

/**
 * A picture as the image loader puts it into a view: the point-read screens read its bitmap to
 * find which spot was touched.
 */
public class ImageDrawable extends GlideBitmapDrawable {

    public ImageDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    /** The bitmap shown now. */
    public Bitmap getCurrentBitmap() {
        return getBitmap();
    }
}
