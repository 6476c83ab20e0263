/*
 * Final page of the phone change: shows the newly saved number masked and offers a confirm link to
 * the profile editor. initView reads the phone that PhoneBindSms saved in AppCache, so the new
 * number appears, and turns the header text view into a visible, coloured confirm link.
 */
package com.lanmetro.pbook.activity.myactivity.phonechange;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.home.information.ui.EditInformationActivity;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.util.AppCache;

/**
 * 更换绑定手机成功 
 * 
 */
public class SuccessPhoneBinder extends BaseActivity {

	@ViewInject(R.id.text_phone)
	private TextView text_phone;
	@ViewInject(R.id.txt_confirm)
	private TextView text_confirm;
	
	private ImmersionBar statusBar;
	
	@Override
	public void onViewClick(int id) {
		
	     super.onViewClick(id);
	     if(id == R.id.txt_confirm) {
	    	 
	    	 // Opens the profile editor as a new activity; this page is not finished here.
	    	 startActivity(new Intent(SuccessPhoneBinder.this,EditInformationActivity.class));

	     }
	}
	@Override
	public void initView() {		
		
		setContentView(R.layout.success_phone_bind_show);
		ViewUtils.inject(SuccessPhoneBinder.this);	
		View view = findViewById(R.id.view);
		statusBar = ImmersionBar.with(this);
		statusBar.statusBarView(view).statusBarDarkFont(true, 0.2f).init();
		setHeaderTitle(getString(R.string.successful_replacement));//更换绑定手机成功
		showHeaderLeft();
		LoginBackVo memberBackVo = AppCache.getMember();
		String phone = memberBackVo.getCustomer_phone();
		// Same mask as PhoneBindShower: characters 3–6 become four stars, and a number under seven
		// characters throws.
		String phoneNumber = phone.substring(0, 3) + "****"
				+ phone.substring(7, phone.length());							
		text_phone.setText(phoneNumber);	
		text_confirm.setVisibility(View.VISIBLE);
		text_confirm.setText(getString(R.string.complete1));
		text_confirm.setTextColor(getResources().getColor(R.color.class_select));
		text_confirm.setOnClickListener(this);									
		
	}	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void handleMessage(Message msg) {

	}
}
