/*
 * Looks up TempResDownloadBean rows by url through the app's shared DbUtils and counts their uses.
 * Any exception is logged; a failed lookup reads as no record, and a failed update changes
 * nothing.
 */
package app.db;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.bean.dbbean.TempResDownloadBean;

import app.helpers.CommonUtils;

/**
 * 临时资源下载记录的读写
 */
public class TempResCache {

	public DbUtils db;

	public TempResCache() {
		db = ApplicationController.getInstance().getDbUtils();
	}

	public TempResDownloadBean findByUrl(String url) {
		try {
			return db.findFirst(Selector.from(TempResDownloadBean.class).where("url", "=", url));
		} catch (Exception e) {
			CommonUtils.logException(e);
			return null;
		}
	}

	/**
	 * Counts one more use of the record and keeps the time of the use.
	 */
	public void markUsed(String url) {
		try {
			TempResDownloadBean bean = findByUrl(url);
			// A url with no record is not counted.
			if (bean == null) return;
			bean.askTimes++;
			bean.lastasktime = System.currentTimeMillis();
			// Only the two changed columns are written back.
			db.update(bean, "askTimes", "lastasktime");
		} catch (Exception e) {
			CommonUtils.logException(e);
		}
	}
}
