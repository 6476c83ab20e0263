/*
 * Shows the column-detail screen and hands its injected views to several helpers through the host
 * interfaces it implements. initView builds the order checker, banner drawer, action bar, header
 * and info panel. It then requests "/specol/specoldetail.json" with the intent's course id while a
 * loading dialog shows. On success it passes the response to SpecoldetailsWebDescActivity and
 * finishes without animation. On failure it toasts the server message or a generic network error.
 * onResume rechecks the order and acts on two static StatisHelper flags.
 */
package com.lanmetro.pbook.activity.specol;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.detail.SpecolDetailHeader;
import app.detail.SpecolInfoPanel;
import app.detail.SpecolActionBar;
import app.detail.CourseOrderChecker;
import app.stats.StatisHelper;
import app.widget.ToastUtil;
import app.util2.StringUtil;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.specol.specoldetails.SpecolTabAcitivity;
import com.lanmetro.pbook.activity.specol.specolwebdesc.SpecoldetailsWebDescActivity;
import com.lanmetro.pbook.bean.activity.specol.Ans4SpecoldetailsBean;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.NetAskAnsDoer;
import com.lanmetro.pbook.widget.InsideViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 专栏详情
 */

public class SpecoldetaisActivity extends BaseActivity implements SpecoldetailsBannerDrawer.BannerHost,
        SpecolActionBar.ActionBarHost, SpecolDetailHeader.HeaderViews, INetinfoListener, SpecolInfoPanel.PanelViews, CourseOrderChecker.OrderCallback {

    /**
     * What code uiHandler checks to show msg.obj as a toast.
     */
    public static final int MSG_SHOW_TEXT = 1;

    @ViewInject(R.id.list_view)
    private ListView listView;

    public SpecolInfoPanel helperDoer;

    public NetAskAnsDoer netDoer;

    public CourseOrderChecker contentDoer;

    private String courseId;

    @ViewInject(R.id.dot_lays)
    private LinearLayout dotLayout;
    // 专栏的广告条
    @ViewInject(R.id.vp)
    private InsideViewPager viewPager;
    private Ans4SpecoldetailsBean detailBean;
    @ViewInject(R.id.img1)
    private ImageView firstImage;// 专栏简介图片1
    @ViewInject(R.id.img2)
    private ImageView secondImage;// 专栏简介图片2
    @ViewInject(R.id.img3)
    private ImageView thirdImage;// 专栏简介图片3
    public SpecoldetailsBannerDrawer bannerDrawer;

    // 返回按钮
    @ViewInject(R.id.back)
    private ImageView backButton;
    // 分享按钮
    @ViewInject(R.id.share)
    private ImageView shareButton;
    // 评论按钮
    @ViewInject(R.id.comment)
    private ImageView commentButton;
    public SpecolActionBar buyDoer;

    // 客服按钮
    @ViewInject(R.id.customerservice)
    private ImageView serviceButton;

    @ViewInject(R.id.tryuse)
    private TextView tryButton;
    // 购买按钮
    @ViewInject(R.id.buy)
    private TextView buyButton;
    public SpecolDetailHeader trialDoer;

    @ViewInject(R.id.desc_more)
    private TextView descMoreView;

    // 专栏名称
    @ViewInject(R.id.title)
    private TextView titleView;

    @ViewInject(R.id.titledesc)
    private TextView descView;

    @ViewInject(R.id.buynum)
    private TextView buyCountView;

    // 副标题textview
    @ViewInject(R.id.titile2)
    private TextView subtitleView;

    @ViewInject(R.id.txtdesc)
    private TextView descTextView;


    /**
     * Built when the activity is constructed on the main thread, so its callback runs there;
     * showMessage depends on this to toast from any thread.
     */
    public Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_SHOW_TEXT) {
                showToast((String) msg.obj);
            }
            // Returning false lets Handler also call its own handleMessage, which does nothing
            // here.
            return false;
        }
    });

    @Override
    public void initView() {
        setContentView(R.layout.activity_coursedetails_layout);
        // Must follow setContentView so the @ViewInject fields resolve against the inflated
        // layout.
        ViewUtils.inject(this);
        contentDoer = new CourseOrderChecker(this);
        // Read before the request below, which sends it as the only parameter.
        courseId = getIntent().getStringExtra("courseid");
        netDoer = new NetAskAnsDoer(this);
        // Each helper gets this activity as host and its init pulls views through the getters, so
        // injection must come first.
        bannerDrawer = new SpecoldetailsBannerDrawer(this);
        bannerDrawer.init();
        buyDoer = new SpecolActionBar(this);
        buyDoer.init();
        trialDoer = new SpecolDetailHeader(this);
        trialDoer.init();
        helperDoer = new SpecolInfoPanel(this);
        helperDoer.init();

        List<Object> objs = new ArrayList<>();
        objs.add(courseId);
        showLoadingDialog();
        netDoer.netInfo(objs, "/specol/specoldetail.json");
    }

    @Override
    public TextView getWebDescButton() {
        return descMoreView;
    }

    @Override
    public String getCourseId() {
        // Returns the id from the response, not the intent's courseId; before the response arrives
        // detailBean is null and this throws.
        return detailBean.getRlt_data().getSpecol_id();
    }

    @Override
    public Ans4SpecoldetailsBean getDetailBean() {
        return detailBean;
    }

    @Override
    public void onOrderPaid() {
        // Opens the tab screen with the intent's course id and the response's name, then closes
        // this screen.
        SpecolTabAcitivity.start(this, courseId, detailBean.getRlt_data().getSpecol_name(), null);
        finish();
    }

    @Override
    public TextView getOrderCountView() {
        return buyCountView;
    }

    @Override
    public ImageView getServiceButton() {
        return serviceButton;
    }

    @Override
    public void refresh() {
        // Only sets the checker's flag; nothing is checked at this point.
        contentDoer.needsCheck = true;
    }


    @Override
    public ImageView getDescPic2View() {
        return secondImage;
    }

    @Override
    public ImageView getDescPic3View() {
        return thirdImage;
    }

    @Override
    public ListView getPaperListView() {
        return listView;
    }

    @Override
    public TextView getSubnameView() {
        return subtitleView;
    }

    @Override
    public void showMessage(String str) {// 在主线程中执行，用于更新ui
        // Wraps the text in a message so the toast is shown on uiHandler's thread, whatever thread
        // calls this.
        Message msg = new Message();
        msg.what = MSG_SHOW_TEXT;
        msg.obj = str;

        uiHandler.sendMessage(msg);
    }

    @Override
    public TextView getPriceDescView() {
        return descView;
    }

    @Override
    public TextView getOrderButton() {
        return buyButton;
    }

    @Override
    public ImageView getDescPic1View() {
        return firstImage;
    }

    @Override
    public TextView getSubDescView() {
        return descTextView;
    }

    @Override
    public void onSuccessAfterNet(String URL, Object result, Object info) {
        dismissLoadingDialog();
        // The cast is unchecked; a null result still starts the next screen, just without the
        // extra.
        detailBean = (Ans4SpecoldetailsBean) result;
        Intent intent = new Intent(this, SpecoldetailsWebDescActivity.class);
        if (detailBean != null) {
            intent.putExtra("INTENT_TYPE_ENTRY", detailBean);
        }
        startActivity(intent);
        // Passing 0, 0 turns off the transition animation, so the move to the description screen
        // looks direct.
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onFailuerAfterNet(String url, String errCode, String errMsg, Object params) {
        dismissLoadingDialog();
        // Only the default branch exists, so every URL gets the same handling.
        switch (url) {

            default:
                // The server's message takes priority over the generic neterr_toast text.
                if (StringUtil.isStringNotEmpty(errMsg))
                    ToastUtil.show(this, errMsg);
                else
                    ToastUtil.show(this, getResources().getString(R.string.neterr_toast));
                break;

        }
    }

    @Override
    public ImageView getDiscussButton() {
        return commentButton;
    }

    @Override
    public TextView getNameView() {
        return titleView;
    }

    @Override
    public ImageView getBackButton() {
        return backButton;
    }

    @Override
    public ImageView getShareButton() {
        return shareButton;
    }

    @Override
    public LinearLayout getDotLayout() {
        return dotLayout;
    }

    @Override
    public TextView getEnterButton() {
        return tryButton;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public Context onGetContext() {
        return this;
    }

    @Override
    public InsideViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after initView.
        contentDoer.recheckOrder();

        // Static flags are cleared as soon as they are seen, so only one resume acts on each
        // setting.
        if (StatisHelper.uploading) {
            StatisHelper.uploading = false;
            this.finish();
        }

        if (StatisHelper.syncing) {
            StatisHelper.syncing = false;

            // Needs detailBean to be loaded already; a null bean at this point throws.
            SpecolTabAcitivity.start(this, courseId, detailBean.getRlt_data().getSpecol_name(), null);
            this.finish();

        }

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
