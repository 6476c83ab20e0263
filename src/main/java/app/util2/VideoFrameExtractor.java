/*
 * Grabs one frame from a video file as a Bitmap using MediaMetadataRetriever. It returns null when
 * the source cannot be set or decoded, and the retriever is released on every path.
 */
package app.util2;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import java.util.HashMap;

/**
 * 使用 MediaMetadataRetriever 提取视频帧工具
 */
public class VideoFrameExtractor {
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static Bitmap extractVideoFrame(String filePath, int width, int height) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // From API 14 the overload taking a header map is used; the empty map adds no
                // headers.
                media.setDataSource(filePath, new HashMap<String, String>());
            } else {
                media.setDataSource(filePath);
            }
            // With no time argument the retriever picks a representative frame itself, and this
            // call can still return null.
            return media.getFrameAtTime();
        } catch (RuntimeException ex) {
            return null;
        } finally {
            try {
                // Release failures are swallowed so a frame already obtained is still returned.
                media.release();
            } catch (RuntimeException | java.io.IOException ignore) {
            }
        }
    }
}
