/*
 * Handles the reply to a request made for RegisterBirthDayActivity. A reply whose rlt_code is "00"
 * is read for rlt_data. When the callback was built with step 20, that data is parsed as a Secret,
 * stored on the activity, and message 2 is posted. The activity handles message 2 as MSG_SUBMIT,
 * which sends the profile update signed with the new secret. Failures close the activity's loading
 * dialog.
 */
package com.lanmetro.pbook.activity.login;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.lanmetro.pbook.entity.Secret;

import app.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.callback.FileUploadCallback;

public class BirthDayCallback implements FileUploadCallback<Object> {
    public final RegisterBirthDayActivity activity;
    public final int step;

    public BirthDayCallback(RegisterBirthDayActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void onFailure(String result) {
        this.activity.dismissLoadingDialog();
    }

    @Override
    public void postFileResult(Object response, String txmsg, String succ) {
        try {
            JSONObject jsonObject = (JSONObject) response;
            String rlt_code = jsonObject.getString("rlt_code");
            if (rlt_code != null && rlt_code.equals("00")) {
                String returnVal = ((JSONObject) response).getString("rlt_data");
                Log.d("GXT", RegisterBirthDayActivity.getSecret(this.activity) + "+++returnVal");
                // Only step 20 stores a secret. A "00" reply with any other step returns here
                // without closing the dialog.
                if (this.step == 20) {
                    RegisterBirthDayActivity.setSecret(this.activity, (Secret) JsonUtil.fromJsonType(returnVal, new TypeToken<Secret>() {
                    }.getType()));
                    this.activity.sendHandlerMessage(2);
                }
                return;
            }
            // Any other code closes the dialog. A JSONException closes it too.
            this.activity.dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.dismissLoadingDialog();
        }

    }
}
