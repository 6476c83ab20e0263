/*
 * Shows one catalog's words in a two-column grid with pull-to-refresh and paged load-more, and
 * opens a word's detail screen when an item is tapped. onCreate binds the views and configures the
 * list, then reads the catalog id and title from the intent and requests page 1. Every request,
 * whether first load, refresh or next page, comes back through onAfterNet, which passes the data
 * to handleResult to replace the list for page 1 or append to it for later pages. wordList mirrors
 * the adapter's data for clicks and the end-of-list check. currentPage, pageCount and loadingMore
 * carry paging state between the callbacks.
 */
package com.lanmetro.pbook.activity.dictionary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.dictionary.adapter.GridItemDecoration;
import com.lanmetro.pbook.activity.dictionary.adapter.IndividualWordListAdapter;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.dictionary.IndividualWordInfo;
import com.lanmetro.pbook.bean.activity.dictionary.IndividualWordListRequestBean;
import com.lanmetro.pbook.bean.activity.dictionary.IndividualWordListResultBean;
import com.lanmetro.pbook.bean.activity.dictionary.IndividualWordListResultData;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.util2.EncodeUtils;

import app.helpers.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class IndividualWordListActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener,
        INetinfo2Listener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.ll_back)
    public LinearLayout llBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.srl)
    public SwipeRefreshLayout srl;

    private IndividualWordListAdapter adapter;
    /**
     * Item clicks index into this list, so it must hold the same items in the same order as the
     * adapter.
     */
    private List<IndividualWordInfo> wordList = new ArrayList<>();
    /**
     * Item total reported in the last response; it is compared with wordList.size() to decide
     * whether more pages exist.
     */
    private int pageCount;
    private String catalogId = "";
    /**
     * Only used as the adapter's preload threshold; requests carry no page size.
     */
    private int pageSize = 10;
    private int currentPage = 1;
    /**
     * True from sending a next-page request until its response arrives; a refresh is refused while
     * it is set.
     */
    private boolean loadingMore;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individualword_list);
        ButterKnife.bind(this);
        setupRecyclerView();
        readIntentAndInit();
    }

    private void readIntentAndInit() {
        Intent intent = getIntent();
        String name = "";
        if (intent != null) {
            // Missing extras leave catalogId and name null, and they go to the request and the
            // title as they are.
            catalogId = intent.getStringExtra("id");
            name = intent.getStringExtra("name");
        }
        Typeface ttf = Typeface.createFromAsset(getAssets(), "PoppinsSemiBold.ttf");
        tvTitle.setTypeface(ttf);
        tvTitle.setText(name);

        // The first load runs only after the adapter exists, because the response is written
        // straight into it.
        requestWordList();
    }

    private void setupRecyclerView() {
        srl.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        srl.setOnRefreshListener(this);

        rv.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

        GridItemDecoration gid = new GridItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.public_space_20px)
                .setVerticalSpan(R.dimen.public_space_20px)
                .setColorResource(R.color.pub_color_f9ffff)
                .setShowLastLine(true)
                .build();
        rv.addItemDecoration(gid);

        rv.setLayoutManager(layoutManager);
        adapter = new IndividualWordListAdapter(R.layout.item_individualword_list);
        // Items animate each time they scroll into view, not only on first display.
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);
        // Load-more fires when the user is within pageSize (10) items of the end.
        adapter.setPreLoadNumber(pageSize);
        rv.setAdapter(adapter);
        // Giving the adapter the RecyclerView lets it watch scrolling and call
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rv);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IndividualWordInfo info = wordList.get(position);
                if (info != null) {
                    Intent intent = new Intent(IndividualWordListActivity.this, IndividualWordDetailActivity.class);
                    intent.putExtra("wordId", info.getWord_id());
                    startActivity(intent);
                }
            }
        });
    }

    private void handleResult(final IndividualWordListResultData resultData) {

        if (resultData != null) {
            pageCount = EncodeUtils.parseInt(resultData.getTotal());

            List<IndividualWordInfo> tempList = resultData.getFlipWordList();
            if (tempList != null) {
                // Page 1 (first load or refresh) replaces both lists; later pages append and close
                // the current load-more cycle. A null list changes nothing here, and onAfterNet
                // treats it as a failure.
                if (currentPage <= 1) {
                    wordList.clear();
                    wordList.addAll(tempList);
                    adapter.setNewData(tempList);
                } else {
                    wordList.addAll(tempList);
                    adapter.addData(tempList);
                    adapter.loadMoreComplete();
                }
            }
        }
    }

    /**
     * Always restarts at page 1 and serves both the first load and pull-to-refresh.
     */
    private void requestWordList() {
        IndividualWordListRequestBean requestBean = new IndividualWordListRequestBean();
        currentPage = 1;
        requestBean.setPage_id(String.valueOf(currentPage));
        requestBean.setCatalog_id(catalogId);

        CommonUtils.NetRequester.request(requestBean, this);
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // Posted to run on the main thread after 5 ms instead of inside the adapter's callback.
        rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: with a total of 23 and 30 items loaded, loading ends; with 20 loaded,
                // the next page is requested.
                if (wordList.size() >= pageCount && pageCount >= 0) {
                    adapter.loadMoreEnd();
                    return;
                }
                // The counter moves before the reply arrives, and onAfterNet rolls it back if the
                // page fails.
                currentPage++;
                loadingMore = true;
                IndividualWordListRequestBean requestBean = new IndividualWordListRequestBean();
                requestBean.setPage_id(String.valueOf(currentPage));
                requestBean.setCatalog_id(catalogId);
                CommonUtils.NetRequester.request(requestBean, IndividualWordListActivity.this);
            }
        }, 5);
    }

    @Override
    public void onRefresh() {
        // A refresh during a pending next-page load is cancelled, so the two responses cannot both
        // rewrite the list.
        if (loadingMore) {
            setRefreshingState(false);
            return;
        }
        setRefreshingState(true);
        requestWordList();
    }

    public void setRefreshingState(final boolean refreshed) {
        // Posted to the layout so the spinner changes on the UI thread, whichever thread calls
        // this.
        srl.post(new Runnable() {
            @Override
            public void run() {
                srl.setRefreshing(refreshed);
            }
        });
    }

    @Override
    public void onAfterNet(String path, Response response, NetErrorBean errorBean, Object tag) {
        switch (path) {
            case "/flip/flipword.json": {
                // The spinner and loadingMore are reset before the outcome is known, so they also
                // clear on failure.
                setRefreshingState(false);
                loadingMore = false;
                boolean handled = false;
                if (response != null && response instanceof IndividualWordListResultBean) {
                    IndividualWordListResultBean resultBean = (IndividualWordListResultBean) response;
                    if (resultBean != null) {
                        handleResult(resultBean.getRlt_data());
                        // Success means a result with a non-null word list; an empty list still
                        // counts.
                        handled = resultBean.getRlt_data() != null
                                && resultBean.getRlt_data().getFlipWordList() != null;
                    }
                }
                // A failed later page undoes the increment, so the next scroll retries the same
                // page. A failed page 1 keeps the old data.
                if (!handled && currentPage > 1) {
                    currentPage--;
                    adapter.loadMoreFail();
                }

                break;
            }
            default:
                break;
        }
    }
}
