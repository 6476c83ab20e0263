/*
 * Stores and queries CourseCheckCacheBean rows through the application's shared xUtils DbUtils.
 * Each public method catches its own exceptions and passes them to logDbError, so callers get
 * null, false or nothing instead of an exception. Besides ordinary rows, one row with resname
 * "GXT_PI" holds the current lesson id: saveLessonId writes it and getCurrentLessonId reads it.
 * groupCachedByPeriod picks period ids by SQL and then loads each period's rows into a map.
 */
package app.db;

import android.util.Log;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;
import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.bean.dbbean.CourseCheckCacheBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程资源检测缓存实体的数据库操作
 */
public class CourseCheckCacheRepository extends BaseCacheRepository<CourseCheckCacheBean> {
    /**
     * Fetched once in the constructor; every method below goes through it.
     */
    public DbUtils dbUtils;

    public CourseCheckCacheRepository() {
        dbUtils = ApplicationController.getInstance().getDbUtils();
    }

    /**
     * Logs the message. When it contains "no such column", it also drops the CourseCheckCacheBean
     * table. The failing operation is not retried, and its caller still returns its own fallback
     * value.
     */
    private void logDbError(Exception ex) {
        Log.e("GXT", String.valueOf(ex.getMessage()));
        boolean needCreate = (ex.getMessage() != null && ex.getMessage().contains("no such column"));
        if (needCreate) {
            //列不存在时删除这个表
            try {
                // Checking first means a table that is already gone causes no drop attempt.
                if (dbUtils.tableIsExist(CourseCheckCacheBean.class)) {
                    dbUtils.dropTable(CourseCheckCacheBean.class);
                }
            } catch (DbException dbe) {
                Log.e("GXT", ex.getMessage());
            }
        }
    }

    /**
     * Deletes every row, including the GXT_PI lesson marker row.
     */
    public void clearAll() {
        try {
            dbUtils.deleteAll(CourseCheckCacheBean.class);
        } catch (Exception ex) {
            logDbError(ex);
        }
    }

    /**
     * Returns the first row whose resname matches, or null when nothing matches or the query
     * fails. Passing "GXT_PI" returns the lesson marker row.
     */
    public CourseCheckCacheBean findByResName(String resName) {
        try {
            CourseCheckCacheBean bean = dbUtils.findFirst(Selector.from(CourseCheckCacheBean.class)
                    .where("resname", "=", resName));
            return bean;
        } catch (Exception ex) {
            logDbError(ex);
        }

        return null;
    }

    /**
     * Returns null in three cases: the marker row was never saved, it was deleted by clearAll, or
     * the query failed.
     */
    public String getCurrentLessonId() {
        try {
            CourseCheckCacheBean bean = dbUtils.findFirst(Selector.from(CourseCheckCacheBean.class)
                    .where("resname", "=", "GXT_PI"));
            if (bean == null) {
                return null;
            }
            return bean.lessonid;
        } catch (Exception ex) {
            logDbError(ex);
        }

        return null;
    }

    /**
     * Returns null when the SQL finds no period or an error occurs. A period whose second query
     * returns no rows is left out, so the map can be empty.
     */
    public Map<String, List<CourseCheckCacheBean>> groupCachedByPeriod() {
        try {
            // A period qualifies when at least one of its rows has isoldcache 1 and resize > 0,
            // and none has isoldcache -1 or resize <= 0. For example, rows (1, 500) and (1, 200)
            // qualify, but adding a row (1, 0) excludes the period. The "periodid is not null"
            // filter matters because a NULL inside a NOT IN list makes every NOT IN test unknown,
            // which would return no periods at all.
            SqlInfo sqlInfo = new SqlInfo("select distinct periodid from CourseCheckCacheBean where periodid in (select periodid from CourseCheckCacheBean  where isoldcache = 1 and resize > 0) and periodid not in (select periodid from CourseCheckCacheBean  where (isoldcache = -1 or resize <= 0 )and  periodid is not null)");
            List<DbModel> dbModelList = dbUtils.findDbModelAll(sqlInfo);
            if (dbModelList != null && dbModelList.size() > 0) {
                List<String> periodids = new ArrayList<>();
                for (DbModel dbModel : dbModelList) {
                    periodids.add(dbModel.getString("periodid"));
                }
                Map<String, List<CourseCheckCacheBean>> ret = new HashMap<>();
                for (String periodid : periodids) {
                    // Runs one extra query per qualifying period id.
                    List<CourseCheckCacheBean> ccl = dbUtils.findAll(Selector.from(CourseCheckCacheBean.class).where("periodid", "=", periodid));
                    if (ccl != null && ccl.size() > 0) {
                        ret.put(periodid, ccl);
                    }
                }

                return ret;
            }
        } catch (Exception ex) {
            logDbError(ex);
        }
        return null;
    }

    @Override
    public boolean save(CourseCheckCacheBean courserescachebean) {

        try {
            // Returns true once the write succeeds, false on error.
            dbUtils.saveOrUpdate(courserescachebean);
            return true;

        } catch (Exception ex) {
            logDbError(ex);
        }

        return false;
    }

    /**
     * Only resname and lessonid are set; every other field keeps its default. Errors are logged
     * and swallowed, so after a failed save getCurrentLessonId still returns the earlier value, or
     * null.
     */
    public void saveLessonId(String lessonId) {
        try {

            CourseCheckCacheBean ccc = new CourseCheckCacheBean();
            ccc.resname = "GXT_PI";
            ccc.lessonid = lessonId;
            dbUtils.saveOrUpdate(ccc);

        } catch (Exception ex) {
            logDbError(ex);
        }
    }
}
