/*
 * Lists locally cached course videos as collapsible course groups, with one row per cached step
 * under its course. onRefresh reads the cached step records from CacheManager, groups them by
 * course id into CacheCourseItem headers and opens only the first group. Tapping a header opens it
 * and closes the group opened before; tapping a step either plays it or, in edit mode, deletes its
 * cached video and its row. The flat items list is shared with MyVideoCacheListAdapter, which
 * reads editMode, cacheManager and progressHandler from here. progressHandler drives a 300 ms
 * refresh loop for downloading rows between onResume and onPause.
 */
package com.lanmetro.pbook.activity.myactivity.myvideocachelist;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.helpers.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.HFXVideoPlayerActivity;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.dbbean.UserCourseProcessBean;
import com.lanmetro.pbook.bean.global.UIBean;
import com.lanmetro.pbook.bean.home.myvideocachelist.MVCacheContextBean;
import com.lanmetro.pbook.util.IGxtConstants;

import app.logging.Logger;

import java.util.ArrayList;
import java.util.List;

import cacheitem.CacheCourseItem;

import cache.CacheManager;

import ui.tree.ListItem;

/**
 * 我的离线视频界面
 */
public class MyVideoCacheListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public static final int ITEM_TYPE_VIDEO = 2;

    public UIBean ui;
    private com.gyf.immersionbar.ImmersionBar statusBar;
    public MyVideoCacheListAdapter adapter;
    /**
     * Flat row list handed to the adapter: course headers, each followed by its step rows when
     * expanded. Expand and collapse change this list in place, so click positions index straight
     * into it.
     */
    public List<ListItem> items = new ArrayList<ListItem>(5);
    public CacheManager cacheManager = new CacheManager();

    /**
     * When true, step taps delete instead of play, and the adapter shows the img1 view on each
     * step row. The edit button toggles it.
     */
    public boolean editMode = false;//删除

    /**
     * The what code of progressHandler's refresh messages; the adapter posts the same code.
     */
    public static final int MSG_UPDATE_PROGRESS = 1;

    /**
     * Opens this screen from any Context; no extras are passed.
     */
    public static void start(Context from) {
        Intent intent = new Intent(from, MyVideoCacheListActivity.class);
        from.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_myvideocachelist_layout);
        ui = new UIBean(this);

        //沉浸式状态条
        statusBar = com.gyf.immersionbar.ImmersionBar.with(MyVideoCacheListActivity.this);
        statusBar.statusBarView(ui.get(401)).statusBarDarkFont(true, 0.2f).init();

        ui.get(201).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        ui.srlay(501).setupRefresh(this);
        ui.list(601).setupList();

        // The adapter reads editMode, cacheManager and progressHandler through this activity
        // reference, so it must be set before any row binds.
        adapter = new MyVideoCacheListAdapter(items);
        adapter.activity = this;
        ui.list(601).getRecyclerView().setAdapter(adapter);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(ITEM_TYPE_VIDEO);
        adapter.setPreLoadNumber(5);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adp, View view, int position) {
                try {
                    // Headers and step rows share the items list, so the item's type decides
                    // whether the tap opens or closes a group or acts on a step. A failed cast or
                    // lookup is logged instead of crashing.
                    ListItem item = items.get(position);
                    if (item instanceof CacheCourseItem) { //点击分项
                        toggleCourseGroup((CacheCourseItem) item, position);
                    } else { //点击子项
                        MVCacheContextBean stepBean = (MVCacheContextBean) items.get(position);
                        deleteOrPlayStep(stepBean, position);
                    }
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
            }
        });

        //编辑
        ui.get(102).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips edit mode and the button label, then rebinds every row so step rows show
                // or hide their img1 view.
                if (editMode) {
                    editMode = false;
                    ui.txt(102).setText(getString(R.string.edit));
                } else {
                    editMode = true;
                    ui.txt(102).setText(getString(R.string.delete));
                }
                adapter.notifyDataSetChanged();
            }
        });

        adapter.addFooterView(createFooterView());
        // Fills the list once at start; the same method also serves swipe-to-refresh.
        onRefresh();
    }

    private View createFooterView() {
        View view = getLayoutInflater().inflate(R.layout.mvcachelist_footer_view, (ViewGroup) ui.list(601).getRecyclerView().getParent(), false);
        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRefresh() {
        try {
            // Clearing first means a null record list leaves no rows, and no empty view is set in
            // that case.
            items.clear();
            ui.srlay(501).setRefreshing(true);
            List<UserCourseProcessBean> datas = cacheManager.getCourseProcesses();
            if(datas!=null) {
                List<CacheCourseItem> tempCourseItems = new ArrayList<>();

                // Groups records by course id in first-seen order. For example, records for
                // courses A, B, A give header A with 2 steps, then header B with 1 step.
                for (int i = 0; i < datas.size(); i++) {
                    boolean hasCreateNewCourseItem = true;

                    UserCourseProcessBean ucp = datas.get(i);
                    String courseId = ucp.courseid;
                    String courseName = ucp.value8;

                    CacheCourseItem courseItem = null;
                    // An existing header for this course is reused and not added again. Otherwise
                    // a new header starts closed and takes this record's course name.
                    if (containsCourse(courseId, tempCourseItems)) {
                        courseItem = findCourseItem(tempCourseItems, courseId);
                        hasCreateNewCourseItem = false;
                    } else {
                        courseItem = new CacheCourseItem();
                        courseItem.setCourse(new MVCacheContextBean());
                        courseItem.getCourse().setCourseId(courseId);
                        courseItem.getCourse().setClose(true);
                        courseItem.getCourse().setCourseName(courseName);
                    }

                    // Each record becomes one step row. It carries the ids needed for playback and
                    // deletion, plus the url, picture and video name from the record's value
                    // fields.
                    MVCacheContextBean stepItem = new MVCacheContextBean();
                    stepItem.setStepId(ucp.stepid);
                    stepItem.setCourseId(ucp.courseid);
                    stepItem.setPeriodid(ucp.periodid);
                    stepItem.setCourseName(courseName);
                    if (ucp.value5 == null) {
                        stepItem.setUrl(ucp.value1);
                        stepItem.setStepPic(ucp.value9);
                        stepItem.setVideoName(ucp.value7);
                    } else {
                        stepItem.setUrl(ucp.value1);
                        stepItem.setStepPic(ucp.value9);
                        stepItem.setVideoName(ucp.value7);
                    }

                    courseItem.addSubItem(stepItem);
                    List<MVCacheContextBean> subs = courseItem.getSubItems();
                    // libNum is rewritten after each add, so it ends equal to the group's step
                    // count, e.g. "2" after the second record of a course.
                    int size = subs == null ? 0 : subs.size();
                    courseItem.getCourse().setLibNum(String.valueOf(size));

                    if (hasCreateNewCourseItem) { //这是一个新创建的courseItem
                        tempCourseItems.add(courseItem);
                    }
                }

                items.clear();
                items.addAll(tempCourseItems);


                // Only the first group starts open. It is marked isFirst, recorded as openCourseId
                // and expanded, which inserts its steps right after it in items.
                if (items.size() > 0) {
                    ((CacheCourseItem) items.get(0)).getCourse().setClose(false);
                    ((CacheCourseItem) items.get(0)).isFirst = true;

                    adapter.openCourseId = ((CacheCourseItem) items.get(0)).getCourse().getCourseId();

                    adapter.setNewData(items);
                    adapter.expand(0);
                } else {
                    showEmptyView();
                }
            }
        } catch (Exception e){
            CommonUtils.logException(e);
        }
        // Sits outside the try so the spinner stops even when loading throws.
        ui.srlay(501).setRefreshing(false);
    }

    /** The adapter gets no load-more listener here: every cached item is listed at once. */
    @Override
    public void onLoadMoreRequested() {
    }

    private void showEmptyView() {
        try {
            // Acts only once no rows remain, so deleteOrPlayStep can call it after every delete.
            if(items.size()<=0){
                adapter.setNewData(null);
                View empty=ui.list(601).createEmptyView(MyVideoCacheListActivity.this.getThis(),"暂无离线视频");
                adapter.setEmptyView(empty);
            }
        } catch (Exception e){
            CommonUtils.logException(e);
        }
    }

    /**
     * Returns the first header whose course id matches, or null; headers without a course are
     * skipped.
     */
    private CacheCourseItem findCourseItem(List<CacheCourseItem> courseItems, String courseId){
        for (CacheCourseItem e:courseItems){
            if(e.getCourse()!=null && e.getCourse().getCourseId().equals(courseId))
                return e;
        }
        return null;
    }

    private boolean containsCourse(String targetCourseId, List<CacheCourseItem> courseItems){
        boolean isContain=false;

        for (CacheCourseItem e:courseItems){
            if(e.getCourse()!=null && e.getCourse().getCourseId().equals(targetCourseId)) {
                isContain=true;
                break;
            }
        }

        return isContain;
    }

    /**
     * Position of the course header in items: 0 when items is empty, -1 when no header matches.
     */
    private int findCourseIndex(String courseId){
        int index=-1;

        if(items==null || items.size()<=0)
            index=0;
        else{
            for(int i=0;i<items.size();i++){
                ListItem e=items.get(i);
                if(e instanceof CacheCourseItem){
                    CacheCourseItem cci=(CacheCourseItem) e;
                    if(cci.getCourse()!=null && cci.getCourse().getCourseId().equals(courseId)){
                        index=i;
                        break;
                    }
                }
            }

        }
        return index;
    }

    /**
     * Position of the first step row with this step id, or -1. Only expanded steps are in items,
     * so a step in a collapsed group also gives -1.
     */
    private int findStepIndex(String stepId){
        int index=-1;

        if(items!=null && items.size()>0){
            for(int i=0;i<items.size();i++){
                ListItem e=items.get(i);
                if(e instanceof MVCacheContextBean){
                    MVCacheContextBean cci=(MVCacheContextBean) e;
                    if(cci.getStepId() !=null && cci.getStepId().equals(stepId)){
                        index=i;
                        break;
                    }
                }
            }
        }

        return index;
    }

    /**
     * Index within the course's own sub-item list, not within items; -1 for a blank id or when
     * nothing matches.
     */
    private int findSubItemIndex(CacheCourseItem courseItem, String stepId){
        int index=-1;
        List<MVCacheContextBean> subItems = courseItem.getSubItems();
        if(subItems!=null && subItems.size()>0){
            if(!CommonUtils.isBlank(stepId)) {
                for (int i=0;i<subItems.size();i++) {
                    if(CommonUtils.hasText(subItems.get(i).getStepId()) && subItems.get(i).getStepId().equals(stepId)){
                        index=i;
                        break;
                    }
                }
            }
        }
        return index;
    }

    private void deleteOrPlayStep(MVCacheContextBean itemOfTargetStep, int targetStepIndex) {
        // The delete path removes the cached video first, then the step from its course's sub list
        // and from items. The header always comes before its steps, so courseIndex stays valid
        // after the step row below it is removed. For example, with the header at 0 and steps at 1
        // and 2, deleting row 2 leaves the header at 0.
        if(editMode){ //删除
            int courseIndex = findCourseIndex(itemOfTargetStep.getCourseId());
            CacheCourseItem courseItem=(CacheCourseItem) items.get(courseIndex);
            //删除文件
            cacheManager.deleteVideo(itemOfTargetStep.getStepId(), itemOfTargetStep.getUrl());

            //删除这个课程分项的子项
            int targetIndex = findSubItemIndex(courseItem, itemOfTargetStep.getStepId());
            if(targetIndex!=-1)  {
                courseItem.removeSubItem(targetIndex);
            }
            items.remove(targetStepIndex);
            this.adapter.notifyItemRemoved(targetStepIndex);

            if (courseItem.getSubItems()!=null && courseItem.getSubItems().size()>0){ //还有子项，则更新子项数
                // libNum mirrors the sub-item count, so it drops by one, e.g. "3" becomes "2", and
                // the header is rebound to show the new count.
                int size = Integer.valueOf(courseItem.getCourse().getLibNum());
                size--;
                courseItem.getCourse().setLibNum(String.valueOf(size));
                adapter.notifyItemChanged(courseIndex);
            } else { //该课程已经没有子项了，则移除本课程分项
                // A course left with no steps loses its header row too.
                items.remove(courseIndex);
                this.adapter.notifyItemRemoved(courseIndex);
                // If that course was the opened first group, the new first header is opened and
                // marked isFirst in its place.
                if(courseItem.isFirst && items.size()>0 && items.get(0) instanceof CacheCourseItem){ //移除的是打开的课程，则打开第一个课程分项
                    ((CacheCourseItem) items.get(0)).getCourse().setClose(false);
                    ((CacheCourseItem) items.get(0)).isFirst=true;
                    adapter.openCourseId=((CacheCourseItem) items.get(0)).getCourse().getCourseId();
                    adapter.expand(0);
                }
            }
            // Shows the empty view when this delete removed the last row.
            showEmptyView();
        } else { //播放

            // The play path builds the player's step info from the row, flagged as a downloaded
            // video, and opens it with the cached url and video name.
            Stepinfo stepinfo=new Stepinfo();
            stepinfo.setIstry(false);
            stepinfo.setStep_pic(itemOfTargetStep.getStepPic());
            stepinfo.setCourse_id(itemOfTargetStep.getCourseId());
            stepinfo.setCourse_name(itemOfTargetStep.getCourseName());
            stepinfo.setPeriod_id(itemOfTargetStep.getPeriodid());
            stepinfo.setStep_id(itemOfTargetStep.getStepId());
            stepinfo.isDownloadVideo=true;

            HFXVideoPlayerActivity.launch(this, stepinfo, itemOfTargetStep.getUrl(), itemOfTargetStep.getVideoName());
        }
    }

    private void toggleCourseGroup(CacheCourseItem itemOfTargetCourse, int targetCourseIndex){
        // Only headers of item type 1 react to taps.
        if(itemOfTargetCourse.getItemType()==1){
            String openCourseId = adapter.openCourseId;

            // Works as an accordion: opening a group collapses the group named by openCourseId if
            // it is a different course, then records the new one. Closing leaves openCourseId as
            // it was, so reopening the same course collapses nothing.
            if(itemOfTargetCourse.getCourse().isClose()) {//打开
                itemOfTargetCourse.getCourse().setClose(false);
                adapter.expand(targetCourseIndex);

                if(CommonUtils.hasText(openCourseId) && itemOfTargetCourse.getCourse()!=null && !openCourseId.equals(itemOfTargetCourse.getCourse().getCourseId())){ //收起之前打开的课程
                    // Looked up after expand, so the index already accounts for the rows just
                    // inserted.
                    int targetCourseId = findCourseIndex(openCourseId);

                    if(targetCourseId!=-1) {
                        ((CacheCourseItem) items.get(targetCourseId)).getCourse().setClose(true);
                        adapter.collapse(targetCourseId);
                    }

                    adapter.openCourseId=itemOfTargetCourse.getCourse().getCourseId();
                }
            }
            else {
                itemOfTargetCourse.getCourse().setClose(true);
                adapter.collapse(targetCourseIndex);
            }
        }
    }

    @Override
    public void onMessage(Message msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each refresh message carries a step row. Rebinding that row makes the adapter read fresh
     * progress and, while the step is still downloading, post the next message. This forms a loop
     * that ends when the download leaves the downloading state or the row is gone.
     */
    public Handler progressHandler = new Handler() { //更新进度条
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case MSG_UPDATE_PROGRESS: {
                        MVCacheContextBean downloadBean = (MVCacheContextBean) msg.obj;

                        int index = findStepIndex(downloadBean.getStepId());
                        CommonUtils.logInfo("下载pos " + index);
                        // The row may be gone after a collapse or a delete; the loop then stops
                        // for that step.
                        if (index == -1) break;
                        adapter.notifyItemChanged(index);
                        break;
                    }

                }
            } catch (Exception ex) {
                Logger.e(ex);
            }

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        resumeDownloadProgress();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Drops pending refresh messages so the polling loop stops while the screen is hidden;
        // onResume restarts it.
        progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
    }

    /**
     * Restarts progress polling, 300 ms after resume, for each listed step still downloading.
     * Steps in collapsed groups are not in items, so they are not polled.
     */
    private void resumeDownloadProgress() {
        try {
            CommonUtils.logInfo("onresume 开始");
            List<Object> cacheItems = new ArrayList<>();

            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof MVCacheContextBean) {
                    MVCacheContextBean stepBean = (MVCacheContextBean) items.get(i);
                    IGxtConstants.VideoCacheStatus status = cacheManager.getStatus(stepBean.getUrl(), stepBean.getStepId());

                    if (status == IGxtConstants.VideoCacheStatus.downloading) {
                        Message message = new Message();
                        message.what = MSG_UPDATE_PROGRESS;
                        message.obj = stepBean;
                        progressHandler.sendMessageDelayed(message, 300);
                    }

                }
            }

            CommonUtils.logInfo("onresume 结束");
        } catch (Exception e) {

        }
    }
}
