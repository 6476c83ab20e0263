/*
 * Decides whether a lesson may be opened. It allows this only when financeInstallment is "1" and
 * the lesson's AppCache entry, if there is one, has a restate other than 1, 7 or 8. On success it
 * calls onLessonUnlocked before returning true.
 */
package app.course.ui;

import android.content.Context;

import app.util.AppCache;
import app.util2.StringUtil;

import com.lanmetro.pbook.bean.course.Lessonlistinfo;

/**
 * Lesson是否可以允许开始
 */

public class LessonStartChecker
{
    public LessonStartListener listener;

    public LessonStartChecker(LessonStartListener startListener)
    {
        listener=startListener;
    }

    public boolean canEnterLesson(String canEnter, String lessonId, String financeInstallment)
    {
        // For example, null, "" and "0" all return false, and no lookup happens.
        if (StringUtil.isStringEmpty(financeInstallment) || (StringUtil.isStringNotEmpty(financeInstallment) && !financeInstallment.equals("1"))) {
            return false;
        } else {
            Lessonlistinfo lessonlistinfo = AppCache.getLessonRes(lessonId);

            // A lesson with no cache entry is allowed.
            if (lessonlistinfo != null) {
                if (lessonlistinfo.getRestate() == 1 || lessonlistinfo.getRestate() == 8 || lessonlistinfo.getRestate() == 7) {
                    // 这些状态下不允许进入
                    return false;
                }
            }
            listener.onLessonUnlocked();
            return true;
        }
    }

    public interface LessonStartListener
    {
        void onLessonUnlocked();
        Context onGetContext();
    }
}
