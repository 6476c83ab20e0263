/*
 * Shows a paged, two-level list of music courses and their steps, flattened into one RecyclerView,
 * with pull-to-refresh and load-more. onRefresh requests page 1. onAfterNet sends a result with a
 * null tag to the first-page handler, which rebuilds dataList and expands the first course. A
 * result with a tag goes to the load-more handler, which appends collapsed courses. Tapping a
 * course expands or collapses it and tracks the playing course id on the adapter. Tapping a step
 * opens the step list for that step's course. dataList is handed to the adapter, and click
 * positions are indexes into it.
 */
package com.lanmetro.pbook.activity.myactivity.musiclist.musiclist2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.coursestep2.coursesteplist.BralaBexStepListActivity;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.course.Ans4BriviVelList;
import com.lanmetro.pbook.bean.course.Ask4BriviVelList;
import com.lanmetro.pbook.bean.course.MusicCourseListBean;
import com.lanmetro.pbook.bean.course.MusicStepListBean;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.helpers.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import course.CourseItem;
import course.StepItem;

import ui.tree.ListItem;

/*
 * 音乐列表，树形结构
 * 一级列表为课，内部按照数据初始化默认展开折叠
 * 二级列表为步
 * 加载更多
 *
 * */
public class MyMusicListActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, INetinfo2Listener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.header_left)
    public LinearLayout headerLeft;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.shuoming)
    public TextView shuoming;
    @BindView(R.id.desktop_taskbar)
    public RelativeLayout desktopTaskbar;
    private ImmersionBar immersionBar;
    @BindView(R.id.header_text)
    public TextView headerText;
    @BindView(R.id.left_img)
    public ImageView leftImg;

    /**
     * Item type codes; toggleGroupSelection acts only on items whose type is TYPE_PARENT.
     */
    public static final int TYPE_PARENT = 0x001;
    public static final int TYPE_CHILD = 0x002;

    /**
     * Besides showing the rows, it holds playingId, the course id set by the first page or by
     * expanding a different course.
     */
    public MyMusicListAdapter adapter;

    //课程列表
    public List<ListItem> dataList = new ArrayList<>(5);

    /**
     * Page last requested: incremented before each load-more request, decremented when that
     * request fails, and reset to 1 on refresh.
     */
    public int pageId = 1;

    /**
     * Total course count parsed from the first page; onRefresh sets it to 0 until that page
     * arrives. Load-more stops once this many courses are in the list.
     */
    private Integer total;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mymusiclist_v2_layout);
        ButterKnife.bind(this);

        View viewRoot = findViewById(R.id.view);
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarView(viewRoot)
                .statusBarDarkFont(true, 0.2f)
                .init();

        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);


        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        //单层列表，多布局展开折叠
        adapter = new MyMusicListAdapter(dataList);
        // false makes the load animation run every time an item appears, not only the first time.
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        //以下为加载更多
        adapter.setPreLoadNumber(5);
        // Load-more callbacks are tied to this RecyclerView; setPreLoadNumber(5) asks for the next
        // page while 5 items remain below.
        adapter.setOnLoadMoreListener(this, recyclerView);

        // Steps open the step list. Any other row is cast to CourseItem and toggled. A failed cast
        // or an index error is caught and logged.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                //position是平铺数组所有的下标
                try {
                    ListItem item = dataList.get(position);
                    if (item instanceof StepItem) {
                        //子层item单击事件
                        dispatchOpenStep(MyMusicListActivity.this, (StepItem) item, position);
                    } else {
                        //父层item单击切歌事件
                        dispatchToggle(MyMusicListActivity.this, (CourseItem) dataList.get(position), position);
                    }

                } catch (Exception ex) {
                    CommonUtils.logException(ex);
                }
            }
        });

        // Starts the first page load as soon as the views are ready.
        onRefresh();
    }

    /**
     * Builds the step list for the course that holds stepItem and opens
     * BralaBexStepListActivity. The course is matched by the course id of its first sub-item,
     * and courses without sub-items are skipped. pos is the index within that course's non-group
     * steps, not the flat list position. If no course matches, the step list is never set.
     */
    private void openStepList(StepItem stepItem, int position) {
        //进入步列表
        MusicStepListBean stepinfolist = new MusicStepListBean();

        for (int i = 0; i < dataList.size(); i++) {
            ListItem group = dataList.get(i);
            if (group instanceof CourseItem) {
                CourseItem courseItem = (CourseItem) group;
                if(!courseItem.hasSubItem()){
                    continue;
                }
                // Assumes the first sub-item is a StepItem; its course id identifies the whole
                // course.
                StepItem firstStep = (StepItem) courseItem.getSubItem(0);
                if (firstStep.getCourseId().equals(stepItem.getCourseId())) {
                    List<Stepinfo> stepinfoList = new ArrayList<>();
                    stepinfolist.setStepinfoList(stepinfoList);

                    List<StepItem> childs = courseItem.getSubItems();
                    for (StepItem child: childs) {
                        // Header items are not steps and are left out, so the indexes in
                        // stepinfoList count real steps only.
                        if (child.isHeader())
                            continue;
                        Stepinfo stepinfo = new Stepinfo();
                        if (child.getCourseId().equals(stepItem.getCourseId())) {
                            stepinfo.setStep_id(child.getStepId());
                            stepinfo.setStep_name(child.getStepName());
                            stepinfo.setPeriod_id(child.getPeriodId());
                            stepinfo.setCourse_name(child.getCourseName());
                            stepinfo.setCourse_id(child.getCourseId());
                            stepinfo.setStep_status(child.getStepStatus());
                            stepinfo.setLesson_id(child.getLessonId());
                            stepinfoList.add(stepinfo);
                        }
                    }
                    // Finds the tapped step's index. For example, steps A, B, C with B tapped give
                    // pos 1. If no step id matches, pos keeps its default.
                    for (int j = 0; j < stepinfoList.size(); j++) {
                        if (stepinfoList.get(j).getStep_id().equals(stepItem.getStepId())) {
                            stepinfolist.setPos(j);
                            break;
                        }
                    }
                }
            }
        }

        Intent intentlessname = new Intent(this, BralaBexStepListActivity.class);
        intentlessname.putExtra("stepinfolist", stepinfolist);
        startActivity(intentlessname);


    }

    public static void dispatchOpenStep(MyMusicListActivity activity, StepItem stepItem, int position) {
        activity.openStepList(stepItem, position);
    }

    /**
     * Returns total, which is 0 after a refresh until the first page sets it.
     */
    public static Integer getTotal(MyMusicListActivity activity) {
        return activity.total;
    }

    public static void dispatchToggle(MyMusicListActivity activity, CourseItem courseItem, int position) {
        activity.toggleGroupSelection(courseItem, position);
    }

    /**
     * A collapsed course is expanded; an expanded one is collapsed. When a different course was
     * playing, that course is collapsed and this one becomes playingId. If playingId is empty,
     * expanding does not update it.
     */
    private void toggleGroupSelection(CourseItem item, int position) {
        if (item.getItemType() == TYPE_PARENT) {
            String oldPlayingId = adapter.playingId;
            CourseItem courseItem = (CourseItem) item;
            if (courseItem.getInfo().isCollapsed()) {
                courseItem.getInfo().setCollapsed(false);
                adapter.expand(position);
                if (CommonUtils.hasText(oldPlayingId)) {
                    if (courseItem.getInfo() != null) {
                        if (!oldPlayingId.equals(courseItem.getInfo().getCourseId())) {
                            //点击跟上次不是同一个课
                            int indexO = findGroupIndex(oldPlayingId);
                            if (indexO != -1) {
                                CourseItem courseItemO = (CourseItem) dataList.get(indexO);
                                courseItemO.getInfo().setCollapsed(true);
                                adapter.collapse(indexO);
                            }
                            adapter.playingId = courseItem.getInfo().getCourseId();
                        }
                    }
                }
            } else {
                courseItem.getInfo().setCollapsed(true);
                adapter.collapse(position);
            }
        }


    }

    /**
     * Returns the index of the first CourseItem whose info has this course id, or -1 if none
     * matches. It returns 0 when dataList is null or empty.
     */
    private int findGroupIndex(String courseId) {
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                ListItem entry = dataList.get(i);
                if (entry instanceof CourseItem) {
                    CourseItem item = (CourseItem) entry;
                    if (item.getInfo() != null && courseId.equals(item.getInfo().getCourseId())) {
                        return i;
                    }
                }
            }
            return -1;
        }
        return 0;
    }

    @Override
    public void onLoadMoreRequested() {
        // Runs after a 5 ms delay on the RecyclerView's queue. For example, with total 12 and 10
        // courses loaded, it requests page pageId+1; with 12 loaded, it ends paging.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                //判断是否超了上限
                if (countGroups() >= total && total >= 0) {
                    adapter.loadMoreEnd();
                } else {
                    pageId++;
                    Ask4BriviVelList askMusic = new Ask4BriviVelList();
                    askMusic.setPage_id(pageId);
                    // The non-null "loadmore" tag is what routes the response to onLoadMoreResult.
                    CommonUtils.NetRequester.requestWithAes(askMusic, MyMusicListActivity.this, "loadmore");
                }
            }
        }, 5);
    }

    @Override
    public void onAfterNet(String url, Response response, NetErrorBean error, Object tag) {
        try {
            // Stops the refresh spinner for every response, whatever its URL or outcome.
            setRefreshing(false);
            switch (url) {
                case "/course/coursemusiclist.json":
                    // Only this URL is handled. A tag marks a load-more page; no tag marks the
                    // first page.
                    if (tag != null) {
                        onLoadMoreResult(url, response, error, tag);
                    } else {
                        onFirstPageResult(url, response, error, tag);
                    }
                    break;
            }

        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    //第一页回调
    private void onFirstPageResult(String url, Response response, NetErrorBean error, Object tag) {
        try {
            Ans4BriviVelList rsp2 = (Ans4BriviVelList) response;
            if (rsp2 != null && rsp2.getRlt_data() != null) {
                // Integer.valueOf parses the total from text; a non-numeric value throws and is
                // logged by the catch below.
                total = Integer.valueOf(rsp2.getRlt_data().getTotal());
                dataList.clear();
                List<CourseItem> parentList = buildCourseItems(rsp2.getRlt_data().getMusicCourseList(), true);
                for (int ii = 0; ii < parentList.size(); ii++) {
                    dataList.add(parentList.get(ii));
                }
                adapter.setNewData(dataList);
                //设置播放
                adapter.expand(0);
                adapter.playingId = ((CourseItem) dataList.get(0)).getInfo().getCourseId();
            }
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    //加载更多回调
    private void onLoadMoreResult(String url, Response response, NetErrorBean error, Object tag) {
        if (error != null) {
            // Rolls pageId back so the next attempt asks for the same page again, and marks the
            // load as failed.
            pageId--;
            adapter.loadMoreFail();
        } else {
            Ans4BriviVelList rsp2 = (Ans4BriviVelList) response;
            if (rsp2 == null
                    || rsp2.getRlt_data() == null
                    || rsp2.getRlt_data().getMusicCourseList() == null
                    || rsp2.getRlt_data().getMusicCourseList().size() == 0) {
                // A missing or empty course list means there are no more pages.
                adapter.loadMoreEnd();
            } else {
                //追加下一页数据
                List<CourseItem> childs = buildCourseItems(rsp2.getRlt_data().getMusicCourseList(), false);
                adapter.addData(childs);
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * Turns each course into a CourseItem. Its info is a header StepItem, and each music step
     * becomes a child StepItem. With initial true, only the course at index 0 is expanded and
     * flagged isEmpty true; every other course starts collapsed.
     */
    private List<CourseItem> buildCourseItems(List<MusicCourseListBean> datas, boolean initial) {
        List<CourseItem> parentList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            MusicCourseListBean course = datas.get(i);
            CourseItem level4 = new CourseItem();
            level4.setInfo(new StepItem());
            //选中展开逻辑
            level4.getInfo().setHeader(true);
            level4.isEmpty = false;
            if (!initial) {
                level4.getInfo().setCollapsed(true);
            } else {
                level4.getInfo().setCollapsed(i != 0);
                if (i == 0) {
                    level4.isEmpty = true;
                }
            }
            //设置父层元素值
            level4.getInfo().setTitle(course.getCourse_name());
            // With no step list the count text is the gong_o_shou string; otherwise it is gong +
            // step count + shou, such as a course with 3 steps giving gong3shou.
            level4.getInfo().setCountText(course.getMusicStepBean() == null ? getString(R.string.gong_o_shou) : getString(R.string.gong) + course.getMusicStepBean().size() + getString(R.string.shou));
            // The index is read before the add, so the first course gets -1, the second 0, and so
            // on.
            level4.getInfo().setIndex(parentList.size() - 1);
            parentList.add(level4);

            if (course.getMusicStepBean() != null && course.getMusicStepBean().size() > 0) {
                // A course with no steps is flagged last because it has no child rows.
                level4.getInfo().setLast(false);
            } else {
                level4.getInfo().setLast(true);
            }

            for (int j = 0; course.getMusicStepBean() != null && j < course.getMusicStepBean().size(); j++) {
                StepItem step = new StepItem();
                step.setParent(level4.getInfo());

                // Only the final step of each course is flagged last; for 3 steps, j = 2.
                boolean isLast = j == course.getMusicStepBean().size() - 1;
                step.setLast(isLast);
                step.setHeader(false);
                step.setStepPic(course.getMusicStepBean().get(j).getStep_pic());
                step.setStepId(course.getMusicStepBean().get(j).getStep_id());
                step.setStepName(course.getMusicStepBean().get(j).getStep_name());
                step.setCourseId(course.getCourse_id());
                step.setPeriodId(course.getMusicStepBean().get(j).getPeriod_id());
                step.setCourseName(course.getCourse_name());
                step.setLessonId(course.getMusicStepBean().get(j).getLesson_id());
                step.setStepStatus(course.getMusicStepBean().get(j).getStep_status());

                // The course id on the header is set only inside this loop, so a course with no
                // steps keeps no course id and findGroupIndex cannot match it.
                level4.getInfo().setCourseId(course.getCourse_id());
                level4.addSubItem(step);
            }
        }
        return parentList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        try {
            // Clears the list and updates the adapter first, so old rows disappear while page 1
            // loads.
            dataList.clear();
            adapter.notifyDataSetChanged();

            total = 0;
            this.pageId = 1;

            setRefreshing(true);

            //第一次请求
            Ask4BriviVelList askMusic = new Ask4BriviVelList();
            askMusic.setPage_id(pageId);
            // Sent without a tag, so onAfterNet handles the reply as the first page.
            CommonUtils.NetRequester.request(askMusic, this);
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    /**
     * Counts only course rows. For example, 2 courses with the first expanded to 3 steps give 2,
     * not 5, which is why it can be compared with total.
     */
    public int countGroups() {
        int count = 0;
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i) instanceof CourseItem) {
                    count++;
                }
            }
        }
        return count;
    }

    public void setRefreshing(final boolean refreshing) {
        // Posting to the layout's queue makes the change run on the UI thread, so it can be called
        // from the network callback.
        refreshLayout.post(new Runnable() {

            @Override
            public void run() {
                MyMusicListActivity.this.refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {

    }


}
