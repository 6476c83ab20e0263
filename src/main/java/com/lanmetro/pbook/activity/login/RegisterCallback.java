/*
 * Handles the reply to a request made for RegisterActivity. A reply whose rlt_code is "00" is read
 * for rlt_data. When the callback was built with step 1, that data is parsed as a Secret and
 * stored on the activity, and MSG_REGISTER is posted so registerUser runs signed with it. Any
 * other code closes the loading dialog; a JSONException is only logged.
 */
package com.lanmetro.pbook.activity.login;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lanmetro.pbook.entity.Secret;

import app.util.JsonUtil;

import app.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.callback.FileUploadCallback;

public class RegisterCallback implements FileUploadCallback<Object> {
    public final RegisterActivity activity;
    public final int step;

    public RegisterCallback(RegisterActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void onFailure(String result) {
        // Failure is logged, the loading dialog is closed and the user is told.
        Logger.d("GXT", result);
        this.activity.dismissLoadingDialog();
        Toast.makeText(this.activity, result, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void postFileResult(Object response, String txmsg, String succ) {
        try {
            JSONObject jsonObject = (JSONObject) response;
            String rlt_code = jsonObject.getString("rlt_code");
            if (rlt_code != null && rlt_code.equals("00")) {
                String returnVal = ((JSONObject) response).getString("rlt_data");
                Log.d("GXT", "secret received");
                // Only step 1 stores a secret; other steps return without closing the dialog.
                if (this.step == 1) {
                    RegisterActivity.setSecret(this.activity, (Secret) JsonUtil.fromJsonType(returnVal, new TypeToken<Secret>() {
                    }.getType()));
                    // Posted after setSecret because registerUser reads the secret when it builds
                    // the body.
                    this.activity.sendHandlerMessage(RegisterActivity.MSG_REGISTER);
                }
                return;
            }
            this.activity.dismissLoadingDialog();
        } catch (JSONException e) {
            Logger.e(e);
        }
    }
}
