/*
 * Loads one learning step's sub-step model and lets LearnSingHelper build the screen from it.
 * initView reads a Stepinfo from the "stepinfo" extra and requests "/course/stepmodel.json" with
 * its step id; on success setStepModel stores the result and starts the helper, which reaches
 * views and data through the LearnSingHost getters. The audio button manager is registered in
 * onResume, unregistered in onPause and stopped in onDestroy.
 */
package com.lanmetro.pbook.activity.courseactivity.courselearnsing;

import android.content.Context;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.widget.audiov2.AudioBtnManager;
import com.lanmetro.pbook.bean.radio.Programintent;

import app.util2.StringUtil;

import java.util.ArrayList;
import java.util.List;

import app.widget.ToastUtil;

import app.course.ui.LoadingHelper;

import learnsing.LearnSingHelper;
import learnsing.LearnSingHost;

public class CourseLearnSingActivity extends BaseActivity implements INetinfoListener, LearnSingHost {
	@ViewInject(R.id.closebtn)
	private ImageView closeButton;
	@ViewInject(R.id.img_bg)
	private ImageView imgBg;
	@ViewInject(R.id.dynamiclay)
	private LinearLayout dynamicLayout;

	private Stepinfo stepInfo;

	public Ans4Stepmodel stepModel;
	public NetAskAnsDoer netDoer;
	public LearnSingHelper stepHelper;
	public AudioBtnManager audioBtnManager;
	public LoadingHelper loadingHelper;

	/**
	 * The model is stored before init because the helper reads it back through getStepModel.
	 */
	private void setStepModel(Ans4Stepmodel stepModel) {
		this.stepModel = stepModel;
		this.stepHelper.init();
	}
	
	@Override
	public LinearLayout getDynamicLayout() {
		return dynamicLayout;
	}
	
	@Override
	public AudioBtnManager getAudioBtnManager() {
		return audioBtnManager;
	}
	
	@Override
	public Stepinfo getStepInfo() {
		return stepInfo;
	}
	
	@Override
	public ImageView getImgBg() {
		return imgBg;
	}

	@Override
	public Ans4Stepmodel getStepModel() {
		return stepModel;
	}

	@Override
	public void initView() {
		setContentView(R.layout.activate_courselearnsing_layout);
		ViewUtils.inject(this);

		// These must exist before onResume, which calls register and resume on them without a null
		// check.
		stepHelper = new LearnSingHelper(this);
		audioBtnManager = new AudioBtnManager(this);
		loadingHelper = new LoadingHelper(this);
		closeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// The extra is required: getStep_id is called on it directly.
		this.stepInfo = (Stepinfo)getIntent().getSerializableExtra("stepinfo"); //获取传过来的值
		netDoer = new NetAskAnsDoer(this);
		
		// 获取子步骤信息
		loadingHelper.show();
		List<Object> params = new ArrayList<Object>();
		params.add(stepInfo.getStep_id());
		netDoer.netInfo(params, "/course/stepmodel.json");
	}

	@Override
	public void onMessage(Message message) {

	}

	@Override
	public Context onGetContext() {
		return this;
	}

	@Override
	public void onSuccessAfterNet(String model, Object result, Object request) {
		// Only the step-model path is handled; a result for any other path is ignored and the
		// loading indicator stays up.
		switch (model) {
		case "/course/stepmodel.json":
			loadingHelper.dismiss();
			this.setStepModel((Ans4Stepmodel)result);
			break;

		default:
			break;
		}
	}

	@Override
	public void onFailuerAfterNet(String errCode, String errMsg, String errSit, Object request) {
		switch (errCode) {

			default:
				break;
		}
		// Every failure dismisses loading, then toasts errSit if it has text, else the generic
		// network-error string.
		loadingHelper.dismiss();
		if (StringUtil.isStringNotEmpty(errSit)) {
			ToastUtil.show(this, errSit);
		} else {
			ToastUtil.show(this, getResources().getString(R.string.neterr_toast));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Covers a destroy that happens before initView created the manager.
		if (audioBtnManager != null) {
			audioBtnManager.stopIfPlaying(Programintent.LEARNSING);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back always finishes; every other key returns false without calling super.onKeyDown.
		case KeyEvent.KEYCODE_BACK:
			finish();
			return true;
		default:
			return false;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Pairs with unregister in onPause, so the manager is registered only while the screen is
		// in front.
		audioBtnManager.register();
		stepHelper.resume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if (audioBtnManager != null) {
			audioBtnManager.unregister();
		}
		stepHelper.pause();
	}
}
