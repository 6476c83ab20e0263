/*
 * Chooses the audio path a Program should play from: its online URL or, on older devices, a local
 * or cache-resolved copy. getPlayPath keeps the online URL when free storage is under 100 MB, when
 * the device is Nougat or newer, or when resolution throws. Otherwise programs with metadata go
 * through resolveLocalPath, and programs without it go through the cache manager. The resolver
 * also listens to its own resource cache and passes finished downloads back to it.
 */
package radio;

import com.lanmetro.pbook.bean.dbbean.CourseResCacheBean;
import com.lanmetro.pbook.bean.dbbean.FMusicListBean;
import com.lanmetro.pbook.bean.radio.Programintent;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;

import app.cache.download.CourseCacheManager;
import app.cache.resource.CourseResourceCache;
import app.db.FMusicListDao;
import app.file.ResourceSizeParser;
import app.helpers.CommonUtils;
import app.util.ActivityUtil;

/**
 * 节目资源解析器：解析节目的播放路径
 */
public class ProgramSourceResolver implements CourseResourceCache.CacheListener, IGxtConstants {

    /**
     * Created with this resolver as its listener, so its download events arrive in the callbacks
     * below.
     */
    public CourseResourceCache downloader;
    public FMusicListDao localMusicStore;

    public ProgramSourceResolver() {
        downloader = new CourseResourceCache(this);
        localMusicStore = new FMusicListDao();
    }

    /**
     * 解析节目播放路径
     */
    public String getPlayPath(Program program) {
        String source = program.onlineAudioPath;
        try {
            long sdcardSize = ActivityUtil.getSdCardAvailableMb();
            // With less than 100 MB free, only a toast is shown and the online URL is kept.
            if (sdcardSize < 100) {
                CommonUtils.showShortToast("内存不足..");
            } else if (CommonUtils.deviceInfo.isAtLeastNougat()) {
                source = program.onlineAudioPath;
            } else if (program.intentext != null) {
                // 按节目类型解析本地路径
                source = resolveLocalPath(program);
            } else {
                // 通过缓存管理器解析地址
                source = CourseCacheManager.resolveUrl(program.onlineAudioPath, true);
            }
        } catch (Exception e) {
            // Any failure during the lookup falls back to the online URL, so playback still has a
            // source.
            CommonUtils.logException(e);
            source = program.onlineAudioPath;
        }
        return source.trim();
    }

    /**
     * 本地课程路径解析
     */
    private String resolveLocalPath(Program program) {
        // For types other than 8, the trimmed online URL is the fallback whenever no matching
        // local file is found.
        String defaultPath = program.onlineAudioPath.trim();
        Programintent meta = program.intentext;
        if (meta.intentype != 8) {
            if (meta.intentype == 16 || meta.intentype == 17) {
                FMusicListBean info = localMusicStore.findByUrl(program.onlineAudioPath);

                if (info != null && CommonUtils.hasText(info.resname)) {
                    // 检查文件大小一致性
                    long expected = ResourceSizeParser.getSize(info.resname);
                    // A stored file is used only when the size ResourceSizeParser reports matches
                    // the recorded size. For example, recorded 2048 and reported 2048 selects the
                    // local name, while 2000 against 2048 keeps the online URL.
                    if (expected == info.resize) {
                        defaultPath = info.resname;
                    }
                }
            }
        } else {
            // Type 8 takes whatever local URL the course resource cache reports for the program.
            defaultPath = downloader.getLocalUrl(program);
        }

        return defaultPath;
    }

    @Override
    public void onQueued(CourseResCacheBean courseRes) {

    }

    @Override
    public void onGiveUp(CourseResCacheBean courseRes) {

    }

    @Override
    public void onStart3(CourseResCacheBean courseRes) {

    }

    @Override
    public void onProgress(CourseResCacheBean courseRes) {

    }

    /**
     * Of the cache events, only success is acted on: the finished resource is handed back to
     * updateCacheInfo.
     */
    @Override
    public void onSuccess2(CourseResCacheBean courseRes) {
        downloader.updateCacheInfo(courseRes);
    }

}
