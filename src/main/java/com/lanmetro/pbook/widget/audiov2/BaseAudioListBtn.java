/*
 * Provides the base for a button that controls a list of programs sharing one multicastType.
 * getRemoteStatus classifies what the manager's player service is doing relative to that type.
 * getAudioListStatus turns this into play or stop plus the index of the service's current program
 * in the list. playPrevious and playNext step from that index and start RadioPlayback2Service with
 * the neighbouring entry, while playAt and playSelected start from the firstSong cursor.
 * setPrograms and bindManager must come first, because the playback methods read programs and
 * manager.
 */
package com.lanmetro.pbook.widget.audiov2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.AudioListStatusBean;
import com.lanmetro.pbook.bean.RemoteAudioStatusBean;
import com.lanmetro.pbook.bean.RemoteStatus;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.util.IGxtConstants;

import app.util.ActivityUtil;
import app.util2.ServiceUtils;

import app.widget.ToastUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import audiobtn.AudioBtn;
import app.audio.AudioShowListener;

/**
 * 说明：所有音频组控制按钮的基类
 */
public abstract class BaseAudioListBtn extends LinearLayout implements AudioBtn,IGxtConstants {

	private static final AtomicInteger viewIdCounter = new AtomicInteger(1);

	/**
	 * Same scheme as BaseAudioBtn.generateViewId but with a separate counter, so below API 17 each
	 * class counts independently from 1.
	 */
	public static int generateViewId() {

		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
			for (;;) {
				final int result = viewIdCounter.get();
				// aapt-generated IDs have the high byte nonzero; clamp to the range under that.
				int newValue = result + 1;
				if (newValue > 0x00FFFFFF)
					newValue = 1; // skip 0
				if (viewIdCounter.compareAndSet(result, newValue))
					return result;
			}
		} else {
			return View.generateViewId();
		}
	}

	/**
	 * 默认延迟毫秒数
	 */
	public static long defaultDelay = 1000;

	public Context context;
	/**
	 * 控制按钮管理器的引用
	 */
	public AudioListBtnManager manager;

	public BaseAudioListBtn(Context context,AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context =context;

		initView();
	}

	public BaseAudioListBtn(Context context,AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public BaseAudioListBtn(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	/**
	 * Returns BaseAudioBtn.defaultDelay, not this class's own defaultDelay; this class's field is
	 * only the fallback in bindManager when getDelay is 0 or less.
	 */
	@Override
    public long getBaseDelay(){
		return BaseAudioBtn.defaultDelay;
	}

	/**
	 * 功能: 内存检测
	 */
	public void checkMemory(){
		// When the value is under 100, only a toast is shown; callers carry on with playback
		// regardless.
		long availableMemory = ActivityUtil.getSdCardAvailableMb();
		if(availableMemory <100){
			ToastUtil.show(context, context.getResources().getString(R.string.mem_limit_hint));
		}
	}

	/**
	 *  说明：指定布局初始化规则以及绑定自己的控件
	 */
	public abstract void initLayout();

	public void initView(){
		try {
			// 须在添加视图前声明对象ID
			if((viewId = this.getId()) == View.NO_ID) {
				viewId = generateViewId();
				this.setId(viewId);
			}
			initLayout();
		} catch (Exception e) {

            Log.e("GXT", e.getMessage());
        }
	}

	public int viewId;

	/**
	 * 节目列表
	 */
	public List<Program> programs;

	public void bindManager(AudioListBtnManager manager) {
		if(manager == null){
			return;
		}

		this.manager = manager;
		try {
			// 同步当前已播放或已暂停节目的状态
			Message msg = new Message();
			msg.what = 60;
			msg.arg1 = viewId;
			this.manager.handler.sendMessage(msg);
			RemoteAudioStatusBean remoteAudioStatusBean = getRemoteStatus();
			switch (remoteAudioStatusBean.remoteStatus){
				case CurMusicTaskPlaying:
					//如果服务已播，此控制按钮也需要启动监控服务
					this.manager.handler.removeMessages(323);
					long delay = getDelay();
					this.manager.handler.sendEmptyMessageDelayed(323, delay > 0 ? delay : defaultDelay);
					break;
				case CurMusicTaskStop:
                    resetView(); //当前音频停止时，将按钮图标变成播放样式
					break;
			}
		} catch (Exception e) {
			Log.e("GXT", e.getMessage());
		}
	}

	public AudioListStatusBean getAudioListStatus(){
		AudioListStatusBean audioListStatusBean =new AudioListStatusBean();
		audioListStatusBean.programList = programs;      // 同步节目列表到播放状态管理类中
		audioListStatusBean.multicastype = multicastType; // 同步多媒体类型到播放状态管理类中
		// 同步当前已播放或已暂停节目的状态
		RemoteAudioStatusBean remoteAudioStatusBean = getRemoteStatus();
		// Playing and stopped both look up the first program whose url equals the service's
		// source. If none matches, taskProgram is not assigned, and playPrevious and playNext take
		// their fallback branch. Example: urls [a, b, c] with the service on b gives cur_pos 1.
		switch (remoteAudioStatusBean.remoteStatus){
			case CurMusicTaskPlaying:
				audioListStatusBean.status = AudioListStatusBean.Status.PLAY;
				for(int i=0;i<programs.size();i++){
					Program p = programs.get(i);
					if(p.url.equals(remoteAudioStatusBean.remote_src)){
						audioListStatusBean.taskProgram = p;
						audioListStatusBean.cur_pos = i;
						break;
					}
				}
				break;
			case CurMusicTaskStop:
				audioListStatusBean.status = AudioListStatusBean.Status.STOP;
				for(int i=0;i<programs.size();i++){
					Program p = programs.get(i);
					if(p.url.equals(remoteAudioStatusBean.remote_src)){
						audioListStatusBean.taskProgram = p;
						audioListStatusBean.cur_pos = i;
						break;
					}
				}
				break;
			// noMusicTask, noCurMusicTask and unconnect all report STOP without assigning a task
			// program.
			default:
				audioListStatusBean.status = AudioListStatusBean.Status.STOP;
				break;
		}
		return audioListStatusBean;
	}

	/**
	 * 单曲播放时 ，已经播放的音频第一首的
	 */
	private int firstSong = 0;
	/**
	 * firstSong is the cursor into programs that playSelected plays; playPrevious, playNext,
	 * playAt and setFirstSong move it.
	 */
	public int getFirstSong(){
		return firstSong;
	}
	/**
	 * Returns unconnect when the manager or its service is missing or any call throws, and
	 * noMusicTask when the service has no title. It returns noCurMusicTask when the service's
	 * program name is null or differs from multicastType; otherwise it returns playing or stopped
	 * according to isPlaying.
	 */
	public RemoteAudioStatusBean getRemoteStatus(){
		RemoteAudioStatusBean remoteAudioStatusBean = new RemoteAudioStatusBean();
		try {
			if((manager !=null) &&(manager.playerService !=null)){
				if(manager.playerService.getProgramTitle() ==null){
					remoteAudioStatusBean.remoteStatus = RemoteStatus.noMusicTask;
				}else{
					remoteAudioStatusBean.remote_src = manager.playerService.getProgramTitle();
					remoteAudioStatusBean.remote_multicastype= manager.playerService.getProgramName();
					if((manager.playerService.getProgramName() !=null) &&(manager.playerService.getProgramName().equals(multicastType))){
						if(manager.playerService.isPlaying()){
							remoteAudioStatusBean.remoteStatus = RemoteStatus.CurMusicTaskPlaying;
						}else{
							remoteAudioStatusBean.remoteStatus = RemoteStatus.CurMusicTaskStop;
						}
					}else{
						remoteAudioStatusBean.remoteStatus = RemoteStatus.noCurMusicTask;
					}
				}
			}else{
				remoteAudioStatusBean.remoteStatus = RemoteStatus.unconnect;
			}
			return remoteAudioStatusBean;
		} catch (Exception e) {
			e.printStackTrace();
			remoteAudioStatusBean.remoteStatus = RemoteStatus.unconnect;
			return remoteAudioStatusBean;
		}
	}

	public String multicastType;

	/**
	 * Keeps the caller's list and stamps this view's current id onto each Program in it;
	 * multicastType comes from the first entry, so a null or empty list leaves the previous type
	 * in place.
	 */
	public void setPrograms(List<Program> programs) {
		this.programs = programs;
		if (programs != null) {
			for (Program p : programs) {
				p.viewId = viewId;
			}
		}
		if(programs!=null && programs.size()>0){
			multicastType =programs.get(0).multicastType;
		}
	}

	public void onDelay(long schedule) {

	}

	public long getDelay() {
		return getBaseDelay();
	}


	/**
	 * 播放上一个
	 */
	public void playPrevious(){
		AudioListStatusBean audioListStatusBean =getAudioListStatus();
		if((audioListStatusBean!=null)&&(audioListStatusBean.taskProgram!=null)){
			//检测内存
			checkMemory();
			AudioListBtnManager.EnumPlayType ptype = manager.getPlayType();
			// 播放上一曲
			int p = audioListStatusBean.cur_pos - 1;
			if ((!(p < 0)) && (p >= 0)) {
				// 重置前一个和当前的按钮
				Message msg = new Message();
				msg.what = 60;
				msg.arg1 = viewId;
				manager.handler.sendMessage(msg);
				firstSong = p; // 将播放游标前移至新的节目处
				Bundle data = new Bundle();
				data.putSerializable("program_list",programs.get(firstSong));
				data.putInt("program_position", 1);
				// 连接服务
				Intent intent = new Intent(context,RadioPlayback2Service.class);
				intent.putExtras(data);
				intent.setAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.SELECT_PROGRAM_LIST");
				ServiceUtils.startService(context, intent);
			} else {
				if (ptype == AudioListBtnManager.EnumPlayType.LOOP) {
					// 重置前一个和当前的按钮
					Message msg = new Message();
					msg.what = 60;
					msg.arg1 = viewId;
					manager.handler.sendMessage(msg);
					firstSong = programs.size() - 1; // 将播放游标移至新的节目处
					Bundle data = new Bundle();
					data.putSerializable("program_list",programs.get(firstSong));
					data.putInt("program_position",1);
					// 连接服务
					Intent intent = new Intent(context,RadioPlayback2Service.class);
					intent.putExtras(data);
					intent.setAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.SELECT_PROGRAM_LIST");
					ServiceUtils.startService(context, intent);
				} else {
					ToastUtil.show(context, "已是第一首");
				}
			}
		}else{
			//如果是停止，则默认状态为开始
			manager.onPlaybackStarted();
		}
	}

	/**
	 * 播放下一个
	 */
	public void playNext(){
		AudioListStatusBean audioListStatusBean = getAudioListStatus();
		if((audioListStatusBean!=null)&&(audioListStatusBean.taskProgram!=null)){
			//检测内存
			checkMemory();
			AudioListBtnManager.EnumPlayType ptype = manager.getPlayType();
			// 播放下一曲
			int p =audioListStatusBean.cur_pos+1;
			if (p <= programs.size() - 1) {
				// 重置之前播放的和现在播放的
				Message msg = new Message();
				msg.what = 60;
				msg.arg1 = viewId;
				manager.handler.sendMessage(msg);
				firstSong = p; // 将播放游标移至新的节目处
				Bundle data = new Bundle();
				data.putSerializable("program_list", programs.get(firstSong));
				data.putInt("program_position", 1);
				// 连接服务
				Intent intent = new Intent(context,RadioPlayback2Service.class);
				intent.putExtras(data);
				intent.setAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.SELECT_PROGRAM_LIST");
				ServiceUtils.startService(context, intent);
			} else {
				if ((ptype == AudioListBtnManager.EnumPlayType.LOOP) || (ptype == AudioListBtnManager.EnumPlayType.RANDOM)) {
					// 重置之前播放的和现在播放的
					Message msg = new Message();
					msg.what = 60;
					msg.arg1 = viewId;
					manager.handler.sendMessage(msg); // 重置其他的所有按钮
					firstSong = 0; // 将播放游标移至新的节目处
					Bundle data = new Bundle();
					data.putSerializable("program_list",programs.get(firstSong));
					data.putInt("program_position",1);
					// 连接服务
					Intent intent = new Intent(context,RadioPlayback2Service.class);
					intent.putExtras(data);
					intent.setAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.SELECT_PROGRAM_LIST");
					ServiceUtils.startService(context, intent);
				} else {
					ToastUtil.show(context, "已是最后一首");
				}
			}
		}else{
			// No task program of this list is known, so the manager is told playback stopped,
			// whereas playPrevious calls onPlaybackStarted in the same case.
			manager.onPlaybackStopped();
		}
	}

	/**
	 * 播放列表中指定索引的节目
	 * @param position 节目的索引
	 */
	public void playAt(int position) {
		// position is not range-checked: an index outside 0..size-1 makes programs.get throw after
		// firstSong already holds it, and that throw is uncaught when no service is connected.
		if (manager == null || programs == null || programs.size() <= 0) {
			return;
		}
		//检测内存
		checkMemory();
		firstSong = position; // 将播放游标移至新的节目处
		// Both branches start the service with the chosen program; they differ only in sending 322
		// or 60 to the manager.
		if (manager.playerService == null) {
			// 连接服务
			manager.handler.sendEmptyMessage(322);
			Bundle data = new Bundle();
			data.putSerializable("program_list",
					programs.get(firstSong));
			data.putInt("program_position", 1);
			Intent intent = new Intent(context,RadioPlayback2Service.class);
			intent.putExtras(data);
			intent.setAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.SELECT_PROGRAM_LIST");
			ServiceUtils.startService(context, intent);
		} else {
			// 立即播放（播放指定位置的节目）
			try {
				// 重置前一个和当前的按钮
				Message msg = new Message();
				msg.what = 60;
				msg.arg1 = viewId;
				manager.handler.sendMessage(msg);
				Bundle data = new Bundle();
				data.putSerializable("program_list",programs.get(firstSong));
				data.putInt("program_position",1);
				// 连接服务
				Intent intent = new Intent(this.context,RadioPlayback2Service.class);
				intent.putExtras(data);
				intent.setAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.SELECT_PROGRAM_LIST");
				ServiceUtils.startService(this.context, intent);
			} catch (Exception e) {
				Log.e("GXT", e.getMessage());
			}
		}
	}

	public void playSelected() {
		if (manager == null || programs == null || programs.size() <= 0) {
			return;
		}
		//检测内存
		checkMemory();

		// Without a service, 322 goes to the manager and the cursor entry travels in the service
		// start intent.
		if (manager.playerService == null) {
			// 连接服务
			manager.handler.sendEmptyMessage(322);
			Bundle data = new Bundle();
			data.putSerializable("program_list",programs.get(firstSong));
			data.putInt("program_position", 1);
			Intent intent = new Intent(this.context,RadioPlayback2Service.class);
			intent.putExtras(data);
			intent.setAction("com.huisharing.pbook.intent.action.RadioPlayback2Service.SELECT_PROGRAM_LIST");
			ServiceUtils.startService(this.context, intent);
		} else {
			// 播放指定位置的节目
			try {
				// 重置前一个和当前的按钮
				Message msg = new Message();
				msg.what = 60;
				msg.arg1 = viewId;
				manager.handler.sendMessage(msg);
				// When the service has no title, no program name, or another group's name, the
				// cursor entry is set. Otherwise the Program whose url equals the service's title
				// is passed to setProgram, so the service holds this list's object; nothing is set
				// if no url matches.
				if (manager.playerService.getProgramTitle() == null
						|| manager.playerService.getProgramName() == null
						|| !manager.playerService.getProgramName().equals(
								multicastType)) { // 当前没有本组音频的播放任务，播放游标处的节目
					manager.playerService.setProgram(programs.get(firstSong));
				} else {
					// 说明当前有播放任务，只需要更新服务内部的节目列表引用即可
					String taskProgramUrl = manager.playerService.getProgramTitle();
					for (Program p : programs) {
						if (p.url.equals(taskProgramUrl)) {// 同步更新服务中正在播放或暂停的节目对应的本地节目实体对象
							manager.playerService.setProgram(p);
							break;
						}
					}
				}
			} catch (Exception e) {
				Log.e("GXT", e.getMessage());
			}
		}
	}



	public void setContentView(int layoutId) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(layoutId, this);
	}

	public AudioShowListener onShowListener;
	public void setOnShowListener(AudioShowListener listener) {
		onShowListener = listener;
	}

	/**
	 * The argument is unboxed, so null throws; the value is not checked against the size of
	 * programs.
	 */
	public void setFirstSong(Integer firstsong) {
		this.firstSong=firstsong;
	}
}
