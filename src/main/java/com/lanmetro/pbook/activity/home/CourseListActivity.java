/*
 * Shows a paged list of courses for one class type, with the header title taken from the launching
 * intent. When the order query for a tapped row answers with status "01", it opens that course's
 * detail screen. A NetRefreshListView drives paging: through the INetRefreshListListener callbacks
 * it asks this activity to fetch a page, bind each row, report the total and switch between the
 * list and the empty view. Course list replies arrive in onSuccessAfterNet or onFailuerAfterNet
 * and are passed to that helper. A tap sets pendingRefresh before the order query, so the list
 * reloads on the next onResume.
 */
package com.lanmetro.pbook.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.course.CourseOrderHandler;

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

import java.util.List;

import app.course.ui.ClickDebouncer;

import app.ui.holder.ViewHolder;

import app.widget.ToastUtil;

/** * 课程列表  */
public class CourseListActivity extends BaseActivity implements INetinfoListener, NetRefreshListView.INetRefreshListListener {
    /**
     * Rows requested per page. netList sends it with every page request, and as a mutable static
     * it is shared by all instances.
     */
    public static int pageSize = 5;
    public static final String INTENT_TITLE_KEY = "INTENTYPE_TITILE";
    public static final String INTENT_CLASSTYPE_KEY = "INTENTYPE_CLASSTYPE";
    @ViewInject(R.id.header_text)
    public TextView headerText;
    @ViewInject(R.id.list_view)
    public PullToRefreshListView listView;
    @ViewInject(R.id.nonelay)
    public LinearLayout noneLayout;
    /**
     * Sends the course list requests. It is built with this activity as its listener, so replies
     * come back through onSuccessAfterNet and onFailuerAfterNet.
     */
    public CourseNetInfoDoer netInfoDoer;
    private String title;
    private String classType;
    private Ans4HotCourseListBean courseListResult;
    public NetRefreshListView refreshListView;
    /**
     * Gates row taps: a tap is acted on only when tryClick returns true.
     */
    public ClickDebouncer networkChecker;
    private CourseOrderHandler orderNetDoer;

    /**
     * Set when a tap starts an order query and cleared in onResume, which then reloads the list
     * once.
     */
    public boolean pendingRefresh = false;

    @Override
    public void initView() {
        setContentView(R.layout.courselist_layout);
        // Must run after setContentView so the @ViewInject fields resolve against the inflated
        // layout, since headerText and listView are used below.
        ViewUtils.inject(this);
        networkChecker = new ClickDebouncer();
        netInfoDoer = new CourseNetInfoDoer(this);
        orderNetDoer = new CourseOrderHandler(this);
        Intent intent = this.getIntent();
        title = intent.getStringExtra(INTENT_TITLE_KEY);
        // getStringExtra yields null for an omitted extra. classType is passed unchanged to every
        // page request.
        classType = intent.getStringExtra(INTENT_CLASSTYPE_KEY);
        headerText.setText(title);
        // The path string is also the case label both reply handlers switch on. The layout is
        // inflated for each course row.
        refreshListView = new NetRefreshListView<CourseBean>("/course/courselist.json", R.layout.homev4_listitem_hotcourse_layout, this);
        // Starts loading the first page as soon as the screen is set up.
        refreshListView.refresh();
    }

    @Override
    public void loadData(Message msg) {
    }

    @Override
    public void onSuccessAfterNet(String serverCode, Object dataBeanO, Object key) {
        // Only the course list reply is handled here; replies for other codes are ignored.
        switch (serverCode) {
            case "/course/courselist.json":
                courseListResult = (Ans4HotCourseListBean) dataBeanO;
                List<CourseBean> courselist = null;
                // A missing body or rlt_data leaves courselist null, and it is still passed to
                // doUIAfternet rather than skipping the call.
                if (null != courseListResult && null != courseListResult.getRlt_data()) courselist = courseListResult.getRlt_data().getCourseList();
                refreshListView.doUIAfternet(courselist);
                break;
            default:
                break;
        }
    }

    @Override
    public void netList(int pageIndex, String key) {
        // pageIndex comes from the paging helper. key is not used because this screen has a single
        // list.
        netInfoDoer.net4CourseList(pageIndex, pageSize, classType);
    }

    @Override
    public PullToRefreshListView onGetPullToRefreshListView(String key) {
        return listView;
    }

    @Override
    public void setAdapterConvert(ViewHolder holder, Object obj, String key) {
        // Each branch below sets the badge visibility explicitly, so a reused row never keeps the
        // badge of the course it showed before. Order status "1" or "3" shows finished or learning
        // depending on course_status. "0" shows awaiting payment, "2" shows expired, and any other
        // value hides the badge.
        CourseBean itemData = (CourseBean) obj;
        holder.setImageUrlCrop(R.id.img, itemData.getCourse_list_pic());
        holder.setCharSequence(R.id.title, itemData.getCourse_name());
        holder.setCharSequence(R.id.age, itemData.getCourse_price_desc() + "," + itemData.getCourse_age_range());
        holder.setCharSequence(R.id.desc, itemData.getCourse_desc());
        holder.setCharSequence(R.id.buynum, itemData.getCourse_order_count() + "  " + getString(R.string.manorder));
        holder.setCharSequence(R.id.cmtnum, itemData.getCourse_comment_count() + "  " + getString(R.string.mancomment));
        final TextView studyStatusTv = holder.findView(R.id.studystatus);
        if (itemData.getCourse_order_status().equals("1") || itemData.getCourse_order_status().equals("3")) {
            studyStatusTv.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_style_shape);
            holder.findView(R.id.studystatus).setVisibility(View.VISIBLE);
            if (itemData.getCourse_status().equals("1")) {
                holder.setCharSequence(R.id.studystatus, getString(R.string.finishedstudy));
            } else {
                holder.setCharSequence(R.id.studystatus, getString(R.string.learningstudy));
            }
        } else if (itemData.getCourse_order_status().equals("0")) {
            studyStatusTv.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_waitpay_style_shape);
            holder.findView(R.id.studystatus).setVisibility(View.VISIBLE);
            holder.setCharSequence(R.id.studystatus, getString(R.string.waitingforpayment));
        } else if (itemData.getCourse_order_status().equals("2")) {
            studyStatusTv.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_overtime_style_shape);
            holder.findView(R.id.studystatus).setVisibility(View.VISIBLE);
            holder.setCharSequence(R.id.studystatus, getString(R.string.expired));
        } else {
            holder.findView(R.id.studystatus).setVisibility(View.GONE);
        }
    }

    @Override
    public int getDataTotalSize(String key) {
        // Zero is reported before any reply has arrived, or when the reply lacks rlt_data.
        if (null == courseListResult || null == courseListResult.getRlt_data()) {
            return 0;
        }
        // The total arrives as text and is parsed here, so "23" gives 23.
        return Integer.valueOf(courseListResult.getRlt_data().getTotal());
    }

    @Override
    public void drawUIWithEmptyList(String key) {
        noneLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    @Override
    public void drawUIWithList(String key) {
        noneLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClickListener(int position, String key) {
        queryCourseOrder(position);
    }

    private void queryCourseOrder(int pos) {
        // Taps rejected by tryClick are dropped without sending a query.
        if (!networkChecker.tryClick()) return;

        // Set before the query so that coming back from the detail screen reloads the list.
        pendingRefresh = true;
        // The position indexes the helper's adapter list, so it must fall within that list.
        orderNetDoer.queryCourseOrder(((CourseBean) refreshListView.getAdapterList().get(pos)).getCourse_id());
    }

    @Override
    public void onFailuerAfterNet(String serverCode, String statusCode, String errorMsg, Object key) {
        switch (serverCode) {
            case "banner/bannerlist.json":
                break;
            case "/course/qrycourseorder.json":
                // Only status code "01" on the order query opens the detail screen, with the
                // callback key passed as the "courseid" extra; other codes do nothing.
                if (statusCode.trim().equals("01")) {
                    Intent intent = new Intent(this, CoursedetaisActivity.class);
                    intent.putExtra("courseid", (String) key);
                    startActivity(intent);
                }
                break;
            case "/course/cancleorder.json":
                break;
            case "/course/courselist.json":
                // Reports the failed page request to the paging helper.
                refreshListView.onNetFailure();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before refreshing, so a later resume without a new tap does not reload again.
        if (pendingRefresh) {
            pendingRefresh = false;
            refreshListView.refresh();
        }
    }

    @Override
    public void isEnd(String key) {
        // Called when no further page exists.
        ToastUtil.show(this, getThis().getString(R.string.nomoredata));
    }

    @Override
    public Context getContext() {
        return this;
    }

}
