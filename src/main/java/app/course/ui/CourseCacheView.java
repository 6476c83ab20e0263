/*
 * Callbacks that a course cache screen implements to hear about loaded or updated cache lists and
 * about clear and refresh events.
 */
package app.course.ui;

import com.lanmetro.pbook.bean.course.CourseCache4ListBean;

import java.util.List;

/**
 * 课程缓存界面的回调
 */

public interface CourseCacheView
{
    void onCacheListLoaded(List<CourseCache4ListBean> beans);
    void onCacheListUpdated(List<CourseCache4ListBean> beans);
    void onCacheCleared();
    void onCacheRefreshed();
}
