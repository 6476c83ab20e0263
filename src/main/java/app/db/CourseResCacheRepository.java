/*
 * Single-table CRUD for CourseResCacheBean rows describing course resources (url, course, period,
 * step and model ids, file name and size), plus a check of a row against the file on disk. Rows
 * are found or deleted by course, period, model or URL. Aggregate SQL sums resize per course or
 * per period for the cache list screens and period sizes. A resize of -1 marks a resource that is
 * not downloaded, and countDownloadedByPeriodId and findUndownloadedByPeriodId split on that
 * value. Every query catches its own exceptions, logs them through logDbError and falls back to
 * null, 0, "0" or false. getCatalogCacheList is the one query that reads a different table,
 * PeriodResStatusBean.
 */
package app.db;

import android.util.Log;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;
import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.course.CourseCache4ListBean;
import com.lanmetro.pbook.bean.dbbean.CourseResCacheBean;

import app.cache.resource.CourseResourceCache;
import app.course.ui.CourseCacheController;
import app.util.StoragePaths;
import app.util2.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程的缓存数据库操作,单表的CRUD
 */
public class CourseResCacheRepository extends BaseCacheRepository<CourseResCacheBean> {
    /**
     * Fetched once in the constructor; every query here uses it.
     */
    public DbUtils dbUtils;

    public CourseResCacheRepository() {
        dbUtils = ApplicationController.getInstance().getDbUtils();
    }

    /**
     * Logs the message. When it contains "no such column", it also drops the CourseResCacheBean
     * table. The failing call is not retried.
     */
    private void logDbError(Exception ex) {
        Log.e("GXT", String.valueOf(ex.getMessage()));
        boolean needCreate = (ex.getMessage() != null && ex.getMessage().contains("no such column"));
        if (needCreate) {
            //列不存在时删除这个表
            try {
                if (dbUtils.tableIsExist(CourseResCacheBean.class)) {
                    dbUtils.dropTable(CourseResCacheBean.class);
                }
            } catch (DbException dbe) {
                Log.e("GXT", ex.getMessage());
            }
        }
    }

    /**
     * 判断这个文件是不是存在的，这个是用资源路径来判断的；
     */
    private boolean isResourceCached(String courseid, String resname) {
        // The path is getCourseDir's result followed directly by resname, so the directory string
        // must end with a separator to name a file inside it. Only existence is checked, not the
        // size.
        String courseDir = CourseResourceCache.getCourseDir(courseid);
        String path = courseDir + resname;
        File f = new File(path);
        if (!f.exists()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断一个资源是否是无效的资源
     *
     * @param courserescachebean 资源
     * @return 是否是无效的资源
     */
    public static boolean isCacheInvalid(CourseResCacheBean courserescachebean) {
        //文件异常校验
        if (courserescachebean == null) {
            // A null bean returns false, the same answer given for a complete file.
            Log.d("GXT", "文件异常校验");
            return false;
        }
        //文件无效性校验
        if (StringUtil.isStringEmpty(courserescachebean.resize)) {
            // An empty resize is reported as invalid before type or path fields are looked at.
            return true;
        }


        //文件异常校验
        if (!(courserescachebean.type.equals("1") && StringUtil.isStringNotEmpty(courserescachebean.resrootpath)
                && StringUtil.isStringNotEmpty(courserescachebean.resize)
                && StringUtil.isStringNotEmpty(courserescachebean.courseid)
                && StringUtil.isStringNotEmpty(courserescachebean.periodid)
                && StringUtil.isStringNotEmpty(courserescachebean.stepid)
                && StringUtil.isStringNotEmpty(courserescachebean.resname))) {
            Log.d("GXT", "文件异常校验");
            return false;
        } else {
            // The path joins courseLibDir with courseid, periodid, stepid and resname, using
            // StoragePaths.separator between them. With separator "/", ids c1, p2, s3 and name
            // a.mp3 give courseLibDir + "c1/p2/s3/a.mp3".
            String resPath = StoragePaths.courseLibDir + courserescachebean.courseid + StoragePaths.separator
                    + courserescachebean.periodid + StoragePaths.separator + courserescachebean.stepid + StoragePaths.separator + courserescachebean.resname;
            File file = new File(resPath);
            if (!file.exists()) {
                return true;
            } else {
                // A length mismatch counts as an incomplete file. For example, resize "1048576"
                // with a 524288-byte file returns true. A non-numeric resize makes Long.valueOf
                // throw NumberFormatException out of this method.
                if (file.length() != Long.valueOf(courserescachebean.resize))
                    return true;//文件不完整
                else
                    return false;
            }
        }
    }

    /**
     * 根据课程id删除资源数据库表中的条目
     */
    public void deleteByCourseId(String courseid, int type) {
        // Only rows matching both courseid and type are deleted; the course's rows of other types
        // stay. The success log line is written even when no row matched.
        try {
            dbUtils.delete(CourseResCacheBean.class, WhereBuilder.b("courseid", "=", courseid).and("type", "=", type));
            Log.d("GXT", "数据库删除成功");
        } catch (Exception ex) {
            logDbError(ex);
        }
    }

    /**
     * 根据单元id删除资源数据库表中的条目
     */
    public void deleteByPeriodId(String periodid, int type) {
        // Same as deleteByCourseId, but matching on periodid and type.
        try {
            dbUtils.delete(CourseResCacheBean.class, WhereBuilder.b("periodid", "=", periodid).and("type", "=", type));
            Log.d("GXT", "数据库删除成功");
        } catch (Exception ex) {
            logDbError(ex);
        }
    }

    /**
     * 根据URL删除资源数据库的条目
     */
    public void deleteByUrl(CourseResCacheBean cachebean) {
        // Removes every row carrying this URL, not only the bean passed in. A null cachebean
        // throws inside the try and ends up in logDbError.
        try {
            String url = cachebean.url;
            dbUtils.delete(CourseResCacheBean.class, WhereBuilder.b("url", "=", url));
            Log.d("GXT", "数据库删除成功");
        } catch (Exception ex) {
            logDbError(ex);
        }
    }

    /**
     * 获取课程缓存列表
     */
    public List<CourseCache4ListBean> getCourseCacheList() {
        // Groups type 2 rows by course and sums resize into fsize. It puts one title entry
        // (istitle true, text from R.string.singcache) first, so a non-null result always has at
        // least two entries. Course entries are tagged type 1 here, while getCatalogCacheList tags
        // its entries 2. Returns null when there are no rows or on error.
        try {
            SqlInfo sqlInfo = new SqlInfo("select courseid,coursename,sum(resize) as fsize from courserescachebean where type = 2 group by courseid ");
            List<DbModel> dbModelList = null;
            dbModelList = dbUtils.findDbModelAll(sqlInfo);
            if (dbModelList != null && dbModelList.size() > 0) {
                List<CourseCache4ListBean> courseCache4List = new ArrayList<CourseCache4ListBean>();
                CourseCache4ListBean blanknullbean = new CourseCache4ListBean();
                blanknullbean.istitle = true;
                blanknullbean.title = ApplicationController.getInstance().getResources()
                        .getString(R.string.singcache);
                courseCache4List.add(0, blanknullbean);

                for (DbModel dbModel : dbModelList) {
                    CourseCache4ListBean courseCache4ListBean = new CourseCache4ListBean();
                    courseCache4ListBean.istitle = false;
                    courseCache4ListBean.coursename = dbModel.getString("coursename");
                    courseCache4ListBean.courseid = dbModel.getString("courseid");
                    courseCache4ListBean.type = 1;
                    // fsize comes back as a string, is parsed with Double.valueOf and formatted by
                    // formatMegabytes. A null or non-numeric fsize throws into the catch, which
                    // makes the whole list null.
                    courseCache4ListBean.lessonsize = CourseCacheController.formatMegabytes(Double.valueOf(dbModel.getString("fsize")));
                    courseCache4List.add(courseCache4ListBean);
                }
                return courseCache4List;
            }

        } catch (Exception ex) {
            logDbError(ex);
        }
        return null;
    }

    /**
     * 根据小节ID获取其下所有资源
     */
    public List<CourseResCacheBean> findByModelId(String modelid) {
        // Null when the query fails.
        List<CourseResCacheBean> ls = null;
        try {
            ls = dbUtils.findAll(Selector.from(CourseResCacheBean.class).where("modelid", "=", modelid));

            Log.d("GXT", "数据库成功");
        } catch (Exception ex) {
            logDbError(ex);
        }
        return ls;
    }

    /**
     * 根据单元ID判断缓存中是否有这个单元的数据，如果有返回所有数据
     */
    public List<CourseResCacheBean> findByPeriodId(String periodId) {
        // Null when the query fails; the period id is logged on success.
        List<CourseResCacheBean> ls = null;
        try {
            ls = dbUtils.findAll(Selector.from(CourseResCacheBean.class).where("periodid", "=", periodId));

            Log.d("GXT", "getAllByPeriodId 成功 [" + periodId + "]");
        } catch (Exception ex) {
            logDbError(ex);
        }
        return ls;
    }


    /**
     * 获取目录缓存列表
     */
    public List<CourseCache4ListBean> getCatalogCacheList() {
        // Reads PeriodResStatusBean, not courserescachebean, keeping rows with resize > 0 and
        // iscatalogable 1 and summing them per course. The title entry uses R.string.coursecache,
        // and course entries are tagged type 2. Returns null when there are no rows or on error.
        try {
            SqlInfo sqlInfo = new SqlInfo("select courseid,coursename,sum(resize) as fsize from PeriodResStatusBean where resize > 0 and iscatalogable = 1 group by courseid ");
            List<DbModel> dbModelList = null;
            dbModelList = dbUtils.findDbModelAll(sqlInfo);
            if (dbModelList != null && dbModelList.size() > 0) {
                List<CourseCache4ListBean> courseCache4List = new ArrayList<CourseCache4ListBean>();
                CourseCache4ListBean blanknullbean = new CourseCache4ListBean();
                blanknullbean.istitle = true;
                blanknullbean.title = ApplicationController.getInstance().getResources()
                        .getString(R.string.coursecache);
                courseCache4List.add(0, blanknullbean);

                for (DbModel dbModel : dbModelList) {
                    CourseCache4ListBean courseCache4ListBean = new CourseCache4ListBean();
                    courseCache4ListBean.istitle = false;
                    courseCache4ListBean.coursename = dbModel.getString("coursename");
                    courseCache4ListBean.courseid = dbModel.getString("courseid");
                    courseCache4ListBean.type = 2;
                    courseCache4ListBean.lessonsize = CourseCacheController.formatMegabytes(Double.valueOf(dbModel.getString("fsize")));
                    courseCache4List.add(courseCache4ListBean);
                }
                return courseCache4List;
            }

        } catch (Exception ex) {
            logDbError(ex);
        }
        return null;
    }

    /**
     * 根据单元id获取这个单元已经下载成功的数量
     */
    public int countDownloadedByPeriodId(String periodid) {
        // Loads the full matching rows and returns their count, or 0 on failure. Only resize -1 is
        // excluded, so resize values 300, -1 and 0 give 2.
        List<CourseResCacheBean> ls = null;
        try {
            ls = dbUtils.findAll(Selector.from(CourseResCacheBean.class).where(WhereBuilder.b("resize", "!=", -1)).and("periodid", "=", periodid));

            Log.d("GXT", "getAllDownloadNumsByPeriodId 数据库成功 [" + periodid + "]");

        } catch (Exception ex) {
            logDbError(ex);
        }
        if (ls == null) return 0;
        else return ls.size();
    }

    /**
     * 获取整个单元的缓存的大小
     */
    public String getPeriodCacheSize(String periodid) {
        // Sums resize over type 1 rows of the period, keeping only resize >= 0 so -1 markers are
        // left out; for example 100, 250 and -1 sum to 350. The sum is returned as the raw string.
        // The result falls back to "0" in three cases: no row matches (SUM yields NULL), the value
        // fails StringUtil.isNumeric, or the query throws.
        String fsize = "0";
        try {
            SqlInfo sqlInfo = new SqlInfo("select sum(resize) as fsize from courserescachebean where periodid = ? and type =1 and resize >= 0", periodid);
            List<DbModel> dbModelList = null;
            dbModelList = dbUtils.findDbModelAll(sqlInfo);
            if (dbModelList != null && dbModelList.size() > 0 && !StringUtil.isStringEmpty(dbModelList.get(0).getString("fsize")) && StringUtil.isNumeric(dbModelList.get(0).getString("fsize"))
                    ) {
                return dbModelList.get(0).getString("fsize");
            }

        } catch (Exception ex) {
            logDbError(ex);
        }
        return fsize;
    }

    /**
     * 根据单元ID判断缓存中是否有这个单元的数据，如果有返回条数
     */
    public int countByPeriodId(String periodid) {
        // Counts every row of the period whatever its resize or type, by loading the rows. Returns
        // 0 when none match or the query fails.
        List<CourseResCacheBean> ls = null;
        try {
            ls = dbUtils.findAll(Selector.from(CourseResCacheBean.class).where("periodid", "=", periodid));

            Log.d("GXT", "数据库成功");
        } catch (Exception ex) {
            logDbError(ex);
        }
        if (ls == null) return 0;
        else return ls.size();
    }

    /**
     * 根据单元ID获取这个单元中未下载（resize为-1）的资源
     */
    public List<CourseResCacheBean> findUndownloadedByPeriodId(String periodId) {
        // Selects the period's rows with resize -1; SQLite accepts "==" as equality. Null on
        // failure.
        List<CourseResCacheBean> ls = null;
        try {
            ls = dbUtils.findAll(
                    Selector.from(CourseResCacheBean.class)
                            .where(WhereBuilder.b("resize", "==", -1))
                            .and("periodid", "=", periodId));

            Log.d("GXT", "数据库[getAllUnDownLoad]成功");
        } catch (Exception ex) {
            logDbError(ex);
        }
        return ls == null ? null : ls;
    }

    /**
     * 根据URL地址获取这个资源
     */
    public CourseResCacheBean findByUrl(String url) {
        // Returns the first row with this URL, or null when none matches or the query fails.
        CourseResCacheBean bean = null;
        try {
            bean = dbUtils.findFirst(
                    Selector.from(CourseResCacheBean.class)
                            .where("url", "=", url));
        } catch (Exception ex) {
            logDbError(ex);
        }
        return bean;
    }

    @Override
    public boolean save(CourseResCacheBean courserescachebean) {

        try {
            // Inserts or updates by the bean's key. Returns false only when the write
            // fails.
            dbUtils.saveOrUpdate(courserescachebean);
            Log.d("GXT", "课程资源条目数据库存储成功 " + courserescachebean.modelid);
            return true;
        } catch (Exception ex) {
            logDbError(ex);
        }

        return false;
    }

}
