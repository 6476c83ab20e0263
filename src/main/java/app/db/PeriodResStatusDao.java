/*
 * Records the download state of each course period as a PeriodResStatusBean row keyed by periodid;
 * courseid lets a whole course be queried or cleared at once. Callers move rows between states
 * with updateStateFromPeriod or updateState, take the next one with findFirstPending, and test for
 * finished ones with the hasCompleted methods. Every method catches its exceptions and hands them
 * to logError, so failures show up as null, false or no change.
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
import com.lanmetro.pbook.bean.course.Periodlistinfo;
import com.lanmetro.pbook.bean.dbbean.PeriodResStatusBean;

import app.util2.StringUtil;

import java.util.Date;
import java.util.List;

public class PeriodResStatusDao extends BaseCacheRepository<PeriodResStatusBean> {

	public DbUtils db;
	
	public PeriodResStatusDao(){
		db = ApplicationController.getInstance().getDbUtils();
	}
	
	/**
	 * On a "no such column" message, the PeriodResStatusBean table is dropped if it exists.
	 */
	private void logError(Exception e) {
		Log.e("GXT", String.valueOf(e.getMessage()));
		if (e.getMessage()!=null&&e.getMessage().contains("no such column")) {
			try {
				if(db.tableIsExist(PeriodResStatusBean.class)) db.dropTable(PeriodResStatusBean.class);
			} catch (DbException e2) {
				Log.e("GXT", e.getMessage());
			}
		}
	}

	public void deleteByCourseId(String courseId){
		try {
			// Removes every period row of the course in one statement; the debug message is logged
			// even when no row matched.
			db.delete(PeriodResStatusBean.class, WhereBuilder.b("courseid", "=", courseId));
			Log.d("GXT", "数据库删除成功");
		} catch (Exception e) {
			logError(e);
		}
	}
	
	public void deleteByPeriodId(String periodId){
		try {
			db.delete(PeriodResStatusBean.class, WhereBuilder.b("periodid", "=", periodId));
			Log.d("GXT", "数据库删除成功");
		} catch (Exception e) {
			logError(e);
		}
	}
	

	
	/**
	 * Least recently updated row with downloadstate 4 first; only periodid, downloadstate,
	 * courseid, coursename and perioidname are filled.
	 */
	public PeriodResStatusBean findFirstPending(){
		try {
			SqlInfo sqlinfo = new SqlInfo();
			sqlinfo.setSql("select periodid,downloadstate,courseid,coursename,perioidname from PeriodResStatusBean where downloadstate = 4 order by lastupdatetime");
			List<DbModel> list = db.findDbModelAll(sqlinfo);
			
			if (list != null && list.size() > 0) {
				DbModel dbModel = list.get(0);
				PeriodResStatusBean entity = new PeriodResStatusBean();
				entity.periodid = dbModel.getString("periodid");
				entity.downloadstate=dbModel.getInt("downloadstate");
				entity.courseid=dbModel.getString("courseid");
				entity.coursename=dbModel.getString("coursename");
				entity.perioidname=dbModel.getString("perioidname");
				return entity;
			}else {
				return null;
			}
		} catch (Exception e) {
			logError(e);
			return null;
		}
	}
	
	/**
	 * Returns one row in the given state; which one, when several match, is left to SQLite.
	 */
	public PeriodResStatusBean findByState(int state){
		try {
			return db.findFirst(Selector.from(PeriodResStatusBean.class).where("downloadstate", "=", state));
		} catch (Exception e) {
			logError(e);
			return null;
		}
	}
	
	public PeriodResStatusBean findByPeriodId(String periodId){
		try {
			return db.findFirst(Selector.from(PeriodResStatusBean.class).where("periodid", "=", periodId));
		} catch (Exception e) {
			logError(e);
			return null;
		}
	}
	
	/**
	 * True only when a row has downloadstate 3 and the given courseid; a failed query gives false.
	 */
	public boolean hasCompletedInCourse(String courseId){
		try {
			if(
					db.findFirst(
							Selector.from(PeriodResStatusBean.class)
							.where(WhereBuilder.b("downloadstate", "=", 3))
							.and("courseid", "=", courseId)
					) != null)
				return true;
		} catch (Exception e) {
			logError(e);
		}
		return false;
	}
	
	public boolean hasCompleted(){
		try {
			if(db.findFirst(Selector.from(PeriodResStatusBean.class).where("downloadstate", "=", 3)) != null) return true;
		} catch (Exception e) {
			logError(e);
		}
		return false;
	}
	
	/**
	 * Inserts or updates the row. Returns true once the write succeeds; failures are logged and
	 * give false.
	 */
	@Override
	public boolean save(PeriodResStatusBean entity) {
		try {
			db.saveOrUpdate(entity);
			Log.d("GXT", "更新目录状态成功 ["+ entity.periodid +"]");
			return true;
		} catch (Exception e) {
			logError(e);
		}
		return false;
	}
	
	/**
	 * A new row takes its ids and names from the period and gets both timestamps. An existing row
	 * keeps its lastupdatetime, so only downloadstate changes.
	 */
	public void updateStateFromPeriod(Periodlistinfo period, int downloadstate){
		try {
			// Keyed by getPeriod_id, so repeated calls for the same period update one row rather
			// than adding rows.
			PeriodResStatusBean entity = this.findByPeriodId(period.getPeriod_id());
			if(entity == null){
				entity = new PeriodResStatusBean();
				entity.createtime = StringUtil.formatDateWithMillis(new Date());
				entity.lastupdatetime = StringUtil.formatDateWithMillis(new Date());
				entity.periodid = period.getPeriod_id();
				entity.perioidname=period.getPeriod_name();
				entity.courseid=period.courseid;
				entity.coursename=period.coursename;
			}
			entity.downloadstate = downloadstate;
			this.save(entity);
		} catch (Exception e) {
			logError(e);
		}
	}
	
	/**
	 * A row created here has only periodid and timestamps, so its courseid stays unset and
	 * deleteByCourseId or hasCompletedInCourse will not match it.
	 */
	public void updateState(String periodid, int downloadstate){
		try {
			PeriodResStatusBean entity = this.findByPeriodId(periodid);
			if(entity == null){
				entity = new PeriodResStatusBean();
				entity.createtime = StringUtil.formatDateWithMillis(new Date());
				entity.lastupdatetime = StringUtil.formatDateWithMillis(new Date());
				entity.periodid = periodid;
			}
			entity.downloadstate = downloadstate;
			this.save(entity);
		} catch (Exception e) {
			logError(e);
		}
	}
	
}
