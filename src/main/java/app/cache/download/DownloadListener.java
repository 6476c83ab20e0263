/*
 * Callbacks DownloadController uses to stop the loader, send a broadcast and restart a period.
 */
package app.cache.download;

import com.lanmetro.pbook.bean.course.Periodlistinfo;

/**DownloadController回调CourseResManager用的监听**/
public interface DownloadListener {

	void onPause();

	void onBroadcast(String action, String periodid);

	void onRequestDownload(Periodlistinfo period);


}
