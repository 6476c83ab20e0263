/*
 * Shows a special column's description page in a WebView and hosts the header, share and
 * order-check helpers that drive its buttons. setupPage reads the column bean from the launching
 * intent, hands it to the share and header helpers, and loads the column's mobile page while a
 * loading indicator is shown. The order checker is queried on every resume, and a confirmed
 * payment replaces this screen with the column's tab screen. A static sync flag read in onResume
 * can also close the screen.
 */
package com.lanmetro.pbook.activity.specol.specolwebdesc;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import app.detail.SpecolDetailHeader;
import app.share.ShareDoer;
import app.share.SpecolOrderChecker;
import app.stats.StatisHelper;
import app.course.ui.OrderStatusChecker;
import app.course.detail.CourseShareView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.specol.specoldetails.SpecolTabAcitivity;
import com.lanmetro.pbook.bean.activity.specol.Ans4SpecoldetailsBean;
import com.lanmetro.pbook.bean.course.Ans4Coursedetails;

import app.logging.Logger;

public class SpecoldetailsWebDescActivity extends BaseActivity implements CourseShareView, SpecolDetailHeader.HeaderViews, OrderStatusChecker.OrderCallback, ShareDoer.ShareView, SpecolOrderChecker.Listener {
    /**
     * Intent extra key whose value is the serialized Ans4SpecoldetailsBean this screen renders.
     */
    public static final String INTENT_TYPE_ENTRY = "INTENT_TYPE_ENTRY";
    private Ans4SpecoldetailsBean specolDetails;

    @ViewInject(R.id.back)
    private ImageView backView;
    @ViewInject(R.id.share)
    private ImageView shareView;
    @ViewInject(R.id.comment)
    private ImageView commentView;
    @ViewInject(R.id.customerservice)
    private ImageView customerServiceView;
    @ViewInject(R.id.buy)
    private TextView buyView;
    @ViewInject(R.id.tryuse)
    private TextView tryUseView;
    @ViewInject(R.id.web_view)
    private WebView webView;

    public ShareDoer commentPresenter;
    public SpecolDetailHeader detailsPresenter;
    public SpecolOrderChecker pageHelper;

    @Override
    public ImageView getBackIcon() {
        return backView;
    }

    @Override
    public ImageView getShareIcon() {
        return shareView;
    }

    @Override
    public ImageView getEmptyIcon() {
        return commentView;
    }

    @Override
    public TextView getEnterButton() {
        return tryUseView;
    }

    @Override
    public TextView getOrderButton() {
        return buyView;
    }

    @Override
    public ImageView getServiceButton() {
        return customerServiceView;
    }

    /**
     * This screen is driven by the column bean, not course details, so it supplies null here.
     */
    @Override
    public Ans4Coursedetails getCourseDetails() {
        return null;
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public Context onGetContext() {
        return this;
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void setupPage() {
        // The layout must be set before ViewUtils.inject, or the @ViewInject fields have no views
        // to bind and stay null.
        setContentView(R.layout.activity_coursedetailswebdesc_layout);
        ViewUtils.inject(this);
        commentView.setVisibility(View.GONE);
        // Created before the early return below because onResume calls checkPendingOrder even when
        // no bean was passed.
        pageHelper = new SpecolOrderChecker(this);
        if (getIntent().hasExtra(INTENT_TYPE_ENTRY)) {
            specolDetails = (Ans4SpecoldetailsBean) getIntent().getSerializableExtra(INTENT_TYPE_ENTRY);
        }
        // Without the bean the page stays empty and the share and header helpers remain null.
        if (specolDetails == null) {
            return;
        }

        commentPresenter = new ShareDoer(this);
        commentPresenter.init();
        // Share content is keyed by the column id and titled with its name.
        commentPresenter.setShareInfo(specolDetails.getRlt_data().getSpecol_id(),specolDetails.getRlt_data()
                .getSpecol_name());
        detailsPresenter = new SpecolDetailHeader(this);
        detailsPresenter.init();
        detailsPresenter.setDetailBean(specolDetails);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError Sslerror) {
                // On any certificate error the load is cancelled rather than continued.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Uses cached content when any exists, even if expired, and goes to the network only when
        // nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        showLoading();
        // For a column id of 42 this gives the mobile base URL followed by
        // /mobile/specol/show_42.do.
        String url = StatisHelper.getMobileUrl()+"/mobile/specol/show_"+specolDetails.getRlt_data().getSpecol_id()+".do";
        Logger.log("日志url "+url);
        webView.loadUrl(url);
        // Replaces the client set above; hides the loading indicator once the page has loaded.
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                dismissLoading();
            }
        });
    }

    @Override
    public String getSpecolId() {
        // Reads from the bean set in setupPage, so it depends on that extra having been present.
        return specolDetails.getRlt_data().getSpecol_id();
    }

    @Override
    public void onOrderPaid() {
        // After payment the tab screen opens with the column id and name and a null last argument;
        // finish removes this page from the back stack.
        SpecolTabAcitivity.start(this, specolDetails.getRlt_data().getSpecol_id(),  specolDetails.getRlt_data().getSpecol_name(), null);

        finish();
    }

    @Override
    public void refresh() {
        // Only raises the checker's flag; no order query is started here.
        pageHelper.needsCheck = true;
    }

    @Override
    public void onPause() {
        // Called before super.onPause so that leaving this screen plays no transition animation.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        pageHelper.checkPendingOrder();
        // The static flag is cleared before finishing, so only the first screen to resume after it
        // was set closes because of it.
        if(StatisHelper.syncing){
            StatisHelper.syncing = false;
            finish();
        }
    }

}
