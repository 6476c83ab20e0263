/*
 * Lists cached nursery rhymes and course progress records for a cache screen, and deletes them in
 * bulk or one at a time. loadCacheItems reads both stores and wraps each non-empty set in a header
 * item that holds its children. It hands the result to the CacheClearView, or reports an empty
 * cache. The clear and remove methods delete both the database rows and the files under
 * StoragePaths. Course deletions first ask PeriodResStatusDao and skip a course with a toast when
 * hasCompletedInCourse is true. The DAOs are created once in the constructor and shared by every
 * method.
 */
package app.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

import com.lanmetro.pbook.bean.dbbean.NurseryRhymesCacheTableBean;
import com.lanmetro.pbook.bean.dbbean.UserCourseProcessBean;

import app.cache.model.CacheItem;
import app.db.CourseProcessApi;
import app.db.CourseResCacheRepository;
import app.db.NurseryRhymesCacheDao;
import app.db.PeriodResStatusDao;
import app.helpers.CommonUtils;
import app.util.FileUtil;
import app.util.StoragePaths;
import app.widget.ToastUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CacheClearPresenter {
    private Context mContext;
    private CacheClearView view;
    private NurseryRhymesCacheDao nurseryCacheDao;
    private CourseProcessApi courseProgressDao;
    private CourseResCacheRepository courseCacheDao;
    private PeriodResStatusDao downloadManager;

    public CacheClearPresenter(Context context, CacheClearView view) {
        this.mContext = context;
        this.view = view;
        courseCacheDao = new CourseResCacheRepository();
        downloadManager = new PeriodResStatusDao();
        nurseryCacheDao = new NurseryRhymesCacheDao();
        courseProgressDao = new CourseProcessApi();
    }

    public void loadCacheItems() {
        try {
            List<CacheItem> cacheList = new ArrayList<>();

            // Rhyme rows become type "1" children. Their size comes from audioFileResize and
            // imageFileResize through formatMegabytes, so it reads in megabytes with two decimals.
            List<NurseryRhymesCacheTableBean> rhymes = nurseryCacheDao.findAll();
            List<CacheItem> rhymesCacheList = new ArrayList<>();
            for (NurseryRhymesCacheTableBean nursery : rhymes) {
                CacheItem item = new CacheItem();
                item.header = false;
                item.name = nursery.audioName;
                item.id = nursery.nurseryRhymesId;
                item.type = "1";
                item.size = formatMegabytes(Double.valueOf(nursery.audioFileResize + nursery.imageFileResize));
                rhymesCacheList.add(item);
            }
            // A header is added only when its group has children, so an empty store leaves no
            // header row behind.
            if (rhymesCacheList.size() > 0) {
                CacheItem group = new CacheItem();
                group.name = "歌曲缓存";
                group.header = true;
                group.type = "1";
                group.children = rhymesCacheList;
                cacheList.add(group);
            }

            List<UserCourseProcessBean> progresses = courseProgressDao.getAllProgress();
            List<CacheItem> progressCacheList = new ArrayList<>();
            for (UserCourseProcessBean progress : progresses) {
                CacheItem item = new CacheItem();
                item.header = false;
                item.name = progress.value7;
                item.id = progress.value3;
                item.type = "2";
                // An empty value5 leaves size unset; passing an empty string to Double.valueOf
                // would throw NumberFormatException.
                if (!TextUtils.isEmpty(progress.value5)) {
                    item.size = formatMegabytes((Double.valueOf(progress.value5)));
                }
                progressCacheList.add(item);
            }
            if (progressCacheList.size() > 0) {
                CacheItem group = new CacheItem();
                group.name = "视频缓存";
                group.header = true;
                group.type ="2";
                group.children = progressCacheList;
                cacheList.add(group);
            }
            // When both groups are empty the view gets onCacheEmpty. Otherwise it gets one or two
            // headers, with rhymes before videos.
            if (cacheList.size() <= 0) {
                view.onCacheEmpty();
            } else {
                view.onCacheLoaded(cacheList);
            }
        } catch (Exception ex) {
            // Any failure while reading or formatting is only logged, and the view then receives
            // neither callback.
            CommonUtils.logException(ex);
        }
    }

    /**
     * 格式化单位
     */
    public static String formatMegabytes(double size) {
        // Divides bytes by 1024 twice and rounds half up to two places. Going through
        // Double.toString keeps BigDecimal from carrying the binary error of the double. Example:
        // 1572864 bytes gives 1.5, printed as "1.50"; 0 gives "0.00".
        BigDecimal bigDecimal = new BigDecimal(Double.toString(size / 1024 / 1024));
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toPlainString();
    }

    public int dpToPx(int dp) {
        // Scales by the context's display density and truncates the result; at density 1.5, 3 dp
        // is 4.5 and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    public void clearNurseryCache() {
        if (nurseryCacheDao != null) {
            // Every rhyme row is removed before the rhymes cache directory is emptied.
            nurseryCacheDao.deleteAll();
            FileUtil.clearFiles(new File(StoragePaths.nurseryRhymesCacheDir));
        }
    }

    public void clearCourseCache() {
        if (courseProgressDao != null) {
            // Clears all progress rows, then the audio temp directory from which removeCourseItem
            // deletes single files.
            courseProgressDao.clearAll();
            FileUtil.clearFiles(new File(StoragePaths.audioTempDir));
        }
    }

    public void deleteCacheItems(List<CacheItem> items) {
        for (CacheItem item : items) {
            // Each blocked course shows its own toast, and the loop carries on with the remaining
            // items.
            if (downloadManager.hasCompletedInCourse(item.id)) {
                ToastUtil.show(mContext, "课程当前正在下载，暂无法清除");
            } else {
                // Files are cleared first, then the course's status rows, then its cache rows with
                // flag 1.
                FileUtil.clearDirectory(StoragePaths.courseLibDir + item.id + StoragePaths.separator);
                downloadManager.deleteByCourseId(item.id);
                courseCacheDao.deleteByCourseId(item.id, 1);
            }
        }
    }

    /**
     * Does the same check and the same three steps as deleteCacheItems, for a single item.
     */
    public void deleteCacheItem(CacheItem course) {
        if (downloadManager.hasCompletedInCourse(course.id)) {
            ToastUtil.show(mContext, "课程当前正在下载，暂无法清除");
        } else {
            FileUtil.clearDirectory(StoragePaths.courseLibDir + course.id + StoragePaths.separator);
            downloadManager.deleteByCourseId(course.id);
            courseCacheDao.deleteByCourseId(course.id, 1);
        }
    }

    /**
     * 删除儿歌数据
     */
    public void removeNurseryRhyme(CacheItem rhymesCache) {
        if (nurseryCacheDao != null) {
            // The row is looked up by the item's id and passed whole to deleteWithFiles.
            NurseryRhymesCacheTableBean bean = nurseryCacheDao.findById(rhymesCache.id);
            nurseryCacheDao.deleteWithFiles(bean);
        }
    }

    /**
     * 删除视频数据
     */
    public void removeCourseItem(CacheItem progress) {
        if (courseProgressDao != null) {
            // The temp file is named by the item's id directly under audioTempDir. It is removed
            // before the progress row.
            FileUtil.deleteIfExists(StoragePaths.audioTempDir + StoragePaths.separator + progress.id);
            courseProgressDao.deleteProgress(progress.id);
        }
    }
}
