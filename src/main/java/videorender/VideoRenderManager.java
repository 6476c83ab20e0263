/*
 * Callback with two argument-free hooks, one primary and one secondary.
 */
package videorender;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.render.view.GSYSurfaceView;
import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

import java.io.File;

import com.shuyu.gsyvideoplayer.render.view.listener.GSYVideoShotSaveListener;
import com.shuyu.gsyvideoplayer.render.view.listener.GSYVideoShotListener;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;

import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;

import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;

public class VideoRenderManager {
    /**
     * Stays null until initRender runs; each call to initRender replaces it with a newly added
     * view.
     */
    public IGSYRenderView render;

    public void initRender(Context context, ViewGroup viewGroup, int rotate, IGSYSurfaceListener config, MeasureHelper.MeasureFormVideoParamsListener listener, GSYVideoGLView.ShaderInterface shaderInterface, float[] transformMatrix, GSYVideoGLViewBaseRender renderer, final int displayFilter) {
        // Only the GLSURFACE branch uses the shader, transform matrix, renderer and display
        // filter. The SUFRACE and texture branches ignore them, and any other render type falls
        // through to a texture view.
        if (GSYVideoType.getRenderType() == GSYVideoType.SUFRACE) {
            render = GSYSurfaceView.addSurfaceView(context, viewGroup, rotate, config, listener);
        } else if (GSYVideoType.getRenderType() == GSYVideoType.GLSURFACE) {
            render = GSYVideoGLView.addGLView(context,
                    viewGroup,
                    rotate,
                    config,
                    listener,
                    shaderInterface,
                    transformMatrix,
                    renderer,
                    displayFilter);
        } else {
            render = GSYTextureView.addTextureView(context, viewGroup, rotate, config, listener);
        }
    }

    public static int getLayoutParamSize() {
        // Any show type other than SCREEN_TYPE_DEFAULT lets the view wrap its content so it can be
        // scaled. The default type fills the parent.
        boolean cover = GSYVideoType.getShowType() != GSYVideoType.SCREEN_TYPE_DEFAULT;
        if (cover) return ViewGroup.LayoutParams.WRAP_CONTENT;
        else return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public static void addToContainer(ViewGroup viewGroup, View view) {
        int size = VideoRenderManager.getLayoutParamSize();
        // The view is centered in a RelativeLayout or FrameLayout with both sides set from
        // getLayoutParamSize. A container of any other type leaves the view unattached.
        if (viewGroup instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            viewGroup.addView(view, layoutParams);
        } else if (viewGroup instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
            layoutParams.gravity = Gravity.CENTER;
            viewGroup.addView(view, layoutParams);
        }
    }

    public int getVideoHeight() {
        // Returns the render view's current laid-out height in pixels, which is 0 before layout,
        // rather than the video stream's height.
        return render != null ? render.getRenderView().getHeight() : 0;
    }

    public ViewGroup.LayoutParams getRenderLayoutParams() {
        // Unlike most methods here, this has no null check, so initRender must have run first; the
        // same holds for getRenderRotation.
        return render.getRenderView().getLayoutParams();
    }

    public float getRenderRotation() {
        return render.getRenderView().getRotation();
    }

    public View getView() {
        if (render == null) {
            return null;
        }
        return render.getRenderView();
    }

    public int getVideoWidth() {
        return render != null ? render.getRenderView().getWidth() : 0;
    }

    public Bitmap getScreenshot() {
        // Delegates to the render view's initCover; getCurrentFrame uses initCoverHigh instead.
        // Both return null when no view exists.
        return render == null ? null : render.initCover();
    }

    public Bitmap getCurrentFrame() {
        return render == null ? null : render.initCoverHigh();
    }

    public void refreshRender() {
        if (render != null)
            render.getRenderView().invalidate();
    }

    public void pauseRender() {
        if (render != null)
            render.onRenderPause();
    }

    public void resumeRender() {
        if (render != null)
            render.onRenderResume();
    }

    /**
     * Releases the view's resources, but the field keeps its reference, so later calls still reach
     * the released view.
     */
    public void releaseRender() {
        if (render != null)
            render.releaseRenderAll();
    }

    public void relayout() {
        if (render != null) {
            render.getRenderView().requestLayout();
        }
    }

    public void saveFrame(File file, GSYVideoShotSaveListener callback) {
        // Defaults the high flag to false.
        saveFrame(file, false, callback);
    }

    public void saveFrame(File file, boolean high, GSYVideoShotSaveListener callback) {
        if (render != null) {
            render.saveFrame(file, high, callback);
        }
    }

    public void setEffectFilter(GSYVideoGLView.ShaderInterface shader) {
        if (render != null) {
            render.setGLEffectFilter(shader);
        }
    }

    public void setRenderMode(int mode) {
        if (render != null) {
            render.setRenderMode(mode);
        }
    }

    public void setGLRenderer(GSYVideoGLViewBaseRender renderer) {
        if (render != null) {
            render.setGLRenderer(renderer);
        }
    }

    public void setRenderLayoutParams(ViewGroup.LayoutParams layoutParams) {
        if (render != null) {
            render.getRenderView().setLayoutParams(layoutParams);
        }
    }

    public void setMVPMatrix(float[] mtx) {
        if (render != null) {
            render.setGLMVPMatrix(mtx);
        }
    }

    public void setRenderRotation(float rotation) {
        if (render != null) {
            render.getRenderView().setRotation(rotation);
        }
    }

    public void setRenderTransform(Matrix transform) {
        if (render != null) {
            render.setRenderTransform(transform);
        }
    }

    public void setPlayerCallback(GSYVideoShotListener listener) {
        // Defaults isUIThread to false, then forwards to the render view's taskShotPic.
        setPlayerCallback(listener, false);
    }

    public void setPlayerCallback(GSYVideoShotListener listener, boolean isUIThread) {
        if (render != null) {
            render.taskShotPic(listener, isUIThread);
        }
    }

}
