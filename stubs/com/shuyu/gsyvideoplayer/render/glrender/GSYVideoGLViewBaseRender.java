// Stand-in for GSYVideoPlayer's GSYVideoGLViewBaseRender (a video renderer no registry serves):
// only the type a GL render view is handed.
package com.shuyu.gsyvideoplayer.render.glrender;

public abstract class GSYVideoGLViewBaseRender {
}
