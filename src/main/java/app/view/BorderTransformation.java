/*
 * Glide transformation that redraws an image onto a same-sized ARGB_8888 bitmap and strokes a
 * rectangular border along its edge. The border width is given in dp and converted to pixels once,
 * at construction. getId folds the width and color into the cache key. The one-argument
 * constructor sets no border paint, so that instance only copies the image.
 */
package app.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class BorderTransformation extends BitmapTransformation {

	private Paint borderPaint;
	private float borderWidth;

	public BorderTransformation(Context context) {
		super(context);
	}

	/**
	 * Creates a bitmap with the image inside and a border
	 *
	 * @param borderSize
	 *            The border around image, in dp
	 * @param borderColor
	 *            The border color
	 */
	public BorderTransformation(Context context, int borderSize, int borderColor) {
		super(context);
		// Uses the system display density; for example, 2 dp at density 3.0 gives 6 px.
		borderWidth = borderSize * Resources.getSystem().getDisplayMetrics().density;
		borderPaint = new Paint();
		borderPaint.setDither(true);
		borderPaint.setAntiAlias(true);
		borderPaint.setColor(borderColor);
		// A stroke is centred on the rectangle's edge, so half of its width falls outside the
		// bitmap and only the inner half shows.
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(borderWidth);
	}

	private Bitmap applyBorder(BitmapPool pool, Bitmap toTransform) {
		if (toTransform == null) {
			return null;
		}
		int width = toTransform.getWidth();
		int height = toTransform.getHeight();
		
		// Reuses a pooled bitmap of the same size and config when one is available; otherwise a
		// new one is allocated.
		Bitmap avatar = pool.get(width, height, Bitmap.Config.ARGB_8888);
		if (avatar == null) {
			avatar = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}

		RectF rect = new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight());
		Canvas  canvas = new Canvas(avatar);
		
		Paint paint = new Paint();
		paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		paint.setAntiAlias(true);

		// Drawing the full rect with the clamped bitmap shader copies the source into the new
		// bitmap at the same size.
		canvas.drawRect(rect, paint);
		// Draw border
		if (borderPaint != null) {
			canvas.drawRect(rect, borderPaint);
		}

		return avatar;
	}

	@Override
	public Bitmap transform(BitmapPool pool,
							Bitmap toTransform,
							int outWidth,
							int outHeight) {
		// outWidth and outHeight are ignored, so the result keeps the source size.
		return applyBorder(pool, toTransform);
	}

	@Override
	public String getId() {
		// The id includes the border width and color, so different borders are cached apart.
		return getClass().getName() + (borderPaint == null ? "" : "-" + borderWidth + "-" + borderPaint.getColor());
	}

}
