// Stand-in for GSYVideoPlayer's MeasureHelper (a video player library no registry serves): only
// the listener type that a render view is given.
package com.shuyu.gsyvideoplayer.utils;

public class MeasureHelper {

    public interface MeasureFormVideoParamsListener {
        int getCurrentVideoWidth();

        int getCurrentVideoHeight();
    }
}
