/*
 * Shows the newspaper categories from the paperclassinfo endpoint in a pull-to-refresh list, and
 * opens NewspaperListActivity for the tapped category. onCreate builds one PaperclassRequest and
 * starts a replacing load. The request carries the customer phone and id only when the cached
 * member has both. loadData posts the request, and its callback either replaces or appends the
 * adapter's rows, chosen by msg.arg1. Pull-down reloads, while pull-up stops at once with a
 * no-more-data toast because hasMorePages returns false. A failed request closes the screen, and
 * setting the static reloadPending makes the next onResume reload.
 */
package com.lanmetro.pbook.activity.home;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.adapter.indexapt.NewspaperClassifyAdapter;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.Paperclassinfo;
import com.lanmetro.pbook.bean.request.PaperclassRequest;
import com.lanmetro.pbook.bean.response.PaperclassinfoResponse;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.PullToRefreshBase;
import com.lanmetro.pbook.widget.PullToRefreshListView;

import app.stats.StatisHelper;

import app.util.AppCache;

import app.util2.ApiPaths;
import app.util2.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewspaperClassifyActivity extends BaseActivity {

    private PullToRefreshListView pullListView;

    private ListView listView;

    private NewspaperClassifyAdapter adapter;

    private List<Paperclassinfo> classList = new ArrayList<Paperclassinfo>(
            5);

    private LoginBackVo loginInfo;

    // 下拉刷新 上拉加载更多
    // 每页数据为12条, 默认是第1页
    public static boolean reloadPending;
    private final int pageSize = 12;
    private int pageIndex = 1;

    /**
     * Built once in onCreate and reused by every loadData call, so values set on it carry over
     * from one request to the next.
     */
    private PaperclassRequest request;
    /**
     * Holds the last parsed reply and is replaced on each successful load; hasMorePages reads it.
     */
    private PaperclassinfoResponse response;


    private LinearLayout defaultAnimBg;
    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public boolean isNetworkAvailable() {
        return HttpHelper.isNetworkAvailable(this);
    }

    @Override
    public void initView() {

        pullListView = findViewById(R.id.hui_life_list);
        backView.setVisibility(View.VISIBLE);

        adapter = new NewspaperClassifyAdapter(this, R.layout.newspaperclassinfo_item, classList);

        listView = pullListView.getRefreshableView();
        listView.setAdapter(adapter);

        loadingImage = (ImageView) NewspaperClassifyActivity.this
                .findViewById(R.id.loadingIv);

        defaultAnimBg = (LinearLayout) NewspaperClassifyActivity.this
                .findViewById(R.id.default_anim_bg);

        loadingImage.setBackgroundResource(R.drawable.frame2);
        loadingAnimation = (AnimationDrawable) loadingImage
                .getBackground();
        // Posted so that start() runs on a later pass of the UI thread rather than during view
        // setup. The overlay holding this image is hidden on the first successful reply.
        loadingImage.post(new Runnable() {
            @Override
            public void run() {
                loadingAnimation.start();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int index,
                                    long id) {

                // The tapped Paperclassinfo is sent as the "paperclass" extra, which
                // NewspaperListActivity reads to switch into category mode; the cast requires the
                // adapter's items to be Serializable.
                Intent i = new Intent(NewspaperClassifyActivity.this,
                        NewspaperListActivity.class);
                // 分类图文信息
                i.putExtra("paperclass", (Serializable) adapter.getList().get(index));
                startActivity(i);
            }
        });

        // 这里设置了下拉的处理动作.
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            public void onRefresh() {
                // arg1 tells loadData how to apply the reply: 0 replaces the adapter's list, 1
                // appends to it.
                Message msg = new Message();
                msg.what = 0;
                //刷新
                if (pullListView.isPullingFromTop()) {
                    msg.arg1 = 0;
                    //当前页码
                    pageIndex = 1;
                } else {
                    msg.arg1 = 1;
                    //判断加载更多数量
                    if (hasMorePages()) {
                        pageIndex += 1;
                    } else {
                        // Pull-up always ends here, because hasMorePages returns false; the
                        // indicator is closed before the toast is shown.
                        pullListView.onRefreshComplete();
                        showToast(getThis().getString(R.string.nomoredata));
                        return;
                    }
                }
                loadData(msg);
                // Called as soon as loadData returns rather than from the reply callback.
                pullListView.onRefreshComplete();
            }
        });
    }

    /**
     * Returns false in every case, since the branch body is empty.
     */
    private boolean hasMorePages() {
        if (response != null && response.getRlt_data() != null && response.getRlt_data().size() != 0) {
            // 分类列表不加载更多
        }
        return false;
    }

    @Override
    public void loadData(Message msg) {

        final int loadMode = msg.arg1;

        // The JSON is built before is_encrypt is set, so the first request's body lacks the "0"
        // set below. Later calls carry it because the same request object is reused.
        String jsonRequest = JsonManage.getRequestJson(request);
        request.setIs_encrypt("0");
        HttpHelper.postJson(ApiPaths.prefixBaseUrl("/readingpaper/paperclassinfo.json"),
                jsonRequest, new AbstractResultCallback() {

                    @Override
                    public void success(JsonObject responseObj) {
                        // The loading overlay is hidden on any successful reply, even when its
                        // data is empty.
                        defaultAnimBg.setVisibility(View.GONE);
                        response = JsonManage.getGson().fromJson(
                                responseObj, PaperclassinfoResponse.class);
                        // A null reply, null rlt_data or empty rlt_data leaves the adapter's rows
                        // unchanged.
                        if (response != null
                                && response.getRlt_data() != null
                                && response.getRlt_data().size() != 0) {
                            if ((loadMode == 0)) {
                                adapter.setList(response.getRlt_data());
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.addAll(response.getRlt_data());
                            }
                        }
                    }

                    @Override
                    public void failure(String error) {
                        // Unlike the paper list screen, a failure here also closes the category
                        // screen.
                        onRequestFailed();
                        finish();
                    }
                }, 1000L);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.newspaperclassinfo_list);
        super.onCreate(savedInstanceState);

        // finish() does not end this method, so the request below is still built and sent.
        if (!isNetworkAvailable()) {
            Toast.makeText(this, "请换至网络环境良好时再试!",
                    Toast.LENGTH_SHORT).show();
            finish();
        }
        loginInfo = AppCache.getMember();

        request = new PaperclassRequest();
        request.setOs_type(StatisHelper.platformType);
        request.setVersion(StatisHelper.getVersion());
        // Phone and id are sent only when both are non-empty; otherwise neither is set.
        if (this.loginInfo != null
                && StringUtil.isStringNotEmpty(this.loginInfo
                .getCustomer_phone())
                && StringUtil.isStringNotEmpty(this.loginInfo
                .getCustomer_id())) {
            request.setCustomer_phone(this.loginInfo.getCustomer_phone());
            request.setCustomer_id(this.loginInfo
                    .getCustomer_id());
        }
        Message msg = new Message();
        msg.what = 0;
        msg.arg1 = 0;
        loadData(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // reloadPending is public and static, so other screens can set it. Clearing it before the
        // reload means one set gives exactly one reload.
        if (reloadPending) {
            reloadPending = false;
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = 0;
            loadData(msg);
        }
    }
}
