/*
 * Lets the user pick a gender by tapping one of two rows, marks the tapped row's checkbox, and
 * saves the choice to the server. A tap stores "1" or "2" in gender, shows a loading dialog and
 * posts MSG_SAVE_GENDER to the base class handler. onMessage then builds the JSON request from the
 * cached member and that gender. On a parsed reply the member is replaced in AppCache and the
 * screen closes; otherwise a toast chosen by the reply code is shown.
 */
package com.lanmetro.pbook.activity.myactivity;

import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.net.callback.FileUploadCallback;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.HttpRequestHelper;
import app.util.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ModSexActivity extends BaseActivity {

    private static final int MSG_SAVE_GENDER = 1;
    private RadioGroup radioGroup;
    private ImageView radioMan;
    private ImageView radioWoman;
    private LinearLayout layoutMan;
    private LinearLayout layoutWomen;
    /**
     * Loaded from AppCache in initView and replaced by the server's reply after a successful save.
     */
    private LoginBackVo userInfo;
    /**
     * Written by onClickId before the save message is posted and read by onMessage when it builds
     * the request; it stays empty until a row is tapped.
     */
    private String gender = "";

    @Override
    public void onClickId(int id) {
        super.onClickId(id);
        // Both branches swap the checkbox images before the request is sent, so the new choice
        // shows even if the save later fails; the man row stores "1" and the women row "2".
        if (id == R.id.layout_man) {
            radioMan.setBackgroundResource(R.drawable.ic_checkbox_pressed);
            radioWoman.setBackgroundResource(R.drawable.ic_checkbox_normal);
            gender = "1";
            showLoadingDialog();
            // The request is built in onMessage rather than here; the loading dialog shown just
            // before is closed by each branch in onMessage and by both callback methods.
            sendHandlerMessage(MSG_SAVE_GENDER);
        } else if (id == R.id.layout_women) {
            radioWoman.setBackgroundResource(R.drawable.ic_checkbox_pressed);
            radioMan.setBackgroundResource(R.drawable.ic_checkbox_normal);
            gender = "2";
            showLoadingDialog();
            sendHandlerMessage(MSG_SAVE_GENDER);
        }
    }

    @Override
    public void onMessage(Message message) {
        if (message.what == MSG_SAVE_GENDER) {
            // Closes the dialog opened by onClickId and asks the user to log in instead of sending
            // anything.
            if (userInfo == null) {
                dismissLoadingDialog();
                Toast.makeText(ModSexActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                return;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                // userInfo comes from AppCache in initView; without it no request is sent.
                jsonObject.put("customer_phone", userInfo.getCustomer_phone());
                jsonObject.put("customer_id", userInfo.getCustomer_id());
                jsonObject.put("customer_gender", gender);
                jsonObject.put("version", StatisHelper.getVersion());
                jsonObject.put("os_type", StatisHelper.platformType);
                jsonObject.put("is_encrypt", "0");
                Log.d("xiaoming", jsonObject.toString() + "++++jsonObject.toString()");
                HttpRequestHelper.sendPostJson("user/changedata.json", jsonObject.toString(), new FileUploadCallback<Object>() {
                    @Override
                    public void onFailure(String s) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void postFileResult(Object o, String codeExt, String code) {
                        // The dialog is closed before parsing starts, so it closes even when
                        // reading rlt_data throws.
                        dismissLoadingDialog();
                        try {
                            JSONObject js = (JSONObject) o;
                            String content = js.getString("rlt_data");
                            // rlt_data is read as a JSON string and deserialized through Gson type
                            // information into a LoginBackVo; any non-null result counts as
                            // success.
                            LoginBackVo result = (LoginBackVo) JsonUtil.fromJsonType(content, new TypeToken<LoginBackVo>() {
                            }.getType());
                            if (result != null) {
                                userInfo = result;
                                // Saving the new record means later AppCache.getMember calls, such
                                // as the one in initView, return the updated gender.
                                AppCache.saveMember(userInfo);
                                Toast.makeText(ModSexActivity.this, getString(R.string.mychangeinfo_successchange), Toast.LENGTH_SHORT).show();
                                finish();

                            } else {
                                // With no result, the server's code string picks the message: for
                                // example code "3" shows the account-exists toast. Codes outside 1
                                // to 4 show nothing, and the screen stays open in every one of
                                // these cases.
                                int i = Integer.parseInt(code);
                                switch (i) {
                                    case 1:
                                        Toast.makeText(ModSexActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 2:
                                        Toast.makeText(ModSexActivity.this, "手机号码与登录帐号不一致，请先登录", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 3:
                                        Toast.makeText(ModSexActivity.this, "该帐号已存在，修改失败", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 4:
                                        Toast.makeText(ModSexActivity.this, "请正确输入参数", Toast.LENGTH_SHORT).show();
                                        break;
                                }
                            }
                        } catch (JSONException e) {
                            // A reply without rlt_data ends here and leaves the screen open with
                            // a failure toast.
                            Logger.e(e);
                            Toast.makeText(ModSexActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, null, 10 * 1000);
            } catch (JSONException e) {
                // The request is never sent when building the JSON fails; only the dialog is
                // closed and the trace printed.
                dismissLoadingDialog();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_sex_mod);
        setHeaderTitle(getString(R.string.babygender));
        initHeaderBar();
        layoutMan = findViewById(R.id.layout_man);
        layoutWomen = findViewById(R.id.layout_women);
        radioMan = findViewById(R.id.radio_man);
        radioWoman = findViewById(R.id.radio_woman);
        // The member is read once here; if it is null, each tap still shows the dialog and then
        // stops in onMessage with the log-in toast.
        userInfo = AppCache.getMember();
        layoutMan.setOnClickListener(this);
        layoutWomen.setOnClickListener(this);
    }
}
