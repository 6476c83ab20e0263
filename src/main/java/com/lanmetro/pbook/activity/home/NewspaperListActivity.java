/*
 * Shows a paged list of newspapers from the paperlist endpoint. Started with a "paperclass" extra,
 * it lists one category and puts a header row on top; otherwise it lists all papers. onCreate sets
 * up category mode and one reusable NewspaperListRequest, then loads page 1. Pull-down reloads
 * from page 1, and pull-up advances pageIndex only when hasMorePages allows. loadData's callback
 * replaces or appends rows in the list that is shared with the adapter. During scrolling,
 * onPositionChanged shows the first visible row's publish date as MM-dd and turns a clock hour
 * hand, while onOffsetChanged slides the clock vertically. Tapping a paper opens LanneNoActivity
 * with its id.
 */
package com.lanmetro.pbook.activity.home;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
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
import com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity;
import com.lanmetro.pbook.adapter.indexapt.NewspaperListAdapter;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.Paperclassinfo;
import com.lanmetro.pbook.bean.data.NewspaperListBean;
import com.lanmetro.pbook.bean.data.NewspaperListRltData;
import com.lanmetro.pbook.bean.request.NewspaperListRequest;
import com.lanmetro.pbook.bean.response.NewspaperListResponse;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.pulltorefresh.pathlistview.ExtendedListView;
import com.lanmetro.pbook.widget.pulltorefresh.pathlistview.PathBase;
import com.lanmetro.pbook.widget.pulltorefresh.pathlistview.PathListView;

import app.stats.StatisHelper;

import app.util.AppCache;

import app.util2.ApiPaths;
import app.util2.StringUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewspaperListActivity extends BaseActivity implements ExtendedListView.OnPositionChangedListener{

    private PathListView pathListView;

    private ExtendedListView listView;
    private NewspaperListAdapter adapter;

    private RelativeLayout taskbar;

    private FrameLayout clockLayout;

    private ImageView rightImage;

    private Paperclassinfo classInfo;
    /**
     * The same list object is handed to the adapter, so loadData changes rows in place and then
     * calls notifyDataSetChanged.
     */
    private List<NewspaperListBean> list = new ArrayList<NewspaperListBean>(
            5);
    private LoginBackVo loginInfo;

    public static boolean reloadPending;
    /**
     * Sent as the request count and also used as the full-page threshold in hasMorePages.
     */
    private final int pageSize = 10;
    /**
     * Sent as page_id on every load; a failed append rolls it back by one.
     */
    private int pageIndex = 1;
    /**
     * Minute and hour angles of the previous animation, used as the start of the next one so the
     * hand turns on from where it stopped.
     */
    private float[] lastAngles = {0f, 0f};


    private NewspaperListRequest request;
    private NewspaperListResponse response;

    private LinearLayout defaultAnimBg;
    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;


    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public boolean isNetworkAvailable() {
        return HttpHelper.isNetworkAvailable(this);
    }

    @Override
    public void initView() {

        //初始化变量

        pathListView = findViewById(R.id.hui_life_list);
        backView.setVisibility(View.VISIBLE);

        adapter = new NewspaperListAdapter(this, R.layout.newspaperlist_item, list);

        listView = pathListView.getRefreshableView();
        listView.setAdapter(adapter);

        loadingImage = (ImageView) NewspaperListActivity.this
                .findViewById(R.id.loadingIv);

        rightImage = (ImageView) NewspaperListActivity.this
                .findViewById(R.id.right_img);

        // Opens the category screen; in category mode onCreate hides this image.
        rightImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(NewspaperListActivity.this,
                        NewspaperClassifyActivity.class);
                startActivity(i);
            }
        });

        defaultAnimBg = (LinearLayout) NewspaperListActivity.this
                .findViewById(R.id.default_anim_bg);

        loadingImage.setBackgroundResource(R.drawable.frame2);
        loadingAnimation = (AnimationDrawable) loadingImage
                .getBackground();
        loadingImage.post(new Runnable() {
            @Override
            public void run() {
                loadingAnimation.start();
            }
        });

        // This activity receives the scroll callbacks onPositionChanged and onOffsetChanged that
        // drive the clock overlay.
        listView.setOnPositionChangedListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int index,
                                    long id) {
                // The category header row has classinfo set, so a tap on it does nothing when its
                // paper_type is non-empty.
                if (adapter.getList().get(index).getClassinfo() != null && StringUtil.isStringNotEmpty(adapter.getList().get(index).getClassinfo().getPaper_type())) {
                    return;
                }
                String paperid = null;
                // Any exception while reading the row, such as an index that no longer fits the
                // list, shows a toast asking for a refresh instead of opening the paper.
                try {
                    paperid = adapter.getList().get(index).getPaper_id();
                } catch (Exception e) {
                    showToast("请刷新数据");
                    return;
                }
                Intent i = new Intent(NewspaperListActivity.this,
                        LanneNoActivity.class);
                i.putExtra("paperid", paperid);
                startActivity(i);
            }
        });

        // 这里设置了下拉的处理动作.
        pathListView.setOnRefreshListener(new PathBase.OnRefreshListener() {
            public void onRefresh() {
                Message msg = new Message();
                msg.what = 0;
                if (pathListView.isPullingFromTop()) {
                    // arg1 0 is a replacing load from page 1; arg1 1 appends the next page.
                    msg.arg1 = 0;
                    pageIndex = 1;
                } else {
                    msg.arg1 = 1;
                    if (hasMorePages()) {
                        pageIndex += 1;
                    } else {
                        // Pull-up stops here without a request when hasMorePages says the last
                        // page is reached.
                        pathListView.onRefreshComplete();
                        showToast(getThis().getString(R.string.nomoredata));
                        return;
                    }
                }
                loadData(msg);
                // Called right after loadData returns rather than from the reply callback.
                pathListView.onRefreshComplete();
            }
        });
    }

    /**
     * Worked example with pageSize 10, total 25 and no category: page 2 gives 20 - 25 = -5, below
     * 0, so more is allowed. With total 20, page 2 gives 0 and stops. The last response must also
     * have held at least 10 rows.
     */
    private boolean hasMorePages() {
        if (response != null && response.getRlt_data() != null) {
            NewspaperListRltData rltData = response.getRlt_data();
            int size = rltData.getPaperbean().size();
            rltData.getPage_id();
            int total = rltData.getTotal();
            // The header row that loadData inserts on a replacing load counts as one more row, so
            // total is raised by one to match.
            if (classInfo != null) total++;
            // In category mode, size also counts the header row on page 1. Example: 10 papers plus
            // the header gives size 11, which is at least 10.
            if (size != 0 && size >= pageSize && pageIndex * pageSize - total < 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void loadData(Message msg) {

        final int loadMode = msg.arg1;

        // The page and the category are written into the reused request before serialising, so
        // each call sends the current pageIndex.
        request.setPage_id(pageIndex);
        // The filter is set only for a category with a non-empty paper_type; otherwise the request
        // keeps any value it already holds.
        if (classInfo != null && StringUtil.isStringNotEmpty(classInfo.getPaper_type())) {
            request.setPaper_type(classInfo.getPaper_type());
        }
        request.setIs_encrypt("0");
        request.setPaper_belong("1");
        String jsonRequest = JsonManage.getRequestJson(request);
        HttpHelper.postJson(ApiPaths.prefixBaseUrl("/readingpaper/paperlist.json"),
                jsonRequest, new AbstractResultCallback() {

                    @Override
                    public void success(JsonObject responseObj) {
                        defaultAnimBg.setVisibility(View.GONE);
                        response = JsonManage.getGson().fromJson(
                                responseObj, NewspaperListResponse.class);
                        // On a replacing load in category mode, a bean holding only classInfo is
                        // inserted at index 0. This makes the list non-empty even when the server
                        // returned no papers, so the screen then shows only the header.
                        if ((loadMode == 0) && classInfo != null
                                && response != null
                                && response.getRlt_data() != null) {
                            //添加分类信息头
                            NewspaperListBean headerBean = new NewspaperListBean();
                            headerBean.setClassinfo(classInfo);
                            response.getRlt_data().getPaperbean().add(0, headerBean);
                        }
                        if (response != null
                                && response.getRlt_data() != null
                                && response.getRlt_data().getPaperbean().size() != 0) {
                            if ((loadMode == 0)) {
                                // Replacing clears the shared list first; appending keeps the
                                // existing rows. Both paths notify the adapter.
                                list.clear();
                                list.addAll(response.getRlt_data().getPaperbean());
                                adapter.notifyDataSetChanged();
                            } else {
                                list.addAll(response.getRlt_data().getPaperbean());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void failure(String error) {
                        // Rolls back the increment from pull-up so the next pull-up asks for the
                        // same page again. Unlike the category screen, this screen stays open
                        // after a failure.
                        if (loadMode == 1) {
                            pageIndex -= 1;
                        }
                        onRequestFailed();
                    }
                }, 1000L);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.newspaperlist);
        super.onCreate(savedInstanceState);

        // finish() does not stop this method, so the rest of the setup and the first load still
        // run.
        if (!isNetworkAvailable()) {
            Toast.makeText(this, "请换至网络环境良好时再试!",
                    Toast.LENGTH_SHORT).show();
            finish();
        }

        clockLayout = findViewById(R.id.clock);

        taskbar = findViewById(R.id.desktop_taskbar);
        // 获取activity传递过来的参数
        Intent it = getIntent();
        // 接收数据
        if (it.hasExtra("paperclass")) {
            classInfo = (Paperclassinfo) it.getExtras().getSerializable(
                    "paperclass");
            taskbar.setBackgroundColor(this.getResources().getColor(
                    R.color.classblue));
            ((TextView) findViewById(R.id.header_text)).setTextColor(this
                    .getResources().getColor(R.color.white));
            ((TextView) findViewById(R.id.header_text)).setText("");
            ((ImageView) findViewById(R.id.right_img))
                    .setVisibility(View.GONE);
            ((ImageView) findViewById(R.id.left_img))
                    .setImageResource(R.drawable.plist_white_back);
        }


        loginInfo = AppCache.getMember();

        request = new NewspaperListRequest();
        request.setOs_type(StatisHelper.platformType);
        request.setVersion(StatisHelper.getVersion());
        // Phone and id are added only when both are non-empty.
        if (this.loginInfo != null
                && StringUtil.isStringNotEmpty(this.loginInfo
                .getCustomer_phone())
                && StringUtil.isStringNotEmpty(this.loginInfo
                .getCustomer_id())) {
            request.setCustomer_phone(this.loginInfo.getCustomer_phone());
            request.setCustomer_id(this.loginInfo
                    .getCustomer_id());
        }
        // count and page_id are set here once; loadData sets page_id again on every call.
        request.setCount(pageSize);
        request.setPage_id(pageIndex);
        Message msg = new Message();
        msg.what = 0;
        msg.arg1 = 0;
        loadData(msg);
    }

    /**
     * Builds the minute and hour rotations about the view's centre, each starting at its last
     * angle. Each lasts 800 ms and uses fill before and after so the hand rests at its end angle.
     * lastAngles is updated even for a rotation that is never started. Example: hour 10 then hour
     * 15 rotates the hour hand from 300 to 450 degrees.
     */
    private RotateAnimation[] createHandAnimations(int min, int hour) {
        RotateAnimation[] rotation = new RotateAnimation[2];
        float[] angles = computeHandAngles(min, hour);

        System.out.println("min===" + angles[0] + " hour===" + angles[1]);

        RotateAnimation minuteAnim = new RotateAnimation(lastAngles[0], angles[0], Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        minuteAnim.setFillAfter(true);
        minuteAnim.setFillBefore(true);
        minuteAnim.setDuration(1600 / 2);
        rotation[0] = minuteAnim;
        lastAngles[0] = angles[0];

        RotateAnimation hourAnim = new RotateAnimation(lastAngles[1], angles[1], Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        hourAnim.setFillAfter(true);
        hourAnim.setFillBefore(true);
        hourAnim.setDuration(1600 / 2);
        rotation[1] = hourAnim;
        lastAngles[1] = angles[1];

        return rotation;
    }

    /**
     * Gives 6 degrees per minute and 30 degrees per hour, with no reduction modulo 360. Example:
     * minute 58 gives 348 and hour 9 gives 270; hours up to 23 give up to 690.
     */
    private float[] computeHandAngles(int min, int hour) {
        float[] angles = {0f, 0f};
        angles[0] = min * 6;
        angles[1] = hour * 30;

        return angles;
    }

    @Override
    public void onPositionChanged(ExtendedListView view, int firstVisiblePosition, View headView) {

        Log.d("pathlist","layout=======padding top========"+headView.getPaddingTop()+" firstVisiblePosition "+firstVisiblePosition);
        // Guards against a first visible position beyond the list, for example before any data has
        // loaded.
        if(list.size() <= firstVisiblePosition){
            return;
        }
        String datestr = list.get(firstVisiblePosition).getPaper_publish_date();
        // A row without a publish date hides the clock overlay.
        if (datestr == null) {
            clockLayout.setVisibility(View.GONE);
            return;
        }
        clockLayout.setVisibility(View.VISIBLE);

        Date date = null;
        try {
            // An unparsable date leaves the clock visible but does not update it.
            date = StringUtil.parseDateWithPattern(datestr, "yyyy-MM-dd HH:mm:ss.S");
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }

        // getMonth is zero-based, hence the +1, and both parts are padded to two digits. Example:
        // month index 2 and day 5 give "03-05", while month index 9 gives "10".
        String hourAndMin = (date.getMonth() < 9?"0"+(date.getMonth()+1):(date.getMonth()+1)) + "-"
                +(date.getDate() <= 9?"0"+(date.getDate()):date.getDate());

        TextView grid_time = findViewById(R.id.clock_digital_time);
        grid_time.setText(hourAndMin);


        ImageView hourImg = findViewById(R.id.clock_face_hour);

        // The minute argument is a constant, and only rotations[1], the hour hand, is started.
        RotateAnimation[] rotations = createHandAnimations(58, date.getHours());
        hourImg.setImageResource(R.drawable.clock_hour_rotatable);
        hourImg.startAnimation(rotations[1]);
    }

    @Override
    public void onOffsetChanged(View view, int deltaY) {
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) clockLayout.getLayoutParams();

        Log.d("GXT","left=="+mlp.leftMargin+" top=="+mlp.topMargin+" bottom=="+mlp.bottomMargin+" right=="+mlp.rightMargin);

        // The clock follows the list's offset: its top margin becomes deltaY and the other margins
        // are reset to 0.
        mlp.setMargins(0,deltaY,0,0);
        clockLayout.setLayoutParams(mlp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // reloadPending is static and is cleared before reloading. Both this flag and
        // StatisHelper.networkAvailable trigger a replacing load, so two requests go out when both
        // are set. Each replacing load resets pageIndex to 1 first.
        if (reloadPending) {
            reloadPending = false;
            pageIndex = 1;
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = 0;
            loadData(msg);
        }


        if (StatisHelper.networkAvailable) {
            StatisHelper.networkAvailable = false;
            pageIndex = 1;
            Message msg = new Message();
            msg.what = 0;
            msg.arg1 = 0;
            loadData(msg);
        }
    }
}
