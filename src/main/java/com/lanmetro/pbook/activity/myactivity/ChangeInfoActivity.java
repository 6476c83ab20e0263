/*
 * Edits one profile field of the signed-in member and saves it on the server. The field is either
 * an address with a zip code or a name-like field, and the intent's "type" extra selects it.
 * initContent reads type and the starting text from the intent, shows the matching layout and
 * loads the cached member. A confirm click posts MSG_SUBMIT once a box has text. handleMessage
 * sends the value under the key named by type to user/changedata.json. On success the returned
 * member replaces the field and the app cache, and the current course address's address and zip
 * code are cleared before the screen closes.
 */
package com.lanmetro.pbook.activity.myactivity;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.bean.course.Localcourseaddress;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.WithClearEditText;

import app.net.callback.FileUploadCallback;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.HttpRequestHelper;
import app.util.JsonUtil;
import app.helpers.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息修改页
 */
public class ChangeInfoActivity extends BaseActivity {
    @ViewInject(value = R.id.address_lin)
    private LinearLayout addressLayout;
    @ViewInject(value = R.id.name_lin)
    private LinearLayout nameLayout;
    /**
     * Message code passed from onViewClick to handleMessage through sendEmptyMessage.
     */
    private static final int MSG_SUBMIT = 1;
    /*地址修改用的*/
    private WithClearEditText editChange;
    /**
     * Looked up only when type is "customer_address"; otherwise it stays null, and handleMessage
     * reads it only in that same branch.
     */
    private WithClearEditText editZip;
    private TextView headerText;
    private String originalText = "";
    /*名字修改用的*/
    @ViewInject(value = R.id.edit_changes)
    private WithClearEditText editChanges;
    private Button changeButton;
    private TextView descriptionText;
    private TextView confirmText;
    /**
     * Starts as the cached member from initContent and is replaced by the member parsed from a
     * successful response.
     */
    private LoginBackVo user;
    private String zipcode = "";
    /**
     * The intent's "type" extra; it picks the layout and is also the JSON key for the edited
     * value, so it must not be null, since equals is called on it.
     */
    private String type;

    /**
     * Static accessor that the anonymous response callback uses to read the member.
     */
    public static LoginBackVo getUser(ChangeInfoActivity targetActivity) {
        return targetActivity.user;
    }

    /**
     * Stores the member and returns the same value it stored.
     */
    public static LoginBackVo setUser(ChangeInfoActivity targetActivity, LoginBackVo param) {
        targetActivity.user = param;
        return param;
    }

    @Override
    public void onViewClick(int clickViewId) {
        super.onViewClick(clickViewId);
        switch (clickViewId) {
            // This view closes the screen without sending anything.
            case R.id.shuoming:
                finish();
                break;
            //确认修改
            case R.id.txt_confirm:
                // The toast appears only when both boxes are empty, so submission goes ahead as
                // soon as either box holds text.
                if ((editChange.editText.getText().toString() == null || "".equals(editChange.editText.getText().toString()))
                        && (editChanges.editText.getText().toString() == null || "".equals(editChanges
                        .editText.getText().toString())))
                    Toast.makeText(this, getString(R.string.mychangeinfo_invalidinfo), Toast.LENGTH_SHORT).show();
                else
                    sendEmptyMessage(MSG_SUBMIT);
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_SUBMIT) {
            JSONObject paramObject=new JSONObject();
            try {
                // Without a cached member there is no phone or id to send, so it reports failure
                // and sends nothing.
                if (user == null) {
                    Toast.makeText(this, getString(R.string.mychangeinfo_failchange), Toast.LENGTH_SHORT).show();
                    return;
                }
                paramObject.put("customer_phone", user.getCustomer_phone());
                paramObject.put("customer_id", user.getCustomer_id());
                // For an address the zip goes under "customer_zipcode" and the text under the type
                // key; for other types only the single box is sent, e.g. type "child_name" with
                // "Tom" adds "child_name":"Tom".
                if (type.equals("customer_address")) {
                    paramObject.put("customer_zipcode", editZip.editText.getText().toString());
                    paramObject.put(type, editChange.editText.getText().toString());
                } else {
                    paramObject.put(type, editChanges.editText.getText().toString());
                }
                paramObject.put("is_encrypt", "0");
                paramObject.put("version", StatisHelper.getVersion());
                paramObject.put("os_type", StatisHelper.platformType);
            // The response is handled in the anonymous callback; its failure path only hides the
            // loading indicator and shows no message.
            HttpRequestHelper.sendPostJson("user/changedata.json", paramObject.toString(),
                    new FileUploadCallback<Object>() {
                        @Override
                        public void onFailure(String msg) {
                            dismissLoading();
                        }

                        @Override
                        public void postFileResult(Object result, String requestUrl, String requestId) {
                            try {
                                dismissLoading();
                                // When handleResponse returns false, processing stops here.
                                if (!HttpRequestHelper.handleResponse(ChangeInfoActivity.this, result)) return;
                                // rlt_data carries the updated member as JSON, which replaces the
                                // user field.
                                String rlt_data = ((JSONObject) result).getString("rlt_data");
                                ChangeInfoActivity.setUser(ChangeInfoActivity.this, (LoginBackVo) JsonUtil.fromJsonType(rlt_data, new TypeToken<LoginBackVo>() {
                                }.getType()));
                                // If parsing yields null, the user field is now null, so a later
                                // submit stops at the null check above.
                                if (ChangeInfoActivity.getUser(ChangeInfoActivity.this) == null) {
                                    Toast.makeText(ChangeInfoActivity.this,
                                            getString(R.string.mychangeinfo_failchange),
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Persists the new member so the cache holds the changed values.
                                AppCache.saveMember(ChangeInfoActivity.getUser(ChangeInfoActivity.this));
                                Toast.makeText(ChangeInfoActivity.this,
                                        getString(R.string.mychangeinfo_successchange),
                                        Toast.LENGTH_SHORT).show();
                                // Clears the stored course address and zip code only when a
                                // current course address exists.
                                Localcourseaddress courseAddress = StatisHelper.currentCourseAddress;
                                if (null != courseAddress) {
                                    courseAddress.setAddress(null);
                                    courseAddress.setZipcode(null);
                                }
                                finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, null, 10000);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void initContent() {
        // The layout must be set before injectViews and findViewById, because both read views from
        // it.
        setContentView(R.layout.change_layout);
        type = getIntent().getStringExtra("type");
        originalText = getIntent().getStringExtra("txt");
        // Fills the @ViewInject fields (addressLayout, nameLayout, editChanges), which the
        // following lines use.
        injectViews();
        editChange = findViewById(R.id.edit_change);
        headerText = findViewById(R.id.header_text);
        // The address box accepts several lines; the name box stays single-line.
        editChange.editText.setSingleLine(false);
        editChanges.editText.setSingleLine(true);
        if (type.equals("customer_address")) {
            headerText.setText(getString(R.string.mychangeinfo_myaddr));
            zipcode = getIntent().getStringExtra("zipcode");
            editZip = findViewById(R.id.edit_zip);
            editZip.editText.setText(zipcode);
            editZip.setNumberInput();
            editChange.editText.setText(originalText);
            addressLayout.setVisibility(View.VISIBLE);
        } else {
            // Only "child_name" and "customer_name" set a header here; other non-address types
            // keep the layout's header text.
            if (type.equals("child_name"))
                headerText.setText(getString(R.string.babyname));
            if (type.equals("customer_name"))
                headerText.setText(getString(R.string.nickname));
            editChanges.editText.setText(originalText);
            // The baby-name hint is set only for "child_name" when no starting text was passed.
            if (CommonUtils.isStringEmpty(originalText) && "child_name".equals(type))
                editChanges.editText.setHint(getString(R.string.mychangeinfo_inputbabyname));
            nameLayout.setVisibility(View.VISIBLE);
        }
        descriptionText = findViewById(R.id.shuoming);
        confirmText = findViewById(R.id.txt_confirm);
        user = AppCache.getMember();
        changeButton = findViewById(R.id.btn_change);
        // Both views route clicks to onViewClick; btn_change has no case there, so it reaches only
        // super.onViewClick.
        changeButton.setOnClickListener(this);
        confirmText.setOnClickListener(this);
    }
}
