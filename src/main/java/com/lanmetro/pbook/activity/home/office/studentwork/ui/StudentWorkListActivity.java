/*
 * Lists one student's works in a class, with two tabs that switch workStatus between "4" and "3",
 * pull-to-refresh and paged load-more. Every request goes through requestWorkList with classId,
 * studentId, workStatus and pageNum, and results come back in onListLoaded or onError. pageNum is
 * the shared state: tab switches, refresh and resume reset it to 1, loadNextPage raises it, and a
 * failed later page lowers it again. totalCount from the latest response decides when load-more
 * stops.
 */
package com.lanmetro.pbook.activity.home.office.studentwork.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.office.studentwork.adapter.StudentWorkListAdapter;
import com.lanmetro.pbook.bean.activity.office.result.StudentWorkListInfo;
import com.lanmetro.pbook.bean.activity.office.result.StudentWorkListResultBean;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.databinding.ActivityStudentWorkListBinding;

import app.teacher.StudentWorkListPresenter;

import app.util2.ThrottledClickListener;
import app.util2.EncodeUtils;

import app.teacher.view.StudentWorkListView;

import java.util.List;

public class StudentWorkListActivity extends MvpBaseActivity<StudentWorkListPresenter, StudentWorkListView> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,StudentWorkListView {
    private ActivityStudentWorkListBinding binding;
    private StudentWorkListAdapter adapter;
    private String classId;
    /**
     * Starts at "3", the value the second tab sets. The first tab sets "4".
     */
    private String workStatus = "3";
    private String studentId;
    private String studentName;
    /**
     * The server's total, compared with the number of loaded items to decide whether another page
     * exists.
     */
    private int totalCount;
    /**
     * One-based page of the most recent request. Page 1 replaces the list, and higher pages
     * append.
     */
    private int pageNum=1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudentWorkListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        if (intent != null) {
            classId = intent.getStringExtra("classId");
            studentId = intent.getStringExtra("studentId");
            studentName = intent.getStringExtra("studentName");
        }
        binding.tvTitle.setText(studentName);
        initRecyclerView();
        bindTabClicks();
    }

    private void bindTabClicks() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        // A tab switch updates the indicator, the text colours and the adapter's list type, then
        // reloads from page 1 for the new status.
        binding.ll1.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                workStatus = "4";
                binding.viewOne.setVisibility(View.VISIBLE);
                binding.viewTwo.setVisibility(View.INVISIBLE);
                binding.tv1.setTextColor(getResources().getColor(R.color.ec6941));
                binding.tv2.setTextColor(getResources().getColor(R.color.c33));
                adapter.setListType(workStatus);
                pageNum=1;
                requestWorkList();
            }
        });
        binding.ll2.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                workStatus = "3";
                binding.viewOne.setVisibility(View.INVISIBLE);
                binding.viewTwo.setVisibility(View.VISIBLE);
                binding.tv1.setTextColor(getResources().getColor(R.color.c33));
                binding.tv2.setTextColor(getResources().getColor(R.color.ec6941));
                adapter.setListType(workStatus);
                pageNum=1;
                requestWorkList();
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    private void initRecyclerView() {
        fadeInView(binding.viewBlank);
        binding.refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new StudentWorkListAdapter(this);
        adapter.setListType(workStatus);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(1);
        // Load-more fires when the list is within 10 items of its end.
        adapter.setPreLoadNumber(10);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Posted to the refresh layout's queue, so the spinner state changes after the current
     * callback returns.
     */
    public void setRefreshingLater(boolean refreshing) {
        binding.refreshLayout.post(() -> setRefreshing(refreshing));
    }

    @Override
    public void onRefresh() {
        setRefreshingLater(true);
        pageNum=1;
        requestWorkList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Runs loadNextPage slightly later, outside the adapter's own load-more callback.
        binding.recyclerView.postDelayed(() -> loadNextPage(), 5);
    }

    private void loadNextPage() {
        // For example, 20 loaded with a total of 20 ends load-more, while 10 loaded with a total
        // of 25 requests the next page.
        if (adapter.getData().size() >= totalCount && totalCount >= 0) {
            adapter.loadMoreEnd(true);
        } else {
            pageNum++;
            requestWorkList();
        }
    }

    private void setRefreshing(boolean refreshing) {
        binding.refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void onResume() {
        // onCreate makes no request, so this is also the first load. It requests the current
        // workStatus from page 1 again on every resume.
        super.onResume();
        pageNum=1;
        requestWorkList();
    }

    private void requestWorkList() {
        presenter.loadStudentWorkList(classId,studentId,workStatus,pageNum);
    }

    @Override
    public void onError(String msg) {
        // A failure on page 1 clears the list and shows the empty view. A failure on a later page
        // steps pageNum back, so retrying asks for the same page again. For example, a failed page
        // 3 leaves pageNum at 2, and the next load-more requests 3.
        setRefreshingLater(false);
        if (pageNum<=1){
            adapter.setNewData(null);
            showEmptyView();
        }else {
            pageNum--;
            adapter.loadMoreFail();
        }

        if (TextUtils.isEmpty(msg)){
            showToast(getString(R.string.net_error));
        }else {
            showToast(msg);
        }
    }



    @Override
    public void onListLoaded(StudentWorkListResultBean.StudentWorkListInfoBean studentWorkListInfoBean) {
        setRefreshingLater(false);
        if (studentWorkListInfoBean != null){
            // Updated on every page, so the end check uses the latest total.
            totalCount=EncodeUtils.toInt(studentWorkListInfoBean.getTotal());
            List<StudentWorkListInfo> list = studentWorkListInfoBean.getList();
            if (list != null){
                showListView();
                // Page 1 replaces the data. Later pages append and end the load-more spinner. A
                // null list on a later page ends load-more.
                if (pageNum<=1){
                    adapter.setNewData(list);
                }else {
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                }
            }else {
                // A null list or a null result on page 1 shows the empty view, and on a later page
                // it ends load-more.
                if (pageNum<=1){
                    showEmptyView();
                    adapter.setNewData(null);
                }else {
                    adapter.loadMoreEnd(true);
                }
            }
        }else {
            if (pageNum<=1){
                showEmptyView();
                adapter.setNewData(null);
            }else {
                adapter.loadMoreEnd(true);
            }
        }

    }

    /**
     * The hint text depends on which tab is active.
     */
    private void showEmptyView(){
        binding.refreshLayout.setVisibility(View.GONE);
        binding.llEmpty.setVisibility(View.VISIBLE);
        if ("4".equals(workStatus)){
            binding.tvHint.setText(getString(R.string.student_work_list_hint1));
        }else {
            binding.tvHint.setText(getString(R.string.student_work_list_hint2));
        }
    }

    private void showListView(){
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.llEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the binding is no longer held after destruction.
        binding=null;
    }

    @Override
    public StudentWorkListPresenter createPresenter() {
        return new StudentWorkListPresenter();
    }
}
