/*
 * Lists the current user's past homework records for one course step in a pull-to-refresh list.
 * initView reads courseid and stepid from the intent, creates the audio manager, net doer and
 * record binder, shows the loading view, and refreshes the NetRefreshListView bound to
 * /course/gethistoryhomework.json. netList posts the two ids to that URL. The reply arrives in
 * onSuccessAfterNet or onFailuerAfterNet, and both hide the loading view. On success the reply is
 * stored and its list goes to the refresher, and rows are then bound through setAdapterConvert and
 * onUpdateView, which delegate to HomeworkRecordDoer. The audio manager is registered in onResume,
 * unregistered in onPause and told to stop this screen's audio in onDestroy.
 */
package com.lanmetro.pbook.activity.courseactivity.homeworkrecord;

import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.bean.course.homeworkrecord.Ans4HomeworkRecordBean;
import com.lanmetro.pbook.bean.course.homeworkrecord.HomeworkRecordBean;
import com.lanmetro.pbook.controller.netinfo.CustomeNetUtil;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.controller.util.NetRefreshListView;
import com.lanmetro.pbook.widget.PullToRefreshListView;
import com.lanmetro.pbook.widget.audiov2.AudioBtnManager;
import com.lanmetro.pbook.bean.radio.Programintent;

import app.ui.holder.ViewHolder;

import homework2.HomeworkHeaderDoer;
import homework2.HomeworkRecordDoer;
import homework2.LoadingHelper;

import app.logging.Logger;
import app.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

//我的作业记录
public class MyHomeworkRecordActivity extends BaseActivity implements HomeworkHeaderDoer.HomeworkHeaderView,LoadingHelper.LoadingListener,NetRefreshListView.IAdapterRefrshListener,NetRefreshListView.INetRefreshListListener,
        INetinfoListener,HomeworkRecordDoer.HomeworkRecordView{
    @ViewInject(R.id.list_view)
    public PullToRefreshListView listView;
    /**
     * Taken from the "courseid" and "stepid" extras and sent in that order on every request; each
     * is null if its extra is missing.
     */
    private String courseId;
    private String stepId;
    public HomeworkHeaderDoer presenter;
    public LoadingHelper loader;
    
    public NetRefreshListView listRefresher;
    public NetAskAnsDoer netDoer;
    /**
     * The latest parsed reply; getDataTotalSize counts from it.
     */
    private Ans4HomeworkRecordBean answer;
    
    public HomeworkRecordDoer  recordDoer;
    
    public AudioBtnManager audioManager;
    
	@Override
	public void initView() {
		setContentView(R.layout.myhomework_record_layout);
        ViewUtils.inject(this);
        courseId = getIntent().getStringExtra("courseid");
        stepId =getIntent().getStringExtra("stepid");
        
        // Created before the list is refreshed, so getAudioManager returns a live instance when
        // rows are bound.
        audioManager = new AudioBtnManager(this);
        netDoer = new NetAskAnsDoer(this);
        recordDoer = new HomeworkRecordDoer(this);
        
        //下拉加载
        presenter = new HomeworkHeaderDoer(this);
        presenter.init();
        loader = new LoadingHelper(this);
        // Stays visible until one of the two network callbacks hides it.
        loader.showLoading();
        // Uses the same URL that netList posts to, so the refresher and the request stay paired.
        listRefresher = new NetRefreshListView<HomeworkRecordBean>("/course/gethistoryhomework.json", R.layout.myhomeworkrecord_item_layout,this);
        listRefresher.initeAdapterListener(this);
        listRefresher.refresh();//刷新数据
  }


	@Override
	public View findView(int id) {
		return findViewById(id);
	}

	@Override
	public void drawUIWithEmptyList(String classType) {
		// Shows only a toast; unlike drawUIWithList, it does not change the list view's
		// visibility.
		ToastUtil.show(this, "暂无信息");
	}

	@Override
	public void drawUIWithList(String classType) {
		listView.setVisibility(View.VISIBLE);
	}

	@Override
	public int getDataTotalSize(String classType) {
		// Reflects only the most recent reply; it is 0 before any reply or when rlt_data is null.
		if(answer!=null&&answer.getRlt_data()!=null)
		return answer.getRlt_data().size();	
		return 0;
	}

	@Override
	public void isEnd(String classType) {
		ToastUtil.show(this,this.getThis().getString(R.string.nomoredata));

	}

	@Override
	public void netList(int position, String classType) {
		// The position argument is not part of the request; only courseId and then stepId are
		// sent.
		List<Object> list = new ArrayList<Object>();
		list.add(courseId);
		list.add(stepId);
		netDoer.netInfo(list, "/course/gethistoryhomework.json");
	}


	@Override
	public void onFailuerAfterNet(String classType, String url, String msg,
			Object netInfo) {
		CustomeNetUtil.doNetFailure(classType, msg, this);
		loader.hideLoading();
		
	}

	
	@Override
	public PullToRefreshListView onGetPullToRefreshListView(String classType) {
		return listView;
	}

	@Override
	public void onSuccessAfterNet(String classType, Object answer,
			Object netInfo) {
		loader.hideLoading();
		// A null reply or null rlt_data passes null to doUIAfternet, which then decides the empty
		// or list UI.
		Ans4HomeworkRecordBean result=(Ans4HomeworkRecordBean) answer;
		this.answer = result;
		List<HomeworkRecordBean> myHomeworkRecordList = null;
		if(result!=null&&result.getRlt_data()!=null){
            myHomeworkRecordList = this.answer.getRlt_data();
		}
		listRefresher.doUIAfternet(myHomeworkRecordList);
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void handleMessage(Message msg) {
	}
    //下拉刷新部分
	@Override
	public Context onGetContext() {
		return this;
	}

	@Override
	public void setAdapterConvert(ViewHolder holder, Object bean,
			String classType) {
		// Errors are logged rather than rethrown, so one bad row does not break binding of the
		// others.
		try {
			bindItem(bean,holder);
		} catch (Exception e) {
			Log.e("GXT", e.toString());
		}
	}
	

	/**
	 * 绑定holder
	 * @param myHomeworkRecord
	 * @param holder
	 */
	private void bindItem(Object myHomeworkRecord, ViewHolder holder) {
        try {
        	// A bean of any other type fails this cast, and the failure is only logged.
        	HomeworkRecordBean myhomeworkrecord =(HomeworkRecordBean) myHomeworkRecord;
        	recordDoer.bindRecord(myhomeworkrecord, holder);
        }
        catch (Exception e1)
        {
            Logger.e(e1);
        }
    }
	
	@Override
	public void onUpdateView(View view, int position) {
        try 
        {
        	// Reuses the ViewHolder kept in the row view's tag and rebinds it with the bean at
        	// that position in the adapter's list.
        	ViewHolder holder = (ViewHolder) view.getTag();
        	HomeworkRecordBean myhomeworkrecord = (HomeworkRecordBean) listRefresher.adapter.getList().get(position);
            bindItem(myhomeworkrecord, holder);
        } 
        catch (Exception e)
        {
            Log.e("GXT", e.toString());
        }
    }

	@Override
	public void onItemClickListener(int position, String cls) {
		
	}

	@Override
	public AudioBtnManager getAudioManager() {
		return audioManager;
	}


	 @Override
		public void onPause()
		{
			super.onPause();
	        // Pairs with register in onResume, so the manager is registered only while the screen
	        // is in the foreground.
	        audioManager.unregister();
		}

		@Override
		public void onResume()
		{
			super.onResume();
			audioManager.register();
		}

	/**
     * 退出播放
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Passes the HOMEWORK_RECORD_AUDIO tag so that this screen's homework audio is stopped
        // when the activity is destroyed.
        audioManager.stopIfPlaying(Programintent.HOMEWORK_RECORD_AUDIO);
    }

}
