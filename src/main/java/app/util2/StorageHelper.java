package app.util2;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 网页控件的本地存储与缓存设置
 */
public class StorageHelper {

    /**
     * DOM storage, database and the default cache, so that pages keep their local data.
     */
    public void configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * As configure, with scripts on and the page fitted to the view.
     */
    public void initWebView(WebView webView) {
        configure(webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
