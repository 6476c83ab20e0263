/*
 * Holds app-wide static state: server base addresses, status and feature flags, tip strings and a
 * district map. The addresses start at fixed defaults, and the static block can point them at a
 * local host based on a system property. The getters copy the public base fields into private
 * fields when those are empty. The two start methods add device and member details from AppCache
 * to a statistics event, then open StatisActivity with that event. The remaining methods round
 * numbers and map a birthday to an age band.
 */
package app.stats;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lanmetro.pbook.activity.pay.StatisActivity;
import com.lanmetro.pbook.activity.pay.bean.Info4EventStatis;
import com.lanmetro.pbook.bean.GXTDevice;
import com.lanmetro.pbook.bean.activity.PayStatus;
import com.lanmetro.pbook.bean.course.Localcourseaddress;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.util.AppCache;

import app.util2.ApiPaths;
import app.util2.StringUtil;

import app.helpers.CommonUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StatisHelper implements IntentConstants {

	/**
	 * Public defaults that useStandInServer may rewrite and that the getters copy from;
	 * siteRootUrl and siteUrl end with a slash, siteHost does not.
	 */
	public static String apiBaseUrl = "https://www.storybook.example/portal/intf/";
	public static String webBaseUrl = "https://www.storybook.example/portal/";
	public static String mobileBaseUrl = "https://www.storybook.example/portalmobile/";
	public static String siteRootUrl = "https://www.storybook.example/";
	public static String siteHost = "https://www.storybook.example";
	public static String siteUrl = "https://www.storybook.example/";

	static {
		// This runs before the private version and URL fields further down get their initializers,
		// so those fields end up empty afterwards; the getters then refill them from the public
		// base fields this call may have rewritten.
		useStandInServer();
	}

	/**
	 * The setting -Dpbook.server=PORT points every server address at the stand-in server
	 * (stubs/server) on 127.0.0.1:PORT; without it the addresses stay as given.
	 */
	public static boolean useStandInServer() {
		// The empty default makes an unset property leave every address alone and return false;
		// with a port, each base becomes the local host plus its fixed path, such as /portal/intf/
		// for the API.
		String port = System.getProperty("pbook.server", "");
		if (port.isEmpty()) return false;
		siteHost = "http://127.0.0.1:" + port;
		siteRootUrl = siteUrl = siteHost + "/";
		apiBaseUrl = siteHost + "/portal/intf/";
		webBaseUrl = siteHost + "/portal/";
		mobileBaseUrl = siteHost + "/portalmobile/";
		ApiPaths.PIC_BASE_URL = siteHost + "/pic/user/";
		setApiUrl(apiBaseUrl);
		setWebUrl(webBaseUrl);
		setMobileUrl(mobileBaseUrl);
		return true;
	}

	/** A fixed address named in the code, pointed at the stand-in server when the setting is on. */
	public static String standIn(String url) {
		return useStandInServer() ? url.replaceFirst("^https?://[^/]+", siteHost) : url;
	}

	/**
	 * The version that getVersion and the other getters fall back to.
	 */
	public static String appVersion = "1.5.3";

	public static boolean sessionFlag = false;

	public static boolean enabled = true;
	public static String platformType = "2";

	/**
	 * Private copies filled only through the setters; null or blank means unset, which makes any
	 * getter reload all four from the defaults.
	 */
	private static String version = "";
	private static String apiUrl = "";
	private static String webUrl = "";
	private static String mobileUrl = "";

	private static String slogan = "我们要用有趣、易用的成长课程，为你和孩子提供高质量的家庭陪伴空间。";

	private static boolean ready = false;

	public static Map<String, Long> requestTimestamps = new HashMap<String, Long>(
			20);

	public static boolean firstLaunch = false;

	/** A TV build shows the big-screen layouts; this app is the phone build. */
	public static boolean isTvMode = false;

	public static boolean networkAvailable = false;

	public static boolean downloading = false;
	public static boolean playing = false;
	public static boolean paused = false;
	public static boolean syncing = false;
	public static boolean uploading = false;
	public static boolean refreshing = false;
	public static boolean loaded = false;
	public static boolean ready2 = false;
	public static boolean offlineOnly = false;
	public static boolean reserved = false;

	public static boolean maintenanceMode = false;

	public static int retryCount = 0;
	public static String pendingToken = "";
	public static String cachedUserId = null;
	public static String userAccount = null;
	public static PayStatus payStatus = new PayStatus();
	public static Localcourseaddress currentCourseAddress;

	/**
	 * 300000 ms is five minutes.
	 */
	public static long sessionTimeoutMs = 300000;
	public static long lastActiveTime = 0;
	public static long lastSyncTime = 0;
	public static boolean syncPending = false;
	public static String selfPickupTip = "绘本自提点是您取书和借书的地方，选择您最方便的绘本自提点可以事半功倍。";
	public static String kidsGardenTip = "您可以在列表中寻找已开通绘本服务的幼儿园，<u><font color=\"#ff0000\">点击查看详情</font></u>可以了解幼儿园绘本借阅的详细流程。";
	public static String simpleBookTip = "情节简单，字少图大，色彩鲜艳，紧密贴近生活经验，以认知和语言启蒙为主。";
	public static String richBookTip = "情节丰富，充满想象力，需要细腻观察，文字变多，类型更多元，包括自然、科学、艺术、音乐、文学等，逐渐由亲子共读向自主阅读转化。";
	public static String readingGuideTip = "注重更多的理解力，寓意相对深刻，引导孩子挖掘更多的价值和意义，学习更多的科学知识，理解更多的人生百态等，以文字比较多的图画书或者内容比较简单的文字书为主，帮助孩子做好由阅读绘本/图画书到大量阅读文字书的过渡。";
	public static boolean showBanner = false;
	public static boolean showPromo = false;
	public static boolean showAdPopup = false;

	public static boolean offlineMode = false;

	/**
	 * Maps six-digit codes to district names; the block below adds five entries.
	 */
	public static Map<String, String> districtNames = new HashMap<String, String>(12);
	static {
		districtNames.put("110202", "钟楼");
		districtNames.put("110201", "天宁");
		districtNames.put("110205", "武进");
		districtNames.put("110204", "新北");
		districtNames.put("110203", "戚墅堰");
	}

	public static boolean hasPendingPay = false;
	public static boolean hasPendingLogin = false;

	/**
	 * Fills stat.params with device info and a user summary, then opens StatisActivity with the
	 * event as a serializable extra and a page-end flag set to true. Any exception inside is
	 * caught and only logged, so the caller never sees a failure.
	 */
	public static void startStatisPage(Activity fromActivity, Info4EventStatis stat) {

		try {

			// A null event or null params skips the enrichment, but the activity still starts with
			// that event.
			if (stat != null && stat.params != null) {
				final GXTDevice deviceInfo = AppCache.getDevice();
				if (deviceInfo != null) {
					stat.params.put("devinfo", deviceInfo.simpleInfo());
				}
				final LoginBackVo loginBack = AppCache.getMember();
				if (loginBack != null) {
					// For a member, account a and customer name b give "a : b : "; a blank part
					// becomes "unknown".
					final StringBuffer liteInfo = new StringBuffer();
					if (StringUtil.isStringNotEmpty(userAccount)) {
						liteInfo.append(userAccount).append(" : ");
					}
					else {
						liteInfo.append("unknown").append(" : ");
					}
					if (StringUtil.isStringNotEmpty(loginBack.getCustomer_name())) {
						liteInfo.append(loginBack.getCustomer_name()).append(" : ");
					}
					else {
						liteInfo.append("unknown").append(" : ");
					}
					stat.params.put("userinfo", liteInfo.toString());
				}
				else {
					// For a visitor with no account and device phone p, the summary is "visitor :
					// unknown : p".
					final StringBuffer liteInfo = new StringBuffer();
					liteInfo.append("visitor : ");
					if (StringUtil.isStringNotEmpty(userAccount)) {
						liteInfo.append(userAccount).append(" : ");
					}
					else {
						liteInfo.append("unknown").append(" : ");
					}
					if (deviceInfo != null && StringUtil.isStringNotEmpty(deviceInfo.phone)) {
						liteInfo.append(deviceInfo.phone).append("");
					}
					else {
						liteInfo.append("unknown").append(" : ");
					}
					stat.params.put("userinfo", liteInfo.toString());
				}
			}

			Intent ints = new Intent(fromActivity, StatisActivity.class);
			Bundle bun = new Bundle();
			bun.putBoolean("statis-ispageend", true);
			bun.putSerializable("statis-info", stat);
			ints.putExtras(bun);

			fromActivity.startActivity(ints);
		}
		catch (Exception e) {
			Log.e(IntentConstants.logTag, "统计失败异常");
		}
	}

	/**
	 * Same flow as startStatisPage for a plain Context, with two differences. Params also get the
	 * device version whenever device info exists, and a member's summary uses the member's phone
	 * and the device version instead of account and name. Failures go through
	 * CommonUtils.logWarning instead of Log.e.
	 */
	public static void startStatisPageFromContext(Context fromCxt, Info4EventStatis stat) {

		try {

			if (stat != null && stat.params != null) {
				final GXTDevice deviceInfo = AppCache.getDevice();
				if (deviceInfo != null) {
					stat.params.put("devinfo", deviceInfo.simpleInfo());
					stat.params.put("version", deviceInfo.version);
				}
				final LoginBackVo loginBack = AppCache.getMember();
				if (loginBack != null) {
					final StringBuffer liteInfo = new StringBuffer();

					// Member phone p and device version v give "p : v : "; the version part is
					// dropped when it is blank or no device is cached.
					if (StringUtil.isStringNotEmpty(loginBack.getCustomer_phone())) {
						liteInfo.append(loginBack.getCustomer_phone()).append(
								" : ");
					}
					else {
						liteInfo.append("unknown").append(" : ");
					}
					if (deviceInfo != null
							&& CommonUtils.hasText(deviceInfo.version)) {
						liteInfo.append(deviceInfo.version).append(" : ");
					}
					stat.params.put("userinfo", liteInfo.toString());
				}
				else {
					final StringBuffer liteInfo = new StringBuffer();
					liteInfo.append("visitor : ");
					if (StringUtil.isStringNotEmpty(userAccount)) {
						liteInfo.append(userAccount).append(" : ");
					}
					else {
						liteInfo.append("unknown").append(" : ");
					}
					if (deviceInfo != null && StringUtil.isStringNotEmpty(deviceInfo.phone)) {
						liteInfo.append(deviceInfo.phone).append("");
					}
					else {
						liteInfo.append("unknown").append(" : ");
					}
					stat.params.put("userinfo", liteInfo.toString());
				}
			}

			Intent ints = new Intent(fromCxt, StatisActivity.class);
			Bundle bun = new Bundle();
			bun.putBoolean("statis-ispageend", true);
			bun.putSerializable("statis-info", stat);
			ints.putExtras(bun);

			fromCxt.startActivity(ints);
		}
		catch (Exception e) {
			CommonUtils.logWarning(IntentConstants.logTag,
					"统计失败异常");
		}
	}

	/**
	 * Formats to two places and parses back; DecimalFormat rounds half-even by default, so 3.14159
	 * becomes 3.14. Locale.US keeps a period as the decimal mark, so the Double parse does not
	 * fail where the locale uses a comma.
	 */
	public static double roundTo2(double dSource) {

		DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
		String formatted = df.format(dSource).toString();
		return new Double(formatted);
	}

	/**
	 * Same as roundTo2 with three places, so 2.71828 becomes 2.718.
	 */
	public static double roundTo3(double dSource) {

		DecimalFormat df = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US));
		String formatted = df.format(dSource).toString();
		return new Double(formatted);
	}

	/**
	 * Six places, so 0.1234567 becomes 0.123457.
	 */
	public static double roundTo6(double dSource) {
		DecimalFormat df = new DecimalFormat("0.000000");
		String formatted = df.format(dSource).toString();
		return new Double(formatted);

	}

	/**
	 * Returns an age-band label from the whole-year difference between now and the birth year,
	 * ignoring month and day. A difference of 3 or less gives the first band (this includes a
	 * negative one), 4 to 6 the second, and above 6 the third. A parse failure or any other
	 * exception yields an empty string.
	 */
	public static String ageGroupOf(String birthdayS) {

		String ageGroup = "";

		try {
			Calendar now = Calendar.getInstance();
			int nowYear = now.get(Calendar.YEAR);

			Date birthDay = StringUtil.parseDateWithPattern(birthdayS, "yyyy年MM月dd日");
			// Date.getYear counts from 1900, hence the added 1900.
			int birthDayYear = birthDay.getYear() + 1900;

			android.util.Log.i(IntentConstants.logTag, "当前年 [" + nowYear + "], 宝宝年 ["
					+ birthDayYear + "].");

			int resultYear = nowYear - birthDayYear;
			if (resultYear <= 3) {
				ageGroup = "0-3岁";
			}
			else if (resultYear <= 6) {
				ageGroup = "3-6岁";
			}
			else {
				ageGroup = "6岁以上";
			}

		}
		catch (Exception e) {
		}
		return ageGroup;
	}

	public static String getMobileUrl() {

		// fall back to the built-in defaults when nothing has been set yet
		if (mobileUrl == null || mobileUrl.trim().equals("")) {
			// This refill resets all four fields, not just mobileUrl, so a version or URL set
			// earlier through a setter is overwritten with its default.
			setVersion(appVersion);
			setWebUrl(webBaseUrl);
			setApiUrl(apiBaseUrl);
			setMobileUrl(mobileBaseUrl);
		}

		return mobileUrl;
	}

	public static String getApiUrl() {

		// Same refill as getMobileUrl, triggered when apiUrl is null or blank.
		if (apiUrl == null || apiUrl.trim().equals("")) {
			setVersion(appVersion);
			setWebUrl(webBaseUrl);
			setApiUrl(apiBaseUrl);
			setMobileUrl(mobileBaseUrl);
		}

		return apiUrl;
	}

	public static String getVersion() {

		// Same refill, triggered when version is null or blank.
		if (version == null || version.trim().equals("")) {
			setVersion(appVersion);
			setWebUrl(webBaseUrl);
			setApiUrl(apiBaseUrl);
			setMobileUrl(mobileBaseUrl);
		}

		return version;
	}

	public static String getSlogan() {

		return slogan;
	}

	public static String getSiteHost() {

		return siteHost;
	}

	public static boolean isReady() {

		return ready;
	}

	public static void setVersion(String version) {

		StatisHelper.version = version;
	}

	public static void setApiUrl(String apiUrl) {

		StatisHelper.apiUrl = apiUrl;
	}

	public static void setMobileUrl(String mobileUrl) {

		StatisHelper.mobileUrl = mobileUrl;
	}

	public static void setWebUrl(String webUrl) {

		StatisHelper.webUrl = webUrl;
	}

	/**
	 * Trims the text, divides by 100 and rounds with roundTo2. For example, 50 gives "0.5" without
	 * a trailing zero, and 8 gives "0.08". A null input throws NullPointerException and
	 * non-numeric text throws NumberFormatException; neither is caught here.
	 */
	public static String percentToDecimalString(String percent) {

		String result;

		String num = percent.trim();
		double percentD = Double.valueOf(num).doubleValue();
		percentD = percentD / 100;

		result = String.valueOf(StatisHelper.roundTo2(percentD));

		return result;
	}
}
