package videocache;

import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.util.IGxtConstants.VideoCacheStatus;

/**
 * Tells the video player where a step's video stands in the device cache kept by VideoDownloader.
 */
public class CacheManager {

    public VideoCacheStatus getCacheStatus(Stepinfo stepInfo, String videoUrl) {
        if (stepInfo == null || videoUrl == null) {
            return VideoCacheStatus.none;
        }
        VideoCacheStatus state = VideoDownloader.getState(videoUrl);
        if (state == VideoCacheStatus.downloading || state == VideoCacheStatus.failed) {
            return state;
        }
        return VideoDownloader.getCacheFile(videoUrl).exists() ? VideoCacheStatus.chached : VideoCacheStatus.no_cache;
    }

    /** The path of the cached copy, or null while there is none. */
    public String getCachedVideoPath(Stepinfo stepInfo, String videoUrl) {
        if (getCacheStatus(stepInfo, videoUrl) != VideoCacheStatus.chached) {
            return null;
        }
        return VideoDownloader.getCacheFile(videoUrl).getPath();
    }
}
