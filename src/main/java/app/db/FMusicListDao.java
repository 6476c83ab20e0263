/*
 * Tracks audio downloads as FMusicListBean rows keyed by url, each with a downloadstate, through
 * the application's shared DbUtils. Callers create or change rows with updateStateFromPaper or
 * updateState, take the next row with findFirstPending, and clear rows with the delete methods.
 * All methods route exceptions to logError, which drops the table when the message reports "no
 * such column"; lookups then return null and save returns false.
 */
package app.db;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;
import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.bean.dbbean.FMusicListBean;
import com.lanmetro.pbook.bean.home.radio.PaperFmBean;
import com.lanmetro.pbook.util.IGxtConstants;

import app.helpers.CommonUtils;
import app.util.StoragePaths;

import java.util.Date;
import java.util.List;

public class FMusicListDao extends BaseCacheRepository<FMusicListBean> implements IGxtConstants {

	public DbUtils db;
	/**
	 * Read once per instance from the system properties; it joins the folder and file parts of
	 * resname.
	 */
	public String fileSeparator = System.getProperty("file.separator");
	
	public FMusicListDao(){
		db = ApplicationController.getInstance().getDbUtils();
	}
	
	private void logError(Exception e) {
		CommonUtils.logException(e);
		if (e.getMessage()!=null&&e.getMessage().contains("no such column")) {
			try {
				if(db.tableIsExist(FMusicListBean.class)) db.dropTable(FMusicListBean.class);
			} catch (DbException e2) {
				CommonUtils.logException(e2);
			}
		}
	}

	public void deleteByUrl(String url){
		try {
			db.delete(FMusicListBean.class, WhereBuilder.b("url", "=", url));
			CommonUtils.logDebug("GXT", "数据库删除成功");
		} catch (Exception e) {
			logError(e);
		}
	}
	
	public void deleteCompleted(){
		try {
			db.delete(FMusicListBean.class, WhereBuilder.b("downloadstate", "=", 3));
			CommonUtils.logDebug("GXT", "数据库删除成功");
		} catch (Exception e) {
			logError(e);
		}
	}
	

	
	/**
	 * Ascending lastupdatetime puts the least recently updated row with downloadstate 4 first;
	 * only url, downloadstate and paper_type are copied, and other fields keep their defaults.
	 */
	public FMusicListBean findFirstPending(){
		try {
			SqlInfo sqlinfo = new SqlInfo();
			sqlinfo.setSql("select url,downloadstate,paper_type from FMusicListBean where downloadstate = 4 order by lastupdatetime");
			List<DbModel> list = db.findDbModelAll(sqlinfo);
			
			if (list != null && list.size() > 0) {
				DbModel dbModel = list.get(0);
				FMusicListBean entity = new FMusicListBean();
				entity.url = dbModel.getString("url");
				entity.downloadstate=dbModel.getInt("downloadstate");
				entity.paper_type=dbModel.getString("paper_type");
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
	 * Returns one matching row; which one, when several match, is left to SQLite.
	 */
	public FMusicListBean findByState(int state){
		try {
			return db.findFirst(Selector.from(FMusicListBean.class).where("downloadstate", "=", state));
		} catch (Exception e) {
			logError(e);
			return null;
		}
	}
	
	public FMusicListBean findByUrl(String url){
		try {
			return db.findFirst(Selector.from(FMusicListBean.class).where("url", "=", url));
		} catch (Exception e) {
			logError(e);
			return null;
		}
	}
	
	public boolean hasCompleted(){
		try {
			if(db.findFirst(Selector.from(FMusicListBean.class).where("downloadstate", "=", 3)) != null) return true;
		} catch (Exception e) {
			logError(e);
		}
		return false;
	}
	
	@Override
	public boolean save(FMusicListBean entity) {
		try {
			db.saveOrUpdate(entity);
			CommonUtils.logDebug("GXT", "更新目录状态成功 ["+ entity.url +"]");
			return true;
		} catch (Exception e) {
			logError(e);
		}
		return false;
	}
	
	/**
	 * A new row gets both timestamps, and resname is built as fmLibDir + paper_type + separator +
	 * hashKey(url). An existing row keeps its lastupdatetime, so its place in findFirstPending
	 * does not change.
	 */
	public void updateStateFromPaper(PaperFmBean bean, int downloadstate){
		try {
			FMusicListBean entity = this.findByUrl(bean.getPaper_model_resources());
			if(entity == null){
				entity = new FMusicListBean();
				entity.createtime = app.util2.StringUtil.formatDateWithMillis(new Date());
				entity.lastupdatetime = app.util2.StringUtil.formatDateWithMillis(new Date());
				entity.url = bean.getPaper_model_resources();
				entity.paper_type = bean.getPaper_type();
				entity.resname = StoragePaths.fmLibDir + entity.paper_type + fileSeparator + CommonUtils.appHelper.hashKey(bean.getPaper_model_resources());
			}
			entity.downloadstate = downloadstate;
			this.save(entity);
		} catch (Exception e) {
			logError(e);
		}
	}
	
	/**
	 * Does nothing when no row has entity.url. Otherwise lastupdatetime is refreshed, and resize
	 * is copied only when positive, so a 0 from the caller keeps the stored size.
	 */
	public void updateState(FMusicListBean entity, int downloadstate){
		try {
			FMusicListBean bean = this.findByUrl(entity.url);
			if(bean != null){
				bean.lastupdatetime = app.util2.StringUtil.formatDateWithMillis(new Date());
				bean.downloadstate = downloadstate;
				if(entity.resize > 0) bean.resize = entity.resize;
				this.save(bean);
			}
		} catch (Exception e) {
			logError(e);
		}
	}
	
}
