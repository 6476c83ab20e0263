/*
 * Turns network changes into download state changes and offers static lookups over one status
 * store shared by every instance. The finders turn a status record into a Periodlistinfo holding
 * only id and name. On network loss, the downloading period becomes net-paused and the listener
 * stops the loader and broadcasts. On restore, the net-paused period is handed back through
 * onRequestDownload, which re-enters the manager's request path.
 */
package app.cache.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.lanmetro.pbook.bean.course.Periodlistinfo;
import com.lanmetro.pbook.bean.dbbean.PeriodResStatusBean;

import app.db.PeriodResStatusDao;
import app.net.http.HttpHelper;

/**
 * 下载控制类,为CourseResManager服务
 */
public class DownloadController {
	public DownloadListener listener;
	/**
	 * Static, so every controller and both static finders use this one instance.
	 */
	public static PeriodResStatusDao statusStore = new PeriodResStatusDao();

	public DownloadController() {
	}

	public DownloadController(DownloadListener downloadListener) {
		listener = downloadListener;
	}

	/** 通过一个状态值查询出那条数据 **/
	public static Periodlistinfo findByState(int state) {
		PeriodResStatusBean withStatus = statusStore.findByState(state);

		if (withStatus == null) {
			return null;
		} else {
			Periodlistinfo period = new Periodlistinfo();
			period.setPeriod_id(withStatus.periodid);
			period.setPeriod_name((withStatus.perioidname));
			return period;
		}
	}

	/** 通过periodid 查询出那条数据 **/
	public static Periodlistinfo findById(String periodid) {
		// Requires an existing record for periodid, because the lookup result is used without a
		// null check.
		PeriodResStatusBean withStatus = statusStore
				.findByPeriodId(periodid);
		Periodlistinfo period = new Periodlistinfo();
		period.setPeriod_id(withStatus.periodid);
		period.setPeriod_name((withStatus.perioidname));
		return period;
	}

	/** 是否连接上移动网络 */
public static boolean isMobileConnected(Context context) {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // getNetworkInfo returns null when the device has no mobile network, which reads as not
    // connected.
    NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    return ni != null && ni.getState() == NetworkInfo.State.CONNECTED;
}

public static boolean isNetworkAvailable(Context context) {
    return HttpHelper.isNetworkAvailable(context);
}

	/**
	 * 将因网络中断而暂停的课时改为已暂停
	 */
	public void markNetPausedAsPaused() {
		// 得到因网络暂停的课时
		Periodlistinfo period = findByState(CourseResManager.STATE_NET_PAUSED);
		// 设置此课程为已暂停
		if (period == null) {
			Log.d("GXT", "当前没有因网络切换导致暂停的下载课程");
			return;
		} else {
			Log.d("GXT", "当前存在因网络切换导致暂停的下载课程");
			statusStore.updateState(period.getPeriod_id(), CourseResManager.STATE_PAUSED);
		}
	}

	/**
	 * 处理网络停止的接收 此操作为 由WIFI /3G -> 无网络 时使用
	 */
	public void pauseOnNetworkLoss() {
		// 得到下载中的课时
		Periodlistinfo period = findByState(CourseResManager.STATE_DOWNLOADING);
		// 设置此课程暂停下载
		if (period == null) {
			return;
		} else {
			statusStore.updateState(period.getPeriod_id(),
					CourseResManager.STATE_NET_PAUSED);
			listener.onPause();
			listener.onBroadcast(CourseResManager.ACTION_NET_DOWNLOAD_PAUSE,
					period.getPeriod_id());
		}
	}

	/**
	 * 处理网络开始的接收 此操作为 由无网络 -> WIFI /3G 时使用
	 */
	public void notifyNetworkRestored() {
		// 再次进入下载
		Periodlistinfo lesson = findByState(CourseResManager.STATE_NET_PAUSED);
		if (lesson == null) {
			return;
		} else {
			// The period passed on carries only id and name, as built by findByState.
			listener.onRequestDownload(lesson);
		}
	}

}
