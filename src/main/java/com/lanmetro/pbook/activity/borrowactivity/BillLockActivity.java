/*
 * Lists the logged-in customer's frozen bills and submits checked ones for unfreezing. initView
 * builds a pull-to-refresh list with a header row and asks for the first page. handleMessage
 * handles both message codes: one posts the bill-list request, and one posts the unlock request
 * built from the adapter's checked bills. Both replies feed refreshBillList, which appends to the
 * bills list the adapter displays. The fields page, isRefresh and hasMore are shared by the
 * refresh listener, both replies and onResume, and decide whether the list is cleared or extended.
 */
package com.lanmetro.pbook.activity.borrowactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.stats.StatisHelper;
import app.util2.ApiPaths;

import com.google.gson.JsonObject;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.home.HomeActivity;
import com.lanmetro.pbook.adapter.indexapt.BillLockAdapter;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.request.BillLockRequest;
import com.lanmetro.pbook.bean.request.BillLockRequestModel;
import com.lanmetro.pbook.bean.request.PayRequest;
import com.lanmetro.pbook.bean.request.UnlockSubmitRequestModel;
import com.lanmetro.pbook.bean.response.BillLockResponse;
import com.lanmetro.pbook.bean.response.UnlockResponse;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.PullToRefreshBase;
import com.lanmetro.pbook.widget.PullToRefreshListView;


import java.util.ArrayList;
import java.util.List;

public class BillLockActivity extends BaseActivity {
    /**
     * Message code handled in handleMessage to request the bill list for the current page.
     */
    private static final int MSG_LOAD_BILLS = 3;

    // 解冻提交
    private static final int MSG_UNLOCK_SUBMIT = 4;
    /**
     * Built over the same bills list instance, so changes to bills appear after
     * notifyDataSetChanged.
     */
    private BillLockAdapter adapter;

    @ViewInject(R.id.list_lock)
    private PullToRefreshListView refreshListView;
    private ListView listView;
    @ViewInject(R.id.lock_button)
    private Button lockButton;

    private BillLockRequestModel billListRequest;
    private BillLockResponse billListResponse;
    private LoginBackVo loginInfo;
    private List<BillLockRequest> bills;
    /**
     * Holds the bills parsed from the latest reply, whether from the list request or the unlock
     * submit.
     */
    private List<BillLockRequest> fetchedBills;
    private UnlockResponse unlockResponse;

    private BillLockRequest selectedBill;
    private LinearLayout headerView;
    /**
     * Set when the launching intent carries PUSH_YM_JUMPAGE; the back button then also opens
     * HomeActivity.
     */
    private boolean fromPush = false;

    /**
     * Sent as page_id; reset to 1 on a top pull and in onResume, incremented on a bottom pull.
     */
    private int page = 1;
    /**
     * When true, bills is emptied before a reply's bills are added; when false, the new page is
     * appended.
     */
    private boolean isRefresh = true;
    /**
     * Cleared by refreshBillList when a reply brings fewer than 10 bills, which stops further
     * bottom pulls from sending requests.
     */
    private boolean hasMore = true;
    private UnlockSubmitRequestModel unlockRequest;
    /**
     * Starts as "10", is replaced by the total from each bill-list reply, and is sent as count in
     * the unlock request.
     */
    private String pageSize="10";


    @Override
    public void initView() {
        //  设置页面的layout的布局
        setContentView(R.layout.activity_lock_list);
        setupTitleBar();
        setTitleText(getString(R.string.huiben_frozen));
        initTitleBar();

        //  仅仅用于区分是否是通过Push跳转，有时候需要能被Push激活，并且跳转到首页
        if (getIntent().hasExtra("PUSH_YM_JUMPAGE"))
            fromPush = true;

        // Inflated without a parent and added as a non-selectable header; older Android versions
        // need headers added before setAdapter, hence this order.
        headerView = (LinearLayout) LinearLayout.inflate(this,
                R.layout.activity_bill_lock, null);
        loginInfo = getLoginInfo(getThis());
        bills = new ArrayList<BillLockRequest>();
        adapter = new BillLockAdapter(getThis(), R.layout.activity_bill_lock_item, bills);
        listView = refreshListView.getAdapterView();
        listView.addHeaderView(headerView, null, false);
        listView.setAdapter(adapter);

        refreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        Log.d("tracer",refreshListView.isPullFromTop()+"--top");
                        // A top pull restarts from page 1. A bottom pull moves to the next page
                        // only while hasMore is true; otherwise it stops the spinner and sends
                        // nothing.
                        if (refreshListView.isPullFromTop()) {
                            adapter.notifyDataSetChanged();
                            page = 1;
                            isRefresh = true;
                            hasMore = true;
                        } else {
                            if (hasMore) {
                                isRefresh = false;
                                page++;
                            } else {
                                refreshListView.onRefreshComplete();
                                return;
                            }
                        }
                        // The request is asynchronous, so onRefreshComplete and loadData below run
                        // before its reply and only redraw the current contents.
                        loadBillList();

                        refreshListView.onRefreshComplete();
                        if (isRefresh) {
                            loadData();

                        }
                    }
                });
        // First load; onResume also sends MSG_LOAD_BILLS each time the screen comes to the front.
        loadBillList();
        lockButton.setOnClickListener(this);
    }

    @Override
    public boolean equals(Object o) {
        // Delegates to the superclass, so activities still compare by identity.
        return super.equals(o);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.header_left:
                // If the screen was opened from a push, HomeActivity is also started; fromPush is
                // reset first so this happens only once.
                goBack();

                //  存在要回到首页的需求，这里做判断，先回到main在回到首页
                if(fromPush == true){
                    fromPush = false;
                    Intent intent = new Intent(this, HomeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.lock_button:
                // Submits only when the adapter reports at least one row; otherwise shows the
                // cant_thaw_hint toast.
                if(adapter.getCount()>0){
                    sendMessage(MSG_UNLOCK_SUBMIT);
                }else {
                    Toast.makeText(getThis(),R.string.cant_thaw_hint,Toast.LENGTH_SHORT).show();
                }

                break;
        }

    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            //读取账单信息
            case MSG_LOAD_BILLS:
                // Customer id and phone fall back to "" when no login info is held; count is fixed
                // at "99999" while page_id follows page.
                billListRequest = new BillLockRequestModel();
                billListRequest.setCustomer_id(loginInfo != null ? loginInfo.getCustomer_id() : "");
                billListRequest.setCustomer_phone(loginInfo != null ? loginInfo.getCustomer_phone() : "");
                billListRequest.setPage_id("" + page);
                billListRequest.setCount("99999");
                billListRequest.setBill_status("0");
                billListRequest.setBill_type("1");
                billListRequest.setOs_type(StatisHelper.platformType);
                billListRequest.setVersion(StatisHelper.getVersion());
                String jsonString = JsonManage.getRequestJson(billListRequest);
                Log.d("tracer",jsonString+"--jsonString");


                // The last argument, 1000, is passed through to HttpHelper.postJson unchanged.
                HttpHelper.postJson(ApiPaths.prefixBaseUrl("lock/billlist.json"), jsonString, new AbstractResultCallback() {
                    @Override
                    public void failure(String message) {
                        // Any failure shows the message and closes the screen.
                        showToast(message);
                        finish();
                    }

                    @Override
                    public void success(JsonObject jsonObject) {
                        billListResponse = JsonManage.getGson().fromJson(jsonObject, BillLockResponse.class);
                        Log.d("tracer",isRefresh+"+++isRefresh");
                        if (isRefresh) {
                            bills.clear();
                        }
                        fetchedBills = new ArrayList<BillLockRequest>();
                        // An empty reply returns before refreshBillList. After a refresh, the list
                        // was already cleared above, so the adapter is notified before returning.
                        if (billListResponse.getRlt_data()==null||
                                billListResponse.getRlt_data().equals("null")){
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        // The reply's total replaces pageSize, and the reply-level
                        // DelayCouponLessBean is copied onto every fetched bill.
                        fetchedBills = billListResponse.getRlt_data().getBills();
                        pageSize = billListResponse.getRlt_data().getTotal();
                        for (BillLockRequest billLockReques:fetchedBills){
                            billLockReques.setDelayCouponLessBean(billListResponse.getRlt_data().getDelayCouponLessBean());
                        }
                        refreshBillList(fetchedBills);
                    }
                }, 1000);
                // Runs right after the post, before any reply, so it redraws whatever bills
                // already holds.
                loadData();
                break;
            //提交解冻
            case MSG_UNLOCK_SUBMIT:

                // page_id is always "1" here, and count is whatever total the last bill-list reply
                // gave.
                unlockRequest=new UnlockSubmitRequestModel();
                unlockRequest.setCustomer_id(loginInfo!=null?loginInfo.getCustomer_id():"");
                unlockRequest.setCustomer_phone(loginInfo!=null?loginInfo.getCustomer_phone():"");
                unlockRequest.setPage_id("1");
                unlockRequest.setCount(pageSize);
                // Joins bill ids from the checked map in keySet order. position counts from 1, and
                // the key where it equals the map size gets no trailing comma; for checked bills
                // 11, 12 and 13 the result is "11,12,13".
                String ids="";
                int position=1;
                if (adapter.getCheckedMap()!=null&&adapter.getCheckedMap().size()>0){
                    for(String key : adapter.getCheckedMap().keySet()){
                        BillLockRequest model = adapter.getCheckedMap().get(key);
                        if (position==adapter.getCheckedMap().size()){
                            ids+=(model.getBill_id());
                        }else{
                            ids+=(model.getBill_id()+",");
                        }
                        position++;
                    }
                }
                // Left as "" when the checked map is null or empty.
                unlockRequest.setCouponbill_ids(ids);
                jsonString=JsonManage.getRequestJson(unlockRequest);

                Log.i("GXT","[ASK4UNLOCKSUBMIT] " + jsonString);

                HttpHelper.postJson(ApiPaths.prefixBaseUrl("lock/unlocksubmit.json"), jsonString, new AbstractResultCallback() {
                    @Override
                    public void failure(String message) {
                        showToast(message);
                        finish();
                    }

                    @Override
                    public void success(JsonObject jsonObject) {
                        Log.i("GXT","[ANS4UNLOCKSUBMIT] " + jsonObject.toString());
                        unlockResponse=JsonManage.getGson().fromJson(jsonObject, UnlockResponse.class);
                        if(isRefresh){
                            bills.clear();
                        }
                        fetchedBills = new ArrayList<BillLockRequest>();
                        // A reply without rlt_data is taken as done: it shows the pay_success
                        // toast and closes the screen.
                        if (unlockResponse.getRlt_data()==null||
                                unlockResponse.getRlt_data().equals("null")){
                            Toast.makeText(getThis(), R.string.pay_success, Toast.LENGTH_SHORT).show();
                            finish();
                            return;
                        }
                        if(unlockResponse!=null&&unlockResponse.getRlt_data()!=null){
                            fetchedBills = unlockResponse.getRlt_data().getBills();
                        }
                        PayRequest pay=null;
                        // A non-null pay object means the unlock needs payment, so a dialog offers
                        // to open BillPayActivity.
                        pay=unlockResponse.getRlt_data().getPay();
                        if (pay!=null){
                        	
                            AlertDialog.Builder dm = new AlertDialog.Builder(getThis());
                            // A final copy so the click listener below can capture it.
                            final PayRequest pay2 = pay;
                            // pay_value is divided by 100 and passed through roundTo2; for example
                            // "1250" becomes roundTo2(12.5). A null or blank value gives an empty
                            // message.
                            if (pay2 != null
							&& pay2.getPay_value() != null
							&& !pay2.getPay_value().trim()
									.equals("")) {
						dm.setMessage(pay2!=null&&pay2.getPay_value()!=null&&!pay2.getPay_value().trim().equals("") ?
								StatisHelper.roundTo2(Double.valueOf(pay2.getPay_value()
												.trim()) / 100)+"":""
								);
					} else {
						dm.setMessage("");
					}
                            
                            
                            dm.setPositiveButton(getString(R.string.confirm),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Bundle bundle = new Bundle();
                                            // BillPayActivity receives the PayRequest as a
                                            // Serializable under the key "pay".
                                            bundle.putSerializable("pay", pay2);
                                            gotoActivity(getThis(), BillPayActivity.class, bundle);
                                            dialog.dismiss();
                                        }
                                    });
                            dm.create().show();
                        }
                        // Runs whether or not the dialog was shown, replacing or extending the
                        // list with the bills from the unlock reply.
                        refreshBillList(fetchedBills);

                    }
                }, 1000);
                loadData();
                break;
        }
    }

    /** Asks for the frozen bills of the current page. */
    private void loadBillList() {
        sendMessage(MSG_LOAD_BILLS);
    }

    /** Redraws the list with the bills held now. */
    private void loadData() {
        adapter.notifyDataSetChanged();
    }

    /**
     * The parameter shadows the field, so this.bills is the adapter's list. A page of 7 bills sets
     * hasMore to false, and an empty page also shows the nomoredata toast.
     */
    private void refreshBillList(List<BillLockRequest> bills){
              /*将此次请求的账单列表显示*/
        if(bills.size() < 10){
            this.hasMore = false;
        }

        if(isRefresh){
            this.bills.clear();
        }
        this.bills.addAll(bills);
        adapter.notifyDataSetChanged();
        if(bills.size() < 1){
            Toast.makeText(getThis(), getThis().getString(R.string.nomoredata),Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // When StatisHelper.offlineOnly is set, it is cleared and the screen finishes; the reload
        // below is still sent.
        if(StatisHelper.offlineOnly == true){
            StatisHelper.offlineOnly = false;
            this.finish();
        }
        // Each resume reloads from page 1 and replaces the list, for example after returning from
        // BillPayActivity.
        isRefresh = true;
        page = 1;
        sendMessage(MSG_LOAD_BILLS);
    }

}
