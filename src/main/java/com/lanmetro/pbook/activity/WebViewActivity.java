/*
 * Shows the address passed in the launching intent's "url" extra in a WebView and keeps the screen
 * header in step with the loaded page. The header shows the page title, a load-error text, or the
 * intent's course name when webType is "1". For daily-reading URLs, or when the intent carries a
 * "webtype" extra, a second client and a JavaScript bridge are installed. After each load they
 * pass the page's HTML back into Java, where Jsoup parses it. The back key first steps back
 * through the WebView's own history, and checkUrlStatus separately fetches an HTTP status code
 * with a HEAD request.
 */
package com.lanmetro.pbook.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.lanmetro.pbook.R;

import org.jsoup.Jsoup;

import app.util2.StringUtil;

import java.io.IOException;

import org.jsoup.nodes.Document;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;

public class WebViewActivity extends BaseActivity {

    /**
     * Taken from the "url" extra; it is tested for the daily-reading path that turns on the HTML
     * bridge and is loaded as the last step of initLayout.
     */
    private String url;

    private Button shareButton;


    /**
     * Raised by the title callback when a page reports the not-found title, and lowered again when
     * the next page starts in the first client.
     */
    private boolean pageNotFound;
    /**
     * True only when the intent carries a "webtype" extra; it decides whether the HTML bridge is
     * installed and which element class JsBridge reads.
     */
    public boolean isCourseDetail = false;
    public String courseName;
    public String extraPhoto;
    /**
     * When this equals "1", every title callback shows courseName instead of the page title, and
     * the WebView prefers cached content.
     */
    public String webType;
    private WebView webView;

    @Override
    @SuppressLint({ "SetJavaScriptEnabled" })
    public void initLayout() {
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.activity_web);
        Intent it = getIntent();
        url = it.getStringExtra("url");

        if (it.hasExtra("webtype")) {
            webType = it.getStringExtra("webtype");

            if (it.hasExtra("sharephoto")) {
                StringUtil.isStringNotEmpty(it.getStringExtra("sharephoto"));
            }

            courseName = it.getStringExtra("coursename");
            isCourseDetail = true;
        }

        shareButton = findViewById(R.id.shareit2);

        // Both branches leave the share button hidden; a click listener is attached only for
        // daily-reading URLs here, or for webType "1" just below.
        if (StringUtil.isStringNotEmpty(url) && url.contains("/mobile/dailyreading.do")) {
            shareButton.setVisibility(View.GONE);
            shareButton.setOnClickListener(this);
        } else {
            shareButton.setVisibility(View.GONE);
        }

        if (StringUtil.isStringNotEmpty(webType) && webType.equals("1")) {
            shareButton.setVisibility(View.GONE);
            shareButton.setOnClickListener(this);
        }


        webView = findViewById(R.id.web_view);

        initBaseViews();

        if (StringUtil.isStringNotEmpty(webType) && webType.equals("1")) {
        // With this mode a cached copy is used even when stale, and the network is only used when
        // nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }


        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                if (StringUtil.isStringNotEmpty(webType) && webType.equals("1")) {
                    setHeaderTitle(courseName);
                } else {
                    setHeaderTitle(title);

                    // The title is trimmed before comparing, so surrounding whitespace from the
                    // page does not prevent the match.
                    if ("找不到网页".equals(title.trim())) {
                        pageNotFound = true;
                    }
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            //WebView加载web资源
            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);

                if (StringUtil.isStringNotEmpty(webType) && webType.equals("1")) {
                    setHeaderTitle(courseName);
                } else {
                    setHeaderTitle(view.getTitle());
                }


            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (pageNotFound) {
                    pageNotFound = false;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                if (StringUtil.isStringNotEmpty(webType) && webType.equals("1")) {
                    setHeaderTitle(courseName);
                } else {
                    setHeaderTitle(getString(R.string.load_error));
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate error rather than continuing with
                // the page.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });

        // setWebViewClient replaces the anonymous client set above, so on these pages the header
        // no longer follows the title or error callbacks of that client; the name "local_obj" must
        // match the one used by the script in LocalPageClient.
        if (StringUtil.isStringNotEmpty(url) && url.contains("/mobile/dailyreading.do")) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.addJavascriptInterface(new JsBridge(), "local_obj");
            webView.setWebViewClient(new LocalPageClient());
        }

        // This repeats the bridge setup for course-detail launches. When both conditions hold, the
        // second registration under the same name and the second client are the ones left in
        // place.
        if (isCourseDetail) {
            webView.getSettings().setJavaScriptEnabled(true); //开启JS支持
            webView.addJavascriptInterface(new JsBridge(), "local_obj");
            webView.setWebViewClient(new LocalPageClient());
        }


        // Loading happens last, so the first page already goes through whichever client and bridge
        // were installed above.
        webView.loadUrl(url);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }


    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onOptionsMenuSelected(int id) {

    }


    /**
     * JavaScript 与Android交互类
     */
    public final class JsBridge {
        /**
         * Called from the page script that LocalPageClient injects, and WebView runs such calls on
         * its own background thread rather than the UI thread.
         */
        @JavascriptInterface
        public void showSource(String html) {

            Document doc = Jsoup.parse(html);

            if (isCourseDetail) {
                // Takes the src of the first element with this class; Jsoup returns an empty
                // string when no such element or attribute exists, so the log then shows an empty
                // URL.
                String url_photo = doc.getElementsByClass("COURSE_DETAIL_PIC").eq(0).attr("src");

                Log.d("GXT", "课程详情图片URL " + url_photo);

            } else {
                doc.getElementsByClass("HUIREDING_TITLE");
            }
        }
    }

    /**
     * 页面加载完成后把页面 HTML 传给 local_obj
     */
    public final class LocalPageClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after every finished page and wraps the document's html innerHTML in head tags
            // before handing it to showSource through the local_obj bridge.
            view.loadUrl("javascript:window.local_obj.showSource('<head>'+" + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // Returning true after loading the link here means the WebView does not also start the
            // same navigation itself.
            return true;
        }
    }



    /*HEAD 请求获取服务器返回码*/
    public int checkUrlStatus(String urlStr) {
        // Sends a HEAD request for urlStr and blocks the calling thread until the reply arrives.
        // It returns the status code, for example 200 or 404, or -1 when execute throws an
        // IOException.
        HttpHead localHttpHead = null;
        HttpClient localHttpClient = null;

        // 定义http返回状态码
        int httpResponseCode = -1;
        try {
            // 实例化HEAD请求
            localHttpHead = new HttpHead(urlStr);
            // 实例化httpclient
            localHttpClient = new DefaultHttpClient();
            // 执行HEAD请求返回状态码
            HttpResponse hr = localHttpClient.execute(localHttpHead);
            httpResponseCode = hr.getStatusLine().getStatusCode();
        } catch (IOException localIOException) {
            httpResponseCode = -1;
        }
        // 返回状态码

        return httpResponseCode;
    }


    /*页面退出时按返回键，回到上个页面*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The null check covers a back press before initLayout has found the view; with
            // history present, the key only navigates back and is consumed.
            if (webView != null && webView.canGoBack()) {
                //返回上一页面
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
