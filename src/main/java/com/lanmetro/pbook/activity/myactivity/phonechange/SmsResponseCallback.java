/*
 * Handles a seed response for a PhoneBindSms page and moves that page on to the matching next
 * message. The step given at construction chooses the target: 0 stores the seed as secret and
 * posts MSG_SEND_SMS, 3 stores it as secretNew and posts MSG_SUBMIT, and any other value stores
 * nothing.
 */
package com.lanmetro.pbook.activity.myactivity.phonechange;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.lanmetro.pbook.entity.Secret;

import app.net.callback.FileUploadCallback;
import app.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取安全码并执行下一步操作
 *
 */
public class SmsResponseCallback implements FileUploadCallback<Object> {

	public final PhoneBindSms sms;
	public final int step;

	public SmsResponseCallback(PhoneBindSms sms, int step) {
		this.sms = sms;
		this.step = step;
	}

	@Override
	public void postFileResult(Object result, String url, String tag) {
		try {
			final String returnValue = ((JSONObject) result).getString("rlt_code");
			// Any rlt_code other than "00" hides loading and stops there.
			if (returnValue == null || !returnValue.equals("00")) {
				sms.hideLoading();
				return;
			}
			JSONObject jsonResult = (JSONObject) result;
			String resultStr = jsonResult.getString("rlt_data");
			Log.d("GXT", PhoneBindSms.getSecret(sms) +"+++" + "returnVal");
			// 0 and 3 equal MSG_VERIFY_OLD and MSG_PREPARE_SUBMIT, the same steps handleStep acts
			// on.
			if (step == 0){				
				PhoneBindSms.setSecret(sms,(Secret) JsonUtil.fromJsonType(resultStr,new TypeToken<Secret>() {}.getType()));
				sms.sendMessage(PhoneBindSms.MSG_SEND_SMS);
			}
			if(step==3){
				PhoneBindSms.setSecondSecret(sms,(Secret) JsonUtil.fromJsonType(resultStr,new TypeToken<Secret>() {}.getType()));
				sms.sendMessage(PhoneBindSms.MSG_SUBMIT);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(String info) {
		// no op
	}
}
