/*
 * Reads a server reply carrying a Secret for ChangePwdSetActivity. A reply whose rlt_code is not
 * "00" hides the activity's loading indicator and stops. Otherwise rlt_data is parsed and, for
 * action 1, stored with setSecret. Message 0 is then posted, which the activity handles as
 * MSG_SUBMIT_PWD to submit the new password.
 */
package com.lanmetro.pbook.activity.myactivity;

import com.google.gson.reflect.TypeToken;
import com.lanmetro.pbook.entity.Secret;

import app.net.callback.FileUploadCallback;
import app.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SecretResponseHandler implements FileUploadCallback<Object> {
    public final ChangePwdSetActivity activity;
    /**
     * Only the value 1, the same as MSG_FETCH_SECRET, triggers any work.
     */
    public final int action;

    public SecretResponseHandler(ChangePwdSetActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void postFileResult(Object result, String requestUrl, String resultCode) {
        try {
            JSONObject obj = (JSONObject) result;
            // getString throws JSONException when the key is absent, which lands in the catch
            // below.
            String code = obj.getString("rlt_code");
            if (code == null || !code.equals("00")) {
                activity.dismissLoading();
                return;
            }
            String data = obj.getString("rlt_data");
            switch (action) {
                case 1:
                    ChangePwdSetActivity.setSecret(activity, (Secret) JsonUtil
                            .fromJsonType(data, new TypeToken<Secret>() {
                            }.getType()));
                    // 0 is ChangePwdSetActivity.MSG_SUBMIT_PWD, so the submission now includes the
                    // stored secret.
                    activity.sendEmptyMessage(0);
                    break;
            }
        } catch (JSONException e) {
            // Parse errors are only printed; this path does not hide the loading indicator.
            e.printStackTrace();
        }

    }
}
