/*
 * Lists the user's courses with EnhanceNetRefreshListView, which is built for
 * /course/mycourselist.json and calls back into this activity through its IListener methods.
 * initView injects the annotated views, starts the loading animation, looks up the pull-to-refresh
 * list, then creates and initialises the refresh list. The listener methods supply the course list
 * and total from the latest reply, bind each row's picture, name and status badge, and switch
 * between the list and the empty layout. Tapping a row queries that course's order through
 * CourseOrderHandler, and onResume re-initialises the list when StatisHelper.offlineMode is set.
 */
package com.lanmetro.pbook.activity.myactivity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.course.CourseOrderHandler;
import app.stats.StatisHelper;
import app.ui.holder.ViewHolder;
import app.widget.ToastUtil;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.bean.course.Ans4Courselist;
import com.lanmetro.pbook.bean.course.Courselistinfo;
import com.lanmetro.pbook.controller.util.EnhanceNetRefreshListView;
import com.lanmetro.pbook.widget.PullToRefreshListView;

import java.util.List;

/**
　　* @describe 
 				课程列表界面
　　*/public class MycourseV2Activity extends BaseActivity
    implements EnhanceNetRefreshListView.IListener {

    public EnhanceNetRefreshListView refreshListView;
    public CourseOrderHandler courseAction;

    @ViewInject(R.id.desktop_taskbar)
    public RelativeLayout taskbarLayout;

    //初始化加载界面
    private ImageView loadingImage;
    private LinearLayout defaultAnimBg;
    private AnimationDrawable loadingAnimation;

    @ViewInject(R.id.nonelay)
    private LinearLayout emptyLayout;

    private PullToRefreshListView listView;

    public static AnimationDrawable getLoadingAnimation(MycourseV2Activity activity){
        return activity.loadingAnimation;
    }

    private void initLoadingView(){
        loadingImage = this.findViewById(R.id.loadingIv);
        defaultAnimBg = findViewById(R.id.default_anim_bg);
        loadingImage.setBackgroundResource(R.drawable.frame2);
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        /*
         * 使用post方法 可以到试图显示之后才执行
         */
        loadingImage.post(new Runnable() {
            @Override
            public void run() {
                getLoadingAnimation(MycourseV2Activity.this).start();
            }
        });
    }

    @Override public void initView (){
        setContentView(R.layout.fragment_course);
        // Injection fills taskbarLayout and emptyLayout, so it must come before the two lines
        // below that use them.
        ViewUtils.inject(this);
        taskbarLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        initLoadingView();

        courseAction = new CourseOrderHandler(this);
        // listView is assigned before the refresh list is created, so onGetPullToRefreshListView
        // has a view to return.
        listView = this.findViewById(R.id.list_view);//PullToRefreshListView
        // The refresh list gets the request path, the row layout and this activity as listener.
        refreshListView = new EnhanceNetRefreshListView("/course/mycourselist.json", R.layout.homev4_listitem_mycoursev2_layout, this);
        refreshListView.init(null);
    }


    @Override public void handleMessage (Message msg){

    }


    @Override public void drawEndUI (String actionCode){
        // Shown when the refresh list reports that no further page exists.
        ToastUtil.show(this, getThis().getString(R.string.nomoredata));
    }


    @Override public void drawUIWithEmptyList (String actionCode){
        // Empty result: the loading background and list are hidden and the empty layout shown;
        // drawUIWithList below does the reverse.
        defaultAnimBg.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }


    @Override public void drawUIWithList (String actionCode){
        defaultAnimBg.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }


    @Override public Context getContext (){
        return this;
    }


    @SuppressWarnings("rawtypes") @Override public PullToRefreshListView onGetPullToRefreshListView (
            String actionCode){
        return listView;
    }


    @SuppressWarnings("rawtypes") @Override
        public void onItemClickListener (int position, String actionCode){
        // position indexes the refresh list's adapter data, read as course info items.
        @SuppressWarnings("unchecked")
        List<Courselistinfo> courses = refreshListView.getAdapterList();
        courseAction.queryCourseOrder(courses.get(position).getCourse_id());
    }


    @SuppressWarnings("rawtypes") @Override
        public void setAdapterConvert (ViewHolder helper, Object item, String actionCode){
        Courselistinfo course = (Courselistinfo) item;
        helper.setImageUrlCrop(R.id.img, course.getCourse_list_pic());
        helper.setCharSequence(R.id.title, course.getCourse_name());

        TextView tv = helper.findView(R.id.studystatus);
        // Badge by order status: "1" or "3" shows finished or learning depending on whether
        // course_status is "1"; "0" shows waiting for payment; "2" shows expired; any other value
        // hides it. Order status "3" with course status "0" shows the learning text.
        if(course.getCourse_order_status().equals("1")
                || course.getCourse_order_status().equals("3")){
            tv.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_style_shape);
            helper.findView(R.id.studystatus).setVisibility(View.VISIBLE);
            if(course.getCourse_status().equals("1")){
                helper.setCharSequence(R.id.studystatus, getString(R.string.finishedstudy));
            }else{
                helper.setCharSequence(R.id.studystatus, getString(R.string.learningstudy));
            }
        }else if(course.getCourse_order_status().equals("0")){
            tv.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_waitpay_style_shape);
            helper.findView(R.id.studystatus).setVisibility(View.VISIBLE);
            helper.setCharSequence(R.id.studystatus, getString(R.string.waitingforpayment));
        }else if(course.getCourse_order_status().equals("2")){
            tv.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_overtime_style_shape);
            helper.findView(R.id.studystatus).setVisibility(View.VISIBLE);
            helper.setCharSequence(R.id.studystatus, getString(R.string.expired));
        }else{
            helper.findView(R.id.studystatus).setVisibility(View.GONE);
        }

    }


    @Override public List getDataList (String actionCode){
        // Reads the latest reply held by the refresh list; null when there is no reply or no
        // result data.
        Ans4Courselist mycourse = (Ans4Courselist) refreshListView.getNesAns();
        if(mycourse!=null && mycourse.getRlt_data()!=null){
            return mycourse.getRlt_data().getCourseList();
        }
        return null;
    }


    @Override public int getDataTotalSize (String actionCode){
        Ans4Courselist mycourse = (Ans4Courselist)refreshListView.getNesAns();
        if(mycourse!=null && mycourse.getRlt_data()!=null){
            // A total of zero or below is reported as 0.
            if(mycourse.getRlt_data().getTotal()>0){
                return mycourse.getRlt_data().getTotal();
            }
        }
        return 0;
    }

    @Override public void onResume() {
        super.onResume();
        // 需要时重新加载列表数据
        boolean isStatbanner = StatisHelper.offlineMode;
        // offlineMode serves as a one-shot reload signal: it is cleared, then the list is
        // initialised again if initView has already created it.
        if(isStatbanner){
            StatisHelper.offlineMode = false;
            if(null != refreshListView)
                refreshListView.init(null);
        }
    }
}
