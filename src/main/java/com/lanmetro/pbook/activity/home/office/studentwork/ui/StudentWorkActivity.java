/*
 * A screen that lists student work for one class at a time, page by page, with swipe-to-refresh
 * and load-more. The presenter first loads the classes. showClassList fills the wheel picker,
 * selects the first class and requests its works, and the results come back through
 * showStudentWorks or showError. The fields page, classId and pageCount drive paging: page 1
 * replaces the list, later pages append, and a failed later page steps page back. The title
 * toggles an animated class panel, and picking a wheel item switches classId and reloads from page
 * 1.
 */
package com.lanmetro.pbook.activity.home.office.studentwork.ui;

import android.animation.Animator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aigestudio.wheelpicker.WheelPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.zooming_entrances.ZoomInAnimator;
import com.daimajia.androidanimations.library.zooming_exits.ZoomOutAnimator;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.office.studentwork.adapter.StudentWorkAdapter;
import com.lanmetro.pbook.bean.activity.office.result.MyClassInfo;
import com.lanmetro.pbook.bean.activity.office.result.MyClassResultBean;
import com.lanmetro.pbook.bean.activity.office.result.StudentWorkInfo;
import com.lanmetro.pbook.bean.activity.office.result.StudentWorkResultBean;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.databinding.ActivityStudentWorkBinding;

import app.teacher.MyClassPresenter;

import app.util2.EncodeUtils;

import app.teacher.view.MyClassView;

import java.util.ArrayList;
import java.util.List;

public class StudentWorkActivity extends MvpBaseActivity<MyClassPresenter, MyClassView> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        MyClassView, WheelPicker.OnItemSelectedListener {

    private StudentWorkAdapter adapter;

    private ActivityStudentWorkBinding binding;

    /**
     * Kept in step with the picker's items, because showClassList adds one name per entry, null
     * entries included.
     */
    private List<MyClassInfo> classList;
    /**
     * 1-based page of the latest request. Page 1 or below means the response replaces the
     * adapter's data instead of appending.
     */
    private int page = 1;
    private String classId;
    /**
     * The total parsed from the last response, compared with the item count in loadNextPage. A
     * negative value keeps paging going.
     */
    private int pageCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudentWorkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * 初始化Views
     */
    private void initViews() {
        fadeInView(binding.view);
        binding.refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) binding.rv.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new StudentWorkAdapter(this);
        // With isFirstOnly(false) the load animation runs each time items appear, not only the
        // first time.
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(1);
        // Load-more is requested when 10 items remain before the end of the list.
        adapter.setPreLoadNumber(10);
        binding.rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, binding.rv);
        // Only classes are loaded here. Works are requested once showClassList has a class id.
        presenter.loadMyClasses();
    }

    /**
     * 绑定事件监听
     */
    private void bindListeners() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.llTitle.setOnClickListener(this::onClassPickerClick);
        binding.rlHeader.setOnClickListener(this::onMaskClick);
        binding.rl.setOnClickListener(this::onPanelCloseClick);
        binding.wp.setOnItemSelectedListener(this);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onClassPickerClick(View v) {
        // The toggle follows the panel's visibility, which this screen only ever sets to VISIBLE
        // or GONE.
        if (binding.rl.getVisibility() == View.VISIBLE) {
            collapseClassPanel();
        } else if (binding.rl.getVisibility() == View.GONE) {
            binding.rl.setVisibility(View.VISIBLE);
            binding.ivTitle.setImageResource(R.drawable.icon_positive_triangle);
            YoYo.with(new ZoomInAnimator()).duration(500).playOn(binding.cv);
        }
    }

    private void onMaskClick(View v) {
        collapseClassPanel();
    }

    private void onPanelCloseClick(View v) {
        collapseClassPanel();
    }

    private void collapseClassPanel() {
        binding.ivTitle.setImageResource(R.drawable.icon_inverted_triangle);
        // The panel stays visible while the 500 ms zoom-out plays, and onCollapseEnd hides it when
        // the animation finishes.
        YoYo.with(new ZoomOutAnimator()).duration(500).onEnd(this::onCollapseEnd).playOn(binding.cv);
    }

    private void onCollapseEnd(Animator animator) {
        binding.rl.setVisibility(View.GONE);
    }

    @Override
    public MyClassPresenter createPresenter() {
        return new MyClassPresenter();
    }

    @Override
    public void showStudentWorks(StudentWorkResultBean.StudentWorkInfoBean bean) {
        setLoading(false);
        if (bean != null) {
            // The total is read on every non-null response, even one whose list is null.
            pageCount = EncodeUtils.toInt(bean.getTotal());
            List<StudentWorkInfo> list = bean.getList();
            // An empty but non-null list still takes this branch, so page 1 shows the content view
            // with no rows, not the empty view.
            if (list != null) {
                showContentView();
                if (page <= 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                }
            } else {
                if (page <= 1) {
                    showEmptyView();
                    adapter.setNewData(null);
                } else {
                    // A missing list on a later page ends paging; loadMoreEnd(true) closes the
                    // footer.
                    adapter.loadMoreEnd(true);
                }
            }
        } else {
            if (page <= 1) {
                showEmptyView();
                adapter.setNewData(null);
            } else {
                adapter.loadMoreEnd(true);
            }
        }
    }

    public void setLoading(boolean loading) {
        if (binding.refreshLayout == null) {
            return;
        }
        // This posts to the layout's message queue, so the spinner changes after the current work
        // finishes. applyRefreshing checks the layout again when the posted action runs.
        binding.refreshLayout.post(() -> applyRefreshing(loading));
    }

    private void applyRefreshing(boolean isRefresh) {
        if (binding.refreshLayout != null) {
            binding.refreshLayout.setRefreshing(isRefresh);
        }
    }

    @Override
    public void showClassList(MyClassResultBean.MyClassInfoBean userClassInfoBean) {
        if (userClassInfoBean != null) {
            classList = userClassInfoBean.getList();
            List<String> nameList = new ArrayList<>();
            if (classList != null) {
                // Null entries and blank names become the unknown_class string, so every picker
                // position still matches its classList index.
                for (int i = 0; i < classList.size(); i++) {
                    MyClassInfo info = classList.get(i);
                    if (info != null) {
                        if (!TextUtils.isEmpty(info.getClass_name())) {
                            nameList.add(info.getClass_name());
                        } else {
                            nameList.add(getString(R.string.unknown_class));
                        }
                    } else {
                        nameList.add(getString(R.string.unknown_class));
                    }
                }
                binding.wp.setData(nameList);
                // Only a non-null first entry becomes the current class and triggers a request.
                // Otherwise the title and classId keep their previous values.
                if (!classList.isEmpty() && classList.get(0) != null) {
                    binding.tvTitle.setText(classList.get(0).getClass_name());
                    classId = classList.get(0).getClass_id();
                    adapter.setClassId(classId);
                    requestStudentWorks();
                }
            } else {
                showEmptyView();
            }
        } else {
            showEmptyView();
        }
    }

    @Override
    public void showError(String msg) {
        setLoading(false);
        // On a later page this undoes the increment made in loadNextPage, so the retry asks for
        // the same page. Example: page 3 fails, page returns to 2, and the retry raises it to 3
        // again.
        if (page <= 1) {
            showEmptyView();
        } else {
            page--;
            adapter.loadMoreFail();
        }
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onRefresh() {
        setLoading(true);
        // A refresh always restarts at page 1, so the response replaces the list.
        page = 1;
        requestStudentWorks();
    }

    @Override
    public void onLoadMoreRequested() {
        if (binding.rv == null) {
            return;
        }
        // The request is deferred 5 ms through the RecyclerView's queue instead of running inside
        // the adapter callback.
        binding.rv.postDelayed(this::loadNextPage, 5);
    }

    /**
     * 加载下一页数据
     */
    private void loadNextPage() {
        // Example: with a total of 25 and 20 items shown, page is incremented and the next page is
        // requested. With 25 shown, loadMoreEnd(true) stops further requests.
        if (adapter.getData().size() < pageCount || pageCount < 0) {
            page++;
            requestStudentWorks();
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is requested until a class has been chosen. After that it reloads from page 1,
        // so the response replaces the list.
        if (TextUtils.isEmpty(classId)) {
            return;
        }
        page = 1;
        presenter.loadStudentWorkStat(classId, page);
    }

    private void requestStudentWorks() {
        // Uses the current classId and page, so callers set both before calling.
        presenter.loadStudentWorkStat(classId, page);
    }

    private void showEmptyView() {
        // Hiding refreshLayout also removes swipe-to-refresh. Only a non-null list in
        // showStudentWorks brings it back.
        binding.refreshLayout.setVisibility(View.GONE);
        binding.llEmpty.setVisibility(View.VISIBLE);
    }

    private void showContentView() {
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.llEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // The picker holds the name list built in showClassList, so each item is a String.
        String text = (String) data;
        binding.tvTitle.setText(text);
        // Page is reset even when the selected entry is null and no request follows.
        page = 1;
        // The position indexes classList directly, which relies on the one-name-per-entry order
        // from showClassList.
        if (classList != null && classList.get(position) != null) {
            classId = classList.get(position).getClass_id();
            adapter.setClassId(classId);
            requestStudentWorks();
        }
    }
}
