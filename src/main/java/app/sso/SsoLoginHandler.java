package app.sso;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lanmetro.pbook.activity.bg.SSOCheckActivity;
import com.lanmetro.pbook.activity.home.HomeActivity;

import app.logging.Logger;
import app.stats.IntentConstants;
import app.stats.StatisHelper;
import app.util2.StringUtil;
import app.util2.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reacts to SSO messages returned by requests. It drops filtered requests, messages from this
 * device and messages from other platforms, and otherwise opens the SSO check screen. Every early
 * exit resets SSOCheckActivity.ssoCheckPending.
 */
public class SsoLoginHandler implements IntentConstants {

	public Context context;
	private List<String> ssoFilterList;
	public SystemOnlineReporter reporter;

	public SsoLoginHandler(Context context) {
		this.context = context;

		// Requests whose SSO responses are ignored
		ssoFilterList = new ArrayList<String>();

		// Matching is by substring of the request url, so any url containing one of these names is
		// dropped.
		ssoFilterList.add("studytime.json");
		ssoFilterList.add("systemuseronline.json");
		ssoFilterList.add("sitedetails.json");
		ssoFilterList.add("paperrecommend.json");
		ssoFilterList.add("courseclassinfo.json");
		ssoFilterList.add("hotcourselist.json");
		ssoFilterList.add("myLessonCommend.json");
		ssoFilterList.add("bannerlist.json");
		ssoFilterList.add("bannerquery.json");

		reporter = new SystemOnlineReporter();
	}

	public void clear(){
	}

	public class SsoMessage {
		public String dialogUrl;
		public String requestUrl;
	}
	
	// Opens the SSO check screen for a queued message
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// openTargetPage only ever sends what == 1.
			if (msg.what == 1) {
				Intent intent = new Intent(context, SSOCheckActivity.class);
				intent.putExtra("INTENT_TYPE_SSOCHECKE_DIALOG_KEY",((SsoMessage) msg.obj).dialogUrl);
				intent.putExtra("INTENT_TYPE_SSOCHECKE_KEY_URL",((SsoMessage) msg.obj).requestUrl);
				// NEW_TASK lets the screen start when context is not an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}
	};

	// Brings the home screen to front (except for unread-message polling) and then shows the SSO check screen
	private void openTargetPage(String dialogUrl, String requestUrl) {
		SsoMessage ssoMessage = new SsoMessage();
		ssoMessage.dialogUrl = dialogUrl;
		ssoMessage.requestUrl = requestUrl;

		Message message = new Message();
		message.what = 1;
		message.obj = ssoMessage;

		if (!requestUrl.contains("queryunreadmessage.json")) {

			Logger.info("\u8fdb\u5165\u5355\u70b9\u767b\u5f55\u754c\u9762 " + ssoMessage.requestUrl);
			Intent intent = new Intent(context, HomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);

			// The check screen starts after the home screen: 1000 ms later for ping.json, 200 ms
			// later otherwise.
			if (requestUrl.contains("ping.json")) {
				handler.sendMessageDelayed(message, 1000);
			} else {
				handler.sendMessageDelayed(message, 200);
			}
		} else {

			Logger.info("\u8fdb\u5165\u5355\u70b9\u767b\u5f55\u754c\u9762 " + ssoMessage.requestUrl);
			handler.sendMessage(message);
		}

	}

	/*
	 * mom: the SSO message body, url: the request that returned it
	 */
	public void handleSsoUrl(String mom, String url) {
		try {
			Logger.info("SSO url [" + url + "] " + mom);
			if (StringUtil.isStringNotEmpty(url)) {
				for (String s : ssoFilterList) {
					if (url.contains(s)) {
						Logger.info(s + " \u88ab\u8fc7\u6ee4\u6389 ");
						SSOCheckActivity.ssoCheckPending = false;
						return;
					}
				}
			}

			// The message consists of four '|'-separated fields
			String[] list = mom.split("\\|");
			// split never returns null. For example, "a|b|c|d" gives four fields, and list[1] is
			// not read.
			if (list == null || list.length != 4) {
				SSOCheckActivity.ssoCheckPending = false;
				return;
			}

			String ssoType = list[0];
			String messageId = list[2];
			String messageContent = list[3];
			// "498" followed by the device id, the same value reported as unique_identifier.
			String ownId = "498"
					+ DeviceUtil.getDeviceId();

			// Messages from this device are ignored
			if (messageId.equals(ownId)) {
				SSOCheckActivity.ssoCheckPending = false;
				if (url.contains("ping.json")) {
					reporter.reportClientInfo(context);
				}
				return;
			} else {
				// Only react when the sender type belongs to this platform
				if (StatisHelper.platformType.equals("2")
						&& (ssoType.equals("2") || ssoType.equals("1"))) {

				} else if (StatisHelper.platformType.equals("4")
						&& (ssoType.equals("4") || ssoType.equals("3"))) {

				} else {
					SSOCheckActivity.ssoCheckPending = false;
					if (url.contains("ping.json")) {
						reporter.reportClientInfo(context);
					}
					return;
				}
			}
			openTargetPage(messageContent, url);
			
		} catch (Exception e) {
			// Any exception, such as a null mom, still ends the checking state.
			SSOCheckActivity.ssoCheckPending = false;
			Logger.e(e);
		}
	}

}
