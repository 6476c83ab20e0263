/*
 * Shows one course step as a web page. initView reads the Stepinfo from the intent, sets up a
 * WebView with JavaScript on, and posts a step model request. On success it packs the customer id
 * and the current seconds into eight big-endian bytes, DES encrypts them, then Base64 and URL
 * encodes the result, and loads the first model URL with that customer_code appended. The
 * StudyTimeTracker gets the same step on every resume and pause, and static accessors let the
 * response callback reach the instance fields.
 */
package com.lanmetro.pbook.activity.courseactivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.util.AppCache;

import app.util2.ApiPaths;
import app.util2.StringUtil;

import app.stats.StatisHelper;

import java.net.URLEncoder;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import app.stats2.StudyTimeTracker;

import app.course.common.ActivityHelper;
import app.course.common.StepInfoProvider;

/**
 * 测试网页加载;必须1.实现getStepInfo
 * 2.在oncreate为studyTimer、以及pageHelper赋值
 * 3.onpause/onresume中加入recordStudyStart/recordStudyStop
 *
 */
public class CourseWebTestActivity extends BaseActivity implements
		StepInfoProvider {
	private WebView webView;// 页面容器
	private Stepinfo stepInfo;// 步骤表信息
	public StudyTimeTracker studyTimer;// 统计信息记录器
	private String stepName;
	public ActivityHelper pageHelper;
	private Ask4Stepmodel askRequest;// 步骤详情的请求参数体
	private Ans4Stepmodel answerModel;// 步骤详情的应答体
	private LoginBackVo loginInfo;

	@Override
	public void initView() {
		setContentView(R.layout.activity_web);
		loginInfo = AppCache.getMember();
		webView = findViewById(R.id.web_view);
		initTitleBar();

		studyTimer = new StudyTimeTracker();

		// The intent must carry a Stepinfo under "stepinfo"; it is dereferenced on the next line.
		stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");
		setTitleText(stepInfo.getStep_name());
		pageHelper = new ActivityHelper(this);
		pageHelper.init();
		webView.getSettings().setJavaScriptEnabled(true);

		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);

			}
		});
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}

			// Loading the link in this same view and returning true keeps navigation inside the
			// WebView instead of handing the URL to another app.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				view.loadUrl(url);
				return true;
			}

		});

		// 请求步骤详情数据
		requestStepModel(stepInfo.getStep_id());

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * recordStudyStart passes 1 and recordStudyStop passes 2 for the same step, so each visible
	 * stretch of the screen is bracketed by a resume entry and a pause entry.
	 */
	@Override
	public void onPause() {
		super.onPause();
		recordStudyStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		recordStudyStart();
	}

	public void recordStudyStop() {
		studyTimer.recordStep(stepInfo, 2);
	}

	@Override
	public Stepinfo getStepInfo() {
		return stepInfo;
	}

	public void recordStudyStart() {
		studyTimer.recordStep(stepInfo, 1);
	}

	@Override
	public void handleMessage(Message msg) {
	}

	@Override
	public Context onGetContext() {
		return this;
	}

	/**
	 * Static accessors take the instance explicitly; the anonymous callback in requestStepModel
	 * reads and writes the fields through them.
	 */
	public static Ans4Stepmodel getAnswerModel(CourseWebTestActivity instance) {
		return instance.answerModel;
	}

	public static Ans4Stepmodel setAnswerModel(CourseWebTestActivity instance,
			Ans4Stepmodel model) {
		instance.answerModel = model;
		return model;
	}

	public static LoginBackVo getLoginInfo(CourseWebTestActivity instance) {
		return instance.loginInfo;
	}

	public static WebView getWebView(CourseWebTestActivity instance) {
		return instance.webView;
	}

	/**
	 * 对h5的参数加密算法，用des算法
	 * */

	public static byte[] desEncrypt(byte[] source, String key) {
		// The key material is the platform-default byte encoding of key; DESKeySpec reads its
		// first 8 bytes and throws if fewer are given. Any failure is printed and turns into a
		// null result.
		try {
			SecureRandom sr = new SecureRandom();
			// 从原始密钥数据创建DESKeySpec对象
			DESKeySpec dks = new DESKeySpec(key.getBytes());
			// 创建一个密钥工厂，然后用它把DESKeySpec转换成一个SecretKey对象
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey secretKey = keyFactory.generateSecret(dks);
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, sr);
			return cipher.doFinal(source);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 把int转byte数组
	 * */
	public static byte[] intToBytes(int value) {
		// Big-endian packing, most significant byte first: 258 (0x00000102) gives {0, 0, 1, 2},
		// and -1 gives four 0xFF bytes.
		byte[] src = new byte[4];
		src[0] = (byte) ((value >> 24) & 0xFF);
		src[1] = (byte) ((value >> 16) & 0xFF);
		src[2] = (byte) ((value >> 8) & 0xFF);
		src[3] = (byte) (value & 0xFF);
		return src;
	}

	/**
	 * 请求步骤的详情数据，Ask4Stepmodel对象请求参数将获得的
	 * Ans4Stepmodel对象的HTML代码赋值给webview进行展示
	 * */
	private void requestStepModel(String stepId) {
		askRequest = new Ask4Stepmodel();
		askRequest.setStep_id(stepId);
		askRequest.setOs_type(StatisHelper.platformType);
		askRequest.setIs_encrypt("0");
		askRequest.setVersion(StatisHelper.getVersion());
		// customer_id is attached only for a logged-in member whose phone and id are both
		// non-empty; otherwise the request is sent without it.
		if (loginInfo != null
				&& StringUtil.isStringNotEmpty(loginInfo.getCustomer_phone())
				&& StringUtil.isStringNotEmpty(loginInfo.getCustomer_id())) {
			askRequest.setCustomer_id(loginInfo.getCustomer_id());
		}
		final String postData = JsonManage.getRequestJson(askRequest);
		HttpHelper.postJson(ApiPaths.prefixBaseUrl("/course/stepmodel.json"),
				postData, new AbstractResultCallback() {

					// The failure handler is empty, so after a failed request nothing loads and
					// the WebView stays blank.
					@Override
					public void failure(String failurePrompt) {

					}

					@Override
					public void success(JsonObject rltData) {
						setAnswerModel(
								CourseWebTestActivity.this,
								JsonManage.getGson().fromJson(rltData,
										Ans4Stepmodel.class));
						// The page loads only for a logged-in member and a response whose rlt_data
						// has at least one entry; only entry 0 is used.
						if (getLoginInfo(CourseWebTestActivity.this) != null
								&& getAnswerModel(CourseWebTestActivity.this) != null
								&& getAnswerModel(CourseWebTestActivity.this)
										.getRlt_data() != null
								&& getAnswerModel(CourseWebTestActivity.this)
										.getRlt_data().size() != 0) {

							long timesmapLong = System.currentTimeMillis()
									/ 1000;
							long timesmapLong1 = timesmapLong;

							// customer_id must parse as a decimal int, or Integer.valueOf throws
							// inside the callback.
							byte[] userByte = intToBytes(Integer
									.valueOf(getLoginInfo(
											CourseWebTestActivity.this)
											.getCustomer_id()));
							// Seconds since the epoch, passed through String to int; this works
							// only while the count stays within int range.
							byte[] timeByte = intToBytes(Integer
									.valueOf(String.valueOf(timesmapLong1)));
							// Eight-byte plaintext with the id in bytes 0 to 3 and the seconds in
							// bytes 4 to 7; id 258 and time 1000 give {0,0,1,2,0,0,3,-24}.
							byte[] dataByte = new byte[userByte.length
									+ timeByte.length];
							System.arraycopy(userByte, 0, dataByte, 0,
									userByte.length);
							System.arraycopy(timeByte, 0, dataByte,
									userByte.length, timeByte.length);
							// 拼接好的第一次加密 也是 最终加密的结果
							byte[] firstEncrypte = desEncrypt(dataByte,
									"CHANGEME");
							// NO_WRAP keeps the Base64 text on one line so it can sit in a query
							// parameter.
							String firstStr = new String(Base64.encode(
									firstEncrypte, Base64.NO_WRAP));
							Log.d("GXT", "当前附加值 " + firstStr);
							try {
								// Base64 text can contain +, / and =, which need escaping in a
								// URL; if encoding throws, the unescaped text is kept.
								firstStr = URLEncoder.encode(firstStr, "utf-8");
							} catch (Exception e) {
							}
							String webUrl = "?customer_code=" + firstStr;
							Log.d("GXT",
									"当前附加值 "
											+ ((Stepmodelinfo) getAnswerModel(
													CourseWebTestActivity.this)
													.getRlt_data().get(0))
													.getModel_url() + webUrl);
							// The token is appended directly to model_url after the first rlt_data
							// entry is cast to Stepmodelinfo.
							getWebView(CourseWebTestActivity.this)
									.loadUrl(
											((Stepmodelinfo) getAnswerModel(
													CourseWebTestActivity.this)
													.getRlt_data().get(0))
													.getModel_url() + webUrl);
						}

					}

				}, 1000);

	}

}
