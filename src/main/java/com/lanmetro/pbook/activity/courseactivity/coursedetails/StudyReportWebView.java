/*
 * Shows a course's study report in a WebView. initView reads a StudyReportWebViewBean from the
 * "INTENT_VALUE" extra, puts its course name in the header, and builds the report URL from the
 * mobile base URL plus a qcode made by encrypting the customer and course ids. All of initView
 * sits in one try block, so a missing bean, a non-numeric id or an encoding failure is only logged
 * and no page is loaded.
 */
package com.lanmetro.pbook.activity.courseactivity.coursedetails;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.CourseWebTestActivity;
import com.lanmetro.pbook.bean.course.StudyReportWebViewBean;

import app.util2.StringUtil;

import java.net.URLEncoder;

import app.stats.StatisHelper;

import app.logging.Logger;

public class StudyReportWebView extends BaseActivity {
	@ViewInject(R.id.header_left)
	private LinearLayout headerLeft;
	@ViewInject(R.id.header_text)
	private TextView headerText;
	@ViewInject(R.id.web_view)
	private WebView webView;
	@ViewInject(R.id.right_two_img)
	private ImageView rightTwoImage;
	
	/**
	 * Full report URL including the qcode; share reads it back.
	 */
	private String webUrl;
	public StudyReportWebViewBean reportBean;

	@Override
	public void onMessage(Message message) {

	}

	@Override
	public void initView() {
		setContentView(R.layout.studyreportwebview_layout);
		try {
			ViewUtils.inject(this);
			rightTwoImage.setVisibility(View.VISIBLE);
			headerLeft.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					StudyReportWebView.this.finish();
				}
			});
			StudyReportWebViewBean bean = reportBean = (StudyReportWebViewBean) getIntent().getSerializableExtra("INTENT_VALUE");
			headerText.setText(bean.coursename);
			
			/*加密步骤*/
			byte[] customer_id = CourseWebTestActivity.intToBytes(Integer.valueOf(reportBean.customer_id));
			// String.valueOf lets this parse whatever type courseid has, as long as its text is a
			// whole number.
			byte[] course_id = CourseWebTestActivity.intToBytes(Integer.valueOf(String.valueOf(reportBean.courseid)));
			// Customer id bytes fill the front of the buffer and course id bytes follow from
			// offset customer_id.length, so swapping the copies changes the encoded value.
			byte[] byte_3 = new byte[customer_id.length + course_id.length];
			System.arraycopy(customer_id, 0, byte_3, 0, customer_id.length);
			System.arraycopy(course_id, 0, byte_3, customer_id.length, course_id.length);
			byte[] test2 = CourseWebTestActivity.desEncrypt(byte_3,"CHANGEME");
			// NO_WRAP keeps the Base64 text on one line; URLEncoder then escapes characters such
			// as '+', '/' and '=' that would change meaning in a query string.
			String p_params = new String(Base64.encode(test2, Base64.NO_WRAP));
			Log.d("StudyReport", "当前附加值 "+p_params);
			String encode_params = URLEncoder.encode(p_params, "utf-8");
			String url = StatisHelper.getMobileUrl();
			webUrl = url + "/mobile/course/learinreport.do?qcode="+encode_params;
			
			WebSettings webSettings = webView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			showLoading();
			webView.loadUrl(webUrl);
			webView.setWebViewClient(new WebViewClient(){
				@Override
				 public boolean shouldOverrideUrlLoading(WebView view, String url) {  
					 view.loadUrl(url);  
					 return true;  
					}
				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
					
				}
				
				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					// Both page finish and load error hide the loading indicator shown before
					// loadUrl.
					hideLoading();
				}
				
				@Override
				public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
					super.onReceivedError(view, errorCode, description, failingUrl);
					hideLoading();
				}
				
				@Override
				public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
					handler.cancel();
				}
			});
			
			rightTwoImage.setVisibility(View.GONE);
			rightTwoImage.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					onShareClick(StudyReportWebView.this);
				}
			});
		} catch (Exception e) {
			Logger.e(e);
		}
	}

	/**
	 * Static entry used by the share icon's listener; it only calls share on the given activity.
	 */
	public static void onShareClick(StudyReportWebView activity) {
        activity.share();
	}

	// Prepares the share text and link; nothing is sent from here.
	private void share() {
		try {
			StudyReportWebViewBean bean = this.reportBean;
			if (bean == null || bean.customer_id == null) {
				return;
			}

			String url = webUrl;
			String customUrl = url + "&share=";
			if (!StringUtil.isStringEmpty(reportBean.coursename)) {
				String shareContent = "快来看看我的《"+ reportBean.coursename+"》学习报告";
			}
			getResources().getString(R.string.period_share_mylearn_context);
		} catch (Exception e) {
			Logger.e(e);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the WebView's history first; only with no earlier page does the key
		// reach the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		webView.destroy();
	}
}
