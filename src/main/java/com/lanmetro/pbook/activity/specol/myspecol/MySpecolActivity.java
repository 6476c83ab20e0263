/*
 * Lists the user's own special columns from /specol/myspecollist.json in a pull-to-refresh list.
 * NetRefreshListView drives paging through netList, and SpecolNetInfoDoer sends each page request.
 * The success or failure callback then hands the rows or the error back to the list. Tapping a row
 * opens SpecolTabAcitivity for that column and sets needRefresh, so onResume reloads the list once
 * when the user returns.
 */
package com.lanmetro.pbook.activity.specol.myspecol;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.specol.specoldetails.SpecolTabAcitivity;
import com.lanmetro.pbook.bean.activity.specol.Ans4SpecollistBean;
import com.lanmetro.pbook.bean.activity.specol.SpecollistItemBean;
import com.lanmetro.pbook.controller.netinfo.Ask4TrueInfo;
import com.lanmetro.pbook.controller.netinfo.CustomeNetUtil;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.SpecolNetInfoDoer;
import com.lanmetro.pbook.controller.util.NetRefreshListView;
import com.lanmetro.pbook.widget.PullToRefreshListView;

import app.ui.holder.ViewHolder;

import app.widget.ToastUtil;

import app.course.ui.ClickDebouncer;

/**
 * 我的专栏列表
 */
public class MySpecolActivity extends BaseActivity implements
        INetinfoListener, NetRefreshListView.INetRefreshListListener {

    @ViewInject(R.id.header_text)
    public TextView headerText;// 标题

    @ViewInject(R.id.list_view)
    public PullToRefreshListView listView;

    @ViewInject(R.id.nonelay)
    public LinearLayout emptyLayout;

    public SpecolNetInfoDoer netInfoDoer;// 网络请求发送器对象


    // 数据
    public static int pageSize = 5;
    /**
     * Last list reply, read by getDataTotalSize and overwritten on each successful page.
     */
    private Ans4SpecollistBean result;// 结果

    public NetRefreshListView refreshList;

    public boolean needRefresh = false;
    public ClickDebouncer loginChecker;

    /**
     * Opens the detail screen for the tapped row, found by position in the adapter's list. A click
     * the debouncer rejects does nothing and leaves needRefresh unchanged.
     */
    private void openSpecolDetail(int position) {
        if (!loginChecker.tryClick()) {// 防抖动
            return;
        }
        // Set before the detail screen starts, so returning here triggers one reload in onResume.
        needRefresh = true;
        SpecollistItemBean bean = (SpecollistItemBean) refreshList
                .getAdapterList().get(position);
        String id = bean.getSpecol_id();
        String specolPicUrl = bean.getSpecol_name();
        SpecolTabAcitivity.start(this,id,specolPicUrl,null);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_myspecollist_layout);
        ViewUtils.inject(this);

        loginChecker = new ClickDebouncer();

        // 请求工具类初始化
        netInfoDoer = new SpecolNetInfoDoer(this);


        // The header title comes from a fixed string resource, not from the intent.
        headerText.setText(getString(R.string.mycolumn));
        // This path literal must match the case label in onSuccessAfterNet, which compares against
        // the same string.
        refreshList = new NetRefreshListView("/specol/myspecollist.json",
                R.layout.homev4_listitem_specol_layout, this);

        refreshList.refresh();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Every failure is handled the same way, whatever its path or error code. The message goes to
     * CustomeNetUtil, and then the list is told that the page failed.
     */
    @Override
    public void onFailuerAfterNet(String interfacePath, String rlt_ecd, String rlt_msg, Object exObj) {
        CustomeNetUtil.doNetFailure(interfacePath, rlt_msg, this);
        refreshList.onNetFailure();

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
        // A missing reply or missing rlt_data counts as a total of zero.
        if (result == null || result.getRlt_data() == null) {
            return 0;
        }
        return Integer.valueOf(result.getRlt_data().getTotal());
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
     * Requests one page of pageSize items. Page 3 asks for count 5, page 3, and the reply comes
     * back under /specol/myspecollist.json.
     */
    @Override
    public void netList(int page, String lastEntityId) {// 请求数据的网络
        Ask4TrueInfo info = new Ask4TrueInfo();
        info.count = pageSize;

        info.page = page;

        netInfoDoer.net4getmypaperlist(info);
    }

    @Override
    public void onItemClickListener(int position, String viewTag) {
        openSpecolDetail(position);
    }

    @Override
    public void setAdapterConvert(ViewHolder holder, Object dataItem, String viewTag) {
        SpecollistItemBean itemData = (SpecollistItemBean) dataItem;

        holder.setImageUrlCrop(R.id.img, itemData.getSpecol_list_pic());
        holder.setCharSequence(R.id.title, itemData.getSpecol_name());
        // For a price text P and an order count of 4, this gives "P | 4 " followed by the manorder
        // string.
        holder.setCharSequence(R.id.age, itemData.getSpecol_price_desc() +
                " | " + itemData.getSpecol_order_count() +
                " " + getString(R.string.manorder));
        holder.setCharSequence(R.id.desc, itemData.getSpecol_desc());

        TextView status = holder.findView(R.id.studystatus);

        // Order status picks the badge: "1" or "3" shows the finished label, "0" shows waiting for
        // payment, "2" shows expired, and any other value hides it. Each branch sets visibility,
        // so a row never keeps an earlier badge.
        if (itemData.getSpecol_order_status().equals("1") ||
                itemData.getSpecol_order_status().equals("3")) {
            status.setBackgroundResource(R.drawable
                    .homev4_item_addcoursebtn_style_shape);
            holder.findView(R.id.studystatus).setVisibility(View.VISIBLE);
            holder.setCharSequence(R.id.studystatus, getString(R.string.finishedstudy));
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
    }

    @Override
    public void onSuccessAfterNet(String interfacePath, Object data, Object exObj) {
        switch (interfacePath) {
            case "/specol/myspecollist.json": {
                // The reply is stored before doUIAfternet runs, so the total read afterwards
                // belongs to this page. A null reply or null rlt_data is passed on as a null list.
                result = (Ans4SpecollistBean) data;
                refreshList.doUIAfternet(result == null ? null : (result.getRlt_data() == null ?
                        null : result.getRlt_data().getSpecollist()));
                break;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag first means only one reload follows each opened detail.
        if (needRefresh) {
            needRefresh = false;
            //刷新专栏列表
            refreshList.refresh();
        }
    }

}
