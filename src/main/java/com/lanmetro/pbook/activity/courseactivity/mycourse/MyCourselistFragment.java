/*
 * Shows the signed-in member's course list as a pull-to-refresh, paged list, and starts a course
 * order query when an item is tapped. onResume and onRefresh request page 1 of pageSize items, and
 * the adapter's load-more callback requests the next page tagged "loadmore". Every reply comes
 * back through onAfterNet, which stops the spinner and routes the reply by tag to a handler. The
 * handlers fill courseList and the adapter, record the server total that decides when load-more
 * ends, or swap the list for the nonelay empty view. pageNo and total are the shared paging state,
 * and the views must be bound in onCreateView before any of this runs.
 */
package com.lanmetro.pbook.activity.courseactivity.mycourse;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.course.CourseOrderHandler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.course.mycourselist2.Ans4mycourselist2Bean;
import com.lanmetro.pbook.bean.course.mycourselist2.Ask4mycourselist2Bean;
import com.lanmetro.pbook.bean.course.mycourselist2.Mycourselist2ItemBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.util.AppCache;

import app.helpers.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import app.course.ui.ClickDebouncer;

/**
 * Acts as its own refresh listener, load-more listener and network reply listener, so all three
 * paths share pageNo, total and courseList.
 */
public class MyCourselistFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, INetinfo2Listener
{
    /**
     * Checked at the start of each item click; when it rejects a click, nothing else in the
     * handler runs.
     */
    public ClickDebouncer clickThrottle;
    private CourseOrderHandler courseNavigator;

    /**
     * Read from AppCache on each onResume; onRefresh only sends a request when it is non-null.
     */
    private LoginBackVo loginInfo;
    private Context context;
    public MyCourselistAdapter adapter;

    /**
     * Page of the last request. It is reset to 1 on resume and refresh, raised by one for each
     * load-more request and lowered again when that request fails.
     */
    private int pageNo;
    /**
     * Sent as the request count and also passed to the adapter as its pre-load number.
     */
    private int pageSize = 10;
    public List<Mycourselist2ItemBean> courseList = new ArrayList<>(5);
    /**
     * Written only by handleInitialResult, which stores each reply it gets here before checking
     * it.
     */
    private Ans4mycourselist2Bean lastResponse;
    /**
     * Course count reported by the server. It stays -1 until a first page with items arrives, and
     * onLoadMoreRequested treats a negative value as unknown, so it keeps requesting pages.
     */
    private Integer total = -1;
    /**
     * Set by the item click handler to the tapped course and its adapter position; the empty
     * string and -1 mean nothing has been tapped yet.
     */
    public String selectedCourseId = "";
    public int selectedPosition = -1;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.text_tip_info)
    public TextView textTipInfo;
    @BindView(R.id.nonelay)
    public LinearLayout nonelay;


    /**
     * Set in onCreateView and released in onDestroyView; unbinding the same binding twice throws
     * IllegalStateException.
     */
    public Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The layout must contain the four bound IDs, because the generated binding throws for a
        // missing one before initManager touches the views.
        View view = inflater.inflate(R.layout.fragment_mycourse, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        initManager();
        return view;
    }

    /**
     * Runs once per view creation and must follow ButterKnife.bind, since every step here uses the
     * bound views.
     */
    public void initManager() {

        // The empty view starts hidden; the handlers, onResume and onRefresh show it when there is
        // nothing to list.
        nonelay.setVisibility(View.GONE);
        courseNavigator = new CourseOrderHandler(context);
        clickThrottle = new ClickDebouncer();
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        //解决刷新闪烁
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        //添加适配器

        adapter = new MyCourselistAdapter(context, courseList);
        //适配器动画设置
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);
        // pageSize (10) is also the pre-load distance, so load-more is asked for before the user
        // reaches the last row.
        adapter.setPreLoadNumber(pageSize);
        recyclerView.setAdapter(adapter);

        // Routes the adapter's load-more requests to onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // When tryClick returns false the tap is ignored, and the selection fields keep
                // their old values.
                if(!clickThrottle.tryClick()) return;
                Mycourselist2ItemBean item = (Mycourselist2ItemBean) adapter.getItem(position);
                selectedCourseId = item.getCourse_id();
                selectedPosition = position;

                // The tapped item's course id goes to the order handler, which takes the flow from
                // here.
                courseNavigator.queryCourseOrder(item.getCourse_id());

            }
        });
    }
    //刷新界面的功能
    public void showRefreshing(final boolean show) {
        // Posted to the layout's queue so the change runs on the UI thread after work already
        // queued there, whichever thread called this method.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(show);
            }
        });
    }
    @Override
    public void onAfterNet(String requestString, Response respond, NetErrorBean neterror, Object queuebackid)
    {
        try
        {
            // Every reply, failed or not, turns the spinner off before it is routed.
            showRefreshing(false);
            // Replies for any other request path fall through the switch and are ignored.
            switch(requestString)
            {
                case "/V3/course/myLessonRecommend.json":
                    // Replies with no tag go to handleInitialResult, and the "loadmore" tag set in
                    // onLoadMoreRequested goes to handleLoadMoreResult. Any other tag goes to handleRefreshResult.
                    // A tag that is not a String throws ClassCastException, which the catch below
                    // logs.
                    if(queuebackid != null)
                    {
                        if("loadmore".equals((String) queuebackid))
                        {
                            handleLoadMoreResult(respond,neterror,queuebackid);
                        }else{
                            handleRefreshResult(respond,neterror,queuebackid);
                        }
                    }else{
                        //初始化
                        handleInitialResult(respond,neterror,queuebackid);
                    }
                    break;
            }
        }catch (Exception ex)
        {
            // An exception from any handler is logged and swallowed, so the list keeps whatever
            // state it reached before the failure.
            CommonUtils.logException(ex);
        }
    }
    /**
     * Handles a page requested by onLoadMoreRequested.
     */
    private void handleLoadMoreResult(Response backData,NetErrorBean errorBean,Object tag)
    {
        //加载更多
        if(errorBean != null)
        {
            //加载失败
            pageNo--;
            // pageNo was raised before the request, so the line above lowers it and the next
            // attempt asks for the same page again. Example: page 3 fails, pageNo goes from 3 to
            // 2, and the retry raises it back to 3.
            adapter.loadMoreFail();
        }
        else {
            // A single-pass loop used as a breakable block: each check breaks out, and so does the
            // success path.
            for(;;)
            {
                Ans4mycourselist2Bean model = (Ans4mycourselist2Bean)backData;
                if(model == null)
                {
                    // A null reply, missing data or an empty list is taken as the end of the list,
                    // and the adapter stops offering load-more.
                    adapter.loadMoreEnd();
                    break;
                }
                if(model.getRlt_data() == null)
                {
                    adapter.loadMoreEnd();
                    break;
                }
                if(model.getRlt_data().getList() == null || model.getRlt_data().getList().size() == 0)
                {
                    adapter.loadMoreEnd();
                    break;
                }
                //列表不为空，则加入列表中的所有数据
                adapter.addData(model.getRlt_data().getList());
                // The new page is appended after the rows already shown; total is not updated
                // here.
                adapter.loadMoreComplete();
                break;
            }
        }
    }
    /**
     * Replaces the rows with a fresh first page. On error it only shows the message as a toast, so
     * the rows already shown stay.
     */
    private void handleRefreshResult(Response backData,NetErrorBean errorBean,Object tag)
    {
        if(errorBean != null)
        {
            ///请求失败，丢弃数据
            CommonUtils.showShortToast(errorBean.msg);
            return;
        }
        for(;;)
        {
            Ans4mycourselist2Bean model = (Ans4mycourselist2Bean)backData;

            if(model == null)
            {
                // No data leaves the adapter empty and hides the pull-to-refresh layout in favour
                // of the empty view.
                adapter.setNewData(null);

                refreshLayout.setVisibility(View.GONE);
                nonelay.setVisibility(View.VISIBLE);
                break;
            }
            if(model.getRlt_data() == null)
            {
                adapter.setNewData(null);

                refreshLayout.setVisibility(View.GONE);
                nonelay.setVisibility(View.VISIBLE);
                break;
            }
            if(model.getRlt_data().getList() == null || model.getRlt_data().getList().size() == 0)
            {
                adapter.setNewData(null);

                refreshLayout.setVisibility(View.GONE);
                nonelay.setVisibility(View.VISIBLE);
                break;
            }

            refreshLayout.setVisibility(View.VISIBLE);
            nonelay.setVisibility(View.GONE);

            // Keeps the server total, which onLoadMoreRequested compares with courseList's size.
            total = model.getRlt_data().getTotal();
            // courseList is cleared and refilled rather than replaced, so the field keeps the same
            // list object the adapter was constructed with.
            courseList.clear();
            courseList.addAll(model.getRlt_data().getList());
            adapter.setNewData(courseList);
            break;
        }
    }
    /**
     * Handles replies that carry no tag. It follows the same steps as handleRefreshResult but also
     * keeps the reply in lastResponse.
     */
    private void handleInitialResult(Response backData,NetErrorBean errorBean,Object tag)
    {



        if(errorBean != null)
        {
            ///请求失败，丢弃数据
            CommonUtils.showShortToast(errorBean.msg);
            return;
        }


        for(;;)
        {
            // Stored before the checks, so lastResponse holds this reply even when it is null or
            // empty.
            lastResponse = (Ans4mycourselist2Bean)backData;

            if(lastResponse == null)
            {
                adapter.setNewData(null);

                refreshLayout.setVisibility(View.GONE);
                nonelay.setVisibility(View.VISIBLE);
                break;
            }
            if(lastResponse.getRlt_data() == null)
            {
                adapter.setNewData(null);

                refreshLayout.setVisibility(View.GONE);
                nonelay.setVisibility(View.VISIBLE);
                break;
            }
            if(lastResponse.getRlt_data().getList() == null || lastResponse.getRlt_data().getList().size() == 0)
            {
                adapter.setNewData(null);

                refreshLayout.setVisibility(View.GONE);
                nonelay.setVisibility(View.VISIBLE);
                break;
            }

            // A non-empty page makes the list visible again after an earlier empty result hid it.
            refreshLayout.setVisibility(View.VISIBLE);
            nonelay.setVisibility(View.GONE);

            // Same bookkeeping as handleRefreshResult: the total first, then courseList refilled
            // in place.
            total = lastResponse.getRlt_data().getTotal();
            courseList.clear();
            courseList.addAll(lastResponse.getRlt_data().getList());
            adapter.setNewData(courseList);
            break;
        }


    }

    /**
     * Runs 5 ms later on the UI thread through recyclerView, then either ends load-more or
     * requests page pageNo+1. Example with total 23: at 10 rows pageNo goes from 1 to 2, at 20
     * rows from 2 to 3, and at 23 rows 23 >= 23 ends it. While total is still -1 the second test
     * fails, so a page is always requested.
     */
    @Override
    public void onLoadMoreRequested()
    {
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                //判断是否有更多数据
                if(courseList.size() >= total && total >= 0)
                {
                    adapter.loadMoreEnd();//结束加载
                }
                else
                {
                    // Raised before the request; handleLoadMoreResult lowers it again if the
                    // request fails.
                    pageNo++;

                    Ask4mycourselist2Bean ask = new Ask4mycourselist2Bean();

                    ask.setCount(String.valueOf(pageSize));
                    ask.setPage_id(String.valueOf(pageNo));

                    // The "loadmore" tag is what onAfterNet uses to route this reply to
                    // handleLoadMoreResult; this path uses requestWithAes, unlike the page-1
                    // requests.
                    CommonUtils.modelCache.requestWithAes(ask,MyCourselistFragment.this,"loadmore");

                }
            }
        }, 5);
    }
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Nulls the four bound view fields; a new binding is made in the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Login state is read again and page 1 reloaded on every resume, so returning to the
        // fragment reloads the list.
        loginInfo = AppCache.getMember();
        if(loginInfo != null)
        {
            // Resets paging, so the next load-more asks for page 2.
            pageNo = 1;

            Ask4mycourselist2Bean ask = new Ask4mycourselist2Bean();

            ask.setCount(String.valueOf(pageSize));
            ask.setPage_id(String.valueOf(pageNo));

            CommonUtils.modelCache.request(ask,MyCourselistFragment.this);
        }else
        {
            // With no signed-in member, only the empty view is shown and nothing is requested.
            refreshLayout.setVisibility(View.GONE);
            nonelay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {

        // Uses the loginInfo cached by the last onResume rather than reading AppCache again.
        if(loginInfo != null)
        {
            // onAfterNet turns the spinner off again when the reply arrives.
            showRefreshing(true);

            pageNo = 1;

            Ask4mycourselist2Bean ask = new Ask4mycourselist2Bean();

            ask.setCount(String.valueOf(pageSize));
            ask.setPage_id(String.valueOf(pageNo));

            CommonUtils.modelCache.request(ask,MyCourselistFragment.this);
        }else
        {
            refreshLayout.setVisibility(View.GONE);
            nonelay.setVisibility(View.VISIBLE);
        }
    }
}
