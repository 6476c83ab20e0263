/*
 * Shows a course's description page in a WebView, with share, buy, trial and customer-service
 * controls driven by two presenters. initView reads the course details from the intent, hands them
 * to CourseShareDoer and CourseBuyDoer, configures the WebView and loads the course page, showing
 * a loading indicator until the page finishes. The activity acts as the view for both presenters
 * by returning its widgets from the interface getters. It is also the callback for
 * OrderStatusChecker, which is asked to check pending orders on each resume. When an order is
 * reported paid, or the syncing flag is seen on resume, it opens the lesson list for the course
 * and closes.
 */
package com.lanmetro.pbook.activity.courseactivity.coursedetails;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.coursedetailist.CourseDetaiListActivity;
import com.lanmetro.pbook.bean.course.Ans4Coursedetails;

import app.helpers.CommonUtils;

import app.stats.StatisHelper;

import app.course.ui.OrderStatusChecker;

import app.course.detail.CourseBuyDoer;
import app.course.detail.CourseBuyView;
import app.course.detail.CourseShareDoer;
import app.course.detail.CourseShareView;

public class CoursedetailsWebDescActivity extends BaseActivity implements CourseShareView,
  CourseBuyView,OrderStatusChecker.OrderCallback
{
  @ViewInject(R.id.back)
  private ImageView backView;
  @ViewInject(R.id.share)
  private ImageView shareView;
  @ViewInject(R.id.comment)
  private ImageView commentView;
  @ViewInject(R.id.web_view)
  private WebView webView;
  @ViewInject(R.id.customerservice)
  private ImageView serviceView;
  @ViewInject(R.id.tryuse)
  private TextView tryView;
  @ViewInject(R.id.buy)
  private TextView buyView;
  public CourseShareDoer descPresenter;
  public CourseBuyDoer detailPresenter;
  private Ans4Coursedetails detail;
  public static final String INTENT_KEY = "INTENT_TYPE_ENTRY";
  /**
   * Created before the intent check so onResume can call it even when the screen returns early.
   */
  public OrderStatusChecker statsHelper;
  @Override
  public void initView()
  {
    setContentView(R.layout.activity_coursedetailswebdesc_layout);
    com.lidroid.xutils.ViewUtils.inject(this);
    statsHelper=new OrderStatusChecker(this);
    if (getIntent().hasExtra(INTENT_KEY))
    {
      detail = (Ans4Coursedetails) getIntent().getSerializableExtra(INTENT_KEY);
    }
    // Without details, neither the presenters nor the web page are set up.
    if (detail == null)
    {
      return;
    }
    descPresenter = new CourseShareDoer(this);
    descPresenter.init();
    // Id and name are passed right after init, so the share presenter has them before any share
    // tap.
    descPresenter.setCourseIdAndName(detail.getRlt_data().getCourse_id(), detail.getRlt_data().getCourse_name());
    detailPresenter = new CourseBuyDoer(this);
    detailPresenter.init();
    detailPresenter.setCourseDetails(detail);
    CommonUtils.storageHelper.configure(webView);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebChromeClient(new WebChromeClient()
    {
      @Override
      public void onReceivedTitle(WebView view, String title)
      {
        super.onReceivedTitle(view, title);
      }
    });
    webView.setWebViewClient(new WebViewClient()
    {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon)
      {
        super.onPageStarted(view, url, favicon);
      }

      @Override
      public void onPageFinished(WebView view, String url)
      {
        // Closes the indicator shown before loadUrl; this runs for each finished page, including
        // pages loaded through shouldOverrideUrlLoading.
        hideLoading();
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
      {
        super.onReceivedError(view, errorCode, description, failingUrl);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url)
      {
        // Loads every link in this same WebView and returns true, so navigation stays inside this
        // screen.
        view.loadUrl(url);
        return true;
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
      {
        // Any certificate error cancels that load instead of letting it proceed.
        handler.cancel();
      }
    });
    // Uses cached resources when they are present, even if expired, and goes to the network only
    // otherwise.
    webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    showLoading();
    // Example: course id 42 gives the mobile base URL followed by /mobile/course/show_42.do.
    String url = StatisHelper.getMobileUrl() +
      "/mobile/course/show_" + detail.getRlt_data().getCourse_id() + ".do";
    webView.loadUrl(url);
  }

  @Override
  public TextView getOrderButton()
  {
    // The buy view is exposed as the order button, while getBuyButton below returns the trial
    // view; the presenters see the two views under these names.
    return buyView;
  }

  @Override
  public ImageView getServiceButton()
  {
    return serviceView;
  }

  @Override
  public String getSpecolId()
  {
    return detail.getRlt_data().getCourse_id();
  }

  @Override
  public Ans4Coursedetails getCourseDetails()
  {
    return detail;
  }

  @Override
  public void handleMessage(Message msg)
  {
  }

  @Override
  public void showMessage(String s)
  {

  }

  @Override
  public void onOrderPaid()
  {
    // Opens the lesson list with the course id, name and show_lesson value, passing null as the
    // third argument, then closes this page so Back does not return here.
    CourseDetaiListActivity.launch(this, detail.getRlt_data().getCourse_id(), detail.getRlt_data().getCourse_name(), null, detail.getRlt_data().getShow_lesson());
    finish();
  }

  @Override
  public ImageView getEmptyIcon()
  {
    return commentView;
  }

  @Override
  public Context onGetContext()
  {
    return this;
  }

  @Override
  public ImageView getBackIcon()
  {
    return backView;
  }

  @Override
  public ImageView getShareIcon()
  {
    return shareView;
  }

  @Override
  public TextView getBuyButton()
  {
    return tryView;
  }

  @Override
  public void refresh()
  {
    // Sets needsCheck on the checker; checkPendingOrder is called from onResume.
    statsHelper.needsCheck = true;

  }

  @Override
  public void onPause()
  {
    overridePendingTransition(0, 0);
    super.onPause();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    statsHelper.checkPendingOrder();
    if (StatisHelper.syncing)
    {
      // Clears the shared syncing flag so it is acted on only once, then opens the lesson list and
      // closes this page.
      StatisHelper.syncing = false;
      CourseDetaiListActivity.launch(this, detail.getRlt_data().getCourse_id(), detail.getRlt_data().getCourse_name(), null, detail.getRlt_data().getShow_lesson());
      finish();
    }
  }

}
