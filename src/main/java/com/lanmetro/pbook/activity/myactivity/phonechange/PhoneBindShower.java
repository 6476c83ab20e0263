/*
 * Shows the bound phone number with its middle digits masked, and opens PhoneBindPwd, the password
 * check that starts the change, when the bind button is clicked. initView builds the screen from
 * the member held in AppCache, so a member must already be cached.
 */
package com.lanmetro.pbook.activity.myactivity.phonechange;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.util.AppCache;

/**
 * 更换绑定手机 首页
 * 
 */
public class PhoneBindShower extends BaseActivity {

	@ViewInject(R.id.btn_bind)
	private Button bindBtn;

	@ViewInject(R.id.text_phone)
	private TextView text_phone;

	private ImmersionBar statusBar;

	@Override
	public void onViewClick(int id) {
		super.onViewClick(id);
		if (id == R.id.btn_bind) {  //更换绑定手机
			Intent intent = new Intent(PhoneBindShower.this,PhoneBindPwd.class);
			startActivity(intent);
		} 
	}

	@Override
	public void initView() {
		setContentView(R.layout.phone_bind_show);
		ViewUtils.inject(PhoneBindShower.this);
		View view = findViewById(R.id.view);
		statusBar = ImmersionBar.with(this);
		statusBar.statusBarView(view).statusBarDarkFont(true, 0.2f).init();
		setHeaderTitle(getString(R.string.yibangding_phone_number));//已绑定手机号
		showHeaderLeft();
		LoginBackVo memberBackVo = AppCache.getMember();
		String phone = memberBackVo.getCustomer_phone();
		// Keeps characters 0–2 and 7 onward around four stars: "0123456789" shows as "012****789".
		// A number shorter than seven characters throws StringIndexOutOfBoundsException.
		String phoneNumber = phone.substring(0, 3) + "****"
				+ phone.substring(7, phone.length());
		text_phone.setText(phoneNumber);
		bindBtn.setOnClickListener(this);
	}

	@Override
	public void handleMessage(Message msg) {

	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
