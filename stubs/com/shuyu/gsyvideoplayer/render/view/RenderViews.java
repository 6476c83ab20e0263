// Part of the GSYVideoPlayer render stand-in (a video renderer no registry serves): what the
// three render views share. A saved frame is a PNG file.
package com.shuyu.gsyvideoplayer.render.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.render.view.listener.GSYVideoShotSaveListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class RenderViews {

    private RenderViews() {
    }

    static void addToParent(ViewGroup parent, View view, int rotate) {
        int size = GSYVideoType.getShowType() != GSYVideoType.SCREEN_TYPE_DEFAULT
                ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        view.setRotation(rotate);
        if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            parent.addView(view, params);
        } else if (parent instanceof FrameLayout) {
            parent.addView(view, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        } else {
            parent.addView(view);
        }
    }

    static Bitmap capture(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static void save(Bitmap bitmap, File file, GSYVideoShotSaveListener listener) {
        boolean saved = false;
        if (bitmap != null) {
            try {
                FileOutputStream out = new FileOutputStream(file);
                try {
                    saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                saved = false;
            }
        }
        listener.result(saved, file);
    }

    /**
     * Only the scale and translation entries are copied onto view properties, so rotation and skew
     * in the matrix are lost, where the library's texture view passes the whole matrix to
     * TextureView.setTransform.
     */
    static void transform(View view, Matrix transform) {
        float[] values = new float[9];
        transform.getValues(values);
        view.setScaleX(values[Matrix.MSCALE_X]);
        view.setScaleY(values[Matrix.MSCALE_Y]);
        view.setTranslationX(values[Matrix.MTRANS_X]);
        view.setTranslationY(values[Matrix.MTRANS_Y]);
    }
}
