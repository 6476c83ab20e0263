/*
 * Shows the students of one class, identified by the classId and className extras read in
 * onCreate. Each resume and each swipe refresh reloads the whole list through
 * ClassStudentPresenter.loadClassStudents, and the presenter answers through showStudents or
 * showError. There is no paging: every successful response replaces the adapter data, and the
 * title shows the student count. The right header button opens AddStudentActivity for the same
 * class, and because onResume reloads, coming back from that screen refreshes the list.
 */
package com.lanmetro.pbook.activity.home.office.myclass.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.student.ClassStudentPresenter;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.office.myclass.adapter.MyClassDetailAdapter;
import com.lanmetro.pbook.bean.activity.office.result.ClassStudentListResultBean;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.databinding.ActivityListCommonBinding;

import app.myclass.MyClassDetailView;
import app.util2.ThrottledClickListener;

import java.util.List;

/**
 * @description: 我的班级详情
 */
public class MyClassDetailActivity extends MvpBaseActivity<ClassStudentPresenter, MyClassDetailView>
        implements SwipeRefreshLayout.OnRefreshListener, MyClassDetailView {

    private String classId;
    private String className;
    private MyClassDetailAdapter adapter;
    private ActivityListCommonBinding binding;

    @Override
    public ClassStudentPresenter createPresenter() {
        return new ClassStudentPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListCommonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when an extra is absent. In that case classId is null
            // when it is passed to the presenter, and className is null when it is used in the
            // title.
            classId = intent.getStringExtra("classId");
            className = intent.getStringExtra("className");
        }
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
        // Runs on the first resume and again on each return, for example after AddStudentActivity
        // closes, so newly added students appear.
        loadData();
    }

    private void loadData() {
        presenter.loadClassStudents(classId);
    }

    private void initView() {
        fadeInView(binding.divider);
        // This screen uses the header's right button to add a student, so it is made visible and
        // given the add icon.
        binding.rightButton.setVisibility(View.VISIBLE);
        binding.rightButton.setImageResource(R.drawable.icon_add_student);
        binding.refreshLayout.setColorSchemeColors(
                Color.RED,
                Color.BLUE,
                Color.GREEN);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DefaultItemAnimator animator = (DefaultItemAnimator) binding.recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        adapter = new MyClassDetailAdapter(this);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(1);
        adapter.setPreLoadNumber(10);
        binding.recyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        // The click passes classId on, so the add screen targets the same class.
        binding.rightButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent(MyClassDetailActivity.this, AddStudentActivity.class);
                intent.putExtra("classId", classId);
                startActivity(intent);
            }
        });
        binding.backButton.setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void setRefreshing(boolean refreshing) {
        if (binding.refreshLayout != null) {
            binding.refreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    public void onRefresh() {
        setRefreshingDelayed(true);
        loadData();
    }

    public void setRefreshingDelayed(final boolean refreshing) {
        if (binding.refreshLayout == null)
            return;
        // Posted so the indicator change runs on the view's message queue and not in the middle of
        // the current callback.
        binding.refreshLayout.post(() -> setRefreshing(refreshing));
    }

    @Override
    public void showError(String msg) {
        setRefreshingDelayed(false);
        // Any error hides the list and shows the empty layout, even when rows were already on
        // screen.
        showEmptyView();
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
    public void showStudents(List<ClassStudentListResultBean.ClassStudentListInfoBean> infos) {
        setRefreshingDelayed(false);
        // For example, three students in "A" give the title "A(3人)". A null or empty list only
        // shows the empty layout and leaves the title and the adapter data as they were.
        if (infos != null && infos.size() > 0) {
            int size = infos.size();
            binding.titleText.setText(className + "(" + size + "人)");
            showContent();
            adapter.setNewData(infos);
        } else {
            showEmptyView();
        }
    }
}
