package videocache;

import android.content.Context;
import android.content.Intent;

import com.danikula.videocache.file.Md5FileNameGenerator;
import com.lanmetro.pbook.controller.coursecache.coursevideocache.CVCDownLoadBean;
import com.lanmetro.pbook.util.IGxtConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.util.StoragePaths;

/**
 * Caches a step's video on the device. A screen asks for it with startDownload; the background
 * service hands the request to handleAskIntent, which downloads the file into the temporary audio
 * and video folder and records it in cache.CacheManager. The state of each download is kept by
 * video url.
 */
public class VideoDownloader {

    public static final String ACTION_ASK = "VideoCacheDownLoad_Ask";
    public static final String KEY_BEAN = "VideoCacheDownLoad_Bean";

    private static final Map<String, IGxtConstants.VideoCacheStatus> states = new ConcurrentHashMap<>();
    private static final Map<String, Integer> progress = new ConcurrentHashMap<>();

    /** Asks the background service to cache the video of the bean. */
    public static void startDownload(Context context, CVCDownLoadBean bean) {
        states.put(bean.videoUrl, IGxtConstants.VideoCacheStatus.downloading);
        Intent intent = new Intent(ACTION_ASK);
        intent.putExtra(KEY_BEAN, bean);
        context.sendBroadcast(intent);
    }

    /** Starts a download again (from the cache list). */
    public static void download(Context context, CVCDownLoadBean bean) {
        startDownload(context, bean);
    }

    public void handleAskIntent(Intent intent) {
        final CVCDownLoadBean bean = (CVCDownLoadBean) intent.getSerializableExtra(KEY_BEAN);
        if (bean == null || bean.videoUrl == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(bean);
            }
        }).start();
    }

    /** Downloads the video; its state is downloading, then chached or failed. */
    public void download(CVCDownLoadBean bean) {
        states.put(bean.videoUrl, IGxtConstants.VideoCacheStatus.downloading);
        File target = getCacheFile(bean.videoUrl);
        File part = new File(target.getPath() + ".part");
        try {
            target.getParentFile().mkdirs();
            HttpURLConnection conn = (HttpURLConnection) new URL(bean.videoUrl).openConnection();
            long total = conn.getContentLength();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int n;
                long done = 0;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    progress.put(bean.videoUrl, total > 0 ? (int) (done * 100 / total) : 0);
                }
            } finally {
                conn.disconnect();
            }
            if (!part.renameTo(target)) {
                throw new java.io.IOException("rename failed: " + target);
            }
            new cache.CacheManager().saveVideo(bean, target);
            states.put(bean.videoUrl, IGxtConstants.VideoCacheStatus.chached);
        } catch (Exception e) {
            part.delete();
            states.put(bean.videoUrl, IGxtConstants.VideoCacheStatus.failed);
        }
    }

    /** The file a video is cached in: its MD5 name in the temporary audio and video folder. */
    public static File getCacheFile(String videoUrl) {
        String dir = StoragePaths.audioTempDir != null ? StoragePaths.audioTempDir : System.getProperty("java.io.tmpdir");
        return new File(dir, new Md5FileNameGenerator().generate(videoUrl));
    }

    /** Percent (0 to 100) of the running download of videoUrl. */
    public static int getProgress(String videoUrl) {
        Integer p = videoUrl == null ? null : progress.get(videoUrl);
        return p == null ? 0 : p;
    }

    /** The state of a download started in this run, or null. */
    public static IGxtConstants.VideoCacheStatus getState(String videoUrl) {
        return videoUrl == null ? null : states.get(videoUrl);
    }
}
