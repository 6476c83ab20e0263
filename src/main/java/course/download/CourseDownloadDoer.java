/*
 * Keeps the download state shown in a course period list in step with download broadcasts.
 * registerReceiver installs a DownloadReceiver whose onReceive passes each action to
 * updateDownloadState, which sets downloadStatus on the matching Periodlistinfo and redraws that
 * row if it is on screen. bindDownloadStatus then picks the icon and progress bar from that
 * status. refreshDownloadStatus seeds every status from the PeriodResStatusDao, and
 * handleDownloadClick decides whether a tap opens the resource, shows a network dialog or
 * broadcasts a download request. The list, adapter and list view all come from the DownloadView
 * given to the constructor.
 */
package course.download;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.core.content.ContextCompat;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.CourseResDialogActivity;
import com.lanmetro.pbook.bean.course.Ans4Periodlist;
import com.lanmetro.pbook.bean.course.Periodlistinfo;
import com.lanmetro.pbook.bean.dbbean.PeriodResStatusBean;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.controller.util.IBaseListener;
import com.lanmetro.pbook.controller.util.NetRefreshListView;

import app.db.PeriodResStatusDao;
import app.ui.holder.ViewHolder;
import app.logging.Logger;
import app.cache.download.CourseResManager;
import app.cache.download.DownloadController;
import app.widget.ToastUtil;

public class CourseDownloadDoer extends BaseDoer {

	/**
	 * The host screen; it supplies the adapter, the list view and the period list that every state
	 * change and refresh works on.
	 */
	public DownloadView listener;
	/**
	 * Null until registerReceiver runs, and replaced on each call to it; unregisterReceiver
	 * removes only the receiver held here.
	 */
	public DownloadReceiver receiver;
	/**
	 * Set from the host each time refreshDownloadStatus runs.
	 */
	private Ans4Periodlist periodList;
	/**
	 * Store of saved per-period download records: refreshDownloadStatus reads the state from it
	 * and bindDownloadStatus reads the percent.
	 */
	public PeriodResStatusDao statusStore;

	public CourseDownloadDoer(DownloadView view) {
		super(view);
		listener = view;
		statusStore = new PeriodResStatusDao();
	}

	
	/**
	 * Finds the row whose period id equals period_id, maps action to a CourseResManager state on
	 * that row, then redraws only that row's view. The scan stops at the first match, so with
	 * duplicate ids only the first row changes; an action not listed leaves the state as it was
	 * but still redraws.
	 */
	private void updateDownloadState(String period_id , String action) {

		NetRefreshListView.ListAdapter listAdapter = listener.getListAdapter();

		int pos = -1;
		Periodlistinfo item = null;
		for (int i = 0; i <= listAdapter.getList().size() - 1; i++) {
			item=(Periodlistinfo) listAdapter.getList().get(i);
			if(item.getPeriod_id().equals(period_id)){
				pos=i;
				switch (action) {
				case "com.huisharing.pbook.intent.action.courseres.DOWNLOADING":
					//正在下载
					item.downloadStatus = CourseResManager.STATE_DOWNLOADING;
					break;
				case "com.huisharing.pbook.intent.action.courseres.DOWNLOADPAUSE":
					//已经暂停
					item.downloadStatus = CourseResManager.STATE_PAUSED;
					break;
				case "com.huisharing.pbook.intent.action.courseres.DOWNLOADFINISH":
					//已经下载完成
					item.downloadStatus = CourseResManager.STATE_FINISHED;
					break;
				case "com.huisharing.pbook.intent.action.courseres.DOWNLOADPERCENTREFRESH":
					// A file that was under way when the download paused still reports: the row stays paused.
					if (item.downloadStatus != CourseResManager.STATE_PAUSED) {
						item.downloadStatus = CourseResManager.STATE_DOWNLOADING;
					}
					break;
				case "com.huisharing.pbook.intent.action.courseres.DOWNLOADWAIT":
					//等待下载
					item.downloadStatus = CourseResManager.STATE_WAITING;
					break;
				case "com.huisharing.pbook.intent.action.courseres.DOWNLOADREMOVE":
					item.downloadStatus = CourseResManager.STATE_NOT_DOWNLOADED;
					break;
				case "com.huisharing.pbook.intent.action.courseres.NET_DOWNLOADPAUSE":
					//网络原因暂停
					item.downloadStatus = CourseResManager.STATE_NET_PAUSED;
					break;
				case "com.huisharing.pbook.intent.action.courseres.FINISH_REFRESHCATALOG":
					//瞬间刷新就放在未下载阶段
					item.downloadStatus = CourseResManager.STATE_NOT_DOWNLOADED;
					break;
				case "com.huisharing.pbook.intent.action.courseres.FAILURE_REFRESHCATALOG":
					//瞬间刷新就放在未下载阶段
					item.downloadStatus = CourseResManager.STATE_NOT_DOWNLOADED;
					ToastUtil.show(jjBaseContext,
							jjBaseContext.getString(R.string.net_course_downfail));
					break;
				}
				break;
			}
		}
		// No row has this period id, so there is nothing to redraw.
		if (pos == -1) {
			return;
		}
		// The list view holds children only for visible rows, so the adapter position is shifted
		// by the first visible one: row 12 with row 10 at the top is child 2. A row scrolled above
		// the top gives a negative index and is skipped; its new state is already stored on the
		// item, so it shows when the row is bound again.
		final int childIndex = pos - listener.getListView().getFirstVisiblePosition();
		if(childIndex>=0){
			listAdapter.updateView(listener.getListView().getChildAt(childIndex), pos);
		}
	}

	// 转发状态变更
	public static void forwardStatus(CourseDownloadDoer doer,String period_id,String action) {
		doer.updateDownloadState(period_id , action);
	}

	// 转发点击事件
	public static void forwardItemClick(CourseDownloadDoer doer, Periodlistinfo item) {
		doer.sendDoBroadcast(item);
	}

	/**
	 * Asks for the download of this lesson by broadcasting it under KEY_LESSON_OBJ; this class
	 * only sends the IN_ACTION_COURSERES_DO action and never receives it.
	 */
	private void sendDoBroadcast(Periodlistinfo lesson) {
		Intent fontintent = new Intent();
		fontintent.putExtra("KEY_LESSON_OBJ",lesson);
		fontintent.setAction("com.huisharing.pbook.intent.action.courseres.IN_ACTION_COURSERES_DO");
		jjBaseContext.sendBroadcast(fontintent);
	}
	
	
	/**
	 * Same broadcast as sendDoBroadcast, used by handleDownloadClick when the connection is not a
	 * mobile one.
	 */
	private void sendDoBroadcastAgain(Periodlistinfo lesson) {
		Intent fontintent = new Intent();
		fontintent.putExtra("KEY_LESSON_OBJ",lesson);
		fontintent.setAction("com.huisharing.pbook.intent.action.courseres.IN_ACTION_COURSERES_DO");
		jjBaseContext.sendBroadcast(fontintent);
	}

	
	/**
	 * 刷新下载的状态
	 */
	public void refreshDownloadStatus() {

		// Also refreshes the cached periodList. If the course is not marked downloadable
		// (isdownload other than "1"), every status is left untouched.
		periodList = listener.getPeriodList();
		if (!periodList.getRlt_data().getIsdownload()
				.equals("1")) {
			return;
		}

		// A period with no saved record is reset to not downloaded, so a status held only in
		// memory does not outlive a refresh.
		for (Periodlistinfo keydata : periodList.getRlt_data().getList()) {

			PeriodResStatusBean result = statusStore.findByPeriodId(keydata.getPeriod_id());

			if (result == null) {
				keydata.downloadStatus = CourseResManager.STATE_NOT_DOWNLOADED;
				continue;
			}
			// 以数据库为准
			keydata.downloadStatus = result.downloadstate;
		}
	}


	/**
	 * Must follow registerReceiver, since it passes the receiver field.
	 */
	public void unregisterReceiver() {
		jjBaseContext.unregisterReceiver(receiver);
	}

	/**
	 * Each call builds a new DownloadReceiver for the ten actions below; pair every call with one
	 * unregisterReceiver.
	 */
	public void registerReceiver(){
		
		receiver=new DownloadReceiver();
		IntentFilter filter=new IntentFilter();
		filter.addAction("com.huisharing.pbook.intent.action.courseres.DOWNLOADING");//正在下载
		filter.addAction("com.huisharing.pbook.intent.action.courseres.DOWNLOADWAIT");//等待下载
		filter.addAction("com.huisharing.pbook.intent.action.courseres.DOWNLOADFINISH");//已经下载完成
	    filter.addAction("com.huisharing.pbook.intent.action.courseres.DOWNLOADPAUSE");//暂停
		filter.addAction("com.huisharing.pbook.intent.action.courseres.DOWNLOADREMOVE");//删除
		filter.addAction("com.huisharing.pbook.intent.action.courseres.DOWNLOADPERCENTREFRESH");//刷新自身条目空间的显示
		filter.addAction("com.huisharing.pbook.intent.action.courseres.NET_DOWNLOADPAUSE");//网络原因暂停
		filter.addAction("com.huisharing.pbook.intent.action.courseres.34GONCLICK");//点击item
		filter.addAction("com.huisharing.pbook.intent.action.courseres.FINISH_REFRESHCATALOG");//目录刷新完成
		filter.addAction("com.huisharing.pbook.intent.action.courseres.FAILURE_REFRESHCATALOG");//目录刷新失败
		
		// The receiver is registered as not exported, so only this app's broadcasts reach it: from
		// API 33 by the flag, before it by the app's own signature permission.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			jjBaseContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			ContextCompat.registerReceiver(jjBaseContext, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
		}
		
	}
	
	/**
	 * An inner class, so it reaches the doer's list through CourseDownloadDoer.this; its
	 * constructor is private, so only the doer creates it.
	 */
	public class DownloadReceiver extends BroadcastReceiver {

		private DownloadReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Stays null when the broadcast carries no KEY_LESSONID extra; the 34GONCLICK case
			// does not use it.
			String lesson_id = null;
			if (intent.hasExtra("KEY_LESSONID")) {
				lesson_id = intent.getStringExtra("KEY_LESSONID");
			}
			Log.i("COURSE", "当前action类型 " + action);
			switch (action) {
			case "com.huisharing.pbook.intent.action.courseres.DOWNLOADING":
				forwardStatus(CourseDownloadDoer.this, lesson_id,
						"com.huisharing.pbook.intent.action.courseres.DOWNLOADING");
				break;
			case "com.huisharing.pbook.intent.action.courseres.DOWNLOADWAIT":
			
				forwardStatus(CourseDownloadDoer.this,lesson_id,
						"com.huisharing.pbook.intent.action.courseres.DOWNLOADWAIT");
				break;
			case "com.huisharing.pbook.intent.action.courseres.DOWNLOADFINISH":
				forwardStatus(CourseDownloadDoer.this,lesson_id,
						"com.huisharing.pbook.intent.action.courseres.DOWNLOADFINISH");
				break;
			case "com.huisharing.pbook.intent.action.courseres.DOWNLOADPAUSE":
				forwardStatus(CourseDownloadDoer.this,lesson_id,
						"com.huisharing.pbook.intent.action.courseres.DOWNLOADPAUSE");
				break;
			// A network pause is forwarded as an ordinary pause, so the row gets STATE_PAUSED
			// rather than STATE_NET_PAUSED; both states draw the same in bindDownloadStatus.
			case "com.huisharing.pbook.intent.action.courseres.NET_DOWNLOADPAUSE":
				forwardStatus(CourseDownloadDoer.this,lesson_id,
						"com.huisharing.pbook.intent.action.courseres.DOWNLOADPAUSE");
				break;
			case "com.huisharing.pbook.intent.action.courseres.DOWNLOADPERCENTREFRESH":
				//进度刷新
				forwardStatus(CourseDownloadDoer.this,lesson_id,
						"com.huisharing.pbook.intent.action.courseres.DOWNLOADPERCENTREFRESH");
				break;
			case "com.huisharing.pbook.intent.action.courseres.DOWNLOADREMOVE":
				//删除后的状态 
				forwardStatus(CourseDownloadDoer.this,lesson_id,
						"com.huisharing.pbook.intent.action.courseres.DOWNLOADREMOVE");
				break;
			// Carries the item under KEY_FRONTITEM, the same extra key handleDownloadClick gives
			// the dialog; the item is passed on as a download request.
			case "com.huisharing.pbook.intent.action.courseres.34GONCLICK":
				//向程序传递自身的点击对象
				Periodlistinfo item = (Periodlistinfo) intent
						.getSerializableExtra("KEY_FRONTITEM");
				forwardItemClick(CourseDownloadDoer.this, item);

				break;
			case "com.huisharing.pbook.intent.action.courseres.FINISH_REFRESHCATALOG":
				//目录刷新成功
				forwardStatus(CourseDownloadDoer.this,lesson_id,
						"com.huisharing.pbook.intent.action.courseres.FINISH_REFRESHCATALOG");
				break;
			case "com.huisharing.pbook.intent.action.courseres.FAILURE_REFRESHCATALOG":
				//错误返回
				forwardStatus(CourseDownloadDoer.this,lesson_id,
						"com.huisharing.pbook.intent.action.courseres.FAILURE_REFRESHCATALOG");
			    break;
			}
		}
	}
	
	/**
	 * Implemented by the host screen; getListAdapter and getListView must describe the same list,
	 * since positions from the adapter index children of the view.
	 */
	public interface DownloadView extends IBaseListener {

		public NetRefreshListView.ListAdapter getListAdapter();

		public AdapterView getListView();

		Ans4Periodlist getPeriodList();
	}

	// 以下控制下载状态
	public boolean handleDownloadClick(Periodlistinfo item) {

		// Returns true only when the item is finished, cancelled or failed, telling the caller to
		// open it rather than download; every other path returns false. Without a network it only
		// shows a toast.
		if (!DownloadController.isNetworkAvailable(jjBaseContext)) {
			ToastUtil.show(jjBaseContext, jjBaseContext.getResources()
					.getString(R.string.net_course_down_nonet));
			return false;
		}

		switch (item.downloadStatus) {
		case CourseResManager.STATE_FINISHED:// 已经下载完成
		case CourseResManager.STATE_CANCELLED:
		case CourseResManager.STATE_FAILED:
			return true;

		default:
			// On a mobile connection the choice goes to CourseResDialogActivity with the item and
			// TYPE_FRONT4NET; the context must be an Activity for the cast below, and the zero
			// transitions open the dialog without animation.
			if (DownloadController.isMobileConnected(jjBaseContext)) {
				Intent intent = new Intent(jjBaseContext,
						CourseResDialogActivity.class);
				intent.putExtra("KEY_ISBACKGROUND",
						"TYPE_FRONT4NET");
				intent.putExtra("KEY_FRONTITEM", item);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				jjBaseContext.startActivity(intent);
				((Activity) jjBaseContext).overridePendingTransition(0, 0);
			} else {
				// 资源目录更新中
				if (item.downloadStatus == CourseResManager.STATE_RETRYING) {
					ToastUtil.show(jjBaseContext, "更新资源目录中,请稍后再试...");
					break;
				}

				sendDoBroadcastAgain(item);
			}
			break;
		}

		return false;
	}

	/**
	 * Sets the row's icon, progress layout and bar from item.downloadStatus. States not listed,
	 * such as STATE_RETRYING, leave the views as the previous binding left them.
	 */
	public void bindDownloadStatus(ViewHolder xHolder, Periodlistinfo item) {

		final ImageView viewbtn = xHolder
				.findView(R.id.downloadstatus);
		final ImageView viewbtnimg = xHolder
				.findView(R.id.downingimg);
		final RelativeLayout downloading = xHolder
				.findView(R.id.downinglay);
		switch (item.downloadStatus) {
		case CourseResManager.STATE_PAUSED: // 已暂停: shown as not downloaded, as a tap downloads it on
		case CourseResManager.STATE_NET_PAUSED:
		case CourseResManager.STATE_NOT_DOWNLOADED: // 未下载
			viewbtn.setVisibility(View.VISIBLE);
			viewbtn.setImageResource(R.drawable.coursedetailslist_undownload);
			downloading.setVisibility(View.GONE);
			break;
		case CourseResManager.STATE_DOWNLOADING:// 正在下载
			viewbtn.setVisibility(View.GONE);
			downloading.setVisibility(View.VISIBLE);
			viewbtnimg.setVisibility(View.VISIBLE);
			
			SeekBar seekbar=	xHolder.findView(R.id.downingbar);
			seekbar.setVisibility(View.VISIBLE);
			// With a maximum of 100 the saved percent is used as is: 45 fills 45 percent of the
			// bar.
			seekbar.setMax(100);
			seekbar.setPadding(0, 0, 0, 0);

			// The percent is read from the saved record on every bind rather than kept on the
			// item.
			PeriodResStatusBean stateitem=	statusStore.findByPeriodId(item.getPeriod_id());
			Logger.log("下载进度 "+stateitem.downloadpercent);
			seekbar.setProgress(stateitem.downloadpercent);
			break;
		case CourseResManager.STATE_FINISHED:
			viewbtn.setVisibility(View.GONE);
			downloading.setVisibility(View.GONE);
			break;
		case CourseResManager.STATE_WAITING:
			viewbtn.setVisibility(View.VISIBLE);
			viewbtn.setImageResource(R.drawable.download_wait);
			downloading.setVisibility(View.GONE);
			break;
		// Cancelled and failed rows look like finished ones, with no icon and no bar, matching
		// handleDownloadClick, which treats all three alike.
		case CourseResManager.STATE_CANCELLED:
		case CourseResManager.STATE_FAILED:
			viewbtn.setVisibility(View.GONE);
			downloading.setVisibility(View.GONE);
			break;
			
		}
	}
	/**
	 * Nothing to set up here; the receiver is installed separately by registerReceiver.
	 */
	@Override
	public void init() {

	}
}
