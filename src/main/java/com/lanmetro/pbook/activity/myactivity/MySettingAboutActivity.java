/*
 * Shows the About screen: initView sets the layout and title, reads this app's versionName through
 * PackageManager, shows it after "version ", and registers the activity as click listener on the
 * agreement view. A click on that view opens ReadTaskWebViewActivity with the privacy policy page
 * URL and an INTENT_SHARING_POLICY extra; other ids only reach the base class handler.
 */
package com.lanmetro.pbook.activity.myactivity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Message;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.foundactivity.ReadTaskWebViewActivity;

public class MySettingAboutActivity extends BaseActivity {

    @Override
    public void onViewClick(int layoutResId) {
        super.onViewClick(layoutResId);
        if (layoutResId == R.id.xieyi_about) {
            Intent intent = new Intent(MySettingAboutActivity.this, ReadTaskWebViewActivity.class);
            intent.putExtra("url", "https://www.policysite.example/privacyPolicy.html");
            intent.putExtra("INTENT_SHARING_POLICY", "INTENT_SHARING_POLICY");
            startActivity(intent);
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.mysetting_about);
        setHeaderTitle(getString(R.string.about_us));
        initHeaderBar();
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            // Flags 0 ask for the basic package info of this app.
            info = manager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = info.versionName;
        TextView tv = findViewById(R.id.version_name);
        tv.setText("version " + version);
        ((TextView) findViewById(R.id.xieyi_about)).setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void handleMessage(Message msg) {
    }
}
