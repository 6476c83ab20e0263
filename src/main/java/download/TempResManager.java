/*
 * Downloads resources into local folders and keeps a database record of each, so a later check can
 * tell whether the file is present and complete. The constructor points the download manager at
 * the temporary folder and rebuilds the record table when it lacks the resrootpath column.
 * download skips a URL whose record already matches a file of the recorded size; otherwise it
 * queues a download whose completion saves the record and removes the task. cacheSong does the
 * same for songs, in another folder and table, keyed by a hash of the URL. sendDownloadBroadcast
 * sends a URL and type under a fixed action.
 */
package download;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.lidroid.xutils.DbUtils;
import com.lanmetro.pbook.bean.dbbean.NurseryRhymesCacheTableBean;
import com.lanmetro.pbook.bean.dbbean.TempResDownloadBean;
import com.lanmetro.pbook.util.IGxtConstants;

import com.danikula.videocache.file.Md5FileNameGenerator;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import app.db.NurseryRhymesCacheDao;
import app.db.TempResCache;
import app.helpers.CommonUtils;
import app.resource.ResLoader;
import app.util.StoragePaths;

import java.io.File;

import listener.DownloadTaskListener;

/**
 * 临时资源下载管理
 */

public class TempResManager implements ResLoader, IGxtConstants {

	public static final int TIMEOUT_MS = 1000;
	public static final int MAX_CACHE_SIZE = 1024 * 1024 * 200;// 200M

	public DownloadManager downloader;
	public String rootPath =   StoragePaths.resTempDir;
	public TempResCache dbUtils;

	public TempResManager() {
		dbUtils = new TempResCache();
		downloader = DownloadManager.getInstance();
		downloader.setRootPath(rootPath);
		// This runs after dbUtils is assigned, because it reads dbUtils.db.
		checkTableSchema();
	}

	private void checkTableSchema() {
		try {
			DbUtils db = dbUtils.db;
			if (db.tableIsExist(TempResDownloadBean.class)) {
				CommonUtils.logInfo("表列数据 " + db.count(TempResDownloadBean.class));
				String sqlString = "select * from " + "TempResDownloadBean";
				// Only the column names of the result are used, and a table with no rows still
				// reports its columns.
				Cursor cursor = db.execQuery(sqlString);
				int columnCount = cursor.getColumnCount();
				boolean isExist = false;
				for (int i = 0; i < columnCount; i++) {
					String columnName = cursor.getColumnName(i);
					if (columnName.equals("resrootpath")) {
						isExist = true;
						break;
					}
				}
				cursor.close();
				// 旧表缺少 resrootpath 列时重建
				if (!isExist) {
					CommonUtils.logInfo("重新创建表");
					// Dropping the table discards every stored record, so each resource fails
					// isDownloaded and is fetched again.
					db.dropTable(TempResDownloadBean.class);
					db.createTableIfNotExist(TempResDownloadBean.class);
				}
			}
		} catch (Exception e) {
			// A failure is only logged, so construction completes even if the table keeps its old
			// shape.
			CommonUtils.logException(e);
		}
	}


	/**
	 * 判断下载的资源是否有效
	 */
	public static boolean isDownloaded(TempResDownloadBean record) {
		boolean isdownloded = false;
		if (record != null) {
			// A record counts only with a nonblank name and root path and a positive size. A file
			// at root plus separator plus name must also exist with exactly that length, so a null
			// record or a partly written file gives false.
			if (!CommonUtils.isBlank(record.resname) && (record.resize > 0) &&
					!CommonUtils.isBlank(record.resrootpath)) {
				String mPicBGPath = record.resrootpath + StoragePaths.separator + record.resname;
				File file = new File(mPicBGPath);
				if (file.exists() && file.length() == record.resize) {
					isdownloded = true;
				}
			}
		}
		return isdownloded;
	}

	/**
	 * Downloads the resource that a download broadcast names into the temporary folder and records
	 * it (for AppHelper.resolveTempResPath), unless its record is there and whole already.
	 */
	public void download(final String url, final String type) {
		// A blank URL returns here. A missing record makes isDownloaded false, so the download
		// goes ahead.
		if (CommonUtils.isBlank(url) || isDownloaded(dbUtils.findByUrl(url))) {
			return;
		}
		DownloadManager.request(url, OkGo.get(url))
				.folder(StoragePaths.resTempDir)
				.fileName(new Md5FileNameGenerator().generate(url))
				.register(new FileListener(url) {
					@Override
					public void onFinish(File file, Progress progress) {
						try {
							// The record is looked up again at completion. An existing one keeps
							// its url and createtime, while a missing one is created with the
							// current time.
							TempResDownloadBean record = dbUtils.findByUrl(url);
							if (record == null) {
								record = new TempResDownloadBean();
								record.url = url;
								record.createtime = System.currentTimeMillis();
							}
							record.type = type;
							record.resname = file.getName();
							record.resrootpath = file.getParent();
							record.resize = file.length();
							record.downloadstate = 1;
							record.lastupdatetime = System.currentTimeMillis();
							dbUtils.db.saveOrUpdate(record);
						} catch (Exception e) {
							CommonUtils.logException(e);
						}
						// This runs after the try block, so the task is removed whether or not
						// saving the record succeeded.
						downloader.removeTask(url);
					}
				})
				.start();
	}

	/**
	 * Keeps a course song in the song cache folder under its hashed address and records it in
	 * NurseryRhymesCacheDao, which the cache list shows as 歌曲缓存. A song that is cached already
	 * is only marked as asked again.
	 */
	public static void cacheSong(final String url, final String title) {
		final NurseryRhymesCacheDao songs = new NurseryRhymesCacheDao();
		// A blank URL, or trimCache returning false, only calls touch and starts no download.
		// trimCache is never called for a blank URL.
		if (CommonUtils.isBlank(url) || !songs.trimCache(url)) {
			songs.touch(url);
			return;
		}
		// The hash key serves as task tag, file name, record id and stored audio file name.
		final String key = CommonUtils.appHelper.hashKey(url);
		DownloadManager.request(key, OkGo.get(url))
				.folder(StoragePaths.nurseryRhymesCacheDir)
				.fileName(key)
				.register(new FileListener(key) {
					@Override
					public void onFinish(File file, Progress progress) {
						NurseryRhymesCacheTableBean song = new NurseryRhymesCacheTableBean();
						song.nurseryRhymesId = song.audioFileName = key;
						song.type = TempResType.audio.name();
						song.url = url;
						song.audioName = title;
						song.resrootpath = file.getParent();
						song.audioFileResize = file.length();
						song.downloadstate = 1;
						song.createtime = song.lastupdatetime = song.lastasktime = System.currentTimeMillis();
						songs.save(song);
						// The static method has no downloader field, so it removes the task
						// through getInstance.
						DownloadManager.getInstance().removeTask(key);
					}
				})
				.start();
	}

	/** Waits for the end of one file's download; a stopped download is forgotten, to be asked again. */
	private abstract static class FileListener extends DownloadTaskListener {
		FileListener(String tag) {
			super(tag);
		}

		@Override
		public void onStart2(Progress progress) {
		}

		@Override
		public void onProgressUpdate(Progress progress) {
		}

		@Override
		public void onPause2(Progress progress) {
			// Pausing removes the task under the tag given to the constructor, which is the URL in
			// download and the hash key in cacheSong.
			DownloadManager.getInstance().removeTask((String) tag);
		}

		@Override
		public void onRemove(Progress progress) {
		}
	}

    public static void sendDownloadBroadcast(Context context, String resUrl, TempResType tempResType) {
        // Nothing is sent when any argument is null or the URL is blank. The type is sent as its
        // enum name.
        if (context != null && !CommonUtils.isBlank(resUrl) && (tempResType != null)) {
            Intent intent = new Intent();
            intent.setAction("INTENT_TYPE_TempResDownLoader");
            intent.putExtra("url", resUrl);
            intent.putExtra("type", tempResType.name());
            context.sendBroadcast(intent);
        }
    }
}
