/*
 * Shows the audio items of one step in a grid. Tapping an item plays its audio through
 * RadioBroadcaster and pulses that item's Radiobgview until a completion broadcast arrives.
 * initLayout takes the Stepinfo from the Intent, sets up the adapter over stepModelList and calls
 * loadStepModel, whose callback refills that list. onResume and onPause register and unregister
 * the completion receiver and record study time through StudyTimeTracker; onDestroy stops
 * playback.
 */
package com.lanmetro.pbook.activity.courseactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;

import com.google.gson.JsonObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.adapter.indexapt.PointreadAdapter;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.service.Program;

import app.util.AppCache;

import app.util2.ApiPaths;
import app.util2.StringUtil;

import java.util.ArrayList;
import java.util.List;

import app.radio.RadioBroadcaster;

import app.stats.StatisHelper;

import app.stats2.StudyTimeTracker;

import app.course.common.ActivityHelper;
import app.course.common.StepInfoProvider;

public class PointreadActivity extends BaseActivity  implements StepInfoProvider {

	private String stepId;
  public ActivityHelper pointreadHelper;
	@ViewInject(R.id.header_left)
	private LinearLayout headerLeft;
	@ViewInject(R.id.stepmodel_info)
  private TextView stepModelInfoText;
	@ViewInject(R.id.gridview)
  private GridView gridView; 
	@ViewInject(R.id.header_text)
	private TextView headerText;
	/**
	 * Shared with the adapter; each successful load clears it and refills it in place, so the
	 * adapter keeps the same list object.
	 */
	private List<Stepmodelinfo> stepModelList= new ArrayList<Stepmodelinfo>(5);
	private PointreadAdapter adapter;
	private  Ask4Stepmodel askStepmodel;
	private Ans4Stepmodel answer;
	private  LoginBackVo loginInfo;
	private Radiobgview currentBg;// 当前选中的显示语音波动的控件
	private Stepinfo stepInfo;
	private boolean tryMode;
	private String courseId,lessonId,periodId;


	public static Radiobgview getCurrentBg(PointreadActivity pointreadActivity){
		return pointreadActivity.currentBg;
	}

	public static  Radiobgview setCurrentBg(PointreadActivity pointreadActivity,Radiobgview bg){
		return pointreadActivity.currentBg=bg;
	}

	public static  PointreadAdapter getAdapter(PointreadActivity pointreadActivity){
		return pointreadActivity.adapter;
	}

	public static  Ans4Stepmodel getAnswer(PointreadActivity pointreadActivity){
		return pointreadActivity.answer;
	}
	public static  Ans4Stepmodel setAnswer(PointreadActivity pointreadActivity,Ans4Stepmodel answer){
		  return pointreadActivity.answer=answer;
	}

	public static TextView getModelTextView(PointreadActivity pointreadActivity)
	{
		return pointreadActivity.stepModelInfoText;
	}

	public static List getStepModelList(PointreadActivity pointreadActivity){
		return pointreadActivity.stepModelList;
	}
	
	/**
	 * 获取跟读跟写题型语音对应的句子及资源
	 */
	private void loadStepModel(){
		//每个题设置步骤的ID
		askStepmodel = new Ask4Stepmodel();
		// stepId comes from the Stepinfo extra, so initLayout must set it before calling
		// loadStepModel.
		askStepmodel.setStep_id(stepId);
		askStepmodel.setOs_type(StatisHelper.platformType);
		askStepmodel.setIs_encrypt("0");
		askStepmodel.setVersion(StatisHelper.getVersion());
		if(null!=loginInfo&&StringUtil.isStringNotEmpty(loginInfo.getCustomer_phone()) && StringUtil.isStringNotEmpty(loginInfo.getCustomer_id())){
			askStepmodel.setCustomer_id(loginInfo.getCustomer_id());
		}
		String requestStr = JsonManage.getRequestJson(askStepmodel);
		HttpHelper.postJson(ApiPaths.prefixBaseUrl("/course/stepmodel.json"),requestStr,new AbstractResultCallback(){

			@Override
			public void success(JsonObject json) {
						// The parsed response is stored before it is checked, so answer is
						// replaced even when it turns out empty.
						setAnswer(PointreadActivity.this,JsonManage.getGson().fromJson(json,Ans4Stepmodel.class));

						if(null!=getAnswer(PointreadActivity.this)&&
								null!=getAnswer(PointreadActivity.this).getRlt_data()
								&&getAnswer(PointreadActivity.this).getRlt_data().size()!=0){
							// 设置顶部的语音说明的文字，如果没有就隐藏
							if(StringUtil.isStringEmpty(getAnswer(PointreadActivity.this).getRlt_data().get(0).getModel_text())){
								// With no model text, the header is hidden and the first element
								// stays in the grid.
								getModelTextView(PointreadActivity.this).setVisibility(View.GONE);
							}else {
								getModelTextView(PointreadActivity.this).setVisibility(View.VISIBLE);
								getModelTextView(PointreadActivity.this).setText(getAnswer(PointreadActivity.this).getRlt_data().get(0).getModel_text());
								// When the first element has text, it stays as a grid item only if
								// it also has both a picture and audio; otherwise it is removed,
								// since its text is already in the header. For example, 4 elements
								// whose first has text but no audio leave 3 grid items.
								if(StringUtil.isStringNotEmpty(getAnswer(PointreadActivity.this).getRlt_data().get(0).getModel_pic()
								)&&StringUtil.isStringNotEmpty(getAnswer(PointreadActivity.this).getRlt_data().get(0).getModel_audio())){
								}else {
									getAnswer(PointreadActivity.this).getRlt_data().remove(0);
								}
							}

							// The list is cleared before refilling, so a reload never duplicates
							// items.
							getStepModelList(PointreadActivity.this).clear();
							getStepModelList(PointreadActivity.this).addAll(getAnswer(PointreadActivity.this).getRlt_data());
							getAdapter(PointreadActivity.this).notifyDataSetChanged();
						}
			}

			// Failures are ignored, and the grid keeps whatever it last showed.
			@Override
			public void failure(String message) {

			}

		},1000L);
	}
  public StudyTimeTracker stepTracker;
	public static final int REQUEST_CODE = 11;
	public RadioReceiver radioReceiver;
  /**
   * Stops the pulse of the current item when the completion action arrives. It is registered only
   * between onResume and onPause, so a completion during a pause is missed.
   */
  public class RadioReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("com.huisharing.pbook.intent.action.COMPLETE")){
				if(null!=getCurrentBg(PointreadActivity.this)){
					getCurrentBg(PointreadActivity.this).stopPulse();
				}
			}
		}
	}

 
  
	@Override
	public void initLayout() {
		setContentView(R.layout.pointread_layout);
		ViewUtils.inject(this); 
		stepTracker = new StudyTimeTracker();
     
		loginInfo=AppCache.getMember();
		radioReceiver = new RadioReceiver();
		Intent intent = getIntent();
		// The "stepinfo" extra is required; the next lines dereference it directly.
		stepInfo=(Stepinfo)intent.getSerializableExtra("stepinfo");
		stepId=stepInfo.getStep_id();
		tryMode=stepInfo.istry();
		courseId=stepInfo.getCourse_id();
		lessonId=stepInfo.getLesson_id();
		periodId=stepInfo.getPeriod_id();
		headerText.setText(stepInfo.getStep_name());
		
		headerLeft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
           
				 PointreadActivity.this.goBack();
			}
		});
		
		// The adapter is created before loadStepModel so the callback has an adapter to notify.
		adapter = new PointreadAdapter(PointreadActivity.this,R.layout.ponitread_item_layout,stepModelList);
		gridView.setAdapter(adapter);
		loadStepModel(); 
		pointreadHelper= new ActivityHelper(PointreadActivity.this);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
         
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) { 
				// The previous item's pulse is stopped first, so only one item pulses at a time.
				if(null!=getCurrentBg(PointreadActivity.this)){
					getCurrentBg(PointreadActivity.this).stopPulse();
				}
				pointreadHelper.init();
				// Each grid item layout must contain a Radiobgview with id pointread_img_bg,
				// because of the cast.
				setCurrentBg(PointreadActivity.this,(Radiobgview)view.findViewById(R.id.pointread_img_bg));
				getCurrentBg(PointreadActivity.this).startPulse();
				Program program=new Program();
			  // Audio source for the tapped position, taken from the adapter's current list.
			  program.setSource(getAdapter(PointreadActivity.this).getList().get(position).getModel_audio());
			  program.title="";
				program.author="";
				program.isLocal=false;
				program.imageUrl="https://img4.imgtn.bdimg.com/it/u=128811874,840272376&fm=21&gp=0.jpg";
				// The program must be selected before sendPlay asks for playback.
				RadioBroadcaster.selectProgram(PointreadActivity.this,program,1);
				RadioBroadcaster.sendPlay(PointreadActivity.this);

			}			
		});
	}
  
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Playback is stopped when the screen is destroyed, not when it is paused.
		RadioBroadcaster.sendStop(this);
	};
	@Override
	public void onPause() {
		super.onPause();
           
		   // Paired with the registration in onResume. The order of these lifecycle calls keeps
		   // the receiver registered only once at a time.
		   unregisterReceiver(radioReceiver);
		   stopRadio();
	};


	@Override
	public void onResume() {
		super.onResume();
		
		startRadio();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.huisharing.pbook.intent.action.COMPLETE");
		registerReceiver(radioReceiver, filter);
	}


	@Override
	public Context onGetContext() {
		return this;
	}

	@Override
	public void handleMessage(Message msg) {
	  // Every message falls to the default branch, so nothing is handled.
	  int what = msg.what;
      switch (what) {
	
    	  default:
    		  break;
      }		
	}
	@Override
	public Stepinfo getStepinfo() {
		return this.stepInfo;
	}

	public void stopRadio() {
     // Records the step with code 2, the counterpart of code 1 recorded in startRadio.
     stepTracker.recordStep(this.stepInfo,2);

	}

	public void startRadio() {
		stepTracker.recordStep(this.stepInfo,1);
	}

	/**
	 * Has only a default branch, so every message is ignored.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

				default:
					break;
			}
		}
	};

}
