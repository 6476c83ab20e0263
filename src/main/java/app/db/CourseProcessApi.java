package app.db;

import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.bean.dbbean.UserCourseProcessBean;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.helpers.CommonUtils;

/**
 * Keeps where a member left a step (one row per process type, course, step and member) in the
 * UserCourseProcessBean table. A row older than its type's keep time is dropped when it is read.
 */
public class CourseProcessApi {

    /** Keep time in seconds by process type; types without one are kept without end. */
    private static final Map<String, Long> keepSeconds = new HashMap<>();

    private final DbUtils dbUtils;

    public CourseProcessApi() {
        dbUtils = ApplicationController.getInstance().getDbUtils();
    }

    public void setExpireTime(IGxtConstants.UserCourseProcessType type, long seconds) {
        keepSeconds.put(type.name(), seconds);
    }

    private WhereBuilder where(IGxtConstants.UserCourseProcessType type, String courseId, String stepId, String customerId) {
        return WhereBuilder.b("type", "=", type.name()).and("courseid", "=", courseId)
                .and("stepid", "=", stepId).and("customerid", "=", customerId);
    }

    public UserCourseProcessBean query(IGxtConstants.UserCourseProcessType type, String courseId, String stepId, String customerId) throws DbException {
        UserCourseProcessBean bean = dbUtils.findFirst(Selector.from(UserCourseProcessBean.class)
                .where(where(type, courseId, stepId, customerId)));
        Long keep = keepSeconds.get(type.name());
        if (bean != null && keep != null && System.currentTimeMillis() - bean.createtime > keep * 1000) {
            delete(type, courseId, stepId, customerId);
            return null;
        }
        return bean;
    }

    public void save(UserCourseProcessBean bean) throws DbException {
        bean.lastasktime = System.currentTimeMillis();
        dbUtils.saveOrUpdate(bean);
    }

    public void delete(IGxtConstants.UserCourseProcessType type, String courseId, String stepId, String customerId) throws DbException {
        dbUtils.delete(UserCourseProcessBean.class, where(type, courseId, stepId, customerId));
    }

    /**
     * Notes that the member has come back to the step's result: the row, if any, is touched.
     */
    public void updateProcess(IGxtConstants.UserCourseProcessType type, String courseId, String stepId, String customerId) throws DbException {
        UserCourseProcessBean bean = query(type, courseId, stepId, customerId);
        if (bean != null) {
            save(bean);
        }
    }

    /** Every kept row; none when the table can't be read. */
    public List<UserCourseProcessBean> getAllProgress() {
        try {
            List<UserCourseProcessBean> all = dbUtils.findAll(Selector.from(UserCourseProcessBean.class));
            return all == null ? new ArrayList<UserCourseProcessBean>() : all;
        } catch (DbException e) {
            CommonUtils.logException(e);
            return new ArrayList<>();
        }
    }

    /** Drops the rows of one cached item (value3 holds the item's id). */
    public void deleteProgress(String itemId) {
        try {
            dbUtils.delete(UserCourseProcessBean.class, WhereBuilder.b("value3", "=", itemId));
        } catch (DbException e) {
            CommonUtils.logException(e);
        }
    }

    public void clearAll() {
        try {
            dbUtils.deleteAll(UserCourseProcessBean.class);
        } catch (DbException e) {
            CommonUtils.logException(e);
        }
    }
}
