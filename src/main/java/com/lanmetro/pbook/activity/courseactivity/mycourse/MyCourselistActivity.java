/*
 * Shows the user's course list with pull-to-refresh and paged load-more, asking
 * CommonUtils.modelCache for pages of pageSize rows, with every reply arriving in onAfterNet.
 * onAfterNet tells replies apart by tag: null means the first page from onRefresh, "loadmore"
 * means the next page, and a numeric string is the row index of a single-row refresh. Tapping a
 * row records its course id and position and asks the presenter to query that course's order.
 * onResume then re-requests just that row and swaps it in if the course id still matches.
 */
package com.lanmetro.pbook.activity.courseactivity.mycourse;

import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.course.CourseOrderHandler;
import app.course.ui.ClickDebouncer;
import app.helpers.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.course.mycourselist2.Ans4mycourselist2Bean;
import com.lanmetro.pbook.bean.course.mycourselist2.Ask4mycourselist2Bean;
import com.lanmetro.pbook.bean.course.mycourselist2.Mycourselist2ItemBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import java.util.ArrayList;
import java.util.List;

public class MyCourselistActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, INetinfo2Listener {

    @BindView(R.id.left_img)
    public ImageView leftImg;
    @BindView(R.id.shuoming)
    public TextView shuoming;
    @BindView(R.id.header_left)
    public LinearLayout headerLeft;
    @BindView(R.id.header_text)
    public TextView headerText;
    @BindView(R.id.right_two_img)
    public ImageView rightTwoImg;
    @BindView(R.id.desktop_taskbar)
    public RelativeLayout desktopTaskbar;
    @BindView(R.id.headerline)
    public View headerline;
    @BindView(R.id.loadingIv)
    public ImageView loadingIv;
    @BindView(R.id.loadingTv)
    public TextView loadingTv;
    @BindView(R.id.default_anim_bg)
    public LinearLayout defaultAnimBg;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    public MyCourselistAdapter courseAdapter;
    /**
     * page is 1-based; onRefresh resets it to 1, load-more increments it, and a failed load-more
     * rolls it back.
     */
    private int page, pageSize = 10;
    /**
     * Handed to the adapter in initView and again by setNewData on refresh; single-row updates
     * index straight into it.
     */
    public List<Mycourselist2ItemBean> courseList = new ArrayList<>(5);
    @BindView(R.id.text_tip_info)
    public TextView textTipInfo;
    @BindView(R.id.nonelay)
    public LinearLayout nonelay;
    private Integer totalCount = -1;// 服务器返回的课程总数，-1 表示尚未加载第一页



    private CourseOrderHandler presenter;


    public ClickDebouncer clickGuard;
    /**
     * An empty id with position -1 means no row is pending; set by a row click and consumed by
     * onResume.
     */
    public String pendingCourseId = "";
    public int pendingPosition = -1;

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.mycourse_v2_layout);
        ButterKnife.bind(this);
        nonelay.setVisibility(View.GONE);


        // The presenter receives this activity and runs the order query for a tapped row.
        presenter = new CourseOrderHandler(this);
        clickGuard = new ClickDebouncer();
        refreshLayout.setColorSchemeColors(
                Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        courseAdapter = new MyCourselistAdapter(getThis(), courseList);
        courseAdapter.isFirstOnly(false);
        courseAdapter.openLoadAnimation(2);
        // The adapter requests more rows once binding comes within pageSize rows of the end.
        courseAdapter.setPreLoadNumber(pageSize);
        recyclerView.setAdapter(courseAdapter);
        courseAdapter.setOnLoadMoreListener(this, recyclerView);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are dropped whenever clickGuard.tryClick() returns false.
                if (!clickGuard.tryClick()) return;
                Mycourselist2ItemBean item = (Mycourselist2ItemBean) adapter.getItem(position);
                // Id and position are saved before the query so onResume can refresh this row when
                // the user comes back.
                pendingCourseId = item.getCourse_id();
                pendingPosition = position;
                presenter.queryCourseOrder(item.getCourse_id());
            }
        });

        // The first page loads during view setup; the untagged request makes onAfterNet treat the
        // reply as page one.
        onRefresh();
    }


    @Override
    public void onLoadMoreRequested() {
        // Runs 5 ms later on the RecyclerView's queue. While totalCount is still -1, the first
        // check fails and paging continues. With totalCount 23 and 20 rows held, page becomes 3;
        // once 23 or more rows are held, loadMoreEnd stops paging.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (courseList.size() >= totalCount && totalCount >= 0) {
                    courseAdapter.loadMoreEnd();
                } else {
                    page++;
                    Ask4mycourselist2Bean ask4mycourselistBean = new Ask4mycourselist2Bean();
                    ask4mycourselistBean.setCount(String.valueOf(pageSize));
                    ask4mycourselistBean.setPage_id(String.valueOf(page));
                    // The "loadmore" tag sends the reply to the append branch of onAfterNet.
                    CommonUtils.modelCache.requestWithAes(ask4mycourselistBean, MyCourselistActivity.this, "loadmore");
                }
            }
        }, 5);
    }

    @Override
    public void onAfterNet(String uri, Response rlt_data, NetErrorBean error, Object tag) {
        // Bad casts or number parsing anywhere below are caught and only logged.
        try {
            // 结束刷新和加载进度圈
            showRefresh(false);
            // Only this uri is handled; any other reply just stops the refresh spinner.
            switch (uri) {
                case "/V3/course/myLessonRecommend.json":
                    if (tag != null) {
                        if (((String) tag).equals("loadmore")) {
                            //加载更多
                            if (error != null) {
                                // page is rolled back, so the adapter's retry asks for the same
                                // page again.
                                page--;
                                courseAdapter.loadMoreFail();
                            } else {
                                Ans4mycourselist2Bean nextBean = (Ans4mycourselist2Bean) rlt_data;
                                if (nextBean != null
                                        && nextBean.getRlt_data() != null
                                        && nextBean.getRlt_data().getList() != null
                                        && nextBean.getRlt_data().getList().size() != 0) {
                                    courseAdapter.addData(nextBean.getRlt_data().getList());
                                    courseAdapter.loadMoreComplete();
                                } else {
                                    // An absent or empty page ends paging even when totalCount has
                                    // not been reached.
                                    courseAdapter.loadMoreEnd();
                                }
                            }
                        } else {
                            //只更新某一条数据
                            if (error != null) {
                                CommonUtils.showShortToast(error.msg);
                            } else {
                                Ans4mycourselist2Bean r = (Ans4mycourselist2Bean) rlt_data;
                                if (r != null
                                        && r.getRlt_data() != null
                                        && r.getRlt_data().getList() != null
                                        && r.getRlt_data().getList().size() != 0) {
                                    // Here the tag is the row index string set in onResume. A
                                    // non-numeric tag or a stale index throws and is caught below.
                                    int index = Integer.valueOf((String) tag);
                                    Mycourselist2ItemBean oldData = courseList.get(index);
                                    Mycourselist2ItemBean newData = r.getRlt_data().getList().get(0);
                                    // The reply was fetched by position, so the id check keeps a
                                    // different course at that slot from overwriting the row.
                                    if (oldData.getCourse_id().equals(newData.getCourse_id())) {
                                        courseList.set(index, newData);
                                        courseAdapter.notifyItemChanged(index);
                                    } else {
                                        CommonUtils.logAndToast("两个不同");
                                    }
                                }
                            }
                        }
                    } else {
                        //设置第一页数据
                        if (error != null) {
                            CommonUtils.showShortToast(error.msg);
                        } else {
                            lastResponse = (Ans4mycourselist2Bean) rlt_data;
                            if (lastResponse != null
                                    && lastResponse.getRlt_data() != null
                                    && lastResponse.getRlt_data().getList() != null
                                    && lastResponse.getRlt_data().getList().size() != 0) {
                                // The total arrives as a string; a non-numeric value throws before
                                // the list is cleared, which leaves the old rows in place.
                                totalCount = Integer.valueOf(
                                        lastResponse.getRlt_data().getTotal()
                                );
                                // Clearing and refilling keeps the same list instance that the
                                // adapter and later single-row updates use.
                                courseList.clear();
                                courseList.addAll(lastResponse.getRlt_data().getList());
                                /**列表数据设置给适配器渲染即可**/
                                courseAdapter.setNewData(courseList);
                            } else {
                                // An empty first page hides the list area and shows the nonelay
                                // placeholder instead.
                                courseAdapter.setNewData(null);
                                refreshLayout.setVisibility(View.GONE);
                                nonelay.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @OnClick(R.id.header_left)
    public void onViewClicked() {
        goBack();
    }

    @Override
    public void onRefresh() {
        showRefresh(true);
        // Resetting to page 1 and sending an untagged request makes the reply replace the whole
        // list.
        page = 1;
        Ask4mycourselist2Bean ask4mycourselistBean = new Ask4mycourselist2Bean();
        ask4mycourselistBean.setCount(String.valueOf(pageSize));
        ask4mycourselistBean.setPage_id(String.valueOf(page));

        CommonUtils.modelCache.request(ask4mycourselistBean, this);
    }

    public void showRefresh(final boolean show) {
        // Posted to refreshLayout's queue, so the spinner state changes on the UI thread after any
        // pending layout.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(show);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // 重新拉取用户刚点开的那一条课程
        if (CommonUtils.hasText(pendingCourseId)) {
            // Row 4 (0-based) asks for page_id 5 with count 1, which is that single row, tagged
            // "4" so onAfterNet knows which index to replace.
            Ask4mycourselist2Bean ask = new Ask4mycourselist2Bean();
            ask.setCount("1");
            ask.setPage_id(String.valueOf(pendingPosition + 1));
            CommonUtils.modelCache.requestWithAes(ask, this, String.valueOf(pendingPosition));
            // Cleared right after the request, so a later resume does not fetch the same row
            // again.
            pendingCourseId = "";
            pendingPosition = -1;
        }
    }

    /**
     * Holds the latest first-page reply; it is written and read only in onAfterNet.
     */
    private Ans4mycourselist2Bean lastResponse;
}
