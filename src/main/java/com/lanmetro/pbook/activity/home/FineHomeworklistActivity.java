/*
 * Shows shared homework entries in a pull-to-refresh grid, fetched page by page from
 * "/course/getcoursehomeworksharerelist.json". initView starts a frame animation while loading,
 * then builds the request bean and loads page 1. Pulling down resets pageId to 1 and replaces the
 * grid's data. Pulling up advances pageId only when hasNextPage approves, and appends the reply.
 * loadData stores each successful reply in responseBean for hasNextPage to read, a failed
 * load-more moves pageId back, and the static accessors let the anonymous listener and callback
 * classes reach instance state.
 */
package com.lanmetro.pbook.activity.home;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;

import com.google.gson.JsonObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.adapter.indexapt.FineHomeworkListAdapter;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.home.Ans4FinehomeworklistBean;
import com.lanmetro.pbook.bean.home.Ask4FinehomeworklistBean;
import com.lanmetro.pbook.bean.home.FineHomeworkBean;
import com.lanmetro.pbook.bean.home.FinehomeworklistRltDataBean;
import com.lanmetro.pbook.widget.PullToRefreshBase;
import com.lanmetro.pbook.widget.pulltorefresh.gridview.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

import app.stats.StatisHelper;

import app.widget.ToastUtil;

import app.util2.ApiPaths;

/**\* 精品作业 \**/
public class FineHomeworklistActivity extends BaseActivity {

    @ViewInject(R.id.header_left)
    private LinearLayout headerLeft;
    @ViewInject(R.id.pull_refresh_grid)
    private PullToRefreshGridView pullRefreshGrid;
    private GridView gridView;
    private FineHomeworkListAdapter homeworkAdapter;

    /**
     * Data behind the grid. loadData clears and refills it on a refresh and appends to it on
     * load-more, then notifies the adapter.
     */
    private List<FineHomeworkBean> homeworkList = new ArrayList<>(5); //作业集合

    /**
     * Built once in initList; loadData changes only its page_id and is_encrypt before each
     * request.
     */
    private Ask4FinehomeworklistBean requestBean;
    /**
     * The latest parsed reply, replaced on every successful request; hasNextPage decides from it
     * alone.
     */
    private Ans4FinehomeworklistBean responseBean;

    private ImageView loadingImage;
    private LinearLayout loadingBg, emptyLayout;
    private AnimationDrawable loadingAnim;

    /**
     * loadData treats arg1 equal to typeRefresh (0) as a refresh and any other value as load-more;
     * the pull-up path sends 1.
     */
    private final int typeRefresh = 0, typeLoadMore = 0;
    private final int firstPageId = 1;
    /**
     * Page size, sent as count and used by hasNextPage to tell a full page from a short one.
     */
    private final int pageCount = 10;
    /**
     * One-based number of the page last requested. It starts at 1 and returns to 1 on every
     * pull-down.
     */
    private int pageId = firstPageId;

    @Override
    public void initView() {
        setContentView(R.layout.finehomeworklist);
        ViewUtils.inject(this);
        // Stays hidden until a refresh comes back with no entries.
        emptyLayout = findViewById(R.id.nonelay);
        emptyLayout.setVisibility(View.GONE);
        // Runs before initList because loadData's callbacks hide loadingBg, which initLoading
        // assigns.
        initLoading();
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        initList();
    }

    /** * @return the emptyLayout */
    public static LinearLayout getEmptyLayout(FineHomeworklistActivity finehomeworklistActivity) {
        // Static accessor used from loadData's anonymous callback.
        return finehomeworklistActivity.emptyLayout;
    }

    /** * 初始化gridView */
    private void initList() {
        gridView = pullRefreshGrid.getRefreshableView();
        // A transparent colour as the selector, so tapped cells show no highlight.
        gridView.setSelector(new ColorDrawable(0));
        homeworkAdapter = new FineHomeworkListAdapter(this, R.layout.finehomework_layout, homeworkList);
        gridView.setAdapter(homeworkAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the learning record for the tapped share. It then raises that entry's
                // review_times text by one in place, so "7" becomes "8", and redraws only that
                // cell instead of the whole grid.
                Intent intent = new Intent(FineHomeworklistActivity.this, LearningrecordActivity.class);
                intent.putExtra("shareid", getHomeworkAdapter(FineHomeworklistActivity.this).getList().get(position).getShare_id());
                FineHomeworklistActivity.this.startActivity(intent);
                getHomeworkAdapter(FineHomeworklistActivity.this).getList().get(position).setReview_times(String.valueOf(Integer.valueOf(getHomeworkAdapter(FineHomeworklistActivity.this).getList().get(position).getReview_times()) + 1));
                refreshItem(FineHomeworklistActivity.this, position);
            }
        });
        pullRefreshGrid.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Message message = new Message();
                message.what = 0;
                // A visible header means a pull-down, which restarts from page 1 and replaces the
                // data.
                if (getRefreshGrid(FineHomeworklistActivity.this).isHeaderShown()) {
                    message.arg1 = typeRefresh;
                    setPageId(FineHomeworklistActivity.this, firstPageId);
                } else {
                    // A pull-up is sent as 1, and pageId advances only when the last reply shows
                    // another page.
                    message.arg1 = 1;
                    if (checkNextPage(FineHomeworklistActivity.this)) {
                        nextPageId(FineHomeworklistActivity.this);
                    } else {
                        // The pull is completed here because this path returns before reaching
                        // loadData and the completion call below.
                        getRefreshGrid(FineHomeworklistActivity.this).onRefreshComplete();
                        ToastUtil.show(FineHomeworklistActivity.this, getThis().getString(R.string.nomoredata));
                        return;
                    }
                }
                loadData(message);
                // Called right after loadData issues its request, not from the request's
                // callbacks.
                getRefreshGrid(FineHomeworklistActivity.this).onRefreshComplete();
            }
        });
        // Values that are the same for every request are set once here; page_id is set again in
        // loadData.
        requestBean = new Ask4FinehomeworklistBean();
        requestBean.setOs_type(StatisHelper.platformType);
        requestBean.setVersion(StatisHelper.getVersion());
        requestBean.setCount(pageCount);
        requestBean.setPage_id(pageId);
        Message message = new Message();
        message.what = 0;
        message.arg1 = typeRefresh;
        // First load of page 1 in refresh mode, so an empty reply shows the empty layout.
        loadData(message);
    }

    /** * 初始化loading */
    private void initLoading() {
        loadingImage = findViewById(R.id.loadingIv); //开始加载圖片ImageView
        loadingBg = findViewById(R.id.default_anim_bg); //加载圖片背景layout
        loadingImage.setBackgroundResource(R.drawable.frame2);
        // The background set above is cast to AnimationDrawable, so R.drawable.frame2 must be an
        // animation-list drawable.
        loadingAnim = (AnimationDrawable) loadingImage.getBackground();
        // Starting from a posted Runnable defers the animation until after the current setup pass,
        // once the view is attached.
        loadingImage.post(new Runnable() {
            @Override
            public void run() {
                getLoadingAnim(FineHomeworklistActivity.this).start();
            }
        });
    }

    /** * 获取数据 */
    @Override
    public void loadData(Message msg) {
        //msg.arg1 = 0 为刚进入页面的刷新和下拉刷新；=1为上拉加载
        final int loadMode = msg.arg1;
        // pageId is written into the request on every call because onRefresh changes it just
        // before calling. For example, after page 1 has loaded, a pull-up raises pageId to 2 and
        // this requests page_id 2.
        requestBean.setPage_id(pageId);
        requestBean.setIs_encrypt("0");
        String url = ApiPaths.prefixBaseUrl("/course/getcoursehomeworksharerelist.json");
        String requestJson = JsonManage.getRequestJson(requestBean);
        HttpHelper.postJson(url, requestJson, new AbstractResultCallback() {
            @Override
            public void success(JsonObject responseData) {
                // The loading overlay is hidden on success and on failure alike.
                getLoadingBg(FineHomeworklistActivity.this).setVisibility(View.GONE);
                responseBean = JsonManage.getGson().fromJson(responseData, Ans4FinehomeworklistBean.class);
                // Entries are shown only when the reply, its rlt_data and its list all exist and
                // the list is non-empty; anything else takes the empty branch.
                if (getResponseBean(FineHomeworklistActivity.this) != null && getResponseBean(FineHomeworklistActivity.this).getRlt_data() != null && getResponseBean(FineHomeworklistActivity.this).getRlt_data().getList() != null && getResponseBean(FineHomeworklistActivity.this).getRlt_data().getList().size() != 0) {
                    getEmptyLayout(FineHomeworklistActivity.this).setVisibility(View.GONE);
                    if (getGridView(FineHomeworklistActivity.this).getVisibility() != View.VISIBLE) {
                        getGridView(FineHomeworklistActivity.this).setVisibility(View.VISIBLE);
                    }
                    // A refresh replaces every entry, while a load-more appends the new page after
                    // the existing ones.
                    if (loadMode == typeRefresh) {
                        getHomeworkList(FineHomeworklistActivity.this).clear();
                        getHomeworkList(FineHomeworklistActivity.this).addAll(getResponseBean(FineHomeworklistActivity.this).getRlt_data().getList());
                        getHomeworkAdapter(FineHomeworklistActivity.this).notifyDataSetChanged();
                    } else {
                        getHomeworkList(FineHomeworklistActivity.this).addAll(getResponseBean(FineHomeworklistActivity.this).getRlt_data().getList());
                        getHomeworkAdapter(FineHomeworklistActivity.this).notifyDataSetChanged();
                    }
                } else {
                    // With no entries, a refresh swaps the grid for the empty layout. A load-more
                    // instead keeps the current entries and only shows a toast.
                    if (loadMode == typeRefresh) {
                        getGridView(FineHomeworklistActivity.this).setVisibility(View.GONE);
                        getEmptyLayout(FineHomeworklistActivity.this).setVisibility(View.VISIBLE);
                    } else {
                        ToastUtil.show(FineHomeworklistActivity.this, "亲，暂无学习精华~");
                    }
                }
            }

            @Override
            public void failure(String resultCode) {
                getLoadingBg(FineHomeworklistActivity.this).setVisibility(View.GONE);
                // A failed load-more moves pageId back to the page already shown, for example from
                // 3 to 2, so the next pull-up asks for page 3 again. A failed refresh leaves
                // pageId at 1.
                if (loadMode != typeRefresh) {
                    setPageId(FineHomeworklistActivity.this, pageId - 1);
                }
                showNetError();
            }
        }, 1000);

    }

    /** * 是否有下一页 */
    private boolean hasNextPage() {
        boolean hasNextPage = false;
        // Only the most recent reply counts. After a short or empty page, pull-ups send no request
        // until a pull-down refresh replaces responseBean. page_id and total arrive as text and
        // are parsed.
        if (responseBean != null && responseBean.getRlt_data() != null && responseBean.getRlt_data().getList() != null && responseBean.getRlt_data().getList().size() > 0) {
            FinehomeworklistRltDataBean rltData = responseBean.getRlt_data();
            int count = rltData.getList().size();
            int curPageId = Integer.valueOf(rltData.getPage_id());
            int total = Integer.valueOf(rltData.getTotal());
            // A full page is required, and pageId*pageCount - total must be negative.
            // Example: pageCount 10, pageId 2, total 35 and 10 items gives 20 - 35 = -15, so there
            // is a next page. A page of 7 items gives none.
            if (count != 0 && count >= pageCount && (pageId * pageCount - total < 0)) {
                hasNextPage = true;
            }
        }
        return hasNextPage;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /** * 刷新列表item * @param idx 要刷新的item在列表中的位置 */
    private void refreshItemView(int idx) {
        // Converts the adapter index to a child index among the cells on screen; idx 12 with first
        // visible 9 gives child 3. A negative value means the cell is scrolled above the top, so
        // nothing is redrawn.
        int firstVisiblePos = gridView.getFirstVisiblePosition();
        int position = idx - firstVisiblePos;
        if (position < 0) return;
        View view = gridView.getChildAt(position);
        homeworkAdapter.updateView(view, idx);
    }

    // getters/setters
    public static GridView getGridView(FineHomeworklistActivity finehomeworklistActivity) {
        return finehomeworklistActivity.gridView;
    }

    public static AnimationDrawable getLoadingAnim(FineHomeworklistActivity finehomeworklistActivity) {
        return finehomeworklistActivity.loadingAnim;
    }

    public static FineHomeworkListAdapter getHomeworkAdapter(FineHomeworklistActivity finehomeworklistActivity) {
        return finehomeworklistActivity.homeworkAdapter;
    }

    /**
     * Raw List that exposes the grid's backing list to the anonymous classes.
     */
    public static List getHomeworkList(FineHomeworklistActivity finehomeworklistActivity) {
        return finehomeworklistActivity.homeworkList;
    }

    public static void refreshItem(FineHomeworklistActivity finehomeworklistActivity, int idx) {
        finehomeworklistActivity.refreshItemView(idx);
    }

    public static PullToRefreshGridView getRefreshGrid(FineHomeworklistActivity finehomeworklistActivity) {
        return finehomeworklistActivity.pullRefreshGrid;
    }

    /**
     * Assigns the new page number and returns it.
     */
    public static int setPageId(FineHomeworklistActivity finehomeworklistActivity, int val) {
        return finehomeworklistActivity.pageId = val;
    }

    /**
     * Post-increment: advances pageId and returns the value it had before.
     */
    public static int nextPageId(FineHomeworklistActivity finehomeworklistActivity) {
        return finehomeworklistActivity.pageId++;
    }

    public static boolean checkNextPage(FineHomeworklistActivity finehomeworklistActivity) {
        return finehomeworklistActivity.hasNextPage();
    }

    public static LinearLayout getLoadingBg(FineHomeworklistActivity finehomeworklistActivity) {
        return finehomeworklistActivity.loadingBg;
    }

    public static Ans4FinehomeworklistBean getResponseBean(FineHomeworklistActivity finehomeworklistActivity) {
        return finehomeworklistActivity.responseBean;
    }

    public static Ans4FinehomeworklistBean setResponseBean(FineHomeworklistActivity finehomeworklistActivity, Ans4FinehomeworklistBean responseBean) {
        return finehomeworklistActivity.responseBean = responseBean;
    }
}
