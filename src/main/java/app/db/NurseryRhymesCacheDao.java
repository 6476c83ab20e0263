/*
 * Keeps a size- and count-bounded cache of song audio and image files on external storage, with
 * one NurseryRhymesCacheTableBean row per song holding file names, sizes and last access time.
 * isAudioCached and isImageCached confirm a file by its exact length. touch refreshes a row's
 * access time, and trimCache evicts the least recently touched rows, files first and then the row,
 * until both limits hold. Key lookups hash the key with appHelper.hashKey before matching
 * nurseryRhymesId. Most failures are swallowed; logError drops the table on a "no such column"
 * message.
 */
package app.db;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;
import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.bean.dbbean.NurseryRhymesCacheTableBean;

import app.helpers.CommonUtils;
import app.util.ActivityUtil;
import app.util.FileUtil;
import app.util.StoragePaths;

import java.io.File;
import java.util.Date;
import java.util.ArrayList;
import java.util.List;

public class NurseryRhymesCacheDao extends BaseCacheRepository<NurseryRhymesCacheTableBean> {

	/**
	 * Held as a raw Class so the delete, drop and find calls all share one target table.
	 */
	private Class clazz = NurseryRhymesCacheTableBean.class;//泛型class
	
	public DbUtils db;
	/**
	 * 1024 * 1024 * 200 = 209,715,200 bytes, compared with the measured folder size in trimCache.
	 */
	public static final int MAX_SIZE = 1024 * 1024 * 200;
	public static final int MAX_COUNT = 1000;
	
	public NurseryRhymesCacheDao(){
		db = ApplicationController.getInstance().getDbUtils();
	}
	
	private void deleteAudioFile(NurseryRhymesCacheTableBean entity) {
		boolean deletable;
		
		// A file whose recorded size is 0 or below is left on disk, even though its row may still
		// be deleted.
		deletable = (!CommonUtils.isBlank(entity.audioFileName) && entity.audioFileResize > 0 && !CommonUtils.isBlank(entity.resrootpath));
		
		if(deletable){
			StringBuffer filepath = new StringBuffer();
			filepath.append(entity.resrootpath);
			filepath.append(StoragePaths.separator);
			filepath.append(entity.audioFileName);
			
			File file = new File(filepath.toString());
			if (file.exists()) {
				file.delete();
			}
		}
	}
	
	private void deleteImageFile(NurseryRhymesCacheTableBean entity) {
		boolean deletable;
		
		deletable = (!CommonUtils.isBlank(entity.imageFileName) && entity.imageFileResize > 0 && !CommonUtils.isBlank(entity.resrootpath));
		
		if(deletable){
			StringBuffer filepath = new StringBuffer();
			filepath.append(entity.resrootpath);
			filepath.append(StoragePaths.separator);
			filepath.append(entity.imageFileName);
			
			File file = new File(filepath.toString());
			if (file.exists()) {
				file.delete();
			}
		}
	}
	
	private void logError(Exception e) {
		CommonUtils.logException(e);
		if (e.getMessage()!=null&&e.getMessage().contains("no such column")) {
			try {
				if(db.tableIsExist(clazz)) db.dropTable(clazz);
			} catch (DbException e2) {
				CommonUtils.logException(e2);
			}
		}
	}
	
	public boolean isAudioCached(NurseryRhymesCacheTableBean entity){
		boolean fileCached = false;
		
		if(entity != null
				&& !CommonUtils.isBlank(entity.audioFileName)
				&& entity.audioFileResize > 0
				&& !CommonUtils.isBlank(entity.resrootpath)
				){
			StringBuilder sb = new StringBuilder();
			
			sb.append(entity.resrootpath);
			sb.append(StoragePaths.separator);
			sb.append(entity.audioFileName);
			final File f = new File(sb.toString());
			// Requires an exact length match: a recorded 5000 bytes with 4000 on disk gives false,
			// so a partial file counts as not cached.
			fileCached = f.exists() && f.length() == entity.audioFileResize;
		}
		
		return fileCached;
	}
	
	public boolean isImageCached(NurseryRhymesCacheTableBean entity) {
		boolean fileCached = false;
		
		if(entity != null
				&& !CommonUtils.isBlank(entity.imageFileName)
				&& entity.imageFileResize > 0
				&& !CommonUtils.isBlank(entity.resrootpath)
				){
			StringBuilder sb = new StringBuilder();
			
			sb.append(entity.resrootpath);
			sb.append(StoragePaths.separator);
			sb.append(entity.imageFileName);
			final File f = new File(sb.toString());
			fileCached = f.exists() && f.length() == entity.imageFileResize;
		}
		
		return fileCached;
	}
	
	/**
	 * Returns false without trimming when db is null, free space is under 100, or the requested
	 * key already has a complete audio file. Returns true once both trim passes finish.
	 */
	public boolean trimCache(String key){
		
		NurseryRhymesCacheTableBean bean;
		int i;
		long size;
		
		try {
			if(db == null) return false;
			
			if(ActivityUtil.getSdCardAvailableMb() < 100) {
				CommonUtils.showShortToast("内存不足..");
				return false;
			}
			
			// A row for this key whose audio is missing or short is removed along with its files,
			// so it can be fetched again.
			if(CommonUtils.hasText(key)){
				bean = this.findByHashedId(key);
				if(bean != null && this.isAudioCached(bean)){
					return false;
				}else if(bean != null){
					this.deleteWithFiles(bean);
				}
			}
			
			// trim by number of records
			int count = count();
			CommonUtils.logInfo("当前数据库数量 " + count);
			// count() reloads every row on each pass. Example: with 1003 rows, the three oldest
			// rows are evicted. The 3000 cap ends the loop if findOldest keeps returning null.
			for(i = 0 
					;count > MAX_COUNT 
							&& i < 3000		
					;count = count(), i++){
				bean = findOldest();
				if(bean != null){
					deleteWithFiles(bean);
					CommonUtils.logInfo("删除最早数据(超过指定文件数" + count 
							+ " 时间 [" 
							+  app.util2.StringUtil.formatDateWithMillis(new Date(Long.valueOf(bean.lastasktime)))
							+ "] 访问次数 [" 
							+ bean.askTimes 
							+ "]"
							);
				}
			}
			
			// trim by folder size
			size = FileUtil.getFolderSize(StoragePaths.nurseryRhymesCacheDir);
			CommonUtils.logInfo("当前内存大小 " + CommonUtils.formatMegabytes(String.valueOf(size)) );
			// Folder size is measured again after every eviction. When no row is left but the
			// folder still exceeds the limit, the whole directory is cleared.
			for(i = 0 
					;size > MAX_SIZE 
							&& i < 3000		
					;size = FileUtil.getFolderSize(StoragePaths.nurseryRhymesCacheDir), i++
					){
				bean = findOldest();
				if(bean != null){
					deleteWithFiles(bean);
					CommonUtils.logInfo("删除最早数据(超过指定内存" + size 
							+ ") 时间 [" 
							+  app.util2.StringUtil.formatDateWithMillis(new Date(Long.valueOf(bean.lastasktime)))
							+ "] 访问次数 [" 
							+ bean.askTimes 
							+ "]"
							);
				}else{
					FileUtil.clearDirectory(StoragePaths.nurseryRhymesCacheDir);
				}
			}
			
			return true;
		} catch (Exception e) {
			CommonUtils.logException(e);
			return false;
		}
	}
	
	public void deleteAll(){
		try {
			db.deleteAll(clazz);
		} catch (DbException e) {
			logError(e);
		}
	}
	
	public void deleteByRhymesId(String rhymesId){
		try {
			db.delete(clazz, WhereBuilder.b("nurseryRhymesId", "=", rhymesId));
		} catch (Exception e) {
			logError(e);
		}
	}
	
	/**
	 * Files are removed before the row, because their paths are built from the row's fields.
	 */
	public void deleteWithFiles(NurseryRhymesCacheTableBean article){
		if(article == null) return;
		
		deleteAudioFile(article);
		deleteImageFile(article);
		
		// 删除数据库信息
		deleteByRhymesId(article.nurseryRhymesId);
	}
	
	/**
	 * A DbException is only printed here, so the table is not dropped and null is returned.
	 */
	public List<NurseryRhymesCacheTableBean> findAll(){
        try {
        	List<NurseryRhymesCacheTableBean> list = db.findAll(clazz);
        	// No table yet (no song cached so far) means no songs.
        	return list == null ? new ArrayList<NurseryRhymesCacheTableBean>() : list;
        } catch (DbException e) {
        	e.printStackTrace();
        }
        
        return null;
	}
	
	public NurseryRhymesCacheTableBean findById(String value){
		try {
			return db.findFirst(Selector.from(clazz).where("nurseryRhymesId", "=", value));
		} catch (Exception e) {
			logError(e);
			return null;
		}
	}
	
	public NurseryRhymesCacheTableBean findByHashedId(String value){
		try {
			return db.findFirst(Selector.from(clazz).where("nurseryRhymesId", "=", CommonUtils.appHelper.hashKey(value)));
		} catch (Exception e) {
			logError(e);
			return null;
		}
	}
	
	/**
	 * Counts by loading every row. Any failure reports 0, which ends the trim-by-count loop.
	 */
	public int count(){
		
		try {
			List<NurseryRhymesCacheTableBean> list = db.findAll(clazz);
			if (list != null) {
				return list.size();
			}
		} catch (Exception e) {
			CommonUtils.logException(e);
		}
		
		return 0;
	}
	
	/**
	 * Ascending lastasktime puts the least recently touched row first; the selected columns are
	 * copied into a fresh bean.
	 */
	public NurseryRhymesCacheTableBean findOldest(){

		try {
			SqlInfo sqlinfo = new SqlInfo();
			sqlinfo.setSql("select nurseryRhymesId,url,audioFileName,imageFileName,audioName,resrootpath,lastasktime,audioFileResize,imageFileResize,askTimes from NurseryRhymesCacheTableBean order by lastasktime");
			List<DbModel> list = db.findDbModelAll(sqlinfo);
			
			if (list != null && list.size() > 0) {
				DbModel dbModel = list.get(0);
				NurseryRhymesCacheTableBean entity = new NurseryRhymesCacheTableBean();
				entity.nurseryRhymesId = dbModel.getString("nurseryRhymesId");
				entity.url = dbModel.getString("url");
				entity.audioFileName = dbModel.getString("audioFileName");
				entity.imageFileName = dbModel.getString("imageFileName");
				entity.resrootpath = dbModel.getString("resrootpath");
				entity.lastasktime = dbModel.getLong("lastasktime");
				entity.audioFileResize = dbModel.getLong("audioFileResize");
				entity.imageFileResize = dbModel.getLong("imageFileResize");
				entity.askTimes = dbModel.getInt("askTimes");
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
	 * The argument is hashed before comparison, so callers pass the unhashed name.
	 */
	public NurseryRhymesCacheTableBean findByAudioFileName(String audioFileName){
		try {
			return db.findFirst(Selector.from(clazz).where("audioFileName", "=", CommonUtils.appHelper.hashKey(audioFileName)));
		} catch (Exception e) {
			logError(e);
			return null;
		}
	}
	
	/**
	 * True only when the hashed-key row exists and its audio file matches the recorded length.
	 */
	public boolean isAudioValid(String key){
		boolean result  = false;
		
		try {
			NurseryRhymesCacheTableBean bean = this.findByHashedId(key);
			if(bean != null && isAudioCached(bean)) {
				result = true;
			}
		} catch (Exception e) {
			logError(e);
		}
		
		return result;
	}
	
	public boolean isImageValid(String key){
		boolean result  = false;
		
		try {
			NurseryRhymesCacheTableBean bean = this.findByHashedId(key);
			if(bean != null && isImageCached(bean)) {
				result = true;
			}
		} catch (Exception e) {
			logError(e);
		}
		
		return result;
	}
	
	@Override
	public boolean save(NurseryRhymesCacheTableBean entity) {
		try {
			db.saveOrUpdate(entity);
			return true;
		} catch (Exception e) {
			logError(e);
		}
		return false;
	}
	
	/**
	 * The argument goes to findByAudioFileName, which hashes it and matches audioFileName.
	 * Incrementing askTimes and setting lastasktime to now moves the row to the end of the
	 * eviction order.
	 */
	public void touch(String nurseryRhymesId){
		try {
			NurseryRhymesCacheTableBean entity = this.findByAudioFileName(nurseryRhymesId);
			if(entity != null) {
				entity.askTimes ++;
				entity.lastasktime = System.currentTimeMillis();
				this.save(entity);
			}
		} catch (Exception e) {
			CommonUtils.logException(e);
		}
	}
	
}
