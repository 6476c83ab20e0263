/*
 * Callback receiving a flag, video marker, duration, path and a list of LocalMedia.
 */
package picturecallback;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface ResultListener {

    void onResult(int flag, boolean isVideo,long duration, String path, List<LocalMedia> eventValue);

}
