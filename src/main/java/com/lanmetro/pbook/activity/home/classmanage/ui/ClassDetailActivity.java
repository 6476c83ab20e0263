/*
 * Shows one class's name and description above two tabs, learning tasks and class messages, and
 * pages the selected tab's list from the presenter into one shared RecyclerView. Tab changes,
 * swipe refresh, load-more and a "RefreshClassList" EventBus string each reset or advance
 * pageIndex and then call loadData, which picks the presenter request by tabIndex. The presenter
 * answers through the view callbacks. On page 1 they replace the adapter data; on later pages they
 * append. They also store the server total that stops paging, and on page 1 they attach the
 * current tab's adapter. The leave button confirms, asks the presenter to leave, then posts a
 * sticky "refresh" event and closes.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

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

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.classmanage.adapter.ClassBroadcastListAdapter;
import com.lanmetro.pbook.activity.home.classmanage.adapter.LearnTaskListAdapter;
import com.lanmetro.pbook.bean.classmanage.ClassMessageListResultBean;
import com.lanmetro.pbook.bean.classmanage.ClassMessageListResultInfo;
import com.lanmetro.pbook.bean.classmanage.LearnTaskListResultBean;
import com.lanmetro.pbook.bean.classmanage.LearnTaskListResultInfo;
import com.lanmetro.pbook.common.MvpBaseActivity;

import app.util2.EncodeUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.ClassDetailPresenter;
import view.ClassDetailView;

public class ClassDetailActivity extends MvpBaseActivity<ClassDetailPresenter, ClassDetailView>
        implements ClassDetailView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_operate)
    public ImageView ivOperate;
    @BindView(R.id.view)
    public View view;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tl)
    public TabLayout tl;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;

    private ImmersionBar immersionBar;

    /**
     * Read once from the intent; every presenter request made by this screen is keyed by it.
     */
    private String classId;
    private String className;
    private String classDesc;
    /**
     * Compared only with "0", which shows the leave button; it is also handed to both adapters.
     */
    private String source;

    /**
     * 1-based page of the selected tab; both tabs share it, so every tab switch and refresh puts
     * it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Item count from the latest list response of either tab; load-more compares the shown item
     * count against it.
     */
    private int total;

    /**
     * 0 selects learning tasks, any other position selects class messages.
     */
    private int tabIndex = 0;

    private LearnTaskListAdapter learnTaskAdapter;
    private ClassBroadcastListAdapter broadcastAdapter;

    @Override
    public ClassDetailPresenter createPresenter() {
        return new ClassDetailPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // The order matters: initViews reads the extras, and it creates learnTaskAdapter, which
        // setupListeners then uses.
        readIntentExtras();
        initViews();
        setupListeners();
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            classId = getIntent().getStringExtra("classId");
            className = getIntent().getStringExtra("className");
            classDesc = getIntent().getStringExtra("classDesc");
            source = getIntent().getStringExtra("source");
        }
    }

    private void setupListeners() {
        tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Restarting at page 1 makes the response replace the list instead of appending,
                // and that first-page response is what swaps the RecyclerView's adapter.
                pageIndex = 1;
                tabIndex = tab.getPosition();

                loadData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        learnTaskAdapter.setListener(new LearnTaskListAdapter.OnTaskIdListener() {
            @Override
            public void onTaskIdSelected(String taskId) {
                // Tapping a task asks the presenter for its detail, with an empty string as the
                // second argument.
                presenter.loadTaskDetail(taskId, "");
            }
        });
    }

    private void initViews() {
        if ("0".equals(source)) {
            ivOperate.setVisibility(View.VISIBLE);
        }

        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarView(view).statusBarDarkFont(true, 0.2f).init();

        // The first tab is added already selected before any tab listener exists, so no
        // onTabSelected fires; the first load comes from the loadData call at the end of this
        // method.
        tl.addTab(tl.newTab().setText(getString(R.string.learn_task)), true);
        tl.addTab(tl.newTab().setText(getString(R.string.class_message)));

        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);

        rv.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator)rv.getItemAnimator()).setSupportsChangeAnimations(false);

        learnTaskAdapter = new LearnTaskListAdapter(this, source);
        learnTaskAdapter.isFirstOnly(false);
        learnTaskAdapter.openLoadAnimation(1);
        // Both adapters page through the same RecyclerView, and each starts the next-page request
        // ten items before the end of its list.
        learnTaskAdapter.setPreLoadNumber(10);
        learnTaskAdapter.setOnLoadMoreListener(this, rv);

        broadcastAdapter = new ClassBroadcastListAdapter(this, source);
        broadcastAdapter.isFirstOnly(false);
        broadcastAdapter.openLoadAnimation(1);
        broadcastAdapter.setPreLoadNumber(10);
        broadcastAdapter.setOnLoadMoreListener(this, rv);

        tvName.setText(className);
        tvContent.setText(classDesc);

        // No adapter is attached yet; the first-page response attaches one.
        loadData();
    }

    /**
     * Requests page pageIndex of the selected tab; the data comes back through
     * onLearnTaskListLoaded or onClassMessageListLoaded.
     */
    private void loadData() {
        if (tabIndex == 0) {
            presenter.loadLearnTasks(pageIndex, classId);
        } else {
            presenter.loadClassMessages(pageIndex, classId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the destroyed activity stops receiving refresh
        // events.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_operate:
                // The cancel button gets no listener; confirm asks the presenter to take the user
                // out of this class.
                showDialog("", getString(R.string.confirm_out_class), getString(R.string.cancel), null, getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.leaveClass(classId);
                    }
                });
                break;
        }
    }

    /**
     * A missing response, info or list on page 1 clears the adapter with null. On a later page, a
     * list is appended and its load-more spinner is completed, while a missing one changes
     * nothing.
     */
    @Override
    public void onLearnTaskListLoaded(LearnTaskListResultBean dataBean) {
        setRefreshing(false);
        if (dataBean != null) {
            LearnTaskListResultInfo info = dataBean.getRlt_data();
            if (info != null) {
                // Both tabs write this same field, so it always holds the total from the most
                // recent response.
                total = EncodeUtils.parseTotal(info.getTotal());

                List<LearnTaskListResultInfo.ListBean> data = info.getList();
                if (data != null) {
                    if (pageIndex <= 1) {
                        learnTaskAdapter.setNewData(data);
                    } else {
                        learnTaskAdapter.addData(data);
                        learnTaskAdapter.loadMoreComplete();
                    }
                } else {
                    if (pageIndex <= 1) {
                        learnTaskAdapter.setNewData(null);
                    }
                }
            } else {
                if (pageIndex <= 1) {
                    learnTaskAdapter.setNewData(null);
                }
            }
        } else {
            if (pageIndex <= 1) {
                learnTaskAdapter.setNewData(null);
            }
        }

        // The adapter is chosen by the current tabIndex, not by which list this response filled.
        if (pageIndex == 1) {
            if (tabIndex == 0) {
                rv.setAdapter(learnTaskAdapter);
            } else {
                rv.setAdapter(broadcastAdapter);
            }
        }
    }

    /**
     * Same flow as onLearnTaskListLoaded, applied to the class message adapter.
     */
    @Override
    public void onClassMessageListLoaded(ClassMessageListResultBean dataBean) {
        setRefreshing(false);

        if (dataBean != null) {
            ClassMessageListResultInfo info = dataBean.getRlt_data();
            if (info != null) {
                total = EncodeUtils.parseTotal(info.getTotal());

                List<ClassMessageListResultInfo.ListBean> data = info.getList();
                if (data != null) {
                    if (pageIndex <= 1) {
                        broadcastAdapter.setNewData(data);
                    } else {
                        broadcastAdapter.addData(data);
                        broadcastAdapter.loadMoreComplete();
                    }
                } else {
                    if (pageIndex <= 1) {
                        broadcastAdapter.setNewData(null);
                    }
                }
            } else {
                if (pageIndex <= 1) {
                    broadcastAdapter.setNewData(null);
                }
            }
        } else {
            if (pageIndex <= 1) {
                broadcastAdapter.setNewData(null);
            }
        }

        if (pageIndex == 1) {
            if (tabIndex == 0) {
                rv.setAdapter(learnTaskAdapter);
            } else {
                rv.setAdapter(broadcastAdapter);
            }
        }
    }

    @Override
    public void onLeaveClassSuccess() {
        // Sticky, so a subscriber that registers later still receives it; this screen itself
        // reloads only on "RefreshClassList".
        EventBus.getDefault().postSticky("refresh");
        showToast(getString(R.string.has_left_class));

        finish();
    }

    /**
     * The decision runs after a 5 ms post on the RecyclerView. For example, with total 25, twenty
     * shown items request the next page, while twenty-five end paging.
     */
    @Override
    public void onLoadMoreRequested() {
        if (rv == null) {
            return;
        }

        // Ends loading once every item of the current tab is shown, else requests the next page.
        rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tabIndex == 0) {
                    // When total is negative, the second test fails, so every request moves on to
                    // the next page.
                    if (learnTaskAdapter.getData().size() >= total && total >= 0) {
                        learnTaskAdapter.loadMoreEnd(true);
                    } else {
                        pageIndex++;
                        loadData();
                    }
                } else {
                    if (broadcastAdapter.getData().size() >= total && total >= 0) {
                        broadcastAdapter.loadMoreEnd(true);
                    } else {
                        pageIndex++;
                        loadData();
                    }
                }
            }
        }, 5);
    }

    /**
     * Receives every String posted on the default EventBus, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String eventKey) {
        // Only this key reloads. It resets pageIndex to 1 so that the response replaces the list.
        if ("RefreshClassList".equals(eventKey)) {
            pageIndex = 1;
            loadData();
        }
    }

    /**
     * Swipe refresh reloads page 1 of the current tab. The spinner is cleared by the list
     * callbacks or by onLoadError and onRefreshError.
     */
    @Override
    public void onRefresh() {
        setRefreshing(true);
        pageIndex = 1;
        loadData();
    }

    /**
     * The change is posted to the layout's queue. The null checks before and after the post skip
     * it once the layout field is cleared.
     */
    public void setRefreshing(final boolean isRegresh) {
        if (refreshLayout == null) {
            return;
        }

        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(isRegresh);
                }
            }
        });
    }

    /**
     * Undoes the load-more increment and marks the current adapter's load-more as failed. For
     * example, a failed page 3 puts pageIndex back to 2, so the next load-more asks for page 3
     * again. A page-1 failure leaves the lists unchanged. An empty message falls back to the
     * generic network error.
     */
    @Override
    public void onLoadError(String error) {
        setRefreshing(false);
        if (pageIndex > 1) {
            pageIndex--;
            if (tabIndex == 0) {
                learnTaskAdapter.loadMoreFail();
            } else {
                broadcastAdapter.loadMoreFail();
            }
        }
        if (TextUtils.isEmpty(error)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(error);
        }
    }

    /**
     * Clears the spinner and shows the error, or the generic network message when it is empty;
     * unlike onLoadError, pageIndex is left as it is.
     */
    @Override
    public void onRefreshError(String error) {
        setRefreshing(false);
        if (TextUtils.isEmpty(error)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(error);
        }
    }

    /**
     * Only shows a toast; the refresh spinner is not touched.
     */
    @Override
    public void onError(String error) {
        if (TextUtils.isEmpty(error)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(error);
        }
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onDataEmpty() {

    }
}
