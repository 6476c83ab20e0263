/*
 * Shows a song page in a WebView at a share link built from the GenSongWebViewBean passed in the
 * intent, and reacts when the page navigates to one of three marker URLs. SongWebViewClient posts
 * those URLs as what=6 messages to messageHandler, which passes them to handleUrl, which either
 * finishes the activity or calls confirmUpload. confirmUpload shows the share dialog when the
 * homework status is "1" to "4", and otherwise asks whether to upload through HomeworkSubmitDoer.
 * The hideLoading callback sets the status to "1" and then shares. initView must run first,
 * because it sets bean, shareLink and presenter, which every later path uses.
 */
package com.lanmetro.pbook.activity.courseactivity.songrepeat;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.common.dialog.ShareDialog;
import com.lanmetro.pbook.bean.course.Ans4Gethomework;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.GenSongWebViewBean;
import com.lanmetro.pbook.bean.course.Stepinfo;

import app.homework3.HomeworkSubmitDoer;
import app.homework3.StepHost;

import app.util2.EncodeUtils;

import app.stats.StatisHelper;

import app.dialog.AlertDialogBuilder;

public class GenSongWebViewActivity extends BaseActivity implements StepHost, HomeworkSubmitDoer.HomeworkCallback {

	@ViewInject(R.id.share)
	private ImageView shareButton;
	@ViewInject(R.id.comment)
	private ImageView commentButton;

	@ViewInject(R.id.web_view)
	private WebView webView;
	
	@ViewInject(R.id.back)
	private ImageView backButton;

	/**
	 * Set once in initView and used twice: as the first page the WebView loads and as the link
	 * handed to the share dialog.
	 */
	private String shareLink;
	
	public HomeworkSubmitDoer presenter;
	
	public GenSongWebViewBean bean;
	
	/**
	 * These are matched with contains, so any URL that has one of them as a substring counts, for
	 * example the same host with a path or query.
	 */
	public final String clUrl = "http://www.huisharingcl.com";
	public final String fxUrl = "http://www.huisharingfx.com";
	public final String endUrl = "http://www.huisharingend.com";

	/**
	 * Posting through this Handler defers the URL handling until after shouldOverrideUrlLoading
	 * has returned, instead of finishing the activity inside the WebView callback.
	 */
	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Only what=6 is handled, and it is the only code SongWebViewClient sends; any other
			// message is ignored.
			case 6:
				String url = (String) msg.obj;
				onUrlMessage(url);
				break;
			}
		}
	};

	private void onUrlMessage(String url) {
		handleUrl(url);
	}
	
	private void handleUrl(String url){
		// The three checks are separate ifs, not else-ifs, so a URL that holds several markers
		// triggers every matching action.
		if (url.contains(clUrl)){
			finish();
		}
		
		if(url.contains(endUrl)) {
			finish();
		}
		
		if(url.contains(fxUrl)) {
			confirmUpload();
		}
	}
	
	private void confirmUpload(){
		// Statuses "1", "2", "3" and "4" go straight to sharing, and any other status string leads
		// to the upload prompt; a null status or missing rlt_data throws here.
		if (bean.ans4Gethomework.getRlt_data().getStatus().equals("1") || bean.ans4Gethomework.getRlt_data().getStatus().equals("4") || bean.ans4Gethomework.getRlt_data().getStatus().equals("2") || bean.ans4Gethomework.getRlt_data().getStatus().equals("3")){
			//直接分享
			showShareDialog();
		} else {
			//询问是否上传
	        AlertDialogBuilder.DialogBuilder builder = new AlertDialogBuilder.DialogBuilder(GenSongWebViewActivity.this);
	        builder.setTitle(R.string.prompt);
	        builder.setMessage("You  haven't upload homeworks");
	        // Confirming submits the homework and closes the prompt; sharing then happens later
	        // through hideLoading rather than here.
	        builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
	            uploadHomework(dialog, which);
	        });
	        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
	            dialog.dismiss();
	        });
	        builder.create().show();
		}
	}

    private void showShareDialog(){
        // The song title in the share text comes from the current step's period name.
        String title = "我家宝贝在「LOVE English」学会了英文歌《" + bean.stepinfo.getPeriod_name() + "》";
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setShareContent(shareLink, title, "销魂小奶音全程高能，快来听听吧。");
        if (!shareDialog.isAdded())
        {
            shareDialog.show(getFragmentManager(), shareDialog.getDialogName());
        }
    }
	
    private void uploadHomework(DialogInterface dialog, int which) {
    	// The success flag is set before submitHomework so that it applies to this submission.
    	presenter.setShowSuccess(true);
        presenter.submitHomework();
        dialog.dismiss();
    }
	
	
	@Override
	public void initView() {
		setContentView(R.layout.gensongwebviewactivity_layout);
		ViewUtils.inject(this);
		commentButton.setVisibility(View.GONE);
		shareButton.setVisibility(View.GONE);
		presenter = new HomeworkSubmitDoer(this, this);

		backButton.setOnClickListener((view) -> {
			onBackClicked(view);
		});
		// The extra must be present under "INTENT_VALUE"; if it is missing, bean is null and the
		// next line throws.
		bean = (GenSongWebViewBean)getIntent().getSerializableExtra("INTENT_VALUE");
		// Builds the mobile base URL followed by sh.do with the encoded customer id as c and the
		// encoded step id as s, and ends with an empty share parameter.
		shareLink = StatisHelper.getMobileUrl() + "sh.do?c=" + EncodeUtils.encode(bean.customer_id) + "&s=" + EncodeUtils.encode(bean.stepinfo.getStep_id()) + "&share=";
		webView.getSettings().setJavaScriptEnabled(true); 
		webView.getSettings().setUseWideViewPort(true); 
		webView.getSettings().setLoadWithOverviewMode(true); 
		// LOAD_CACHE_ELSE_NETWORK serves a cached copy even when it is stale, and goes to the
		// network only when nothing is cached.
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); 
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		final SongWebViewClient client = new SongWebViewClient();  
		webView.setWebViewClient(client);  
		// The share button is made visible only after the bean and shareLink are ready, because
		// its click path reads both.
		webView.loadUrl(shareLink);
        shareButton.setVisibility(View.VISIBLE);
		shareButton.setOnClickListener((view) -> {
			onShareClicked(view);
		});
	}
	
	private void onBackClicked(View view) {
		finish();
	}
	
	private void onShareClicked(View view){
		confirmUpload();
	}
	
	@Override
	public Stepinfo currentStep() {
		return bean.stepinfo;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The WebView is destroyed after the superclass teardown, and nothing uses it afterwards.
		webView.destroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key first steps back through the WebView history; only when there is no history
		// does it fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack())  //表示按返回键  
        {  
            webView.goBack();   //后退  
            return true;    //已处理  
        }  
		return super.onKeyDown(keyCode, event);
	}

	public final class SongWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			// After each page loads, this injects script that passes the document's html
			// innerHTML, wrapped in head tags, to showSource on a page object named local_obj.
			view.loadUrl("javascript:window.local_obj.showSource('<head>'+"
					+ "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// Any SSL error cancels the load and no prompt is shown, so the page stays unloaded.
			handler.cancel();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// This always returns true. Marker URLs are posted to the handler, and every other URL
			// is loaded by hand in the same view, so no navigation leaves the WebView.
			if (url.contains(clUrl) || url.contains(fxUrl) || url.contains(endUrl)) {
				Message msg = new Message();
				msg.what = 6;
				msg.obj = url;
				getMessageHandler().sendMessage(msg);
			} else {
				view.loadUrl(url);
			}
			return true;
		}
	}

	private Handler getMessageHandler() {
		return messageHandler;
	}

	@Override
	public void hideLoading() {
		// Setting the status to "1" makes later share clicks skip the upload prompt in
		// confirmUpload; the two StatisHelper flags are set here as well before the dialog opens.
		bean.ans4Gethomework.getRlt_data().setStatus("1");
		StatisHelper.showBanner = true;
		StatisHelper.showPromo = true;
		showShareDialog();
	}

	@Override
	public void onHomeworkLoaded(Ans4Gethomework ans) {
		
	}

	@Override
	public Context onGetContext() {
		return this;
	}

	@Override
	public void onMessage(Message message) {
		
	}

	@Override
	public void closePage() {
		
	}

	@Override
	public Ans4Stepmodel getStepModel() {
		return bean.ans4Stepmodel;
	}
	
}
