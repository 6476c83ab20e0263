/*
 * Shows a static sharing page: it sets the layout and header title, and handles no messages.
 */
package com.lanmetro.pbook.activity.myactivity;

import android.os.Message;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;

public class MyDevoteActivity extends BaseActivity {

    @Override
    public void onMessage(Message msg) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.my_devote);
        setHeaderTitle("绘本分享");
        initHeaderBar();
    }
}
