/*
 * Stores and prunes study-time rows (CourseStepStatisBean) through the shared xUtils DbUtils taken
 * from the application at construction. Every method catches its own exceptions and hands them to
 * logError, so callers see null, false or nothing instead of a throw. A "no such column" message
 * also drops the whole table.
 */
package app.db;

import android.util.Log;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.bean.dbbean.CourseStepStatisBean;

import java.util.List;

/**
 * 学习时间统计
 */
public class CourseStepStatisDao extends BaseCacheRepository<CourseStepStatisBean> {

	public DbUtils db;
	
	public CourseStepStatisDao(){
		db = ApplicationController.getInstance().getDbUtils();
	}
	
	/**
	 * Dropping the table on a schema mismatch discards every stored row, not just the one that
	 * failed.
	 */
	private void logError(Exception e) {
		Log.e("GXT", String.valueOf(e.getMessage()));
		if (e.getMessage()!=null&&e.getMessage().contains("no such column")) {
			try {
				if(db.tableIsExist(CourseStepStatisBean.class)) db.dropTable(CourseStepStatisBean.class);
			} catch (DbException e2) {
				Log.e("GXT", e.getMessage());
			}
		}
	}
	
	/**
	 * 删除每天组组重复保留时间最大条
	 */
	public void deleteInvalidByCustomerId(String customerid){
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("DELETE from CourseStepStatisBean ");
			sb.append("where id not in ");
			// For each stepid of this customer, SQLite returns the id of the row holding
			// max(startime) beside the aggregate; those ids survive.
			sb.append(" (SELECT id from (select id, max(startime) from CourseStepStatisBean where customerid = ? GROUP BY stepid )");
			sb.append(")");
			// Only rows with endtime -1 are removed. Example: step A has id 1 (startime 10) and id
			// 2 (startime 20), both -1, so id 1 goes. If the newest row of a step is already
			// finished, every -1 row of that step goes.
			sb.append("and endtime = -1 and customerid = ?");
			db.execNonQuery(new SqlInfo(sb.toString(), customerid, customerid));
		} catch (Exception e) {
			logError(e);
		}
	}
	
	/**
	 * 删除某天之前的无用数据
	 */
	public void deleteBefore(String starttime){
		try {
			db.delete(CourseStepStatisBean.class, WhereBuilder.b("startime", "<", starttime));
		} catch (Exception e) {
			logError(e);
		}
	}
	
	public void delete(CourseStepStatisBean entity){
		try {
			db.delete(entity);
		} catch (Exception e) {
			logError(e);
		}
	}
	
	public List<CourseStepStatisBean> findAll(){
		try {
			return db.findAll(CourseStepStatisBean.class);
		} catch (Exception e) {
			logError(e);
			return null;
		}
	}
	
	public List<CourseStepStatisBean> findUnfinishedByStepId(String stepid){
		try {
			return db.findAll(Selector.from(CourseStepStatisBean.class).where(WhereBuilder.b("stepid", "==", stepid)).and("endtime", "=", "-1"));
		} catch (Exception e) {
			logError(e);
			return null;
		}
	}
	
	@Override
	public boolean save(CourseStepStatisBean entity) {
		try {
			db.saveOrUpdate(entity);
			return true;
		} catch (Exception e) {
			logError(e);
		}
		return false;
	}
	
}
