// Stand-in for GSYVideoPlayer's GSYSurfaceView (a video renderer no registry serves): a
// SurfaceView that reports its surface to the listener.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.render.view.listener.GSYVideoShotSaveListener;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

import java.io.File;

public class GSYSurfaceView extends SurfaceView implements IGSYRenderView {

    public GSYSurfaceView(Context context) {
        super(context);
    }

    public static GSYSurfaceView addSurfaceView(Context context, ViewGroup parent, int rotate,
                                                final IGSYSurfaceListener surfaceListener,
                                                MeasureHelper.MeasureFormVideoParamsListener paramsListener) {
        GSYSurfaceView view = new GSYSurfaceView(context);
        view.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (surfaceListener != null) {
                    surfaceListener.onSurfaceAvailable(holder.getSurface());
                }
            }

            // Size changes go nowhere here, while GSYVideoPlayer passes them to the listener's
            // onSurfaceSizeChanged.
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (surfaceListener != null) {
                    surfaceListener.onSurfaceDestroyed(holder.getSurface());
                }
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
        // A capture of the view is returned here and in initCoverHigh, while GSYVideoPlayer's
        // GSYSurfaceView returns null for covers.
        return RenderViews.capture(this);
    }

    @Override
    public Bitmap initCoverHigh() {
        return RenderViews.capture(this);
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
        // A capture is saved here, while the library only logs that saveFrame is not supported.
        RenderViews.save(initCoverHigh(), file, listener);
    }

    @Override
    public void taskShotPic(GSYVideoShotListener listener, boolean shotHigh) {
        // The listener gets a capture here, while the library only logs that shots are not
        // supported.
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
