/*
 * Settings screen with two rows: About opens MySettingAboutActivity and the cache row opens
 * CourseCacheListAcivity, both routed through onClickId. initView also sets up the status bar with
 * ImmersionBar, makes the header title open Test4cicle when tapped, and reads osType and channelId
 * from StatisHelper.
 */
package com.lanmetro.pbook.activity.myactivity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.stats.StatisHelper;

import com.gyf.immersionbar.ImmersionBar;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.CourseCacheListAcivity;
import com.lanmetro.pbook.test.Test4cicle;

public class MyNewMySettingActivity extends BaseActivity {
    private RelativeLayout clearCacheLayout;
    private RelativeLayout aboutLayout;

    /**
     * Set once when the activity object is created and read again in initView; channelId stays
     * empty until initView runs.
     */
    public String osType = StatisHelper.getSlogan();
    public String channelId = "";
    private ImmersionBar statusBar;

    @Override
    public void onMessage(Message msg) {
    }

    @Override
    public void onClickId(int viewId) {
        // The base click handling runs before the row navigation.
        super.onClickId(viewId);
        switch (viewId) {
            case R.id.lay_about:
                startActivity(new Intent(MyNewMySettingActivity.this, MySettingAboutActivity.class));
                break;
            case R.id.lay_clearcache:
                Intent intent = new Intent();
                intent.setClass(MyNewMySettingActivity.this, CourseCacheListAcivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.my_setting_new);
        setHeaderTitle(getString(R.string.sets_titile));
        initHeaderBar();
        setupStatusBar();
        View statusBarView = findViewById(R.id.view);
        statusBar = ImmersionBar.with(this);
        // statusBarView ties the status bar to the view found above. statusBarDarkFont(true, 0.2f)
        // asks for dark status icons, and ImmersionBar applies 0.2 as the bar's alpha on devices
        // that cannot show dark icons.
        statusBar.statusBarView(statusBarView).statusBarDarkFont(true, 0.2f).init();
        TextView textView = findViewById(R.id.header_text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Test4cicle.launch(MyNewMySettingActivity.this);
            }
        });
        aboutLayout = findViewById(R.id.lay_about);
        clearCacheLayout = findViewById(R.id.lay_clearcache);
        clearCacheLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        osType = StatisHelper.getSlogan();
        // Both values are read again here each time the view is built, replacing the field
        // defaults.
        channelId = StatisHelper.getSiteHost();
    }

    private void setupStatusBar() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
