/*
 * Shows the lesson list of one course in a pull-to-refresh RecyclerView and opens a lesson's
 * detail screen when a row is tapped. initView reads the course id and trial flag from the
 * launching intent, wires up the adapter and the refresh listener, and then starts the first load
 * through onRefresh. loadLessons posts a JSON request to either the trial or the full lesson
 * endpoint. Its callback then replaces the list, appends a page or shows the empty layout. The
 * callback stores the parsed response in answer, and the item click handler later reads lesson ids
 * from it. pageIndex is shared between onRefresh, which resets it, and the load-more branch, which
 * counts up against it.
 */
package com.lanmetro.pbook.activity.courseactivity.coursedetailist.recycler;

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

import com.gyf.immersionbar.ImmersionBar;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.coursedetailist.CourseDetaiListActivity;
import com.lanmetro.pbook.bean.Intent2LessonList2Bean;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.course.Ans4Lessonlist;
import com.lanmetro.pbook.bean.course.Ask4Lessonlist;
import com.lanmetro.pbook.bean.course.Lessonlistinfo;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.util.AppCache;

import app.util2.ApiPaths;
import app.util2.StringUtil;

import java.util.ArrayList;
import java.util.List;

import app.stats.StatisHelper;

import app.widget.ToastUtil;

public class Lessionlist2Activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener
{
    @ViewInject(R.id.nonelay)
    public LinearLayout emptyLayout;
    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;
    @ViewInject(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    public Lessonlist2Adapter adapter;
    /**
     * Backing list handed to the adapter when it is built; the initial capacity of 5 only sizes
     * the ArrayList and does not limit how many lessons are shown.
     */
    public List<Lessonlistinfo> lessonList = new ArrayList<>(5);
    private LoginBackVo loginInfo;
    public Intent2LessonList2Bean intentBean;
    private String courseId;
    /**
     * Set from the intent; it selects the trial endpoint in loadLessons and is passed on to the
     * detail screen when true.
     */
    private boolean isTry = false;
    private ImmersionBar statusBar;
    /**
     * Last parsed server response, overwritten by each successful call; the item click handler
     * reads lesson ids from it by position.
     */
    private Ans4Lessonlist answer;
    private Ask4Lessonlist request;
    /**
     * Count of pages appended since the last refresh; onRefresh resets it to 0, and the load-more
     * branch stops appending once it reaches 10.
     */
    private int pageIndex = 1;

    @Override
    public void initView()
    {
        setContentView(R.layout.activity_lessionlist2_layout);
        // Fills the @ViewInject fields; it must run after setContentView and before any of those
        // fields is used below.
        com.lidroid.xutils.ViewUtils.inject(this);
        View titleBar = findViewById(R.id.avv);
        statusBar = ImmersionBar.with(this);
        statusBar.statusBarView(titleBar).statusBarDarkFont(true, 0.2f).init();

        // The launching intent must carry an Intent2LessonList2Bean under this key, because its
        // fields are read on the following lines without a null check.
        intentBean = (Intent2LessonList2Bean) getIntent().getSerializableExtra("GEC_INTENT_KEY");
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        courseId = intentBean.courseId;
        isTry = intentBean.istry;

        adapter = new Lessonlist2Adapter(this, lessonList);
        adapter.openLoadAnimation(2);
        // isFirstOnly(false) replays the item animation every time a row scrolls into view, and
        // setPreLoadNumber(3) requests the next page when three rows remain below the visible
        // area.
        adapter.isFirstOnly(false);
        adapter.setPreLoadNumber(3);
        recyclerView.setAdapter(adapter);

        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);

        // Shows the spinner before the first request, because calling onRefresh directly does not
        // display the SwipeRefreshLayout indicator by itself.
        setRefreshingState(true);
        onRefresh();

        findViewById(R.id.header_left).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
        TextView titleView = findViewById(R.id.header_text);
        titleView.setText(intentBean.courseName);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos)
            {
                Intent intent = new Intent(getThis(), CourseDetaiListActivity.class);
                intent.putExtra("courseid", intentBean.courseId);
                intent.putExtra("coursename", intentBean.courseName);
                // Guarded lookup: lessonid is added only when the latest response has an entry at
                // the tapped position; otherwise the detail screen receives only the course id and
                // name.
                if (answer != null && answer.getRlt_data() != null && answer.getRlt_data().getList() != null && pos < answer.getRlt_data().getList().size())
                {
                    intent.putExtra("lessonid", answer.getRlt_data().getList().get(pos).getLesson_id());
                }
                boolean istry = intentBean.istry;
                // The istry extra is put only when it is true, so for a non-trial course the
                // receiving screen gets no such extra at all.
                if (istry)
                {
                    intent.putExtra("istry", istry);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void handleMessage(Message msg)
    {
    }

    /**
     * Builds a fresh request on every call; loadMore chooses between replacing the list (refresh)
     * and appending a page.
     */
    private void loadLessons(final boolean loadMore)
    {
        loginInfo = AppCache.getMember();
        request = new Ask4Lessonlist();
        request.setOs_type(StatisHelper.platformType);
        request.setVersion(StatisHelper.getVersion());
        // customer_id is attached only for a cached member whose phone and id are both non-empty;
        // otherwise the request is sent without it.
        if (loginInfo != null && StringUtil.isNotEmpty(loginInfo.getCustomer_phone()) && StringUtil.isNotEmpty(loginInfo.getCustomer_id()))
        {
            request.setCustomer_id(loginInfo.getCustomer_id());
        }
        request.setCourse_id(courseId);
        request.setIs_encrypt("0");

        String jsonStr = JsonManage.getRequestJson(request);
        // Trial courses use the triallessonlist endpoint and all others use lessonlist; both paths
        // are prefixed with the base URL.
        String urlStr = ApiPaths.prefixBaseUrl(isTry ? "/course/triallessonlist.json" : "/course/lessonlist.json");
        HttpHelper.postJson(urlStr, jsonStr, new AbstractResultCallback()
        {
            @Override
            public void failure(String message)
            {
                // On failure the footer and spinner are cleared, and a pending load-more is closed
                // so the adapter can ask again.
                adapter.removeAllFooterView();
                setRefreshingState(false);
                if (loadMore)
                {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void success(JsonObject jsonObject)
            {
                answer = JsonManage.getGson().fromJson(jsonObject, Ans4Lessonlist.class);
                // A response counts as data only if the payload, its list and at least one item
                // are all present; anything else goes to the empty branch.
                if (answer != null && answer.getRlt_data() != null && answer.getRlt_data().getList() != null && answer.getRlt_data().getList().size() > 0)
                {
                    if (!loadMore)
                    {
                        emptyLayout.setVisibility(View.GONE);
                        // On refresh the adapter's data is replaced by the new list and the empty
                        // layout is hidden.
                        adapter.setNewData(answer.getRlt_data().getList());
                        adapter.removeAllFooterView();
                        setRefreshingState(false);
                    } else
                    {
                        // Worked example: after onRefresh sets pageIndex to 0, ten non-empty
                        // load-more responses are appended and raise it to 10. The eleventh is
                        // dropped, loading ends and the no-more-data toast is shown.
                        if (pageIndex < 10)
                        {
                            pageIndex++;
                            adapter.addData(answer.getRlt_data().getList());
                            adapter.loadMoreComplete();
                        } else
                        {
                            adapter.loadMoreEnd();
                            ToastUtil.show(Lessionlist2Activity.this, getString(R.string.no_more_data));
                        }
                    }
                } else
                {
                    //数据为空
                    setRefreshingState(false);
                    // The empty layout appears only on refresh; an empty load-more page leaves the
                    // current rows untouched.
                    if (!loadMore)
                    {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, 1000L);
    }

    @Override
    public void onRefresh()
    {
        // Resets the page counter so the load-more cap counts from this refresh.
        pageIndex = 0;
        loadLessons(false);
    }

    public void setRefreshingState(final boolean refreshing)
    {
        // Posting queues the change on the view's message queue, so it runs on the main thread
        // after any pending layout, whatever thread the caller is on.
        refreshLayout.post(new Runnable()
        {
            @Override
            public void run()
            {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }
}
