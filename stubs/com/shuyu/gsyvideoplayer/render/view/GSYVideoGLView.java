// Stand-in for GSYVideoPlayer's GSYVideoGLView (a video renderer no registry serves): a plain
// SurfaceView that reports its surface to the listener and keeps the GL settings it is given; it
// applies no shader.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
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

public class GSYVideoGLView extends SurfaceView implements IGSYRenderView {

    public interface ShaderInterface {
        String getShader(GLSurfaceView glSurfaceView);
    }

    private ShaderInterface effectFilter;
    private float[] mvpMatrix;
    private GSYVideoGLViewBaseRender renderer;
    private int renderMode;

    public GSYVideoGLView(Context context) {
        super(context);
    }

    public static GSYVideoGLView addGLView(Context context, ViewGroup parent, int rotate,
                                           final IGSYSurfaceListener surfaceListener,
                                           MeasureHelper.MeasureFormVideoParamsListener paramsListener,
                                           ShaderInterface effect, float[] transform,
                                           GSYVideoGLViewBaseRender customRender, int renderMode) {
        GSYVideoGLView view = new GSYVideoGLView(context);
        view.setGLEffectFilter(effect);
        view.setGLMVPMatrix(transform);
        view.setGLRenderer(customRender);
        view.setRenderMode(renderMode);
        view.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (surfaceListener != null) {
                    surfaceListener.onSurfaceAvailable(holder.getSurface());
                }
            }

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
        // View.draw does not include the content of a SurfaceView's surface, so this bitmap holds
        // no video frame, unlike the library's GL view, which reads the frame from its GL
        // renderer.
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
        // high is ignored, so the saved file is always the capture from initCoverHigh.
        RenderViews.save(initCoverHigh(), file, listener);
    }

    @Override
    public void taskShotPic(GSYVideoShotListener listener, boolean shotHigh) {
        listener.getBitmap(shotHigh ? initCoverHigh() : initCover());
    }

    @Override
    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    @Override
    public void setRenderTransform(Matrix transform) {
        RenderViews.transform(this, transform);
    }

    @Override
    public void setGLRenderer(GSYVideoGLViewBaseRender renderer) {
        this.renderer = renderer;
    }

    @Override
    public void setGLMVPMatrix(float[] mvpMatrix) {
        this.mvpMatrix = mvpMatrix;
    }

    @Override
    public void setGLEffectFilter(ShaderInterface effectFilter) {
        this.effectFilter = effectFilter;
    }
}
