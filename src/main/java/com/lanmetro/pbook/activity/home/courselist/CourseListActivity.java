/*
 * Shows a paged, pull-to-refresh list of courses for one category, with the title and category
 * taken from the launching intent. A refresh fetches page 1 and replaces the list. Scrolling near
 * the end fetches the next page of pageSize items until the stored total is reached. Tapping a row
 * records its id and position; on the next resume that single row is fetched again and swapped in
 * if it changed. All replies arrive in onAfterNet, which routes them by request tag: null for
 * refresh, "loadmore" for paging, and a row index string for the single-row reload.
 */
package com.lanmetro.pbook.activity.home.courselist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.course.CourseOrderHandler;
import app.course.ui.ClickDebouncer;
import app.helpers.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.course.Ask4Courselist;
import com.lanmetro.pbook.bean.home.Ans4HotCourseListBean;
import com.lanmetro.pbook.bean.home.CourseBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        INetinfo2Listener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Items requested per page. It is also the pre-load distance, so the next page is asked for
     * while this many rows still remain below the end.
     */
    public static int pageSize = 5;
    public CourseList2Adapter adapter;

    /**
     * The same list object is given to the adapter in initView, and the refresh path clears and
     * refills it in place.
     */
    public List<CourseBean> courses = new ArrayList<>(5); //--初始容量
    /**
     * This field and the next are set together on a click and reset together in onResume. A
     * non-empty id is what marks a pending row reload.
     */
    public String pendingCourseId = "";   //--记录单击的课程id
    public int pendingPosition = -1;      //--记录单击的列表位置

    @ViewInject(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;
    @ViewInject(R.id.header_text)
    public TextView headerText;
    @ViewInject(R.id.nonelay)
    public LinearLayout noneLayout;
    public ClickDebouncer clickGuard;

    private CourseOrderHandler presenter;

    //--外部输入
    private String title;
    private String classType;
    /**
     * Intent extra keys for the header title and for the course category sent with every list
     * request.
     */
    public static final String intentTitleKey = "INTENTYPE_TITILE";
    public static final String intentClassTypeKey = "INTENTYPE_CLASSTYPE";

    //--内部变量
    private Ans4HotCourseListBean courseListBean;
    /**
     * Total count from the last successful refresh. It stays -1 until then, which keeps the
     * load-more check from ever ending paging.
     */
    private Integer total = -1;
    /**
     * Raised before each load-more request and lowered again if it fails, so it names the last
     * page asked for.
     */
    public int page = 1;  //--页码从 1 开始

    @Override
    public void initView() {

        setContentView(R.layout.courselist_v2_layout);
        // Fills the @ViewInject fields, so it must run after setContentView and before any of them
        // is used below.
        ViewUtils.inject(this);

        presenter = new CourseOrderHandler(this);
        clickGuard = new ClickDebouncer();

        //--获取输入意图数据
        Intent intent = getIntent();
        title = intent.getStringExtra(intentTitleKey);
        classType = intent.getStringExtra(intentClassTypeKey);

        //--显示标题
        headerText.setText(title);


        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new CourseList2Adapter(this, courses);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);
        adapter.setPreLoadNumber(pageSize);
        recyclerView.setAdapter(adapter);
        // Attaches load-more to this recycler view, which leads to the onLoadMoreRequested
        // callback below.
        adapter.setOnLoadMoreListener(this, recyclerView);

        //--列表单击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //--防双击
                if (!clickGuard.tryClick()) {
                    return;
                }

                //--获取单击数据项
                CourseBean item = (CourseBean) adapter.getItem(position);

                // The click position is later used both as a list index and, plus one, as a page
                // number in onResume.
                pendingCourseId = item.getCourse_id();
                pendingPosition = position; //--用于返回后局部刷新该项
                presenter.queryCourseOrder(item.getCourse_id());

            }
        });

        //--首次进入时刷新
        onRefresh();
    }

    //--加载更多
    @Override
    public void onLoadMoreRequested() {
        // The check and the request run on the recycler view's queue after a 5 ms delay rather
        // than inline.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Paging ends only once a total is known and reached. With total 12, 10 rows
                // loaded and page 2, it sends page 3, while 15 of 15 calls loadMoreEnd. With total
                // still -1, the request always goes out.
                if (courses.size() >= total && total >= 0) {
                    //--已加载全部
                    adapter.loadMoreEnd();
                } else {
                    page++;

                    Ask4Courselist ask = new Ask4Courselist();
                    ask.setCount(pageSize);
                    ask.setPage_id(page);
                    ask.setCourse_category(classType);
                    // The "loadmore" tag steers the reply to onLoadMoreResponse.
                    CommonUtils.NetRequester.requestWithAes(ask, CourseListActivity.this, "loadmore");
                }

            }
        }, 5L);
    }

    //--网络请求结果
    @Override
    public void onAfterNet(String url, Response response, NetErrorBean error, Object tag) {
        try {
            // Cleared on every reply, including errors and replies for other URLs.
            setRefreshing(false);

            switch (url) {
                // Only the course list endpoint is handled; any other URL is ignored once the
                // indicator is cleared.
                case "/course/courselist.json": {
                    // A non-null tag is either "loadmore" from paging or the row index string sent
                    // by onResume; a null tag comes from a refresh.
                    if (tag != null) {
                        //--加载更多
                        if (((String) tag).equals("loadmore")) {
                            onLoadMoreResponse(response, error, tag);
                            return;
                        } else {  //--课程状态更新
                            onItemUpdateResponse(response, error, tag);
                            return;
                        }
                    }

                    //--下拉刷新
                    onRefreshResponse(response, error, tag);
                }
            }

        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    private void onLoadMoreResponse(Response response, NetErrorBean error, Object tag) {
        if (error != null) {
            // Undoes the increment so that the next load-more asks for the same page again.
            page--;
            adapter.loadMoreFail();
            return;
        }

        Ans4HotCourseListBean ans = (Ans4HotCourseListBean) response;

        // An empty page is treated as the end of data, even when total has not been reached.
        if (ans == null || ans.getRlt_data() == null || ans.getRlt_data().getCourseList() == null
                || ans.getRlt_data().getCourseList().size() == 0) {
            adapter.loadMoreEnd();
            return;
        }

        // Appends the page to the adapter's rows, then loadMoreComplete re-arms the trigger for
        // the next page.
        adapter.addData(ans.getRlt_data().getCourseList());
        adapter.loadMoreComplete();

    }

    private void onItemUpdateResponse(Response response, NetErrorBean error, Object tag) {
        if (error != null) {
            CommonUtils.showShortToast(error.msg);
            return;
        }

        Ans4HotCourseListBean ans = (Ans4HotCourseListBean) response;

        if (ans == null || ans.getRlt_data() == null || ans.getRlt_data().getCourseList() == null
                || ans.getRlt_data().getCourseList().size() == 0) {
            return;
        }

        // The tag is the clicked position as text; "3" means the fourth row, which was fetched as
        // page 4 of size 1.
        int index = Integer.valueOf((String) tag);

        // The current copy of the row, compared below with the only item of the one-item page.
        CourseBean newCourseBean = courses.get(index);

        CourseBean serverCourseBean = ans.getRlt_data().getCourseList().get(0);

        // When isSame reports a match, the row is left untouched and only a toast is shown.
        if (newCourseBean.isSame(serverCourseBean)) {
            CommonUtils.logAndToast("两个相同");
            return;
        }

        courses.set(index, serverCourseBean);  //--替换为新的对象
        // Redraws just that row; with change animations off, it updates in place.
        adapter.notifyItemChanged(index);

    }

    private void onRefreshResponse(Response response, NetErrorBean error, Object tag) {

        // On error, the current list and total stay as they were.
        if (error != null) {
            CommonUtils.showShortToast(error.msg);
            return;
        }

        courseListBean = (Ans4HotCourseListBean) response;
        if (courseListBean == null || courseListBean.getRlt_data() == null || courseListBean.getRlt_data().getCourseList() == null
                || courseListBean.getRlt_data().getCourseList().size() == 0) {
            // With no courses, the adapter is cleared and the list area is swapped for the
            // empty-state layout.
            adapter.setNewData(null);
            refreshLayout.setVisibility(View.GONE);
            noneLayout.setVisibility(View.VISIBLE);
            return;
        }

        // Stored for the load-more check in onLoadMoreRequested.
        total = Integer.valueOf(courseListBean.getRlt_data().getTotal());

        // Cleared and refilled in place and then handed back, so the adapter and courses remain
        // the same list.
        courses.clear();
        courses.addAll(courseListBean.getRlt_data().getCourseList());
        adapter.setNewData(courses);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    //--下拉刷新
    @Override
    public void onRefresh() {
        // The spinner shows until onAfterNet clears it when the reply arrives.
        setRefreshing(true);
        page = 1;  //--重置为第一页

        Ask4Courselist ask = new Ask4Courselist();
        ask.setCount(pageSize);
        ask.setPage_id(page);
        ask.setCourse_category(classType);
        // A null tag marks this request as a refresh in onAfterNet.
        CommonUtils.NetRequester.requestWithAes(ask, this, null);

    }


    @Override
    public void onResume() {
        super.onResume();
        //--返回时重新获取单击过的课程
        if (CommonUtils.hasText(pendingCourseId)) {
            Ask4Courselist ask = new Ask4Courselist();
            ask.setCount(1); //--每页 1 条
            // With one item per page, page N is the item at index N-1, so position 3 asks for page
            // 4.
            ask.setPage_id(pendingPosition + 1);  //--页码从 1 开始，位置从 0 开始
            ask.setCourse_category(classType);
            // The position travels as the tag so that the reply knows which row to replace.
            CommonUtils.NetRequester.requestWithAes(ask, CourseListActivity.this, String.valueOf(pendingPosition));

            // Cleared right away so that a later resume does not reload the same row again.
            pendingCourseId = "";
            pendingPosition = -1;

        }
    }

    public void setRefreshing(final boolean refreshing) {
        // Posted rather than applied directly, so it runs on the layout's message queue after
        // anything already queued there.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });


    }

}
