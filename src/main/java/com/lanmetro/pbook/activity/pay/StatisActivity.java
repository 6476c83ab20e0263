/*
 * Works as a pass-through screen: each time it resumes it logs the event carried in the launching
 * intent and may forward to another screen, then closes itself. It reads an Info4EventStatis under
 * "statis-info" and logs its name and parameter pairs. Unless "statis-ispageend" is true, it
 * starts the Class stored under "statis-classname" and hands over the whole bundle.
 */
package com.lanmetro.pbook.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.pay.bean.Info4EventStatis;

import java.util.Map;

/**
 * 统计类
 * 参数结构见：Info4EventStatis
 */

public class StatisActivity extends BaseActivity {


    @Override
    public void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            Bundle bundle = getIntent().getExtras();
            // A launch without extras leaves bundle null; the exception is caught below and the
            // screen still finishes.
            if (bundle.containsKey("statis-info")) {
                Info4EventStatis info = (Info4EventStatis) bundle.getSerializable("statis-info");
                StringBuffer sb = new StringBuffer(64);
                if (info.params != null) {
                    for (Map.Entry<String, String> entry : info.params.entrySet()) {
                        sb.append(entry.getKey() + "--->" + entry.getValue() + "--->");
                    }
                }
                Log.d("GXT", "自定义事件统计:    " + info.eventName + " " + sb.toString());
            }
            // 判定是否需要跳转页面
            if (!bundle.getBoolean("statis-ispageend")) {
                Class clazz = (Class) bundle.getSerializable("statis-classname");
                Intent intent = new Intent(this, clazz);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } catch (Exception e) {
            Log.e("GXT", "统计失败处理: " + e.getMessage());
        }
        // Runs after success and after a caught failure alike, so this screen never stays open.
        finish();
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
