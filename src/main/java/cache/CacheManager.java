package cache;

import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.dbbean.UserCourseProcessBean;
import com.lanmetro.pbook.controller.coursecache.coursevideocache.CVCDownLoadBean;
import com.lanmetro.pbook.util.IGxtConstants.VideoCacheStatus;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.helpers.CommonUtils;
import videocache.VideoDownloader;

/**
 * The cached videos of the steps: one UserCourseProcessBean row of type "videocache" per step
 * (value1 the video url, value3 the file name, value5 its size in bytes, value7 the video name,
 * value8 the course name, value9 the step picture), the file itself kept by VideoDownloader.
 */
public class CacheManager {

    public static final String TYPE = "videocache";

    private final DbUtils db = ApplicationController.getInstance().getDbUtils();

    /** Records a finished download of the bean's video, kept in file. */
    public void saveVideo(CVCDownLoadBean bean, File file) {
        try {
            Stepinfo step = bean.stepInfo;
            UserCourseProcessBean row = findRow(step.getStep_id());
            if (row == null) {
                row = new UserCourseProcessBean();
                row.createtime = System.currentTimeMillis();
            }
            row.type = TYPE;
            row.courseid = step.getCourse_id();
            row.lessonid = step.getLesson_id();
            row.periodid = step.getPeriod_id();
            row.stepid = step.getStep_id();
            row.steptype = step.getStep_type();
            row.value1 = bean.videoUrl;
            row.value3 = file.getName();
            row.value5 = String.valueOf(file.length());
            row.value7 = bean.filePath != null ? bean.filePath : step.getStep_name();
            row.value8 = step.getCourse_name();
            row.value9 = step.getStep_pic();
            row.lastasktime = System.currentTimeMillis();
            db.saveOrUpdate(row);
        } catch (DbException e) {
            CommonUtils.logException(e);
        }
    }

    /** Every cached video. */
    public List<UserCourseProcessBean> loadProcessList() {
        try {
            List<UserCourseProcessBean> rows = db.findAll(Selector.from(UserCourseProcessBean.class)
                    .where("type", "=", TYPE));
            return rows == null ? new ArrayList<UserCourseProcessBean>() : rows;
        } catch (DbException e) {
            CommonUtils.logException(e);
            return new ArrayList<>();
        }
    }

    public List<UserCourseProcessBean> getCourseProcesses() {
        return loadProcessList();
    }

    private UserCourseProcessBean findRow(String stepId) {
        if (stepId == null) {
            return null;
        }
        try {
            return db.findFirst(Selector.from(UserCourseProcessBean.class)
                    .where(WhereBuilder.b("type", "=", TYPE).and("stepid", "=", stepId)));
        } catch (DbException e) {
            CommonUtils.logException(e);
            return null;
        }
    }

    /** The cached file of the step, or null while there is none. */
    private File cachedFile(String stepId) {
        UserCourseProcessBean row = findRow(stepId);
        if (row == null || row.value1 == null) {
            return null;
        }
        File file = VideoDownloader.getCacheFile(row.value1);
        return file.exists() ? file : null;
    }

    /**
     * downloading or failed while a download of this run is so; cached when the step has its file;
     * need_update when the step's file is of another url than videoUrl; else not cached.
     */
    public VideoCacheStatus getStatus(String videoUrl, String stepId) {
        VideoCacheStatus state = VideoDownloader.getState(videoUrl);
        if (state == VideoCacheStatus.downloading || state == VideoCacheStatus.failed) {
            return state;
        }
        UserCourseProcessBean row = findRow(stepId);
        if (row == null || row.value1 == null || !VideoDownloader.getCacheFile(row.value1).exists()) {
            return VideoCacheStatus.no_cache;
        }
        if (videoUrl != null && !videoUrl.equals(row.value1)) {
            return VideoCacheStatus.need_update;
        }
        return VideoCacheStatus.chached;
    }

    public VideoCacheStatus getCacheStatus(Stepinfo step, String videoUrl) {
        if (step == null) {
            return VideoCacheStatus.none;
        }
        return getStatus(videoUrl, step.getStep_id());
    }

    /** Percent (0 to 100) of the running download of videoUrl. */
    public int getProgress(String videoUrl, String stepId) {
        return VideoDownloader.getProgress(videoUrl);
    }

    /** The local path of the step's cached video, or null. */
    public String getCachedUrl(Stepinfo step, String videoUrl) {
        File file = step == null ? null : cachedFile(step.getStep_id());
        return file == null ? null : file.getPath();
    }

    /** The url the step's cached video was downloaded from. */
    public String getVideoUrl(Stepinfo step) {
        UserCourseProcessBean row = step == null ? null : findRow(step.getStep_id());
        return row == null ? null : row.value1;
    }

    /** Deletes the step's cached file and its row. */
    public void deleteVideo(String stepId, String videoUrl) {
        if (videoUrl != null) {
            VideoDownloader.getCacheFile(videoUrl).delete();
        }
        try {
            db.delete(UserCourseProcessBean.class, WhereBuilder.b("type", "=", TYPE).and("stepid", "=", stepId));
        } catch (DbException e) {
            CommonUtils.logException(e);
        }
    }
}
