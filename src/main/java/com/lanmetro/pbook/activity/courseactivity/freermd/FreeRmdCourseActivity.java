/*
 * Shows a paged, pull-to-refresh list of courses and lets the user open one by querying its order.
 * NetRefreshListView drives paging: it asks netList for each page and pulls the list view, row
 * binding, totals and empty or non-empty layouts back from this activity. CourseNetInfoDoer
 * replies through onSuccessAfterNet, which hands the page to the list, or through
 * onFailuerAfterNet. A row tap sets needRefresh and queries the course's order, so the list
 * reloads in onResume when the user comes back.
 */
package com.lanmetro.pbook.activity.courseactivity.freermd;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.course.CourseOrderHandler;

import app.course.ui.ClickDebouncer;

import app.ui.holder.ViewHolder;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.coursedetails.CoursedetaisActivity;
import com.lanmetro.pbook.bean.home.Ans4HotCourseListBean;
import com.lanmetro.pbook.bean.home.CourseBean;
import com.lanmetro.pbook.controller.netinfo.CourseNetInfoDoer;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.util.NetRefreshListView;
import com.lanmetro.pbook.widget.PullToRefreshListView;

import app.widget.ToastUtil;

public class FreeRmdCourseActivity extends BaseActivity implements INetinfoListener, NetRefreshListView.INetRefreshListListener {

    /**
     * Built with this activity as its INetinfoListener, so list replies arrive in
     * onSuccessAfterNet and onFailuerAfterNet.
     */
    public CourseNetInfoDoer courseNetInfoDoer;

    /**
     * Static, so the page size of 5 is shared by every instance and sent with every list request.
     */
    public static int pageSize = 5;
    public NetRefreshListView refreshListView;

    public ClickDebouncer clickDebouncer;
    public boolean needRefresh = false;

    /**
     * Latest list response, kept so getDataTotalSize can read the server's total.
     */
    private Ans4HotCourseListBean hotCourseListBean;

    private String classType;

    private CourseOrderHandler courseOrderDoer;

    @ViewInject(R.id.close)
    public ImageView closeButton;

    @ViewInject(R.id.list_view)
    public PullToRefreshListView pullListView;

    @ViewInject(R.id.nonelay)
    public LinearLayout emptyLayout;

    public static final String INTENT_TITLE_KEY = "INTENTYPE_TITILE";
    public static final String INTENT_CLASS_TYPE_KEY = "INTENTYPE_CLASSTYPE";
    private String extraText;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initContent() {
        setContentView(R.layout.freecmd_courselist_layout);
        ViewUtils.inject(this);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        clickDebouncer = new ClickDebouncer();
        courseNetInfoDoer = new CourseNetInfoDoer(this);
        courseOrderDoer = new CourseOrderHandler(this);

        // Fixed class type, sent unchanged with every list request.
        classType = "9";

        // The same path string is the case label in both net callbacks, so it must match them
        // exactly.
        refreshListView = new NetRefreshListView<CourseBean>("/course/courselist.json", R.layout.homev4_listitem_hotcourse_layout, this);
        refreshListView.refresh();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public PullToRefreshListView onGetPullToRefreshListView(String path) {
        return pullListView;
    }

    @Override
    public void netList(int pageNo, String path) {
        // The page number comes from NetRefreshListView, while page size and class type stay
        // fixed.
        courseNetInfoDoer.net4CourseList(pageNo, pageSize, classType);
    }

    @Override
    public void setAdapterConvert(ViewHolder helper, Object item, String path) {

        CourseBean bean = (CourseBean) item;

        helper.setImageUrl(R.id.img, bean.getCourse_list_pic());

        helper.setText2(R.id.title, bean.getCourse_name());

        helper.setText2(R.id.age, bean.getCourse_price_desc() + "," + bean.getCourse_age_range());
        helper.setText2(R.id.desc, bean.getCourse_desc());

        helper.setText2(R.id.buynum, bean.getCourse_order_count() + " " + getString(R.string.manorder));
        helper.setText2(R.id.cmtnum, bean.getCourse_comment_count() + " " + getString(R.string.mancomment));

        TextView studyStartview = (TextView) helper.findView(R.id.studystatus);

        // Status "1" or "3" shows the badge, reading finished when course status is "1" and
        // learning otherwise. Status "0" shows waiting-for-payment in its own style, and any other
        // value hides the badge. Each branch sets visibility, so the badge state depends only on
        // this item.
        if (bean.getCourse_order_status().equals("1") || bean.getCourse_order_status().equals("3")) {

            studyStartview.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_style_shape);
            helper.findView(R.id.studystatus).setVisibility(View.VISIBLE);
            if (bean.getCourse_status().equals("1")) {
                helper.setText2(R.id.studystatus, getString(R.string.finishedstudy));
            } else {
                helper.setText2(R.id.studystatus, getString(R.string.learningstudy));
            }
        } else if (bean.getCourse_order_status().equals("0")) {
            studyStartview.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_waitpay_style_shape);
            helper.findView(R.id.studystatus).setVisibility(View.VISIBLE);
            helper.setText2(R.id.studystatus, getString(R.string.waitingforpayment));

        } else {
            helper.findView(R.id.studystatus).setVisibility(View.GONE);
        }

    }


    @Override
    public void onItemClickListener(int position, String path) {

        orderCourse(position);
    }

    @Override
    public int getDataTotalSize(String path) {

        // Before the first reply, or when it carries no data, the total is 0.
        if (hotCourseListBean == null || hotCourseListBean.getRlt_data() == null) {
            return 0;
        }

        // The total comes as text and is parsed, so "12" with a page size of 5 means three pages.
        return Integer.valueOf(hotCourseListBean.getRlt_data().getTotal());
    }

    @Override
    public void drawUIWithEmptyList(String path) {
        emptyLayout.setVisibility(View.VISIBLE);
        pullListView.setVisibility(View.GONE);
    }

    @Override
    public void drawUIWithList(String path) {
        emptyLayout.setVisibility(View.GONE);
        pullListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void isEnd(String path) {
        ToastUtil.show(this, getThis().getString(R.string.nomoredata));
    }

    @Override
    public void onSuccessAfterNet(String path, Object result, Object extra) {
        switch (path) {
            case "/course/courselist.json":

                hotCourseListBean = (Ans4HotCourseListBean) result;
                // A missing response or data block is passed on as null, so the list view handles
                // it rather than this method.
                refreshListView.doUIAfternet(
                        hotCourseListBean == null || hotCourseListBean.getRlt_data() == null ? null :
                                hotCourseListBean.getRlt_data().getCourseList());

                break;
        }
    }

    @Override
    public void onFailuerAfterNet(String path, String errorStatus, String msg, Object extra) {
        switch (path) {
            case "/course/qrycourseorder.json":
                // 去下单
                if (errorStatus.trim().equals("01")) {
                    // When the order query fails with status "01", extra holds the clicked course
                    // id, which opens the course details screen; other statuses do nothing here.
                    Intent intent = new Intent(
                            this,
                            CoursedetaisActivity.class);
                    intent.putExtra("courseid", (String) extra);
                    startActivity(intent);
                }
                break;
            case "/course/courselist.json":
                // Lets the refresh list recover from a failed page load.
                refreshListView.onNetFailure();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        if (needRefresh) {
            // Cleared before refreshing, so one click leads to only one reload.
            needRefresh = false;
            refreshListView.refresh();
        }
    }

    /**
     * 点击课程，查询课程订单
     *
     * @param position 列表中的位置
     */
    private void orderCourse(int position) {

        // Rapid repeat taps are dropped before anything else happens.
        if (!clickDebouncer.tryClick()) {
            return;
        }

        // Set before the query, so the list reloads when the user returns from whatever screen the
        // query opens.
        needRefresh = true;
        // The tapped position indexes the adapter's current list to find the course id.
        courseOrderDoer.queryCourseOrder(((CourseBean) refreshListView.getAdapterList().get(position)).getCourse_id());
    }


}
