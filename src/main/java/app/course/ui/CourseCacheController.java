/*
 * Loads the cached course list for a screen and deletes entries from disk and the database,
 * reporting results through CourseCacheView. loadCourseList puts catalog cache entries first and
 * appends course cache entries after them. Deletion treats type 1 entries as resource caches
 * located by CourseResourceCache and other entries as library downloads. Library downloads are
 * refused with a toast while hasCompletedInCourse is true. Each removed entry is passed to
 * onCacheListLoaded. The deletestaus helpers only set a flag on the beans and leave stored data
 * untouched.
 */
package app.course.ui;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;

import app.cache.resource.CourseResourceCache;
import app.db.CourseResCacheRepository;
import app.db.PeriodResStatusDao;
import app.util.FileUtil;
import app.util.StoragePaths;
import app.widget.ToastUtil;
import com.lanmetro.pbook.bean.course.CourseCache4ListBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CourseCacheController {
    public CourseResCacheRepository courseCacheDao;
    public PeriodResStatusDao downloadManager;
    public CourseCacheView listView;
    public Context context;
    public String logTag = "AppLog";

    public CourseCacheController(Context context, CourseCacheView listView) {
        this.context = context;
        this.listView = listView;
        courseCacheDao = new CourseResCacheRepository();
        downloadManager = new PeriodResStatusDao();
    }

    /**
     * 格式化单位
     */
    public static String formatMegabytes(double size) {
        // Does the same conversion as the cache presenter: bytes divided by 1024 twice, rounded
        // half up to two places. For example, 524288 gives "0.50".
        BigDecimal bigDecimal = new BigDecimal(Double.toString(size / 1024 / 1024));
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toPlainString();
    }

    public int dpToPx(int dp) {
        // The cast truncates; at density 2.0, 7 dp gives 14.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.context.getResources().getDisplayMetrics());
    }

    public void loadCourseList() {
        try {
            List<CourseCache4ListBean> targetList = courseCacheDao.getCatalogCacheList();
            List<CourseCache4ListBean> courseList = courseCacheDao.getCourseCacheList();
            // Course entries are appended to the catalog list in place, so catalog rows come first
            // in what the view receives.
            if(courseList!=null&&courseList.size()>0){
                targetList.addAll(courseList);
            }

            // A null or empty combined list is reported as onCacheCleared instead of an empty
            // update.
            if (targetList != null && targetList.size() > 0) {
                listView.onCacheListUpdated(targetList);
            } else {
                listView.onCacheCleared();
            }
        } catch (Exception ex) {
            // Errors are only logged here, and no view callback runs.
            Log.e("AppLog", ex.toString());
        }
    }

    public void setDeleteStatusAndRefresh(List<CourseCache4ListBean> list, int status) {
        for (CourseCache4ListBean bean : list) {
            // The list must not be null. Every bean gets the status and then the view redraws.
            // setDeleteStatus below accepts null or empty lists but never notifies the view.
            bean.deletestaus = status;
        }
        listView.onCacheRefreshed();
    }

    public void setDeleteStatus(List<CourseCache4ListBean> list, int status) {
        if (list != null && list.size() > 0) {
            for (CourseCache4ListBean bean : list) {
                bean.deletestaus = status;
            }
        }
    }

    public void removeCourse(List<CourseCache4ListBean> list, CourseCache4ListBean course) {

        for (CourseCache4ListBean bean : list) {
            // course.courseid must be non-null. Only the first matching bean is removed. The break
            // ends the for-each right after remove, before its iterator could report a concurrent
            // modification.
            if (course.courseid.equals(bean.courseid)) {
                list.remove(bean);
                break;
            }
        }
    }

    /**
     * Type 1 items are always removed. Type 2 items are skipped with a toast when
     * hasCompletedInCourse is true; title rows (type 0) are headers and are left. Only removed
     * items reach onCacheListLoaded, which may receive an empty list.
     */
    public void deleteCourses(List<CourseCache4ListBean> courses) {
        List<CourseCache4ListBean> beans = new ArrayList<>();
        for (CourseCache4ListBean course : courses) {
            if (course.type == 1) {
                FileUtil.clearDirectory(CourseResourceCache.getCourseDir(course.courseid));
                // Type 1 cache rows are deleted with flag 2, whereas type 2 rows below use flag 1
                // after their status rows are removed.
                courseCacheDao.deleteByCourseId(course.courseid, 2);
                beans.add(course);
            } else if (course.type == 2) {
                if (downloadManager.hasCompletedInCourse(course.courseid)) {
                    ToastUtil.show(context, "课程 [" + course.coursename + "] 当前正在下载，暂无法清除");
                } else {
                    FileUtil.clearDirectory(StoragePaths.courseLibDir + course.courseid + StoragePaths.separator);
                    downloadManager.deleteByCourseId(course.courseid);
                    courseCacheDao.deleteByCourseId(course.courseid, 1);
                    beans.add(course);
                }
            }
        }
        listView.onCacheListLoaded(beans);
    }

    /**
     * For a single entry, any type other than 1, headers included, goes through the download
     * check. The view is called only when the entry was actually removed.
     */
    public void deleteCourse(CourseCache4ListBean course) {
        List<CourseCache4ListBean> beans = new ArrayList<>();
        if (course.type == 1) {
            FileUtil.clearDirectory(CourseResourceCache.getCourseDir(course.courseid));
            beans.add(course);
            courseCacheDao.deleteByCourseId(course.courseid, 2);
            listView.onCacheListLoaded(beans);
        } else {
            if (downloadManager.hasCompletedInCourse(course.courseid)) {
                ToastUtil.show(context, "课程 [" + course.coursename + "] 当前正在下载，暂无法清除");
            } else {
                FileUtil.clearDirectory(StoragePaths.courseLibDir + course.courseid + StoragePaths.separator);
                downloadManager.deleteByCourseId(course.courseid);
                courseCacheDao.deleteByCourseId(course.courseid, 1);
                beans.add(course);
                listView.onCacheListLoaded(beans);
            }
        }

    }

    public static final int STATE_NONE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_CACHED = 2;
}
