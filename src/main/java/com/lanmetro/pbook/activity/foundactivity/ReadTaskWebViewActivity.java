/*
 * Loads the address passed in the "url" extra into a WebView and keeps the title bar in step with
 * it. The title is fixed when one of two flag extras is present, then replaced by each title the
 * page reports, or by a failure title on load errors. Clicked links load in the same view, and the
 * back key walks that view's history before leaving the screen.
 */
package com.lanmetro.pbook.activity.foundactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;

public class ReadTaskWebViewActivity extends BaseActivity {
	
	private WebView webView;
	private boolean pageError;
	
	@Override
	public void handleMessage(Message message) {
	}
	
	@SuppressLint("SetJavaScriptEnabled") @Override
	public void initView() {
		setContentView(R.layout.activity_web);
		
		Intent intent = getIntent();
		String link = intent.getStringExtra("url");
		if (intent.hasExtra("INTENT_SHARINGXIEYI")) {
			setTitleText("LOVE English用户协议");
		}
		// Only the presence of each flag is checked; with both present this title wins, and a
		// title reported later by the page replaces it.
		if (intent.hasExtra("INTENT_SHARING_POLICY")) {
			setTitleText("LOVE English隐私政策");
		}
		
		webView = findViewById(R.id.web_view);
		initTitleBar();
		
		webView.getSettings().setJavaScriptEnabled(true); // 启用javascript
		
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView webView, String title) {
				super.onReceivedTitle(webView, title);
				setTitleText(title);
				// pageError is cleared again in onPageStarted, so it only marks the page currently
				// loading.
				if ("找不到网页".equals(title.trim())) {
					pageError = true;
				}
			}
		});

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView webView, String url) {
				super.onPageFinished(webView, url);
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				if (pageError) {
					pageError = false;
				}
			}

			@Override
			public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
				super.onReceivedError(webView, errorCode, description, failingUrl);
				setTitleText("加载失败");
			}
			
			@Override
			public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
				// Cancelling makes any page with a certificate error fail instead of loading.
				handler.cancel();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url); // 避免点击网页上的链接之后，直接跳转到系统自带的浏览器里面
				return true;
			}
		});
		webView.loadUrl(link);
	}

	// 设置返回键, H5的时候返回键返回上一个网页
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back press with no earlier page, or one arriving before initView set webView, falls
		// through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
