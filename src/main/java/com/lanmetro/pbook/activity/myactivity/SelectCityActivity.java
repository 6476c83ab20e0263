/*
 * Shows the city selection layout; tapping the city text closes the screen.
 */
package com.lanmetro.pbook.activity.myactivity;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;

public class SelectCityActivity extends BaseActivity {
	@ViewInject(R.id.text_home_city)
	private TextView cityText;

	@Override
	public void initLayout() {
		setContentView(R.layout.selectcity_layout);
		// Must follow setContentView so cityText is bound before its listener is set.
		ViewUtils.inject(this);;

		cityText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishes without returning a result.
				finish();
			}
		});
	}

	@Override
	public void handleMessage(Message msg) {
	}
}
