// Stand-in for GSYVideoPlayer's GSYTextureView (a video renderer no registry serves): a
// TextureView that reports a surface over its texture to the listener.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.render.view.listener.GSYVideoShotSaveListener;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

import java.io.File;

public class GSYTextureView extends TextureView implements IGSYRenderView {

    public GSYTextureView(Context context) {
        super(context);
    }

    /**
     * paramsListener is dropped, so this view is not measured to the video's aspect ratio, unlike
     * the library's texture view, which sizes itself through MeasureHelper.
     */
    public static GSYTextureView addTextureView(Context context, ViewGroup parent, int rotate,
                                                final IGSYSurfaceListener surfaceListener,
                                                MeasureHelper.MeasureFormVideoParamsListener paramsListener) {
        GSYTextureView view = new GSYTextureView(context);
        view.setSurfaceTextureListener(new SurfaceTextureListener() {
            private Surface surface;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (surfaceListener != null) {
                    surfaceListener.onSurfaceAvailable(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (surfaceListener != null) {
                    surfaceListener.onSurfaceDestroyed(surface);
                }
                surface.release();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        RenderViews.addToParent(parent, view, rotate);
        return view;
    }

    @Override
    public View getRenderView() {
        return this;
    }

    @Override
    public Bitmap initCover() {
        // Both covers come from getBitmap() at ARGB_8888 here, where the library makes the plain
        // cover at RGB_565 and only the high one at ARGB_8888.
        return getBitmap();
    }

    @Override
    public Bitmap initCoverHigh() {
        return getBitmap();
    }

    @Override
    public void onRenderPause() {
    }

    @Override
    public void onRenderResume() {
    }

    @Override
    public void releaseRenderAll() {
    }

    @Override
    public void saveFrame(File file, boolean high, GSYVideoShotSaveListener listener) {
        RenderViews.save(initCoverHigh(), file, listener);
    }

    @Override
    public void taskShotPic(GSYVideoShotListener listener, boolean shotHigh) {
        listener.getBitmap(shotHigh ? initCoverHigh() : initCover());
    }

    @Override
    public void setRenderMode(int mode) {
    }

    @Override
    public void setRenderTransform(Matrix transform) {
        RenderViews.transform(this, transform);
    }

    @Override
    public void setGLRenderer(GSYVideoGLViewBaseRender renderer) {
    }

    @Override
    public void setGLMVPMatrix(float[] mvpMatrix) {
    }

    @Override
    public void setGLEffectFilter(GSYVideoGLView.ShaderInterface effectFilter) {
    }
}
