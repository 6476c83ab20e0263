/*
 * Shows the learning home tab, a pull-to-refresh screen listing the user's classes and courses,
 * with an empty placeholder when neither list is shown. onCreateView binds the views and sets up
 * the adapters. onResume and each header refresh call loadData, which asks the presenter for data
 * only when the network is available. The presenter answers through the LearnView callbacks, which
 * show or hide each section's header and list and then recompute the placeholder from those four
 * visibilities. The view fields hold views only between onCreateView and onDestroyView; the
 * unbinder clears them afterwards.
 */
package com.lanmetro.pbook.activity.home.learn.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.learn.adapter.HomeClassAdapter;
import com.lanmetro.pbook.activity.home.learn.adapter.HomeCourseAdapter;
import com.lanmetro.pbook.activity.home.scan.ScanCourseV2Activity;
import com.lanmetro.pbook.bean.classmanage.ClassHomeResultInfo;
import com.lanmetro.pbook.bean.course.mycourselist2.Mycourselist2ItemBean;
import com.lanmetro.pbook.bean.course.mycourselist2.Mycourselist2RltDataBean;
import com.lanmetro.pbook.common.MvpBaseFragment;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.NoScrollListView;
import com.lanmetro.pbook.widget.TryRefreshableView;

import app.util.AppCache;

import app.helpers.CommonUtils;

import app.net.http.HttpHelper;

import app.widget.ToastUtil;

import presenter.LearnPresenter;

import contract.LearnView;

import java.util.Date;
import java.util.List;

/**
 * 学习
 *
 */
public class LearnFragment extends MvpBaseFragment<LearnPresenter, LearnView> implements LearnView, TryRefreshableView.OnHeaderRefreshListener {


    @BindView(R.id.tv_institution_name)
    public TextView tvInstitutionName;
    @BindView(R.id.refresh)
    public TryRefreshableView refresh;
    @BindView(R.id.iv_scan)
    public ImageView ivScan;
    @BindView(R.id.ll_empty)
    public LinearLayout llEmpty;
    @BindView(R.id.lv_class)
    public NoScrollListView lvClass;
    @BindView(R.id.ll_my_class)
    public LinearLayout llMyClass;
    @BindView(R.id.lv_course)
    public NoScrollListView lvCourse;
    @BindView(R.id.ll_my_course)
    public LinearLayout llMyCourse;
    public Unbinder unbinder;

    /**
     * Taken from getContext() in onCreateView and used for the network check, toasts, adapters and
     * opening the scan screen.
     */
    private Context context;
    /**
     * Read again from AppCache on every onResume; here only its null check matters, to decide
     * whether to set the institution label.
     */
    private LoginBackVo loginBean;
    private View rootView;

    private HomeCourseAdapter courseAdapter;
    private HomeClassAdapter classAdapter;

    public LearnFragment() {
        // Required empty public constructor
    }

    /**
     * Supplies the presenter instance to the MVP base class; presenter.requestData and
     * presenter.hideLoading below go to it.
     */
    @Override
    public LearnPresenter createPresenter() {
        return new LearnPresenter();
    }

    /**
     * 加载课程和班级信息
     */
    public static void reload(LearnFragment learnFragment) {
        // Static entry point for outside callers. It reaches views and context through loadData,
        // so it may only run between onCreateView and onDestroyView.
        learnFragment.loadData();
    }

    private void loadData() {
        // Offline, no request is sent and both lists keep their previous contents; the placeholder
        // is hidden and a toast with net_error1 is shown instead.
        if (HttpHelper.isNetworkAvailable(context)) {
            presenter.requestData();
        } else {
            llEmpty.setVisibility(View.GONE);
            ToastUtil.showToast(context, getString(R.string.net_error1));
        }
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound refresh and list views.
     */
    private void initViews() {
        refresh.setOnHeaderRefreshListener(this);
        // Seeds the header's last-updated text with the current local time before the first pull.
        refresh.setLastUpdated(new Date().toLocaleString());
        refresh.pullWithSystemTime = false;
        // Each adapter is created once per view and reused; the callbacks only push new lists into
        // it through setData.
        classAdapter = new HomeClassAdapter(context);
        lvClass.setAdapter(classAdapter);
        courseAdapter = new HomeCourseAdapter(context);
        lvCourse.setAdapter(courseAdapter);
    }

    /**
     * 课程列表或班级列表都不显示，显示空状态
     */
    private void updateEmptyState() {
        // Checks the same four views that showCourses, showNoCourses and showClasses toggle. For
        // example, with classes shown and no courses, llMyClass is VISIBLE, so the placeholder
        // stays GONE.
        if (llMyClass.getVisibility() == View.GONE
                && lvClass.getVisibility() == View.GONE
                && lvCourse.getVisibility() == View.GONE
                && llMyCourse.getVisibility() == View.GONE) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 收到课程列表数据后，判断是否需要显示课程列表
     */
    @Override
    public void showCourses(Mycourselist2RltDataBean mycourselist2RltDataBean) {
        // A null bean, a null list and an empty list all hide the course header and list, and the
        // adapter keeps its old data.
        if (mycourselist2RltDataBean != null) {
            List<Mycourselist2ItemBean> list = mycourselist2RltDataBean.getList();
            if (list != null && list.size() > 0) {
                llMyCourse.setVisibility(View.VISIBLE);
                lvCourse.setVisibility(View.VISIBLE);
                courseAdapter.setData(list);
            } else {
                llMyCourse.setVisibility(View.GONE);
                lvCourse.setVisibility(View.GONE);
            }
        } else {
            llMyCourse.setVisibility(View.GONE);
            lvCourse.setVisibility(View.GONE);
        }
        // The course callbacks and showClasses recompute the empty view. hideClassList does not.
        updateEmptyState();
    }

    @Override
    public void hideClassList() {
        llMyClass.setVisibility(View.GONE);
        lvClass.setVisibility(View.GONE);
        // Ends the loading indicator through the presenter, as showClasses does.
        presenter.hideLoading();
    }

    @Override
    public void showNoCourses() {
        // Same outcome as showCourses with an empty list, including the placeholder recheck.
        llMyCourse.setVisibility(View.GONE);
        lvCourse.setVisibility(View.GONE);
        updateEmptyState();
    }

    @Override
    public void onHeaderRefresh(TryRefreshableView view) {
        // Runs after one second. The runnable checks refresh because the view may already be
        // unbound by then, and returning early also skips reload, which needs the views.
        refresh.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (refresh == null) {
                    return;
                }
                // Completes the header with an "更新于:" timestamp first, then asks for fresh data.
                refresh.onHeaderRefreshComplete("更新于:" + new Date().toLocaleString());
                reload(LearnFragment.this);
            }
        }, 1000);
    }

    @OnClick(R.id.iv_scan)
    public void onViewClicked() {
        CommonUtils.openActivity(context, ScanCourseV2Activity.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_learn, container, false);
        // Binding must come before initViews, which uses both the bound views and context.
        unbinder = ButterKnife.bind(this, rootView);
        context = getContext();
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all bound views; callbacks or delayed runnables arriving after this see null
        // fields.
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from another screen such as scanning refreshes
        // both lists.
        loadData();
        loginBean = AppCache.getMember();
        // The label is set only when a member is cached; otherwise it keeps the text the layout or
        // an earlier resume left.
        if (loginBean != null) {
            tvInstitutionName.setText("LOVE English");
        }
    }

    @Override
    public void showClasses(ClassHomeResultInfo classHomeResultInfo) {
        // Same visibility rules as showCourses, applied to the class section, followed by ending
        // the loading indicator.
        if (classHomeResultInfo != null) {
            List<ClassHomeResultInfo.ListBean> list = classHomeResultInfo.getList();
            if (list != null && list.size() > 0) {
                llMyClass.setVisibility(View.VISIBLE);
                lvClass.setVisibility(View.VISIBLE);
                classAdapter.setData(list);
            } else {
                llMyClass.setVisibility(View.GONE);
                lvClass.setVisibility(View.GONE);
            }
        } else {
            llMyClass.setVisibility(View.GONE);
            lvClass.setVisibility(View.GONE);
        }
        updateEmptyState();
        presenter.hideLoading();
    }
}
