/*
 * Tracks the download state of each lesson on a course screen. applyLessonList fills in each
 * lesson from a list response with the course id, its position, the try flag and the course name,
 * then sets restate from the lesson's AppCache entry. register subscribes a receiver to course
 * resource download broadcasts, and the receiver forwards each one to DownloadListener. register,
 * applyLessonList and unregister do nothing when downloadEnabled is false. register must come
 * before unregister, and both use the same context.
 */
package app.course.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import app.stats.StatisHelper;
import app.cache.download.CourseCacheManager;
import app.util.AppCache;
import app.util2.StringUtil;

import com.lanmetro.pbook.bean.course.Ans4Lessonlist;
import com.lanmetro.pbook.bean.course.Lessonlistinfo;

/**
 * 课程下载状态的管理，包括试听与正式课区分
 */

public class DownloadStateTracker
{
    public Context context;
    private DownloadReceiver receiver;
    public boolean downloadEnabled=true;
    public boolean lessonListApplied =false;
    public DownloadListener listener;

    public DownloadStateTracker(Context ctx, DownloadListener listen)
    {
        context=ctx;
        listener=listen;
        // This is read once here, so later changes to StatisHelper.enabled do not reach this
        // tracker.
        downloadEnabled=StatisHelper.enabled;
    }

    /**
     * pri holds the list position set by applyLessonList, so only the first try lesson takes its
     * state from the cache: it copies the cached restate, or gets 10 when no entry exists. Every
     * later try lesson is set to 8.
     */
    private void applyTryRestate(Lessonlistinfo info)
    {
        if (info.getPri() == 0)
        {
            Lessonlistinfo cacheInfo = AppCache.getLessonRes(info.getLesson_id());
            if (cacheInfo == null)
            {
                info.setRestate(10);
            }
            else
            {
                info.setRestate(cacheInfo.getRestate());
            }
        }
        else
        {
            info.setRestate(8);
        }
    }

    /**
     * For a full lesson with no cache entry, restate is 10. A cached restate of 8 becomes 10, or
     * becomes 9 when the completion rate text is exactly "1.00". Any other cached state is copied,
     * except that restate 1 with lesson_status "1" becomes 7.
     */
    private void applyDownloadRestate(Lessonlistinfo info)
    {
        String islock = info.getLesson_status();
        Lessonlistinfo infoInCache = AppCache.getLessonRes(info.getLesson_id());
        if (infoInCache == null)
        {
            info.setRestate(10);
        }
        else
        {
            if (infoInCache.getRestate() == 8)
            {
                info.setRestate(10);
                //下载已完成时，广播刷新该课程
                if (CourseCacheManager.getCompletionRate(infoInCache.getLesson_id()).equals("1.00"))
                {
                    info.setRestate(9);
                    // Dropping the entry means the next applyLessonList finds no cache entry for
                    // this lesson and gives it 10.
                    AppCache.removeLessonRes(info.getLesson_id());
                    Intent finishintent = new Intent();
                    finishintent.putExtra("KEY_LESSON_OBJ", info);
                    finishintent.setAction("com.huisharing.pbook.intent.action.courseres.IN_ACTION_COURSERES_REFRESHONECATALOG");
                    context.sendBroadcast(finishintent);
                }
            }
            else
            {
                info.setRestate(infoInCache.getRestate());
                if (infoInCache.getRestate() == 1 && StringUtil.isStringNotEmpty(islock) && islock.equals("1"))
                {
                    info.setRestate(7);
                }
            }
        }
    }

    /**
     * Each call builds a new receiver and keeps only the newest one in receiver, and that is the
     * one unregister removes. Listener callbacks run on the main thread, because no Handler is
     * passed to registerReceiver.
     */
    public void register()
    {
        if(!downloadEnabled){
            return;
        }
        receiver = new DownloadReceiver();
        IntentFilter videofilter = new IntentFilter();
        videofilter.addAction("com.huisharing.pbook.intent.action.courseres.DOWNLOADING");
        videofilter.addAction("com.huisharing.pbook.intent.action.courseres.DOWNLOADWAIT");
        videofilter.addAction("com.huisharing.pbook.intent.action.courseres.DOWNLOADFINISH");
        videofilter.addAction("com.huisharing.pbook.intent.action.courseres.DOWNLOADPAUSE");
        videofilter.addAction("com.huisharing.pbook.intent.action.courseres.DOWNLOADREMOVE");
        videofilter.addAction("com.huisharing.pbook.intent.action.courseres.DOWNLOADPERCENTREFRESH");
        videofilter.addAction("com.huisharing.pbook.intent.action.courseres.NET_DOWNLOADPAUSE");
        videofilter.addAction("com.huisharing.pbook.intent.action.courseres.34GONCLICK");
        videofilter.addAction("com.huisharing.pbook.intent.action.courseres.FINISH_REFRESHCATALOG");
        videofilter.addAction("com.huisharing.pbook.intent.action.courseres.FAILURE_REFRESHCATALOG");
        context.registerReceiver(receiver, videofilter);
    }

    /**
     * Returns before changing anything unless isdownload is "1", so lessonListApplied becomes true
     * only for a downloadable list. Lessons are numbered 0, 1, 2… in list order. For example, with
     * three try lessons only pri 0 reads the cache and the other two get restate 8. listener must
     * be non-null, because it supplies the course name for every lesson.
     */
    public void applyLessonList(Ans4Lessonlist lessonlist, String courseId, boolean istry)
    {
        if(!downloadEnabled){
            return;
        }
        if (!lessonlist.getRlt_data().getIsdownload().equals("1"))
        {
            return;
        }
        lessonListApplied =true;
        int index = 0;
        //遍历勾上课程ID
        for (Lessonlistinfo info : lessonlist.getRlt_data().getList())
        {
            info.setCourse_id(courseId);
            //按顺序编号
            info.setPri(index);
            info.setIstry(istry);
            info.setCourse_name(listener.getCourseName());
            index++;
            //对于试听课和打包课不同处理
            if (info.istry())
            {
                applyTryRestate(info);
            }
            else
            {
                applyDownloadRestate(info);
            }
        }
    }

    public boolean isLessonListApplied()
    {
        return lessonListApplied;
    }

    public class DownloadReceiver extends BroadcastReceiver
    {
        /**
         * The private constructor means only register creates receivers.
         */
        private DownloadReceiver() {}

        @Override
        public void onReceive(Context contex, Intent intent)
        {
            String action = intent.getAction();
            // lessonId stays null when the broadcast has no KEY_LESSONID extra, and that null is
            // passed on to the listener unchanged.
            String lessonId = null;
            if (intent.hasExtra("KEY_LESSONID"))
            {
                lessonId = intent.getStringExtra("KEY_LESSONID");
            }
            Log.i("GXT", "当前action类型 " + action);
            switch (action)
            {
                case "com.huisharing.pbook.intent.action.courseres.34GONCLICK":
                    // This action carries the whole serialized lesson rather than an id.
                    Lessonlistinfo frontItem = (Lessonlistinfo) intent.getSerializableExtra("KEY_FRONTITEM");
                    listener.onFrontItemClicked(frontItem);
                    break;
                case "com.huisharing.pbook.intent.action.courseres.DOWNLOADREMOVE":
                case "com.huisharing.pbook.intent.action.courseres.DOWNLOADWAIT":
                case "com.huisharing.pbook.intent.action.courseres.DOWNLOADING":
                case "com.huisharing.pbook.intent.action.courseres.DOWNLOADFINISH":
                case "com.huisharing.pbook.intent.action.courseres.DOWNLOADPAUSE":
                case "com.huisharing.pbook.intent.action.courseres.DOWNLOADPERCENTREFRESH":
                case "com.huisharing.pbook.intent.action.courseres.FINISH_REFRESHCATALOG":
                case "com.huisharing.pbook.intent.action.courseres.FAILURE_REFRESHCATALOG":
                    // The action string is passed through unchanged, so the listener tells these
                    // events apart by action.
                    listener.onDownloadStateChanged(lessonId, action);
                    break;
                case "com.huisharing.pbook.intent.action.courseres.NET_DOWNLOADPAUSE":
                    //网络导致的暂停按普通暂停通知
                    listener.onDownloadStateChanged(lessonId, "com.huisharing.pbook.intent.action.courseres.DOWNLOADPAUSE");
                    break;
                default:
                    break;
            }
        }
    }

    public void unregister()
    {
        if(!downloadEnabled){
            return;
        }
        context.unregisterReceiver(receiver);
    }

    /**
     * getCourseName is called while a lesson list is applied. The other two methods are called
     * from the receiver.
     */
    public interface DownloadListener
    {
        String getCourseName();
        void onDownloadStateChanged(String lessonId,String action);
        void onFrontItemClicked(Lessonlistinfo frontItem);
    }
}
