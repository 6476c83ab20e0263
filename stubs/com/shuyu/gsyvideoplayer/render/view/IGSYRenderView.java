// Stand-in for GSYVideoPlayer's IGSYRenderView (a video renderer no registry serves): the view a
// video is drawn into, its frame captures and its GL settings.
package com.shuyu.gsyvideoplayer.render.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.render.view.listener.GSYVideoShotSaveListener;

import java.io.File;

public interface IGSYRenderView {
    View getRenderView();

    Bitmap initCover();

    Bitmap initCoverHigh();

    void onRenderPause();

    void onRenderResume();

    void releaseRenderAll();

    void saveFrame(File file, boolean high, GSYVideoShotSaveListener listener);

    void taskShotPic(GSYVideoShotListener listener, boolean shotHigh);

    void setRenderMode(int mode);

    void setRenderTransform(Matrix transform);

    void setGLRenderer(GSYVideoGLViewBaseRender renderer);

    void setGLMVPMatrix(float[] mvpMatrix);

    void setGLEffectFilter(GSYVideoGLView.ShaderInterface effectFilter);
}
