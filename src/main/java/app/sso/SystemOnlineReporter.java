/*
 * Reports this device as online by posting to /system/systemuseronline.json. reportClientInfo and
 * reportIpAsync both gather a client version and device model, look up the public IP with
 * fetchPublicIp, and hand everything to postOnlineStatus, which builds the JSON body and sends it.
 * reportClientInfo does the lookup on the caller's thread, while reportIpAsync does it on a new
 * thread. The static isUploading flag is shared by all instances and follows the state of the most
 * recent post.
 */
package app.sso;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import com.lanmetro.pbook.entity.LoginBackVo;

import app.util.HttpRequestHelper;
import app.util.AppCache;

import app.util2.StringUtil;
import app.util2.DeviceUtil;

import app.stats.StatisHelper;

import app.logging.Logger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.callback.FileUploadCallback;

public class SystemOnlineReporter {
	public static String TAG = "GXT";
	public Context context;

	/**
	 * Set false just before each post, true when the callback delivers a result, and false again
	 * on failure.
	 */
	public static boolean isUploading;

	// Looks up the public IP address of the device; returns "" on failure
	public static String fetchPublicIp(final String clientVersion,
			final String clientModel) {
		// This value is returned when the response is not HTTP 200, when its code field is not
		// "0", or when any step throws. Callers therefore get an empty string on every failure.
		String info = "";
		HttpURLConnection conn = null;
		BufferedReader reader = null;
		try {
			URL url = new URL(StatisHelper.standIn("https://ip.taobao.com/service/getIpInfo2.php?ip=myip"));
			conn = (HttpURLConnection) url.openConnection();
			conn.setUseCaches(false);
			conn.setRequestMethod("GET");
			conn.setRequestProperty("user-agent",
							"Mozilla/5.0 (Windows NT 6.3; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/51.0.2704.7 Safari/537.36");

			int responseCode = conn.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				InputStream inputStream = conn.getInputStream();

				reader = new BufferedReader(
						new InputStreamReader(inputStream));
				StringBuilder builder = new StringBuilder();
				String line = null;
				// Lines are joined without separators, which is enough for the JSON parse below.
				while ((line = reader.readLine()) != null) {
					builder.append("" + line);
				}

				Logger.info("restjson " + builder);

				JSONObject jsb = new JSONObject(builder.toString());
				// Success needs a code field equal to "0" and the address under data.ip. If a
				// field is missing, getString throws, the catch logs it and the empty result is
				// returned.
				if (jsb.getString("code").equals("0")) {
					JSONObject rlt = jsb.getJSONObject("data");

					Log.d("GXT", rlt.getString("ip") + "("
							+ rlt.getString("country") + rlt.getString("area")
							+ "\u533a" + rlt.getString("region")
							+ rlt.getString("city") + rlt.getString("isp")
							+ ")");

					String id = rlt.getString("ip");
					Log.e("GXT", "\u60a8\u7684IP\u5730\u5740\u662f\uff1a " + id);
					return id;
				} else {
					Log.e("\u63d0\u793a", "IP\u63a5\u53e3\u5f02\u5e38\uff0c\u65e0\u6cd5\u83b7\u53d6IP\u5730\u5740\uff01");
				}

			} else {
				Log.e("\u63d0\u793a", "IP\u63a5\u53e3\u5f02\u5e38\uff0c\u65e0\u6cd5\u83b7\u53d6IP\u5730\u5740\uff01");
			}
		} catch (Exception e) {
			Log.e("\u63d0\u793a", "IP\u63a5\u53e3\u5f02\u5e38\uff0c\u65e0\u6cd5\u83b7\u53d6IP\u5730\u5740\uff01" + e.toString());
		} finally {
			// The reader and the connection are released on every path, including the early return
			// of a found address.
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception ignored) {
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		return info;
	}

	/**
	 * Static entry used by the worker thread in reportIpAsync. It only forwards to the given
	 * instance.
	 */
	public static void reportOnline(SystemOnlineReporter sOLReporter,
			String id, String clientVersion, String clientModel) {
		sOLReporter.postOnlineStatus(id, clientVersion, clientModel);
	}

	private void postOnlineStatus(String id, String clientVersion,
			String clientModel) {
		try {
			JSONObject mTokenValue = new JSONObject();
			mTokenValue.put("version", StatisHelper.getVersion());
			mTokenValue.put("os_type", StatisHelper.platformType);
			mTokenValue.put("unique_identifier",
					"498"
							+ DeviceUtil.getDeviceId());
			mTokenValue.put("clientversion", clientVersion);
			mTokenValue.put("client_model", clientModel);
			// A null or empty id, such as the empty string fetchPublicIp returns on failure, falls
			// back to getLocalIp.
			if (StringUtil.isStringNotEmpty(id)) {
				mTokenValue.put("userip", id);
			} else {
				mTokenValue.put("userip", getLocalIp(context));
			}
			mTokenValue.put("os_model", android.os.Build.VERSION.RELEASE);
			mTokenValue.put("is_encrypt", "0");
			
			LoginBackVo vo = AppCache.getMember();
			if (vo != null) {
				mTokenValue.put("customer_phone",vo.getCustomer_phone());
				mTokenValue.put("customer_id",vo.getCustomer_id());
			}
			
			isUploading = false;

			// The replacements turn nested JSON that was stored as a string back into an object.
			// For a value {"a":1} stored as a string, toString gives "k":"{\"a\":1}"; the first
			// two replacements drop the outer quotes, and removing backslashes yields "k":{"a":1}.
			// Every other backslash in any value is removed as well.
			HttpRequestHelper.sendPostJson("/system/systemuseronline.json",
					mTokenValue
							.toString()
							.replace("\"{", "{")
							.replace("}\"", "}")
							.replace("\\", "")
							.replace("}\"", "}"),

					new FileUploadCallback<Object>() {
						@Override
						public void postFileResult(Object result,
								String paramName, String filepath) {
							try {
								isUploading = true;

								// An rlt of "00" after trimming is logged as success, and any
								// other value is logged as no update needed. A missing rlt throws
								// JSONException, which is caught and logged.
								JSONObject object = (JSONObject) result;
								String ans = object.getString("rlt");

								if (ans != null && ans.trim().equals("00")) {
									if (ans != null && ans.trim().equals("00")) {
									}

									Log.d(TAG, "[ANS4ONLINE] ans [" + ans
											+ "].");
								} else {
									Log.e(TAG,
											"[ans4online] sys no need to updateonlie.");
								}
							} catch (JSONException e) {
								Log.e(TAG, "[error4online] " + e.getMessage());
							}
						}

						@Override
						public void onFailure(String error) {
							Log.e(TAG, "[error4online] " + error);
							isUploading = false;
						}
					}, null, 10000);

		} catch (Exception e) {
			Logger.e(e);
		}
	}

	// Collects app version and device model, then reports the online status
	public void reportClientInfo(Context context) {
		try {
			this.context = context;
			PackageManager packageManager = context.getPackageManager();
			PackageInfo info = packageManager.getPackageInfo(
					this.context.getPackageName(), 0);
			// This cast needs an Activity context. With any other context the exception is logged
			// and nothing is reported.
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) this.context).getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			final String clientVersion = info.versionName;
			// Height comes before width, so a model "X1" on a 1920 by 1080 screen gives
			// "X1(1920X1080)".
			final String clientModel = android.os.Build.MODEL + "("
					+ dm.heightPixels + "X" + dm.widthPixels + ")";

			// Both calls run on the caller's thread, so this blocks until the IP lookup finishes.
			// The post's outcome arrives later through the callback.
			String id = fetchPublicIp(clientVersion, clientModel);
			postOnlineStatus(id, clientVersion, clientModel);
		} catch (Exception e) {
			Logger.e(e);
		}
	}

	// Fetches the public IP on a background thread and then reports the online status
	public void reportIpAsync(final String clientVersion,
			final String clientModel) {
		try {
			// The new thread does the blocking lookup and then the post. Exceptions inside it are
			// logged and never reach the caller.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						String id = fetchPublicIp(clientVersion, clientModel);
						reportOnline(SystemOnlineReporter.this, id,
								clientVersion, clientModel);
					} catch (Exception e) {
						Logger.e(e);
					}
				}
			}).start();
		} catch (Exception e) {
			Logger.e(e);
		}
	}

	/**
	 * Returns the same fixed address string on every call and does not use the context.
	 */
	public static String getLocalIp(Context context) {
		String clientIp = "0.0.0.4";

		return clientIp;
	}
}
