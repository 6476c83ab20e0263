/*
 * Handles the server's reply to a secret request for BillPayActivity. On rlt_code "00" at step 41,
 * it parses rlt_data into a Secret, stores it with setSecret and posts message 42 so the activity
 * sends its prepay request. Any other code shows a retry prompt and dismisses the loading dialog.
 */
package com.lanmetro.pbook.activity.borrowactivity;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.entity.Secret;

import app.net.callback.FileUploadCallback;
import app.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SecretFetchCallback implements FileUploadCallback<Object> {
    public final BillPayActivity activity;
    /**
     * Selects what to do with a successful reply; only 41 has an action.
     */
    public final int step;

    public SecretFetchCallback(final BillPayActivity activity, final int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void onFailure(final String error) {
        activity.dismissLoadingDialog();
        Toast.makeText(activity.getApplicationContext(), R.string.server_response_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void postFileResult(final Object result, final String filePath, final String requestId) {
        String returnCode;
        String returnVal;
        try {
            // A missing rlt_code or rlt_data throws JSONException, which is only printed, so
            // neither branch runs and the dialog stays up.
            returnCode = ((JSONObject) result).getString("rlt_code");
            if (returnCode != null && returnCode.equals("00")) {
                returnVal = ((JSONObject) result).getString("rlt_data");
                Log.d("GXT", "+++returnVal");
                // 41、42 与 BillPayActivity 中的消息编号一致
                if (step == 41) {
                    // The Secret is stored before message 42 is posted, so requestPrepay finds it
                    // when it builds the signed block.
                    BillPayActivity.setSecret(activity, (Secret) JsonUtil.fromJsonType(returnVal, new TypeToken<Secret>() {
                    }.getType()));
                    activity.sendEmptyMessage(42);
                }
            } else {

                Toast.makeText(activity.getApplicationContext(), R.string.network_adverse_retry, Toast.LENGTH_SHORT).show();
                activity.dismissLoadingDialog();
            }
        }catch (final JSONException e) {
            e.printStackTrace();
        }
    }
}
