/*
 * Shows one push message passed in the intent under "pumessgaebean" and, when its status is "0",
 * reports it to the server. initView fills the title, time and body, using empty text when the
 * bean or a field is missing, and posts MSG_UPDATE_READ. onMessage then sends
 * message/updatemessage.json for the logged-in user. Tapping the message container opens a target
 * chosen by the prefix of the bean's activity code, through LanneNoActivity, CourseOrderHandler or
 * SpecolNavigator.
 */
package com.lanmetro.pbook.activity.myactivity;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.course.CourseOrderHandler;
import app.detail.SpecolNavigator;
import app.helpers.CommonUtils;
import app.net.callback.FileUploadCallback;
import app.stats.IntentConstants;
import app.stats.StatisHelper;
import app.util.HttpRequestHelper;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.entity.PushMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMsgDetailActivity extends BaseActivity implements IntentConstants {


    /**
     * initView calls injectViews right after setContentView and before any of these annotated
     * fields are read.
     */
    @ViewInject(R.id.title_msg)
    private TextView titleView;
    @ViewInject(R.id.time_msg)
    private TextView timeView;
    @ViewInject(R.id.info_msg)
    private TextView infoView;
    @ViewInject(R.id.user_icon_msginfo)
    private ImageView iconView;
    private PushMessageBean messageBean;
    /**
     * Filled by getLoginInfo in initView; when it is null, onMessage sends nothing.
     */
    private LoginBackVo loginInfo;

    private static final int MSG_UPDATE_READ = 1;
    private SpecolNavigator loader;
    /**
     * Both helpers are created in initView and used only by the container's click handler.
     */
    public CourseOrderHandler opener;

    @ViewInject(R.id.lay_msg_detail)
    public LinearLayout container;

    @Override
    public void onMessage(Message msg) {
        if (msg.what == MSG_UPDATE_READ && loginInfo != null) {
            try {
                JSONObject js = new JSONObject();
                // The read update is only sent when loginInfo is present.
                js.put("customer_phone", loginInfo.getCustomer_phone());
                js.put("customer_id", loginInfo.getCustomer_id());
                js.put("message_id", messageBean.getMessage_id());
                js.put("version", StatisHelper.getVersion());
                js.put("os_type", StatisHelper.platformType);
                js.put("is_encrypt", "0");
                Log.d("xiaoming", js.toString());
                // The reply is only checked for an rlt_data field and its value is ignored; a
                // missing field is printed, not shown to the user.
                HttpRequestHelper.sendPostJson("message/updatemessage.json", js.toString(), new FileUploadCallback<Object>() {
                    @Override
                    public void onFailure(String s) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void postFileResult(Object o, String codeExt, String code) {
                        try {
                            Log.d("content:", o.toString());
                            JSONObject json = (JSONObject) o;
                            json.getString("rlt_data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, null, 10 * 1000);
                // The dialog is dismissed as soon as the request is handed off, without waiting
                // for the reply.
                dismissLoadingDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_msg_detail);
        injectViews();
        setHeaderTitle("消息详情");
        initHeaderBar();
        loader = new SpecolNavigator(this);
        opener = new CourseOrderHandler(this);
        loginInfo = getLoginInfo(getThis());
        // May be null if the intent lacks the extra; each later use either checks for null or is
        // only reached with a non-null bean.
        messageBean = (PushMessageBean) getIntent().getSerializableExtra("pumessgaebean");
        titleView.setText((messageBean != null) ? messageBean.getTitle() : "");
        timeView.setText((messageBean != null && messageBean.getSend_date() != null) ? messageBean.getSend_date() : "");
        infoView.setText((messageBean != null && messageBean.getMessage() != null) ? messageBean.getMessage() : "");
        // Only status "0" triggers the read update; any other value or a null status skips it.
        if (messageBean != null && messageBean.getStatus() != null && messageBean.getStatus().equals("0"))
            sendHandlerMessage(MSG_UPDATE_READ);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messageBean == null) return;
                // The activity code starts with a six-digit type; the target id follows from index 7
                String activity = messageBean.getActivity();
                if (CommonUtils.hasText(activity)) {
                    // The three prefix checks are separate ifs, but since the prefixes differ at
                    // most one can match. For example "002002:88" passes classid "88" to
                    // queryCourseOrder.
                    if (activity.startsWith("001004")) {
                        String paperid = activity.substring(7);
                        Intent intent = new Intent(getThis(), LanneNoActivity.class);
                        intent.putExtra("paperid", paperid);
                        startActivity(intent);
                    }
                    if (activity.startsWith("002002")) {
                        String classid = activity.substring(7);
                        if (CommonUtils.hasText(classid)) {
                            opener.queryCourseOrder(classid);
                        }
                    }
                    if (activity.startsWith("021001")) {
                        String courseid = activity.substring(7);
                        if (courseid != null) {
                            loader.checkOrder(courseid, null);
                        }
                    }
                }
            }
        });
    }
}
