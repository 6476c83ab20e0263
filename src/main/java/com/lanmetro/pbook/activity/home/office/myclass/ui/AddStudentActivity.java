/*
 * Lets a teacher pick organisation students to add to one class. onCreate reads the class id from
 * the launching Intent, sets up the shared list layout and asks OrgStudentPresenter for the
 * candidates. The presenter reports back through the AddStudentView methods showStudents,
 * showError and onAddSuccess. Selection lives in the adapter's beans, and the confirm button turns
 * the selected ones into a comma-separated id string for presenter.addStudent. A successful add
 * closes the screen, and pull-to-refresh reruns the same load.
 */
package com.lanmetro.pbook.activity.home.office.myclass.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.student.OrgStudentPresenter;
import app.util2.ThrottledClickListener;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.office.myclass.adapter.AddStudentAdapter;
import com.lanmetro.pbook.bean.activity.office.result.OrgStudentListResultBean;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.databinding.ActivityListCommonBinding;

import contract.AddStudentView;
import app.dialog.DialogHelper;

import java.util.List;

public class AddStudentActivity extends MvpBaseActivity<OrgStudentPresenter, AddStudentView>
        implements SwipeRefreshLayout.OnRefreshListener, AddStudentView {

    private ActivityListCommonBinding binding;
    private AddStudentAdapter adapter;
    /**
     * Read from the "classId" extra. It stays null when the Intent or the extra is missing, and it
     * is passed as it is to both presenter calls.
     */
    private String classId;

    private void bindClicks() {
        binding.rightText.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                DialogHelper.build(AddStudentActivity.this)
                        .setMessage(getString(R.string.add_hint))
                        .setCancelButton(R.string.cancel)
                        .setOkButton(R.string.confirm, (dialog, v) -> {
                            // Runs only after the user confirms the dialog. It scans the adapter's
                            // whole data list instead of tracking taps separately.
                            List<OrgStudentListResultBean.OrgStudentListInfoBean> data = adapter.getData();
                            StringBuilder ids = new StringBuilder();
                            for (int i = 0; i < data.size(); i++) {
                                OrgStudentListResultBean.OrgStudentListInfoBean bean = data.get(i);
                                // Only the exact string "1" counts as selected here. For example,
                                // rows with ids 12 (selected), 15 and 20 (selected) build "12,20".
                                if (bean != null && "1".equals(bean.getIs_student())) {
                                    // comma-separated ids of the selected students
                                    if (ids.length() > 0) {
                                        ids.append(",");
                                    }
                                    ids.append(bean.getCustomer_id());
                                }
                            }
                            // With nothing selected, no request is sent and the screen stays open.
                            if (!TextUtils.isEmpty(ids)) {
                                presenter.addStudent(classId, ids.toString());
                            }
                            return false;
                        })
                        .show();
            }
        });

        binding.backButton.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public OrgStudentPresenter createPresenter() {
        return new OrgStudentPresenter();
    }

    /*
        BaseActivity#onCreate
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityListCommonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        if (intent != null) {
            classId = intent.getStringExtra("classId");
        }
        initViews();
        bindClicks();
    }


    private void initViews() {
        fadeInView(binding.divider);
        binding.titleText.setText(R.string.add_student);
        binding.rightText.setVisibility(View.VISIBLE);
        binding.rightText.setText(getString(R.string.complete1));
        binding.refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new AddStudentAdapter(this);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(1);
        adapter.setPreLoadNumber(10);
        binding.recyclerView.setAdapter(adapter);

        // Loading starts only once the adapter is attached, because showStudents writes into it.
        loadStudents();
    }


    private void loadStudents() {
        presenter.loadOrgStudents(classId);
    }


    private void showEmpty() {
        binding.refreshLayout.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
    }

    private void showList() {
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.GONE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        binding = null;
    }


    @Override
    public void onRefresh() {
        setRefreshingAsync(true);
        loadStudents();
    }

    public void setRefreshingAsync(boolean refreshing) {
        ViewGroup refreshLayout = binding.refreshLayout;
        if (refreshLayout == null) return;
        // The change is posted to the layout's message queue rather than applied directly, so it
        // runs on the UI thread after the layout's current work. onRefresh, showStudents and
        // showError all go through here.
        refreshLayout.post(() -> applyRefreshing(refreshing));
    }

    private void applyRefreshing(boolean refreshing) {
        SwipeRefreshLayout refreshLayout = binding.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    public void showStudents(List<OrgStudentListResultBean.OrgStudentListInfoBean> list) {
        setRefreshingAsync(false);
        // A null or empty list swaps the list for the empty layout and leaves the adapter's old
        // data untouched. A non-empty list replaces the adapter data as a whole.
        if (list != null && list.size() > 0) {
            showList();
            adapter.setNewData(list);
        } else {
            showEmpty();
        }
    }

    @Override
    public void showError(String error) {
        setRefreshingAsync(false);
        showEmpty();
        // An empty error text falls back to the generic network-error string.
        if (TextUtils.isEmpty(error)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(error);
        }
    }

    @Override
    public void onAddSuccess() {
        showToast(getString(R.string.add_complete));
        finish();
    }
}
