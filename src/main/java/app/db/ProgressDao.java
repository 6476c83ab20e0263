/*
 * Reads and writes ObviViaProgressTableBean rows by uniqueId through the app's shared DbUtils.
 * Each method catches DbException and logs it, so callers never see a database error. Because of
 * this, query returns null both when no row matches and when the read fails; update then falls
 * back to insert.
 */
package app.db;

import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.bean.dbbean.ObviViaProgressTableBean;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import app.helpers.CommonUtils;

/**
 * The ObviViaProgressTableBean table: the saved page of each teaching flow, keyed by uniqueId.
 * Database errors are logged and read as "no row".
 */
public class ProgressDao {

    private final DbUtils dbUtils;

    public ProgressDao() {
        dbUtils = ApplicationController.getInstance().getDbUtils();
    }

    public void insert(ObviViaProgressTableBean bean) {
        try {
            // saveOrUpdate writes a new row or overwrites the existing one, so this method serves
            // both cases.
            dbUtils.saveOrUpdate(bean);
        } catch (DbException e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Only progress is copied onto the stored row, so the row's other columns keep their saved
     * values; without a row, the whole bean is written.
     */
    public void update(ObviViaProgressTableBean bean) {
        ObviViaProgressTableBean row = query(bean.uniqueId);
        if (row == null) {
            insert(bean);
            return;
        }
        row.progress = bean.progress;
        insert(row);
    }

    public void delete(String uniqueId) {
        try {
            dbUtils.delete(ObviViaProgressTableBean.class, WhereBuilder.b("uniqueId", "=", uniqueId));
        } catch (DbException e) {
            CommonUtils.logException(e);
        }
    }

    public ObviViaProgressTableBean query(String uniqueId) {
        try {
            // findFirst reads a single row, so if uniqueId is duplicated only one of the rows is
            // seen.
            return dbUtils.findFirst(Selector.from(ObviViaProgressTableBean.class).where("uniqueId", "=", uniqueId));
        } catch (DbException e) {
            CommonUtils.logException(e);
            return null;
        }
    }
}
