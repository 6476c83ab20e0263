/*
 * Provides course search. SearchHelper owns the keyword input and is told through onResultShown
 * when a result has been drawn. NetRefreshListView pages "/course/courselist.json" by calling
 * netList, which sends the offset, a page size of 5 and the current keyword through
 * CourseNetInfoDoer. onSuccessAfterNet keeps the parsed answer in lastResult and hands its course
 * list to the refresher, which then calls drawUIWithList or drawUIWithEmptyList. Tapping a row
 * queries the course order; a failure code "01" opens the course detail page, and the list is
 * refreshed on return.
 */
package com.lanmetro.pbook.activity.home.tabsearch;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.lanmetro.pbook.widget.WithClearEditTextwithnoborder;

import app.helpers.CommonUtils;

import app.course.ui.ClickDebouncer;

import app.ui.holder.ViewHolder;

import image.ImageLoader;

import app.course.CourseOrderHandler;

import search.SearchHelper;

import app.widget.ToastUtil;

/**
 * 搜索课程页面
 */
public class SearchCourseActivity extends BaseActivity implements SearchHelper.SearchListener, NetRefreshListView.INetRefreshListListener, INetinfoListener {
    /**
     * 搜索页标签布局
     */
    @ViewInject(R.id.image_layout)
    public TagsLayout tagsLayout;

    /**
     * 输入搜索
     */
    @ViewInject(R.id.edit_search)
    public WithClearEditTextwithnoborder searchEdit;

    /**
     * 取消
     */
    @ViewInject(R.id.close)
    public TextView closeView;

    /**
     * 检索结果列表
     */
    @ViewInject(R.id.list_view)
    public PullToRefreshListView listView;

    /**
     * 无结果视图
     */
    @ViewInject(R.id.nonelay)
    public LinearLayout emptyLayout;

    /**
     * 搜索结果标题
     */
    @ViewInject(R.id.search_txt_lay)
    public LinearLayout searchTxtLayout;

    /**
     * 搜索内容
     */
    @ViewInject(R.id.txt_search)
    public TextView searchTxt;

    /**
     * 搜索结果数量
     */
    @ViewInject(R.id.txt_search_num)
    public TextView searchNumText;

    /**
     * 每页显示条数
     */
    public static int pageSize = 5;

    /**
     * 列表刷新器
     */
    public NetRefreshListView listRefresher;

    /**
     * 搜索
     */
    public SearchHelper searchHelper;

    /**
     * tryClick returning false drops a repeated tap on a result row.
     */
    public ClickDebouncer clickGuard;

    /**
     * 搜索课程,返回对象
     */
    private Ans4HotCourseListBean lastResult;

    /**
     * 判断是否从详情页退出
     */
    public boolean returnFromDetail = false;

    /**
     * Sends the course order query whose answer comes back through onFailuerAfterNet under
     * "/course/qrycourseorder.json".
     */
    private CourseOrderHandler courseOrderHelper;

    public CourseNetInfoDoer courseNetInfoDoer;


    /**
     * ViewUtils.inject must follow setContentView, since the refresher and SearchHelper use the
     * injected views.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_searchcourse);
        ViewUtils.inject(this);

        clickGuard = new ClickDebouncer();
        courseOrderHelper = new CourseOrderHandler(this);

        courseNetInfoDoer = new CourseNetInfoDoer(this);


        // The action string given here is the same key that the network callbacks switch on.
        listRefresher = new NetRefreshListView<CourseBean>("/course/courselist.json", R.layout.item_home5paper_context, this);
        searchHelper = new SearchHelper(this);
        searchHelper.init();

        // Clearing focus keeps the search field from taking focus as soon as the page opens.
        searchEdit.editText.clearFocus();

        closeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Hides both the list and the result header, then tells SearchHelper a result is on screen.
     */
    @Override
    public void drawUIWithEmptyList(String action) {
        emptyLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        searchTxtLayout.setVisibility(View.GONE);
        searchHelper.onResultShown();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The header with the keyword and total is shown only when lastResult holds a non-empty course
     * list; otherwise its visibility is left as it was.
     */
    @Override
    public void drawUIWithList(String action) {
        //搜索回调
        emptyLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        if(lastResult != null && lastResult.getRlt_data() != null && CommonUtils.isListNotEmpty(lastResult.getRlt_data().getCourseList())){
            searchTxtLayout.setVisibility(View.VISIBLE);
            searchTxt.setText(searchHelper.keyword);
            if(lastResult != null)
                searchNumText.setText(getString(R.string.searchresultnum) + lastResult.getRlt_data().getTotal() + getString(R.string.searchresultnumex));
        }

        searchHelper.onResultShown();
    }

    /**
     * Used by the refresher to tell whether more pages remain; it returns 0 until a result with
     * data has arrived. The total is held as a string and parsed here.
     */
    @Override
    public int getDataTotalSize(String action) {
        if(lastResult != null && lastResult.getRlt_data() != null)
            return Integer.valueOf(lastResult.getRlt_data().getTotal());
        return 0;
    }

    @Override
    public void isEnd(String action) {
        ToastUtil.show(this, getThis().getString(R.string.nomoredata));
    }

    /**
     * The refresher supplies the offset, while the keyword is read from SearchHelper at call time,
     * so a later page uses whatever keyword is current then.
     */
    @Override
    public void netList(int offset, String action) {
        courseNetInfoDoer.net4SearchCourseList(offset, pageSize, searchHelper.keyword);
    }

    /**
     * For the order query, handlerObj carries the course id that was queried. Only code "01",
     * after trimming, opens CoursedetaisActivity; other codes do nothing here.
     */
    @Override
    public void onFailuerAfterNet(String action, String code, String msg, Object handlerObj) {
        switch (action){
            case "/course/qrycourseorder.json":
                if(code.trim().equals("01")){
                    Intent intent = new Intent(this, CoursedetaisActivity.class);
                    intent.putExtra("courseid", (String)handlerObj);
                    startActivity(intent);
                }
                break;
            case "/course/courselist.json":
                listRefresher.onNetFailure();
                break;
        }
    }

    @Override
    public View onFindViewById(int resId) {
        return SearchCourseActivity.this.findViewById(resId);
    }

    @Override
    public PullToRefreshListView onGetPullToRefreshListView(String action) {
        return listView;
    }

    /**
     * returnFromDetail is set before the query so that onResume refreshes the list after coming
     * back from the detail page.
     */
    @Override
    public void onItemClickListener(int pos, String action) {
        if(!clickGuard.tryClick())
            return;

        returnFromDetail = true;

        // The row position indexes directly into the refresher's adapter list.
        CourseBean courseBean = (CourseBean)listRefresher.getAdapterList().get(pos);
        courseOrderHelper.queryCourseOrder(courseBean.getCourse_id());
    }

    @Override
    public void onRefresh() {
        listRefresher.refresh();
    }

    /**
     * Refreshes once per return from a tapped result, then clears the flag so ordinary resumes do
     * not reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(returnFromDetail){
            returnFromDetail = false;
            listRefresher.refresh();
        }
    }

    @Override
    public void onSuccessAfterNet(String action, Object result, Object extend) {

        switch (action) {
            case "/course/courselist.json":
                lastResult = (Ans4HotCourseListBean) result;
                // A null answer, or an answer without rlt_data, is passed on as a null list.
                listRefresher.doUIAfternet(lastResult == null ? null : lastResult.getRlt_data() == null ? null : lastResult.getRlt_data().getCourseList());
                break;
        }
    }

    /**
     * Order status "1" or "3" shows the enrolled badge, reading "finished" when course_status is
     * "1" and "learning" otherwise. Status "0" shows waiting for payment, and "2" shows expired.
     * Every branch sets visibility, because list rows can be reused and would otherwise keep an
     * earlier row's badge.
     */
    @Override
    public void setAdapterConvert(ViewHolder holder, Object entry, String action) {
        CourseBean courseBean = (CourseBean) entry;
        TextView text = holder.findView(R.id.txt);
        TextView txt3 = holder.findView(R.id.txt3);
        TextView txt4 = holder.findView(R.id.txt4);
        ImageView imageView = holder.findView(R.id.img);
        text.setText(courseBean.getCourse_name());
        txt3.setText(courseBean.getCourse_desc());
        txt4.setText(courseBean.getCourse_price_desc());
        ImageLoader.loadImageWithDefaults(getThis(), imageView, courseBean.getCourse_square_pic());

        TextView studystatus = holder.findView(R.id.studystatus);
        if (courseBean.getCourse_order_status().equals("1") || courseBean.getCourse_order_status().equals("3")) {
            studystatus.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_style_shape);
            holder.findView(R.id.studystatus).setVisibility(View.VISIBLE);
            if (courseBean.getCourse_status().equals("1")) {
                studystatus.setText(getString(R.string.finishedstudy));
            } else {
                studystatus.setText(getString(R.string.learningstudy));
            }
        } else if (courseBean.getCourse_order_status().equals("0")){
            studystatus.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_waitpay_style_shape);
            holder.findView(R.id.studystatus).setVisibility(View.VISIBLE);
            studystatus.setText(getString(R.string.waitingforpayment));
        } else if(courseBean.getCourse_order_status().equals("2")){
            studystatus.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_overtime_style_shape);
            holder.findView(R.id.studystatus).setVisibility(View.VISIBLE);
            studystatus.setText(getString(R.string.expired));
        } else {
            holder.findView(R.id.studystatus).setVisibility(View.GONE);
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public Context onGetContext() {
        return this;
    }

}
