/*
 * Runs a one-at-a-time download queue for course period resources. Each period's state code is
 * kept in a PeriodResStatusDao record. startDownload marks a period downloading and hands it to
 * PeriodResourceLoader, while any other period requested meanwhile is marked waiting. The loader
 * reports back through the PeriodDownloadListener callbacks, which update the record and its
 * percent. After a finish or a failure, the first pending record is pulled and requested.
 * DownloadController turns network changes into calls back through DownloadListener, and most
 * state changes are announced by a broadcast carrying the period id.
 */
package app.cache.download;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lanmetro.pbook.activity.courseactivity.CourseResDialogActivity;
import com.lanmetro.pbook.bean.LessonResCacheBean;
import com.lanmetro.pbook.bean.course.Lessonlistinfo;
import com.lanmetro.pbook.bean.course.Periodlistinfo;
import com.lanmetro.pbook.bean.dbbean.CourseResCacheBean;
import com.lanmetro.pbook.bean.dbbean.PeriodResStatusBean;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.db.CourseResCacheRepository;
import app.db.PeriodResStatusDao;
import app.util.AppCache;
import app.util.FileUtil;
import app.util.StoragePaths;
import app.util2.StringUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/**
 * 课程资源下载管理类
 */
public class CourseResManager implements DownloadListener,
		PeriodResourceLoader.PeriodDownloadListener {
	/** 下载环境中传递数据用到的KEY */
	public static final String KEY_LESSONID = "KEY_LESSONID";
	public static final String KEY_LESSON_OBJ = "KEY_LESSON_OBJ";

	/** 状态初始值,请查询lesson_restate字段 （已下载1；已暂停2；未下载10；下载中3;等待4；网络导致的暂停6；已删除7; 下载失败 8,强制重试 9） */
	/** 已下载 1 */
	public static final int STATE_FINISHED = 1;
	/** 已暂停 2 */
	public static final int STATE_PAUSED = 2;
	/** 未下载 10 */
	public static final int STATE_NOT_DOWNLOADED = 10;
	/** 下载中 3 */
	public static final int STATE_DOWNLOADING = 3;
	/** 等待4 */
	public static final int STATE_WAITING = 4;
	/** 网络导致的暂停 6 */
	public static final int STATE_NET_PAUSED = 6;
	/** 已删除 7 */
	public static final int STATE_CANCELLED = 7;
	/** 下载失败 8 */
	public static final int STATE_FAILED = 8;
	/** 下载失败 是用强制重试 9 */
	public static final int STATE_RETRYING = 9;

	/** 收到此广播请开始下载课时信息 */
	public static final String ACTION_DO_COURSERES = "com.huisharing.pbook.intent.action.courseres.IN_ACTION_COURSERES_DO";

	/** 收到此广播刷新目录列表,传递参数服务于KEY为KEY_LESSONID */
	public static final String ACTION_REFRESH_ONE_CATALOG = "com.huisharing.pbook.intent.action.courseres.IN_ACTION_COURSERES_REFRESHONECATALOG";
	/** 收到此广播刷新目录列表成功,传递参数服务于KEY为KEY_LESSON_OBJ */
	public static final String ACTION_FINISH_REFRESH_CATALOG = "com.huisharing.pbook.intent.action.courseres.FINISH_REFRESHCATALOG";

	/** 收到此广播刷新目录列表失败,传递参数服务于KEY为KEY_LESSONID */
	public static final String ACTION_FAILURE_REFRESH_CATALOG = "com.huisharing.pbook.intent.action.courseres.FAILURE_REFRESHCATALOG";

	/** 继续3G(弹窗选择3G操作) */
	public static final String ACTION_CELLULAR_CONTINUE = "com.huisharing.pbook.intent.action.courseres.34G_CONTINUE";

	/** 开始下载 */
	public static final String ACTION_START_DOWNLOADING = "com.huisharing.pbook.intent.action.courseres.DODOWNLOADING";
	/** 正在下载 */
	public static final String ACTION_DOWNLOADING = "com.huisharing.pbook.intent.action.courseres.DOWNLOADING";
	/** 正在等待 */
	public static final String ACTION_DOWNLOAD_WAIT = "com.huisharing.pbook.intent.action.courseres.DOWNLOADWAIT";
	/** 下载完成 */
	public static final String ACTION_DOWNLOAD_FINISH = "com.huisharing.pbook.intent.action.courseres.DOWNLOADFINISH";
	/** 下载暂停 */
	public static final String ACTION_DOWNLOAD_PAUSE = "com.huisharing.pbook.intent.action.courseres.DOWNLOADPAUSE";
	/** 因网络暂停 */
	public static final String ACTION_NET_DOWNLOAD_PAUSE = "com.huisharing.pbook.intent.action.courseres.NET_DOWNLOADPAUSE";
	/** 下载删除 */
	public static final String ACTION_DOWNLOAD_REMOVE = "com.huisharing.pbook.intent.action.courseres.DOWNLOADREMOVE";
	/** 下载进度刷新 */
	public static final String ACTION_DOWNLOAD_PERCENT_REFRESH = "com.huisharing.pbook.intent.action.courseres.DOWNLOADPERCENTREFRESH";

	/** 点击3G开关之后的广播监听 */
	public static final String ACTION_CELLULAR_CLICK = "com.huisharing.pbook.intent.action.courseres.34GONCLICK";

	// 定义Manager管理内容体
	public Context context;
	/**
	 * Built with this manager as its DownloadListener, so its network handling calls back into
	 * onPause, onBroadcast and onRequestDownload below.
	 */
	public DownloadController downloadHelper;
	/**
	 * A separate instance from the static store inside DownloadController, which isAnyDownloading
	 * reads through instead.
	 */
	public PeriodResStatusDao statusStore;
	/**
	 * Built with this manager as its listener, so onNoStorage, onPeriodFailed, onPeriodFinished
	 * and onResourceReady are its callbacks.
	 */
	public PeriodResourceLoader downloadTask;
	/**
	 * Holds per-resource cache records; its per-period total and downloaded counts give the stored
	 * percent.
	 */
	public CourseResCacheRepository progressTracker;

	public CourseResManager(Context context) {
		this.context = context;
		// 设置控制器
		downloadHelper = new DownloadController(this);
		// 存储管理者
		statusStore = new PeriodResStatusDao();
		// 创建下载任务
		downloadTask = new PeriodResourceLoader(this);
		// 下载进度状态监听器
		progressTracker = new CourseResCacheRepository();

	}

	/** 取出下一条待下载的课时并请求下载 **/
	private void showCurrentDownload() {
		// Only period id, name, course id and course name are copied from the record into the
		// period that is requested.
		PeriodResStatusBean pendingRecord = statusStore.findFirstPending();
		if (pendingRecord != null) {
			Periodlistinfo period = new Periodlistinfo();
			period.setPeriod_id(pendingRecord.periodid);
			period.coursename = pendingRecord.coursename;
			period.courseid = pendingRecord.courseid;
			period.setPeriod_name(pendingRecord.perioidname);
			// Goes through requestDownload rather than startDownload, so the first-time hint can
			// still intercept the next queued period.
			requestDownload(period);
		}
	}

	/** 若当前下载任务占用中，添加至等待队列 **/
	private boolean queueIfBusy(Periodlistinfo lesson) {
		// A record already downloading for the same period does not count as busy, so
		// startDownload restarts that period instead of queueing it.
		PeriodResStatusBean downloadedbean = statusStore.findByState(STATE_DOWNLOADING);
		if (downloadedbean != null
				&& !downloadedbean.periodid.equals(lesson.getPeriod_id())) {
			waitForDownload(lesson);
			return true;
		}
		return false;
	}

	private void requestDownload(Periodlistinfo mperiod) {
		LoginBackVo mMember = AppCache.getMember();
		// 如果没有展示过3G提示就展示3G提示
		if (!AppCache.isCourseResHinted(mMember.getCustomer_id(), "default")) {
			// 下载时首次提示
			AppCache.markCourseResHinted(mMember.getCustomer_id(), "default");
			// The hint is marked shown before the dialog opens, so it is offered once per
			// customer; on this path the period goes to the dialog and no download starts here.
			Intent intent = new Intent(context, CourseResDialogActivity.class);
			intent.putExtra("KEY_ISBACKGROUND", "TYPE_DOWNHINT");
			intent.putExtra("KEY_FRONTITEM", mperiod);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else {
			startDownload(mperiod);
		}
	}

	/** 更新当前下载状态为暂停，发送广播变更 **/
	private void pauseDownload(Periodlistinfo lesson) {
		statusStore.updateState(lesson.getPeriod_id(), STATE_PAUSED);
		sendBroadcast(CourseResManager.ACTION_DOWNLOAD_PAUSE,
				lesson.getPeriod_id());

	}

	/** 将课程添加至等待下载队列 **/
	private void waitForDownload(Periodlistinfo lesson) {
		statusStore.updateStateFromPeriod(lesson, STATE_WAITING);
		sendBroadcast(CourseResManager.ACTION_DOWNLOAD_WAIT,
				lesson.getPeriod_id());
		// If nothing is downloading, the queue is drained at once and the first pending record is
		// requested straight away.
		if (!isAnyDownloading()) {
			showCurrentDownload();
		}
	}


	/** 获取课时的下载状态，无记录时为未下载 **/
	private int getDownloadState(String periodid) {
		PeriodResStatusBean mPeriodStatus = statusStore
				.findByPeriodId(periodid);
		if (mPeriodStatus == null) {
		// A period without a record reads as not downloaded, which matches onNoStorage deleting
		// the record.
		return STATE_NOT_DOWNLOADED;
		} else {
			return mPeriodStatus.downloadstate;
		}
	}

	
    /**
     * Scans the in-memory lesson cache, not the database, and returns the first lesson whose
     * restate equals state in the map's iteration order; null when the cache or its map is missing
     * or empty.
     */
    public static Lessonlistinfo findLessonByState(int state){
		LessonResCacheBean lessonCache = AppCache.getLessonResCache();
		if (lessonCache != null) {
			if (lessonCache.reslists != null && lessonCache.reslists.size() > 0) {
				for (Map.Entry<String, Lessonlistinfo> entry : lessonCache.reslists.entrySet()) {
					if(entry.getValue().getRestate() == state){
						return entry.getValue();
					}
				}
			}

		}
		return null;
    }
	
	 /** 检查是否存在记录， true 代表有，false 代表没有 **/
    private boolean hasRecord(String periodid){
    	PeriodResStatusBean mPeriodStatus = statusStore.findByPeriodId(periodid);
			if (mPeriodStatus != null) {
				return true;
			} else {
				return false;
		}
    }
    
	 /** 检查是否存在下载， true 代表有，false 代表没有 **/
	private boolean isAnyDownloading() {
		// This queries the database through DownloadController's static store.
		return DownloadController
				.findByState(STATE_DOWNLOADING) == null ? false : true;
	}

	/** 是否存在下载中的课程 **/
	private boolean hasPendingDownload() {
		// dispatchByState treats a true result as another download being active.
		return statusStore.hasCompleted();
	}
	
	// /////////////////////////////////////下载相关回调的接收///////////////////////////////////////////
	/**
	 * 存储空间不足时移除记录并弹出提示
	 */
	@Override
	public void onNoStorage(Periodlistinfo lesson) {
		// Deleting rather than resetting the record makes the period read as not downloaded;
		// unlike a failure, the queue is not advanced here.
		statusStore.deleteByPeriodId(lesson.getPeriod_id());
		Intent intent = new Intent(context, CourseResDialogActivity.class);
		intent.putExtra("KEY_ISBACKGROUND", "TYPE_SMALLMEM");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public void onRequestDownload(Periodlistinfo lesson) {
		requestDownload( lesson);
	}

	@Override
	public void onPause() {
		// Called by DownloadController after it has marked the period net-paused; this only stops
		// the loader and leaves the stored state alone.
		downloadTask.stop();
	}

	@Override
	public void onPeriodFailed(Periodlistinfo lesson) {
		// The record is kept but reset to not downloaded, and the reset is announced with the
		// remove action.
		statusStore.updateState(lesson.getPeriod_id(), STATE_NOT_DOWNLOADED);
		sendBroadcast(CourseResManager.ACTION_DOWNLOAD_REMOVE,
				lesson.getPeriod_id());
		Intent intent = new Intent(context, CourseResDialogActivity.class);
		intent.putExtra("KEY_ISBACKGROUND", "TYPE_DOWNERROR");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		// 展示后续的下载列表
		showCurrentDownload();

	}

	@Override
	public void onBroadcast(String action, String id) {
		sendBroadcast(action, id);
	}

	@Override
	public void onPeriodFinished(Periodlistinfo period) {
		// updateState runs before the record is fetched, so the bean saved below is read after the
		// finished state is stored.
		statusStore.updateState(period.getPeriod_id(), STATE_FINISHED);
		// 下载完成后的UI修整

		PeriodResStatusBean bean = statusStore.findByPeriodId(period
				.getPeriod_id());
		// 获取成功下载的个数和总共需要下载的个数
		int allNeedNum = progressTracker
				.countByPeriodId(period.getPeriod_id());
		int successDownload = progressTracker
				.countDownloadedByPeriodId(period.getPeriod_id());
		// 修改下载进度
		if (allNeedNum != 0) {
			// The ratio is cut to two places, then scaled to a whole percent, so only a complete
			// period reaches 100. For example, 7 of 9 gives 0.777…, then "0.77", then 77. With
			// zero resources the stored percent is left unchanged.
			String scales = Double.toString(successDownload
					/ (double) allNeedNum);
			BigDecimal bd = new BigDecimal(scales);
			bd = bd.setScale(2, BigDecimal.ROUND_DOWN);
			bean.downloadpercent = bd.movePointRight(2).intValue();
		}

		statusStore.save(bean);

		sendBroadcast(CourseResManager.ACTION_DOWNLOAD_FINISH,
				period.getPeriod_id());
		// 展示后续的下载列表
		showCurrentDownload();
	}

	@Override
	public void onResourceReady(CourseResCacheBean mcache) {
		// Called as resources of a period arrive; a record for mcache.periodid must exist, as the
		// bean is used without a null check.
		PeriodResStatusBean bean = statusStore.findByPeriodId(mcache.periodid);
		// 修改更新时间
		bean.lastupdatetime = StringUtil.formatDateWithMillis(new Date());
		// 获取成功下载的个数和总共需要下载的个数
		int allNeedNum = progressTracker.countByPeriodId(mcache.periodid);
		int successDownload = progressTracker
				.countDownloadedByPeriodId(mcache.periodid);
		// 修改下载进度
		if (allNeedNum != 0) {
			// Same truncating percent as onPeriodFinished: 1 of 3 gives 0.333…, then "0.33", then
			// 33, so progress is never rounded up.
			String scales = Double.toString(successDownload
					/ (double) allNeedNum);
			BigDecimal bd = new BigDecimal(scales);
			bd = bd.setScale(2, BigDecimal.ROUND_DOWN);
			bean.downloadpercent = bd.movePointRight(2).intValue();
		}

		statusStore.save(bean);
		sendBroadcast(CourseResManager.ACTION_DOWNLOAD_PERCENT_REFRESH,
				mcache.periodid);
	}

	/**
	 * 检查残留的下载中记录，清理其资源目录和数据库记录
	 */
	public void checkStartupDeletes() {
		// Any exception is swallowed, so a failed step leaves the later cleanup steps undone with
		// no report.
		try {
			// findByState yields a single record, so one leftover downloading period is cleaned
			// per call.
			PeriodResStatusBean downloadingRecord = statusStore
					.findByState(STATE_DOWNLOADING);
			if (downloadingRecord != null) {
				// 清理该课时的资源目录
				FileUtil.clearDirectory(StoragePaths.courseLibDir
						+ downloadingRecord.courseid
						+ StoragePaths.separator
						+ downloadingRecord.periodid
						+ StoragePaths.separator);
				// 移除数据库记录
				statusStore.deleteByPeriodId(downloadingRecord.periodid);
				// 删除成功下载数据库的记录
				progressTracker.deleteByPeriodId(downloadingRecord.periodid, 1);
				Log.d("GXT", "启动时成功检测删除 " + downloadingRecord.periodid);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 开始下载的入口
	 */
	public void startDownload(Periodlistinfo period) {
		// 若当前下载任务占用中，添加至等待队列
		if (queueIfBusy(period)) {
			return;
		}

		// Marked downloading and announced before the loader starts, so queueIfBusy and
		// isAnyDownloading see this period as active while it runs.
		statusStore.updateStateFromPeriod(period, STATE_DOWNLOADING);
		sendBroadcast(CourseResManager.ACTION_DOWNLOADING,
				period.getPeriod_id());
		downloadTask.startPeriod(period);
	}

	public void dispatchByState(Periodlistinfo  periodlistinfo) {
	    		// 检测当前试图操作的课时是否已经存在于表中，若存在标记为1，否则为-1
				boolean hasRecord = hasRecord(periodlistinfo.getPeriod_id());
				// 检测是否存在下载任务，若有标记为1，否则为-1
				boolean isAnyDownload = hasPendingDownload();
				// 拿到当前这个课时的下载状态
				int recordState = getDownloadState(periodlistinfo.getPeriod_id());
				// The key joins a record flag ("1" or "-1"), an active-download flag, and, only
				// when both are set, the stored state; a paused record while another download runs
				// gives "11" + 2 = "112".
				String downloadType;
				if (hasRecord) {
					if (isAnyDownload) {
						downloadType = "11" + recordState;
					} else {
						downloadType = "1-1";
					}
				} else {
					if (isAnyDownload) {
						downloadType = "-11";
					} else {
						downloadType = "-1-1";
					}
				}
				switch (downloadType) {
				case "-1-1":
					// 没有记录且没有正在下载时
					requestDownload(periodlistinfo);
					break;
				// With a record and no active download, the period is requested whatever its
				// stored state.
				case "1-1":
					// 有记录但没有正在下载时
					requestDownload(periodlistinfo);
					break;
				case "112":
					// 已暂停的课时加入下载等待列表
					waitForDownload(periodlistinfo);
					break;
				case "116":
					// 因网络暂停的课时加入下载等待列表
					waitForDownload(periodlistinfo);
					break;
				// A waiting period is switched to paused rather than queued again.
				case "114":
					// 等待中的课时改为暂停
					pauseDownload(periodlistinfo);
					break;
				case "-11":
					// 正在下载其他的，将此课时加入下载等待列表
					waitForDownload(periodlistinfo);
					break;
				// Any other key, such as "111" for a finished period or "113" for one already
				// downloading, does nothing.
				default:
					break;
				}
	}

	/**
	 * 网络由WIFI/3G -> 无网络时暂停下载
	 */
	public void pauseDownloads() {
		downloadHelper.pauseOnNetworkLoss();
	}

	/**
	 * 网络由无网络 -> WIFI/3G时恢复下载
	 */
	public void resumeDownloads() {
		downloadHelper.notifyNetworkRestored();
	}

	/**
	 * 发送广播
	 */
	public void sendBroadcast(String action, String data) {
		// The intent names no component, so any receiver registered for the action gets it, with
		// the period id under KEY_LESSONID.
		Intent intent = new Intent();
		intent.putExtra(CourseResManager.KEY_LESSONID, data);
		intent.setAction(action);
		context.sendBroadcast(intent);
	}
}
