/*
 * Shows a paged, pull-to-refresh list of the user's classes that MyClassPresenter fetches.
 * onCreate inflates the shared list layout and wires the adapter, and every resume, swipe refresh
 * or load-more request sets page and calls loadData. The presenter answers through showClassList
 * or showError. The page field is the shared state between these paths: page 1 replaces the
 * adapter data, a later page appends, and a failed later page is rolled back. The stored total
 * decides in loadNextPage whether another request is made or load-more is ended.
 */
package com.lanmetro.pbook.activity.home.office.myclass.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.student.MyClassPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.office.myclass.adapter.MyClassAdapter;
import com.lanmetro.pbook.bean.activity.office.result.MyClassInfo;
import com.lanmetro.pbook.bean.activity.office.result.MyClassResultBean;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.databinding.ActivityListCommonBinding;

import app.teacher.view.MyClassView;
import app.util2.EncodeUtils;

import java.util.List;

/**
 * @description: 我的班级
 */
public class MyClassActivity extends MvpBaseActivity<MyClassPresenter, MyClassView>
        implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, MyClassView {

    /**
     * Page number sent to the presenter. It is reset to 1 on create, resume and refresh, raised by
     * loadNextPage, and lowered again by showError when a later page fails.
     */
    private int page;
    /**
     * Holds the parsed total from the latest response. loadNextPage compares it with the size of
     * adapter.getData(), so a negative value keeps requesting more.
     */
    private int totalPages;
    private ActivityListCommonBinding binding;
    private MyClassAdapter adapter;

    @Override
    public MyClassPresenter createPresenter() {
        return new MyClassPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListCommonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        page = 1;
        initView();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate. Paging restarts at the
        // first page, so the response replaces the list instead of appending to it.
        page = 1;
        loadData();
    }

    private void loadData() {
        presenter.loadMyClasses(page);
    }

    private void initView() {
        fadeInView(binding.divider);
        binding.titleText.setText(R.string.my_class);
        binding.refreshLayout.setColorSchemeColors(
                Color.RED,
                Color.BLUE,
                Color.GREEN);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The cast relies on the RecyclerView still using its default DefaultItemAnimator. Turning
        // off change animations stops rebound rows from cross-fading when refreshed data arrives.
        DefaultItemAnimator animator = (DefaultItemAnimator) binding.recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        adapter = new MyClassAdapter(this);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(1);
        // Load-more fires when the list is within 10 items of its end, not only at the very
        // bottom.
        adapter.setPreLoadNumber(10);
        binding.recyclerView.setAdapter(adapter);
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested as the user
        // scrolls near the end.
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
    }

    private void bindListeners() {
        binding.backButton.setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void showRefreshing(boolean refreshing) {
        if (binding.refreshLayout != null) {
            binding.refreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 makes showClassList replace the list instead of appending to it.
        showRefreshingDelayed(true);
        page = 1;
        loadData();
    }

    private void loadNextPage() {
        // For example, with a total of 25 and 20 items loaded, page becomes 2 and is requested.
        // With 25 loaded, loadMoreEnd(true) stops further requests and hides the end footer.
        if (adapter.getData().size() < totalPages || totalPages < 0) {
            page = page + 1;
            loadData();
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    public void showRefreshingDelayed(final boolean refreshing) {
        if (binding.refreshLayout == null) {
            return;
        }

        // Posting runs the indicator change on the view's message queue rather than in the middle
        // of the current callback.
        binding.refreshLayout.post(() -> showRefreshing(refreshing));
    }

    // 列表滑到底部时加载更多
    @Override
    public void onLoadMoreRequested() {
        if (binding.recyclerView == null) {
            return;
        }

        // The short delay makes loadNextPage run after the adapter's scroll callback has returned,
        // not inside it.
        binding.recyclerView.postDelayed(this::loadNextPage, 5);
    }

    @Override
    public void showError(String msg) {
        showRefreshingDelayed(false);
        // A failed first page shows the empty layout. A failed later page steps page back, so the
        // next scroll requests the same page again, and loadMoreFail shows the retry footer.
        if (page <= 1) {
            showEmptyView();
        } else {
            page = page - 1;
            adapter.loadMoreFail();
        }
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(msg);
        }
    }

    private void showEmptyView() {
        binding.refreshLayout.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void showClassList(MyClassResultBean.MyClassInfoBean data) {
        showRefreshingDelayed(false);
        if (data != null) {
            totalPages = EncodeUtils.parseInt(data.getTotal());
            List<MyClassInfo> infos = data.getList();
            if (infos != null) {
                showContent();
                // A first page replaces the data. Later pages are appended, and loadMoreComplete
                // lets the adapter issue the next load-more request.
                if (page <= 1) {
                    adapter.setNewData(infos);
                } else {
                    adapter.addData(infos);
                    adapter.loadMoreComplete();
                }
            } else {
                // A missing list on the first page clears the adapter and shows the empty layout.
                // On a later page it only ends load-more and keeps the rows already shown.
                if (page <= 1) {
                    showEmptyView();
                    adapter.setNewData(null);
                } else {
                    adapter.loadMoreEnd(true);
                }
            }
        } else {
            // A null response is handled the same way as a response without a list.
            if (page <= 1) {
                showEmptyView();
                adapter.setNewData(null);
            } else {
                adapter.loadMoreEnd(true);
            }
        }
    }
}
