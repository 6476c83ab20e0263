/*
 * Lists a teacher's classes page by page, with pull-to-refresh and load-more. onCreate binds the
 * views, builds the list and adapter, reads leaderId from the cached login member and asks
 * ClassManagePresenter for page 1. The presenter answers through showClassList or showError.
 * pageNum is shared state: onRefresh resets it to 1, onLoadMoreRequested raises it before a
 * request, and showError lowers it after a failed later page. totalPages keeps the total from the
 * last response and decides when load-more stops.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.classmanage.adapter.ClassListAdapter;
import com.lanmetro.pbook.bean.classmanage.ClassHomeResultInfo;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.util.AppCache;
import app.util2.EncodeUtils;

import java.util.List;

import presenters.ClassManagePresenter;
import views.ClassManageView;

/**
 * @explain 老师班管理
 */
public class TeacherClassManageActivity extends MvpBaseActivity<ClassManagePresenter, ClassManageView> implements ClassManageView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.view)
    public View view;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;


    private ImmersionBar immersionBar;
    private ClassListAdapter classAdapter;

    private String leaderId;
    /**
     * Page 1 replaces the adapter's rows; any higher page appends to them.
     */
    private int pageNum = 1;//页码
    /**
     * Compared with the adapter's row count, so it acts as a total row count; it stays 0 until a
     * response sets it.
     */
    private int totalPages = 0;//总条数

    /**
     * No extras are needed, because leaderId comes from the cached login member.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TeacherClassManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_class_manage);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.class_manage);
        // initView must come before initData, because requestClassList uses classAdapter.
        initView();
        initData();
    }

    private void initView() {
        //设置共同沉浸式样式 状态栏文字颜色改变
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarView(view)
                .statusBarDarkFont(true, 0.2f)
                .init();
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        classAdapter = new ClassListAdapter(this);
        classAdapter.isFirstOnly(false);
        classAdapter.openLoadAnimation(1);
        // The adapter asks for more rows while the list is still 10 items short of its end.
        classAdapter.setPreLoadNumber(10);

        rv.setAdapter(classAdapter);
        classAdapter.setOnLoadMoreListener(this, rv);
    }

    private void initData() {
        // With no cached member, leaderId stays null and the request is still sent.
        LoginBackVo loginBackVo = AppCache.getMember();
        if (loginBackVo != null) {
            leaderId = loginBackVo.getLeader_id();
        }
        requestClassList();
    }

    private void requestClassList() {
        // Every request, including refresh and load-more, passes the adapter the same teacher id
        // it sends.
        classAdapter.setTeacherId(leaderId);
        presenter.loadClassList(pageNum, leaderId);
    }

    //设置是否刷新
    public void setRefreshing(final boolean refreshing) {
        if (refreshLayout == null) {
            return;
        }
        // Posting defers the change to the view's queue; the inner null check covers views cleared
        // before it runs.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(refreshing);
                }
            }
        });
    }


    @Override
    public ClassManagePresenter createPresenter() {
        return new ClassManagePresenter();
    }


    @Override
    public void showClassList(ClassHomeResultInfo resultInfo) {

        // The spinner stops for first and later pages alike.
        setRefreshing(false);

        if (resultInfo != null) {
            //总条数
            totalPages = EncodeUtils.toInt(resultInfo.getTotal());
            List<ClassHomeResultInfo.ListBean> list = resultInfo.getList();
            if (list != null) {
                // For example, pageNum 1 replaces the rows, while pageNum 3 appends them and
                // loadMoreComplete allows the next load-more.
                if (pageNum <= 1) {
                    classAdapter.setNewData(list);
                } else {
                    classAdapter.addData(list);
                    classAdapter.loadMoreComplete();
                }
            } else {
                // A null list on a later page ends load-more.
                if (pageNum <= 1) {
                    // A null page 1 empties the list.
                    classAdapter.setNewData(null);
                } else {
                    classAdapter.loadMoreEnd(true);
                }
            }
        } else {
            // A null response is handled like a null list: page 1 is emptied and a later page ends
            // load-more.
            if (pageNum <= 1) {
                classAdapter.setNewData(null);
            } else {
                classAdapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void showError(String msg) {
        setRefreshing(false);
        // If page 3 fails, pageNum goes back to 2, so the next load-more asks for page 3 again; a
        // page 1 failure leaves it at 1.
        if (pageNum > 1) {
            pageNum -= 1;
            classAdapter.loadMoreFail();
        }
        // An empty message falls back to the generic network error text.
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onRefresh() {
        setRefreshing(true);
        // Reset before the request, so the answer replaces the rows instead of appending.
        pageNum = 1;
        requestClassList();
    }

    @Override
    public void onLoadMoreRequested() {
        if (rv == null) {
            return;
        }
        // The check runs 5 ms later. For example, a total of 25 with 20 rows loaded requests the
        // next page, but 25 rows loaded ends load-more.
        rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (classAdapter.getData().size() >= totalPages && totalPages >= 0) {
                    classAdapter.loadMoreEnd(true);
                } else {
                    // Advanced before the request is sent. showError steps pageNum back.
                    pageNum += 1;
                    requestClassList();
                }
            }
        }, 5);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the back button is bound here.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
