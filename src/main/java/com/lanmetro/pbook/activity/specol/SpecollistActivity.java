/*
 * Shows a paged, pull-to-refresh list of special columns loaded from /specol/specollist.json, with
 * the header title taken from the launching intent. initView builds a NetRefreshListView with this
 * activity as its listener. netList asks SpecolNetInfoDoer for a page, and onSuccessAfterNet or
 * onFailuerAfterNet hands the rows or the failure back to that list. setAdapterConvert binds each
 * row, and the empty/list callbacks switch which view is visible. A tapped row goes to
 * SpecolNavigator.checkOrder and sets needRefresh, so onResume reloads the list once on return.
 */
package com.lanmetro.pbook.activity.specol;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.detail.SpecolNavigator;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.coursedetails.CoursedetaisActivity;
import com.lanmetro.pbook.bean.activity.specol.Ans4SpecollistBean;
import com.lanmetro.pbook.bean.activity.specol.SpecollistItemBean;
import com.lanmetro.pbook.controller.netinfo.Ask4TrueInfo;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.SpecolNetInfoDoer;
import com.lanmetro.pbook.controller.util.NetRefreshListView;
import com.lanmetro.pbook.widget.PullToRefreshListView;

import app.ui.holder.ViewHolder;

import app.course.ui.ClickDebouncer;

import app.logging.Logger;

import app.widget.ToastUtil;

public class SpecollistActivity extends BaseActivity implements
        INetinfoListener, NetRefreshListView.INetRefreshListListener {

    /**
     * Intent extra keys a caller sets before starting this activity: the title extra is shown in
     * the header, and the class type extra is read into classType.
     */
    public static final String intentTitleKey = "INTENTYPE_TITILE";
    public static final String intentClassTypeKey = "INTENTYPE_CLASSTYPE";

    @ViewInject(R.id.header_text)
    public TextView headerText;// 标题

    @ViewInject(R.id.list_view)
    public PullToRefreshListView listView;

    @ViewInject(R.id.nonelay)
    public LinearLayout emptyLayout;

    public SpecolNetInfoDoer netInfoDoer;// 网络请求发送器对象

    // 数据
    public static int pageSize =5;
    private String title;
    private String classType;
    /**
     * Last list reply, kept so getDataTotalSize can read its total; each successful page
     * overwrites it.
     */
    private Ans4SpecollistBean specolResult;// 专栏列表

    public NetRefreshListView refreshList;
    private SpecolNavigator specolOrderer;

    /**
     * Set when a row is tapped and cleared in onResume, so coming back to this screen reloads the
     * list once and later resumes do not.
     */
    public boolean needRefresh = false;
    public ClickDebouncer loginChecker;

    /**
     * Looks up the tapped row in the adapter's list by position and hands its id and name to
     * checkOrder. A click the debouncer rejects returns at once, leaving needRefresh unchanged.
     */
    private void orderSpecol(int position) {
        if (!loginChecker.tryClick()) {// 防抖动
            return;
        }
        // Set before checkOrder runs, so the next onResume reloads the list whatever checkOrder
        // then does.
        needRefresh = true;
        SpecollistItemBean bean = (SpecollistItemBean) refreshList
                .getAdapterList().get(position);
        String id = bean.getSpecol_id();
        String specolPicUrl = bean.getSpecol_name();

        specolOrderer.checkOrder(id, specolPicUrl);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_specollist_layout);
        // Must run after setContentView and before headerText is used, because the @ViewInject
        // fields are only filled by this call.
        ViewUtils.inject(this);

        loginChecker = new ClickDebouncer();

        // 请求工具类初始化
        netInfoDoer = new SpecolNetInfoDoer(this);
        specolOrderer = new SpecolNavigator(this);

        Intent intent = getIntent();
        title = intent.getStringExtra(intentTitleKey);

        classType = intent.getStringExtra(intentClassTypeKey);

        headerText.setText(title);

        // This path literal must match the case labels in onSuccessAfterNet and onFailuerAfterNet,
        // which compare against the same string.
        refreshList = new NetRefreshListView("/specol/specollist.json",
                R.layout.homev4_listitem_specol_layout, this);

        // Starts the first load as soon as the views and the list are ready.
        refreshList.refresh();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onFailuerAfterNet(String interfacePath, String rlt_ecd, String rlt_msg, Object exObj) {

        // Error code "01" of the course order query opens the course details, with exObj as the
        // course id, and a failed page of the list is asked for again by the next pull. Every
        // other path or code is ignored.
        switch (interfacePath) {
            case "/course/qrycourseorder.json":
                if (rlt_ecd.trim().equals("01")) {

                    Intent intent = new Intent(this, CoursedetaisActivity.class);
                    intent.putExtra("courseid", (String) exObj);
                    startActivity(intent);
                }

                break;
            case "/specol/specollist.json":
                refreshList.onNetFailure();
                break;
        }
    }

    @Override
    public void drawUIWithEmptyList(String interfacePath) {
        emptyLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    @Override
    public void drawUIWithList(String interfacePath) {
        emptyLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getDataTotalSize(String interfacePath) {
        // A missing reply or missing rlt_data counts as a total of zero instead of failing.
        if (specolResult == null || specolResult.getRlt_data() == null) {
            return 0;
        }
        return Integer.valueOf(specolResult.getRlt_data().getTotal());
    }

    @Override
    public PullToRefreshListView onGetPullToRefreshListView(String interfacePath) {
        return listView;
    }

    @Override
    public void isEnd(String interfacePath) {
        ToastUtil.show(this, getThis().getString(R.string.nomoredata));
    }

    /**
     * Builds a request from the list's page number and the fixed pageSize. For page 2 it asks for
     * count 5, page 2, and the reply is handled under /specol/specollist.json.
     */
    @Override
    public void netList(int page, String lastEntityId) {// 请求数据的网络
        Ask4TrueInfo info = new Ask4TrueInfo();
        info.count = pageSize;

        info.page = page;

        netInfoDoer.net4specollist(info);
    }

    @Override
    public void onItemClickListener(int position, String viewTag) {
        orderSpecol(position);
    }

    @Override
    public void setAdapterConvert(ViewHolder holder, Object dataItem, String viewTag) {
        // An exception while binding a row is logged, not thrown, so one bad item leaves only its
        // own row partly filled.
        try {
            SpecollistItemBean itemData = (SpecollistItemBean) dataItem;

            holder.setImageUrlCrop(R.id.img, itemData.getSpecol_list_pic());
            holder.setCharSequence(R.id.title, itemData.getSpecol_name());
            // For a price text P and an order count of 12, this gives "P | 12 " followed by the
            // manorder string.
            holder.setCharSequence(R.id.age, itemData.getSpecol_price_desc() + " | " +
                    itemData.getSpecol_order_count() + " " + getString(R.string.manorder));
            holder.setCharSequence(R.id.desc, itemData.getSpecol_desc());
            TextView status = holder.findView(R.id.studystatus);
            // Order status picks the badge: "1" or "3" shows the learning label, "0" shows waiting
            // for payment, "2" shows expired, and any other value hides it. Each branch sets
            // visibility itself, so the badge never depends on what the row showed before.
            if (itemData.getSpecol_order_status().equals("1") ||
                    itemData.getSpecol_order_status().equals("3")) {
                status.setBackgroundResource(R.drawable
                        .homev4_item_addcoursebtn_style_shape);
                holder.findView(R.id.studystatus).setVisibility(View.VISIBLE);
                holder.setCharSequence(R.id.studystatus, getString(R.string.learningstudy));
            } else if (itemData.getSpecol_order_status().equals("0")) {
                status.setBackgroundResource(R.drawable
                        .homev4_item_addcoursebtn_waitpay_style_shape);
                holder.findView(R.id.studystatus).setVisibility(View.VISIBLE);
                holder.setCharSequence(R.id.studystatus, getString(R.string.waitingforpayment));
            } else if (itemData.getSpecol_order_status().equals("2")) {
                status.setBackgroundResource(R.drawable
                        .homev4_item_addcoursebtn_overtime_style_shape);
                holder.findView(R.id.studystatus).setVisibility(View.VISIBLE);
                holder.setCharSequence(R.id.studystatus, getString(R.string.expired));
            } else {
                holder.findView(R.id.studystatus).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    @Override
    public void onSuccessAfterNet(String interfacePath, Object data, Object exObj) {
        switch (interfacePath) {
            case "/specol/specollist.json": {
                // The reply is stored before doUIAfternet runs, so getDataTotalSize reads this
                // page's total. A null reply or null rlt_data is passed on as a null list.
                specolResult = (Ans4SpecollistBean) data;
                refreshList.doUIAfternet(specolResult == null ? null : (specolResult.getRlt_data() == null ?
                        null : specolResult.getRlt_data().getSpecollist()));
                break;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so only one refresh follows each tap.
        if (needRefresh) {
            needRefresh = false;
            //刷新专栏列表
           refreshList.refresh();
        }
    }

}
