/*
 * Handles the answer to a secret fetch for the password set screen: a "00" code in fetch mode
 * stores the parsed Secret and asks the screen to submit, while a failed call or another code
 * closes the progress display.
 */
package com.lanmetro.pbook.activity.login;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.lanmetro.pbook.entity.Secret;

import app.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.callback.FileUploadCallback;

public class PwdSetSecretFetchCallback implements FileUploadCallback<Object> {
    private final RegisterPwdSetActivity activity;
    private final int mode;

    public PwdSetSecretFetchCallback(RegisterPwdSetActivity activity ,int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onFailure(String message) {
        activity.dismissProgress();
    }

    @Override
    public void postFileResult(Object result, String msgStr, String tag) {

        try {
            // The result is taken to be a JSONObject; a missing rlt_code or rlt_data key throws
            // JSONException, which is printed and goes no further.
            String resultCode = ((JSONObject) result).getString("rlt_code");
            if (resultCode != null && resultCode.equals("00")) {
                String returnVal = ((JSONObject) result).getString("rlt_data");
                Log.d("GXT", "+++returnVal");
                if (mode == RegisterPwdSetActivity.MSG_FETCH_SECRET) {
                    // The Secret is set before MSG_SUBMIT is sent, so it is already in place when
                    // the submit message arrives.
                    activity.setSecret((Secret) JsonUtil.fromJsonType(returnVal,
                            new TypeToken<Secret>() {}.getType()));
                    activity.sendMessage(RegisterPwdSetActivity.MSG_SUBMIT);
                }
            } else {
                activity.dismissProgress();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
