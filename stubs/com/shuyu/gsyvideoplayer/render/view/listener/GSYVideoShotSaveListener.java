// Stand-in for GSYVideoPlayer's GSYVideoShotSaveListener (a video player library no registry serves).
package com.shuyu.gsyvideoplayer.render.view.listener;

import java.io.File;

public interface GSYVideoShotSaveListener {
    void result(boolean success, File file);
}
