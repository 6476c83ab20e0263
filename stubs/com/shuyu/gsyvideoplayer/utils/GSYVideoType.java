// Stand-in for GSYVideoPlayer's GSYVideoType (a video player library no registry serves): the
// render and show types, at GSY's defaults.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;
    public static final int TEXTURE = 0;
    public static final int SUFRACE = 1;
    public static final int GLSURFACE = 2;

    public static int getShowType() {
        return SCREEN_TYPE_DEFAULT;
    }

    public static int getRenderType() {
        return TEXTURE;
    }
}
