/*
 * Lets a gallery photo be pinch-zoomed. On the first touch with more than one finger, it copies
 * the image's current matrix and switches to MATRIX scaling. After that, each scale gesture
 * multiplies the stored zoom, clamps it and scales the matrix about the fingers' focus point.
 */
package com.lanmetro.pbook.widget.multiphotoselecter.zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** An ImageView for a gallery photo that can be zoomed by pinching (from half to four times). */
public class PhotoView extends ImageView {

    /**
     * Kept across gestures; postScale builds on it, so the zoom adds up from one pinch to the
     * next.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped to 0.5 through 4. For example, at scale 3 a factor of 2 gives 4, so the
                // matrix only grows by 4/3.
                float next = Math.max(0.5f, Math.min(4f, scale * detector.getScaleFactor()));
                matrix.postScale(next / scale, next / scale, detector.getFocusX(), detector.getFocusY());
                scale = next;
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        // Copying the displayed matrix before switching to MATRIX keeps the picture where the old
        // scale type drew it, instead of letting it jump.
        if (event.getPointerCount() > 1 && getScaleType() != ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        scaleDetector.onTouchEvent(event);
        // Always claims the touch, so the detector gets the rest of the gesture.
        return true;
    }
}
