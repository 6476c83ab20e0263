/*
 * Shows either a class's learning tasks or its class messages, chosen by the "curSource" extra
 * ("0" for tasks, "1" for messages), with both lists scoped by leaderId and classId. initData
 * picks the adapter and calls loadData, which asks the presenter for the list. Results come back
 * through the TeacherTaskView callbacks, which fill the adapter and stop the refresh spinner.
 * Messages are paged: pageNumber moves forward on load-more, moves back when a later page fails,
 * and pageCount marks where loading stops. Tasks load in one request and can be reordered by
 * dragging while sort mode is on; leaving sort mode sends the new id order unless it matches
 * lastTaskIds.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.classmanage.adapter.TeacherClassMessageListAdapter;
import com.lanmetro.pbook.activity.home.classmanage.adapter.TeacherLearnTaskListAdapter;
import com.lanmetro.pbook.bean.classmanage.ClassMessageListResultBean;
import com.lanmetro.pbook.bean.classmanage.ClassMessageListResultInfo;
import com.lanmetro.pbook.bean.classmanage.LearnTaskListResultBean;
import com.lanmetro.pbook.bean.classmanage.LearnTaskListResultInfo;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.customer.recyclerviewdrag.ItemDragHelperCallback;

import app.util2.EncodeUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.TeacherTaskPresenter;

import view.TeacherTaskView;

/**
 * 描述：当前老师班级的任务列表和教师消息列表页面（通过当前source判断）
 */

public class TeacherTaskOrMessageListActivity extends MvpBaseActivity<TeacherTaskPresenter, TeacherTaskView>
        implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, TeacherTaskView {

    @BindView(R.id.view)
    public View view;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_sort)
    public TextView tvSort;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iv_add)
    public ImageView ivAdd;
    private ImmersionBar immersionBar;
    private String sourceType;//0学习任务，1班级消息
    private TeacherLearnTaskListAdapter learnTaskAdapter;
    private TeacherClassMessageListAdapter classMessageAdapter;
    /**
     * 1-based page of messages last requested; a value of 1 or less makes the next message result
     * replace the list instead of appending to it.
     */
    private int pageNumber = 1;
    /**
     * Taken from the total of the latest result; load-more stops once the message adapter holds at
     * least this many items.
     */
    private int pageCount;
    private String sortState = "0";//0仅查看，1可编辑排序状态
    private String leaderId;
    private String classId;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Comma-joined task ids of the order last loaded or last sent; setting it to "" makes the next
     * confirm send the order even if nothing moved.
     */
    private String lastTaskIds = "";

    private void initViews() {
        //沉浸式状态栏
        immersionBar = ImmersionBar.with(this);
        // The top placeholder view stands in for the status bar, and dark status-bar text is
        // requested with 0.2f as the darkening value.
        immersionBar.statusBarView(view).statusBarDarkFont(true, 0.2f).init();
        //刷新控件设置
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        //列表设置
        rv.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * The task request carries no page, while the message request sends pageNumber. Any other
     * sourceType loads nothing.
     */
    private void loadData() {
        if ("0".equals(sourceType)) {
            presenter.getLearnTaskList(leaderId, classId);
        } else if ("1".equals(sourceType)) {
            presenter.getClassMessageList(pageNumber, leaderId, classId);
        }
    }

    /**
     * Builds a comma-separated id string in the adapter's current order, e.g. ids 7, 3, 9 give
     * "7,3,9". Null entries are left out. If the string equals the one recorded at the last load or save,
     * no request is sent, so confirming without moving anything does nothing.
     */
    private void saveTaskOrder() {
        List<LearnTaskListResultInfo.ListBean> listData = learnTaskAdapter.getTaskList();
        if (listData != null) {
            StringBuffer taskIds = new StringBuffer();
            for (int i = 0; i < listData.size(); i++) {
                LearnTaskListResultInfo.ListBean taskInfo = listData.get(i);
                if (taskInfo != null) {
                    // Only the last item skips the trailing comma.
                    if (i == listData.size() - 1) {
                        taskIds.append(taskInfo.getTask_id());
                    } else {
                        taskIds.append(taskInfo.getTask_id());
                        taskIds.append(",");
                    }
                }
            }
            if (lastTaskIds.equals(taskIds.toString()))
                return;
            presenter.saveTaskSort(leaderId, classId, taskIds.toString());
            // Recorded right after the request is sent, so a second confirm with no moves does not
            // resend; onSortFailed clears it.
            lastTaskIds = taskIds.toString();
        }
    }

    /**
     * If the intent is missing, nothing is set up or loaded. A sourceType other than "0" or "1"
     * leaves the list with no adapter.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            sourceType = intent.getStringExtra("curSource");
            leaderId = intent.getStringExtra("leaderId");
            classId = intent.getStringExtra("classId");
            if ("0".equals(sourceType)) {
                tvSort.setVisibility(View.VISIBLE);
                tvTitle.setText(R.string.learn_task);
                ItemDragHelperCallback callback = new ItemDragHelperCallback();
                itemTouchHelper = new ItemTouchHelper(callback);
                // The same helper is attached to the list and passed to the adapter, so drags act
                // on the task adapter's rows.
                itemTouchHelper.attachToRecyclerView(rv);
                learnTaskAdapter = new TeacherLearnTaskListAdapter(this, itemTouchHelper);
                rv.setAdapter(learnTaskAdapter);
            } else if ("1".equals(sourceType)) {
                tvSort.setVisibility(View.GONE);
                tvTitle.setText(R.string.class_message);
                classMessageAdapter = new TeacherClassMessageListAdapter(this);
                // Items animate each time they appear, not only the first time. Load-more fires
                // when the list is within 10 items of its end.
                classMessageAdapter.isFirstOnly(false);
                classMessageAdapter.openLoadAnimation(1);
                classMessageAdapter.setPreLoadNumber(10);
                rv.setAdapter(classMessageAdapter);
                classMessageAdapter.setOnLoadMoreListener(this, rv);
            }
            pageNumber = 1;
            loadData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding must come before initViews and
        // initData, because both touch the bound views.
        setContentView(R.layout.activity_teacher_learn_task);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops delivering refresh events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadFailed(String errorMessage) {
        // Unlike onRequestFailed, this leaves pageNumber and the load-more state as they are.
        setRefreshing(false);
        if (TextUtils.isEmpty(errorMessage)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(errorMessage);
        }
    }

    @Override
    public void onSortFailed(String errorMessage) {
        // Clearing the recorded order lets the user retry with the same order, which would
        // otherwise match and be skipped.
        lastTaskIds = "";
        if (TextUtils.isEmpty(errorMessage)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(errorMessage);
        }
    }

    @Override
    public void showClassMessageList(ClassMessageListResultBean resultBean) {
        setRefreshing(false);
        if (resultBean != null) {
            ClassMessageListResultInfo resultInfo = resultBean.getRlt_data();
            if (resultInfo != null) {
                pageCount = EncodeUtils.a(resultInfo.getTotal());
                List<ClassMessageListResultInfo.ListBean> listData = resultInfo.getList();
                if (listData != null) {
                    // Page 1 (a first load or a refresh) replaces the list, and later pages
                    // append. For example, 20 items on page 2 are added after the first page.
                    if (pageNumber <= 1) {
                        classMessageAdapter.setNewData(listData);
                    } else {
                        classMessageAdapter.addData(listData);
                        classMessageAdapter.loadMoreComplete();
                    }
                } else {
                    if (pageNumber <= 1) {
                        // An empty first page clears the list. An empty later page only ends the
                        // loading footer, and the next scroll checks pageCount again.
                        classMessageAdapter.setNewData(null);
                    } else {
                        classMessageAdapter.loadMoreComplete();
                    }
                }
            } else {
                if (pageNumber <= 1) {
                    classMessageAdapter.setNewData(null);
                } else {
                    classMessageAdapter.loadMoreComplete();
                }
            }
        } else {
            if (pageNumber <= 1) {
                classMessageAdapter.setNewData(null);
            } else {
                classMessageAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onRequestFailed(String errorMessage) {
        setRefreshing(false);
        // Rolls the page back so a retry asks for the same page. For example, a failed request for
        // page 3 resets pageNumber to 2, and the next load-more requests 3 again.
        if (pageNumber > 1) {
            pageNumber--;
            classMessageAdapter.loadMoreFail();
        }
        if (TextUtils.isEmpty(errorMessage)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(errorMessage);
        }
    }

    @Override
    public void onSortSuccess() {
        showToast(getString(R.string.changed_successfully));
    }

    @Override
    public void onLoadMoreRequested() {
        if (rv == null) {
            return;
        }
        // Runs 5 ms later on the list's message queue, outside the scroll callback that triggered
        // it.
        rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With pageCount 25, holding 20 items requests the next page, while holding 25
                // calls loadMoreEnd(true), which hides the load-more footer.
                if (classMessageAdapter.getData().size() >= pageCount && pageCount >= 0) {
                    classMessageAdapter.loadMoreEnd(true);
                } else {
                    pageNumber++;
                    loadData();
                }
            }
        }, 5);
    }

    @Override
    public void showLearnTaskList(LearnTaskListResultBean resultBean) {
        setRefreshing(false);
        if (resultBean != null) {
            LearnTaskListResultInfo resultInfo = resultBean.getRlt_data();
            if (resultInfo != null) {
                // pageCount is stored here too, although only the message list checks it.
                pageCount = EncodeUtils.a(resultInfo.getTotal());
                List<LearnTaskListResultInfo.ListBean> listData = resultInfo.getList();
                if (listData != null) {
                    StringBuffer taskIds = new StringBuffer();
                    for (int i = 0; i < listData.size(); i++) {
                        LearnTaskListResultInfo.ListBean taskInfo = listData.get(i);
                        if (taskInfo != null) {
                            // Gives each task its 1-based position as a string, so three tasks get
                            // "1", "2" and "3".
                            taskInfo.setIndex(Integer.toString(i + 1));
                            if (i == listData.size() - 1) {
                                taskIds.append(taskInfo.getTask_id());
                            } else {
                                taskIds.append(taskInfo.getTask_id());
                                taskIds.append(",");
                            }
                        }
                    }
                    // Recording the loaded order means confirming sort mode without dragging sends
                    // nothing.
                    lastTaskIds = taskIds.toString();
                    learnTaskAdapter.setTaskList(listData);
                } else {
                    learnTaskAdapter.setTaskList(null);
                }
            } else {
                learnTaskAdapter.setTaskList(null);
            }
        } else {
            learnTaskAdapter.setTaskList(null);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_sort, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sort:
                // sortState "1" means drag mode is on, so this click confirms and leaves it. The
                // sort view is shown only for tasks, so learnTaskAdapter exists here.
                if ("1".equals(sortState)) {
                    sortState = "0";
                    tvSort.setText(getString(R.string.sequence_adjustment));
                    refreshLayout.setEnabled(true);
                    ivAdd.setVisibility(View.VISIBLE);
                    // The order is saved after the normal controls come back, and only if it
                    // differs from lastTaskIds.
                    saveTaskOrder();
                } else {
                    sortState = "1";
                    tvSort.setText(getString(R.string.confirm));
                    // Pull-to-refresh is turned off while sorting, so a reload can't replace an
                    // order that hasn't been saved yet.
                    refreshLayout.setEnabled(false);
                    ivAdd.setVisibility(View.GONE);
                }
                // Passes the same "0"/"1" flag, so the adapter switches between viewing and
                // editing.
                learnTaskAdapter.setEditMode(sortState);
                break;
            case R.id.iv_add://添加按钮
                Intent intent = new Intent();
                // Tasks are published through a dialog fragment, and messages through a separate
                // screen that receives the class and leader ids.
                if ("0".equals(sourceType)) {//发布学习任务
                    TaskPublishDialog dialog = new TaskPublishDialog();
                    dialog.setClassInfo(classId, leaderId);
                    if (!dialog.isAdded()) {
                        dialog.show(getSupportFragmentManager(), dialog.getTagName());
                    }
                } else if ("1".equals(sourceType)) {//发布班级信息
                    intent.setClass(this, MessagePublishEditActivity.class);
                    intent.putExtra("classId", classId);
                    intent.putExtra("leaderId", leaderId);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Starts the spinner and restarts from page 1, so the result replaces the list.
        setRefreshing(true);
        pageNumber = 1;
        loadData();
    }

    /**
     * Posted to the layout's queue, so the change applies on its next message pass. The null check
     * inside the runnable covers fields cleared by unbind before it runs.
     */
    public void setRefreshing(final boolean refreshing) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(refreshing);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String event) {
        // Any String posted on the default bus arrives here; only this exact value reloads from
        // page 1, and it does so without showing the spinner.
        if ("TeacherTaskOrMessageListRefresh".equals(event)) {
            pageNumber = 1;
            loadData();
        }
    }

    @Override
    public TeacherTaskPresenter createPresenter() {
        return new TeacherTaskPresenter();
    }

}
