/*
 * Guide screen for pickup points. Its title depends on the "title" extra: "TYPE_KINDERGARTEN" gets
 * the kindergarten title and any other value the generic one.
 */
package com.lanmetro.pbook.activity.foundactivity;

import android.content.Intent;
import android.os.Message;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;

public class TransferGuideActivity extends BaseActivity {
	@Override
	public void initContent() {

		setContentView(R.layout.transferguidepage);
		Intent intent=getIntent();
		String title = intent.getStringExtra("title");

		if(title.equals("TYPE_KINDERGARTEN"))
			setTitleText("幼儿园自提点");
		else 
			setTitleText("自提点");

		initTitleBar();
	}

	/**
	 * This screen sends no messages, so nothing is handled.
	 */
	@Override
	public void handleMessage(Message msg) {
		
	}

}
