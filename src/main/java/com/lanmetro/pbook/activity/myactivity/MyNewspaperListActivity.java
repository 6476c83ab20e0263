/*
 * Shows the signed-in user's collected daily papers as a paged pull-to-refresh list, fetched by
 * posting a JSON request to the storequery endpoint. onCreate builds one shared request (platform,
 * version, customer phone and id when both are present, page size 12) and sends the first page
 * through handleMessage. Pull-down resets pageId to 1, pull-up advances it only while hasMorePages
 * allows, and onResume reloads from page 1 when the static needsReload flag is set. The HTTP
 * callback either replaces paperList (mode 0) or appends to it (load-more), switches between the
 * list and the empty layout, and steps pageId back after a failed load-more. When the intent
 * carries class info, the header is recoloured and a class item is put on top of the first page
 * and counted in the paging arithmetic.
 */
package com.lanmetro.pbook.activity.myactivity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.myactivity.mycollect.NewspaperListAdapter;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.Paperclassinfo;
import com.lanmetro.pbook.bean.data.NewspaperListBean;
import com.lanmetro.pbook.bean.data.NewspaperListRltData;
import com.lanmetro.pbook.bean.request.NewspaperListRequest;
import com.lanmetro.pbook.bean.response.NewspaperListResponse;
import com.lanmetro.pbook.entity.EpoMsgBean;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.entity.PushMessageBean;
import com.lanmetro.pbook.fragment.FragmentMySysMsg;
import com.lanmetro.pbook.widget.pulltorefresh.pathlistview.ExtendedListView;
import com.lanmetro.pbook.widget.pulltorefresh.pathlistview.PathBase;
import com.lanmetro.pbook.widget.pulltorefresh.pathlistview.PathListView;

import app.util.AppCache;
import app.widget.ToastUtil;
import app.util2.ApiPaths;
import app.util2.StringUtil;
import app.stats.StatisHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 日报我的收藏列表页
 */
public class MyNewspaperListActivity extends BaseActivity implements ExtendedListView.OnScrollListener {
    /**
     * One request object is built in onCreate and reused by every handleMessage call, which only
     * overwrites the page id, paper type, encrypt flag and paper belong before sending it.
     */
    private NewspaperListRequest request;
    /**
     * Latest parsed reply, including any class item prepended to a first page; hasMorePages reads
     * its item count, page id and total.
     */
    private NewspaperListResponse response;
    /**
     * Backing list handed to the adapter in initView, so it is cleared or appended in place and
     * then notifyDataSetChanged is called.
     */
    private List<NewspaperListBean> paperList = new ArrayList<NewspaperListBean>(5);
    private LoginBackVo loginInfo;
    private final int pageSize = 12;
    /**
     * One-based page counter sent as page_id; raised before a load-more request and lowered again
     * if that request fails.
     */
    private int pageId = 1;

    private PathListView pathListView;//下拉刷新控件
    private ExtendedListView extendedListView;
    private NewspaperListAdapter adapter;
    private FrameLayout clockLayout;

    private RelativeLayout taskbarLayout;//日报列表 班级相关入口
    private Paperclassinfo paperClassInfo;

    private FrameLayout mainView;
    private LinearLayout emptyLayout;
    /**
     * modeRefresh and modeInit share the value 0, so the success callback treats a first load, a
     * pull-down refresh and a needsReload reload alike as list-replacing mode 0, and only
     * modeLoadMore appends.
     */
    private final int modeRefresh = 0;
    private final int modeLoadMore = 1;
    private final int modeInit = 0;

    private ImageView loadingImage;
    private ImageView rightImage;
    private AnimationDrawable loadingAnimation;
    private LinearLayout defaultAnimBg;

    /**
     * Static flag checked and cleared in onResume; while it is true the next resume reloads the
     * list from page 1.
     */
    public static boolean needsReload = false;

    public static LinearLayout getEmptyLayout(MyNewspaperListActivity myNewspaperListActivity) {
        return myNewspaperListActivity.emptyLayout;
    }

    public static FrameLayout getMainView(MyNewspaperListActivity myNewspaperListActivity) {
        return myNewspaperListActivity.mainView;
    }

    /**
     * Last minute-hand and hour-hand angles, so each new rotation starts where the previous one
     * ended.
     */
    private float[] roates = {0f, 0f};

    /**
     * Builds the minute-hand and hour-hand rotations around each view's centre, 800 ms each and
     * held at the end angle, then records the new angles in roates; a first call with minute 15
     * and hour 3 turns both hands from 0 to 90 degrees.
     */
    private RotateAnimation[] createRotateAnimations(int minute, int hour) {
        float[] angles = computeRotationAngles(minute, hour);

        System.out.println("min===" + angles[0] + " hour===" + angles[1]);
        //需要从当前进行旋转，不能直接从0角度旋转
        RotateAnimation rotateAnimation = new RotateAnimation(roates[0], angles[0],
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setFillAfter(true);
        rotateAnimation.setFillBefore(true);
        rotateAnimation.setDuration(800);
        RotateAnimation min = rotateAnimation;
        roates[0] = angles[0];

        rotateAnimation = new RotateAnimation(roates[1], angles[1],
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setFillBefore(true);
        rotateAnimation.setDuration(800);
        RotateAnimation hour2 = rotateAnimation;
        roates[1] = angles[1];
        return new RotateAnimation[]{min, hour2};

    }

    /**
     * 计算钟表时间旋转角度
     *
     * @param minute
     * @param hour
     * @return 分针，时针
     */
    private float[] computeRotationAngles(int minute, int hour) {
        float[] degrees = new float[2];
        // Six degrees per minute and thirty per hour, so minute 45 and hour 3 give 270 and 90
        // degrees.
        degrees[0] = minute * 6.0f;
        degrees[1] = hour * 30.0f;
        return degrees;
    }

    /**
     * Decides from the last reply whether a pull-up may ask for the next page, and returns false
     * before any reply. With pageSize 12 and total 30, a full page at pageId 2 gives 24 - 30 = -6,
     * not over 12, so paging goes on; a short page of 6 items stops it through count < pageSize.
     */
    private boolean hasMorePages() {
        if (response != null && response.getRlt_data() != null) {
            NewspaperListRltData rlt_data = response.getRlt_data();
            int count = rlt_data.getPaperbean().size();
            int page_id = rlt_data.getPage_id();
            int total = rlt_data.getTotal();
            // 有班级信息时列表顶部多加了一个条目，总数加一
            if (paperClassInfo != null) {
                total += 1;
            }
            // count includes the class item that success() prepends to the first page, which is why
            // total is raised by one above.
            if (count == 0 || count < pageSize || (pageId * pageSize - total > pageSize)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public static AnimationDrawable getLoadingAnimation(
            MyNewspaperListActivity activity) {
        return activity.loadingAnimation;
    }

    /**
     * Static accessors through which the listener callbacks reach this activity's fields.
     */
    public static int setPageId(MyNewspaperListActivity activity, int pageId) {
        activity.pageId = pageId;
        return pageId;
    }

    /**
     * Post-increment: returns the old page id and leaves pageId one higher, which is the page the
     * next request sends.
     */
    public static int getAndIncrementPageId(MyNewspaperListActivity activity) {
        return activity.pageId++;
    }

    public static boolean canLoadMore(MyNewspaperListActivity activity) {
        return activity.hasMorePages();
    }

    @Override
    public void onHeaderAction() {
        super.onHeaderAction();
    }

    /**
     * Sends the request for the page currently in pageId, so callers set or advance it first.
     * message.arg1 carries the mode (0 replaces the list, modeLoadMore appends), and message.what
     * is not read here.
     */
    @Override
    public void handleMessage(Message message) {
        final int mode = message.arg1;
        request.setPage_id(pageId);

        // paper_type is only set when class info has a non-empty type; otherwise the request keeps
        // whatever value it already had.
        if (paperClassInfo != null && StringUtil.isStringNotEmpty(paperClassInfo.getPaper_type())) {
            request.setPaper_type(paperClassInfo.getPaper_type());
        }
        request.setIs_encrypt("0");

        request.setPaper_belong("2");

        final String json = JsonManage.getRequestJson(request);
        String url = ApiPaths.prefixBaseUrl("/readingpaper/storequery.json");
        // mode is captured by the callback, so each reply is applied according to the mode of the
        // request that produced it.
        HttpHelper.postJson(url, json, new AbstractResultCallback() {
            @Override
            public void success(JsonObject responseJson) {
                // The initial loading background is hidden on any successful reply, empty or not.
                defaultAnimBg.setVisibility(View.GONE);
                response = JsonManage.getGson().fromJson(responseJson, NewspaperListResponse.class);
                // The class item is prepended to the first page before the empty check, so while
                // class info is present a first load or refresh reply with data never counts as empty.
                if (paperClassInfo != null && mode == 0 && response != null && response.getRlt_data() != null) {
                    NewspaperListBean bean = new NewspaperListBean();
                    bean.setClassinfo(paperClassInfo);
                    response.getRlt_data().getPaperbean().add(0, bean);
                }
                // Empty reply: a first load or refresh empties the list and swaps the main
                // view for the empty layout; a load-more keeps the shown list and only shows a
                // toast.
                if (response == null || response.getRlt_data() == null || response.getRlt_data().getPaperbean().size() == 0) {
                    if (mode == 0) {
                        paperList.clear();
                        adapter.notifyDataSetChanged();
                        emptyLayout.setVisibility(View.VISIBLE);
                        mainView.setVisibility(View.GONE);
                    } else {
                        showToast("亲，没有收藏日报~");
                    }
                    return;
                }
                // Shows the list view again in case an earlier empty reply hid it.
                if (MyNewspaperListActivity.getMainView(MyNewspaperListActivity.this).getVisibility() != View.VISIBLE) {
                    MyNewspaperListActivity.getMainView(MyNewspaperListActivity.this).setVisibility(View.VISIBLE);
                }

                emptyLayout.setVisibility(View.GONE);
                if (mode == 0) {
                    //刷新的
                    paperList.clear();
                    paperList.addAll(response.getRlt_data().getPaperbean());
                    adapter.notifyDataSetChanged();
                } else {
                    paperList.addAll(response.getRlt_data().getPaperbean());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failure(String reqAnyConProErrorDescp) {
                // Undoes the increment done in onRefresh, so the next pull-up asks for the same
                // page again; first loads and refreshes leave pageId as it was.
                if (mode == modeLoadMore) {
                    pageId--;
                }
                MyNewspaperListActivity.this.onLoadFailed();
            }

        }, 1000l);
    }

    /**
     * 初始化界面
     */
    @Override
    public void initView() {

        // Wires the list: the adapter wraps paperList, the loading frame animation starts once the
        // view is laid out, item clicks open a paper detail, and the refresh listener turns
        // pull-down and pull-up into handleMessage calls.
        pathListView = findViewById(R.id.hui_life_list);
        titleBar.setVisibility(View.VISIBLE);
        // 初始化listview设置adapter
        adapter = new NewspaperListAdapter(this, R.layout.item_specolpaper, paperList);

        extendedListView = pathListView.getRefreshableView();
        extendedListView.setAdapter(adapter);

        loadingImage = this.findViewById(R.id.loadingIv);
        rightImage = this.findViewById(R.id.right_img);
        TextView headerText = findViewById(R.id.header_text);
        headerText.setText("我的收藏");
        rightImage.setVisibility(View.GONE);
        defaultAnimBg = findViewById(R.id.default_anim_bg);
        loadingImage.setBackgroundResource(R.drawable.frame2);
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        /*
         * 使用post方法 可以到试图显示之后才执行
         */
        loadingImage.post(new Runnable() {
            @Override
            public void run() {
                getLoadingAnimation(MyNewspaperListActivity.this).start();
            }
        });

        // 响应事件
        extendedListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                //跳转到详情页，带班级信息的条目不跳转
                if (adapter.getList().get(position).getClassinfo() != null
                        && StringUtil.isStringNotEmpty(adapter.getList().get(position).getClassinfo().getPaper_type())) {
                    return;
                }

                // This local pageId holds the clicked paper's id and shadows the page counter
                // field.
                String pageId = "";
                // Any exception while reading the item, such as a position outside the adapter
                // list, ends in a toast asking the user to refresh instead of opening a detail.
                try {
                    pageId = adapter.getList().get(position).getPaper_id();
                } catch (Exception e) {
                    ToastUtil.show(MyNewspaperListActivity.this, "请刷新数据");
                    return;
                }

                // The detail screen receives the paper id and style wrapped in a push-message
                // bean.
                PushMessageBean msg = new PushMessageBean();
                EpoMsgBean empMsg = new EpoMsgBean();
                empMsg.setPaper_id(pageId);
                empMsg.setPaper_style(adapter.getList().get(position).getPaper_style());
                msg.setExtend_product_obj(empMsg);
                FragmentMySysMsg.openMessageDetail(MyNewspaperListActivity.this, msg);
            }
        });

        pathListView.setOnRefreshListener(new PathBase.OnRefreshListener() {

            @Override
            public void onRefresh() {
                Message message = new Message();
                message.what = 0;
                // isHeaderShown tells a pull-down refresh from a pull-up load.
                if (pathListView.isHeaderShown()) {
                    // 说明是刷新
                    message.arg1 = modeRefresh;
                    setPageId(MyNewspaperListActivity.this, 1);//回归为第一页
                } else {
                    // load more
                    message.arg1 = modeLoadMore;
                    if (canLoadMore(MyNewspaperListActivity.this)) {
                        // The page is advanced before the request; failure() steps it back.
                        getAndIncrementPageId(MyNewspaperListActivity.this);
                    } else {
                        pathListView.onRefreshComplete();
                        showToast(getThis().getString(R.string.nomoredata));
                        return;
                    }
                }
                handleMessage(message);
                // onRefreshComplete runs as soon as handleMessage returns, not from the HTTP
                // callback.
                pathListView.onRefreshComplete();
            }
        });
    }

    @Override
    public boolean checkNetwork() {
        return HttpHelper.isNetworkAvailable(this);
    }

    @Override
    public void onPositionChanged(View view, int top) {
        //改变时钟的位置
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) clockLayout.getLayoutParams();
        Log.d("GXT", "left==" + params.leftMargin + " top==" + params.topMargin + " bottom==" + params.bottomMargin + " right==" + params.rightMargin);
        params.setMargins(0, top, 0, 0);
        clockLayout.setLayoutParams(params);
    }

    @Override
    public void onFirstVisibleItemChanged(ExtendedListView view, int firstVisiblePosition, View firstVisibleView) {
        Log.d("pathlist", "layout=======padding top========" + firstVisibleView.getPaddingTop() + " firstVisiblePosition " + firstVisiblePosition);
    }

    @Override
    public void onClick(View view) {
        // Any view routed to this click handler closes the screen.
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set first so the findViewById calls below resolve against newspaperlist.
        setContentView(R.layout.newspaperlist);
        super.onCreate(savedInstanceState);
        emptyLayout = findViewById(R.id.nonelay);
        mainView = findViewById(R.id.mainView);
        emptyLayout.setVisibility(View.GONE);

        clockLayout = findViewById(R.id.clock);//ListView的时钟
        clockLayout.setVisibility(View.GONE);

        // Without a network the screen shows a toast and finishes.
        if (!checkNetwork()) {
            Toast.makeText(this, "请换至网络环境良好时再试!", Toast.LENGTH_SHORT).show();
            finish();
        }

        taskbarLayout = findViewById(R.id.desktop_taskbar);

        //判断是否带有班级信息
        Intent intent = getIntent();

        if (intent.hasExtra("paperclass")) {
            // Class info both recolours the header and, through paperClassInfo, adds the class
            // item on top of the first page.
            paperClassInfo = (Paperclassinfo) intent.getExtras().getSerializable("paperclass");
            // 界面收藏日报，换成蓝色
            taskbarLayout.setBackgroundColor(getResources().getColor(R.color.classblue));
            //换成白色字体
            TextView headerText = findViewById(R.id.header_text);
            headerText.setTextColor(getResources().getColor(R.color.white));
            ImageView rightImage = findViewById(R.id.right_img);
            rightImage.setVisibility(View.GONE);
            ImageView leftImage = findViewById(R.id.left_img);
            //换成白色箭头图标
            leftImage.setImageResource(R.drawable.plist_white_back);
        }


        LoginBackVo loginInfo = AppCache.getMember();//查一下，用户是否登录
        this.loginInfo = loginInfo;

        request = new NewspaperListRequest();
        request.setOs_type(StatisHelper.platformType);
        request.setVersion(StatisHelper.getVersion());

        // Customer phone and id are sent only when both are non-empty; otherwise the request goes
        // without them.
        if (loginInfo != null && StringUtil.isStringNotEmpty(loginInfo.getCustomer_phone())
                && StringUtil.isStringNotEmpty(loginInfo.getCustomer_id())) {
            request.setCustomer_phone(loginInfo.getCustomer_phone());
            request.setCustomer_id(loginInfo.getCustomer_id());
        }
        // The page size is sent as count, and hasMorePages compares replies against the same
        // value.
        request.setCount(pageSize);
        request.setPage_id(pageId);

        // The first load uses mode 0, so its reply replaces the list.
        Message message = new Message();
        message.what = 0;
        message.arg1 = modeInit;

        handleMessage(message);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (needsReload) {
            needsReload = false;
            Message message = new Message();
            message.what = 0;
            // pageId is reset here, so the reload starts again from the first page.
            message.arg1 = modeInit;
            setPageId(this, 1);

            handleMessage(message);
        }
    }
}
