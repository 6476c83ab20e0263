/*
 * Handles the reply to a secret request for RegisterNextActivity. On rlt_code "00" it turns
 * rlt_data into a Secret, stores it as the send or check secret according to step, and posts the
 * matching request message to the activity. Failure callbacks and other codes only hide the
 * loading view.
 */
package com.lanmetro.pbook.activity.login;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.lanmetro.pbook.entity.Secret;

import app.net.callback.FileUploadCallback;
import app.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SecretFetchCallback implements FileUploadCallback<Object> {

    public final RegisterNextActivity activity;
    /**
     * Expected to be MSG_FETCH_SECRET or MSG_FETCH_SECRET_FOR_CHECK; any other value stores
     * nothing and posts nothing.
     */
    public final int step;

    public SecretFetchCallback(RegisterNextActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void onFailure(String msg) {
        activity.hideLoading();
    }

    @Override
    public void postFileResult(Object json, String xxx, String yyy) {
        try {
            String rltCode = ((JSONObject) json).getString("rlt_code");
            // Compared without trimming, unlike in checkCode, so " 00" counts as a failure here.
            if (rltCode == null || !rltCode.equals("00")) {
                activity.hideLoading();
                return;
            }
            String returnVal = ((JSONObject) json).getString("rlt_data");
            Log.d("GXT", RegisterNextActivity.getSendSecret(activity) + "+++" + "returnVal");
            if (step == RegisterNextActivity.MSG_FETCH_SECRET) {
                // The secret is stored before the follow-up message is posted, so sendCode finds
                // it when the handler runs.
                RegisterNextActivity.setSendSecret(activity, (Secret) JsonUtil.fromJsonType(returnVal, new TypeToken<Secret>() {
                }.getType()));
                activity.sendHandlerMessage(RegisterNextActivity.MSG_SEND_CODE);
            }
            if (step == RegisterNextActivity.MSG_FETCH_SECRET_FOR_CHECK) {
                RegisterNextActivity.setCheckSecret(activity, (Secret) JsonUtil.fromJsonType(returnVal, new TypeToken<Secret>() {
                }.getType()));
                activity.sendHandlerMessage(RegisterNextActivity.MSG_CHECK_CODE);
            }
        } catch (JSONException jsonEx) {
            jsonEx.printStackTrace();
        }
    }

}
