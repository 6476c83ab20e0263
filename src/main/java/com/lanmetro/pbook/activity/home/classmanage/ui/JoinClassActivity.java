/*
 * Lets a user find a class by invitation code and join it. Tapping search trims the code and hands
 * it to the presenter, which answers through onSearchSuccess or onSearchFailed. A found class
 * fills the result panel and stores its id, name, description and join condition in fields.
 * Tapping join reads that stored condition and asks the presenter to join only when it is "0";
 * onJoinSuccess then opens ClassDetailActivity with the stored values, while onJoinFailed hides
 * the panel. All messages go through one reusable custom toast.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.classmanage.adapter.CourseListAdapter;
import com.lanmetro.pbook.bean.classmanage.SearchClassResultBean;
import com.lanmetro.pbook.bean.classmanage.SearchClassResultInfo;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.widget.MyGridView;

import presenters.JoinClassPresenter;
import views.JoinClassView;

public class JoinClassActivity extends MvpBaseActivity<JoinClassPresenter, JoinClassView> implements JoinClassView {

    @BindView(R.id.view)
    public View view;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_no_invitation_code)
    public ImageView ivNoInvitationCode;
    @BindView(R.id.et)
    public EditText et;
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    @BindView(R.id.tv_class_name)
    public TextView tvClassName;
    @BindView(R.id.tv_class_content)
    public TextView tvClassContent;
    @BindView(R.id.tv_join_class)
    public TextView tvJoinClass;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.gv)
    public MyGridView gv;
    @BindView(R.id.sl_search_result)
    public ScrollView slSearchResult;

    private ImmersionBar statusBar;
    private com.lanmetro.pbook.activity.home.classmanage.adapter.CourseListAdapter courseAdapter;
    /**
     * Set only in onSearchSuccess; these stay null until a search returns class data, and each
     * later result overwrites them.
     */
    private String classId;
    private String className;
    private String classDesc;
    /**
     * Gates joining: onViewClicked calls joinClass only when this equals "0", so while it is still
     * null (no search yet) the conditions toast appears instead.
     */
    private String orderCondition;

    private TextView toastText;
    private View toastView;
    private Toast toast;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_class);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        statusBar = ImmersionBar.with(this);
        statusBar.statusBarView(view)
                .statusBarDarkFont(true, 0.2f)
                .init();

        courseAdapter = new CourseListAdapter(this);
        gv.setAdapter(courseAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inflates the toast layout and creates the Toast on the first call only, then reuses them;
     * each call swaps the text and shows it centred for the short duration.
     */
    private void showCustomToast(CharSequence text) {
        if (toast == null) {
            toastView = LayoutInflater.from(this).inflate(R.layout.layout_custom_toast, null);
            toastText = toastView.findViewById(R.id.tv);
            toast = new Toast(this);
        }
        toastText.setText(text);

        toast.setView(toastView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onSearchFailed(String description) {
        // A null or empty description falls back to the generic network error string.
        if (TextUtils.isEmpty(description)) {
            showCustomToast(getString(R.string.net_error));
        } else {
            showCustomToast(description);
        }
    }

    @Override
    public void onSearchSuccess(SearchClassResultBean data) {
        // Without rlt_data the result panel is hidden rather than showing an earlier result.
        SearchClassResultInfo info = data.getRlt_data();
        if (info != null) {
            slSearchResult.setVisibility(View.VISIBLE);
            tvClassName.setText(info.getClass_name());
            tvClassContent.setText(info.getClass_desc());
            classId = info.getClass_id();
            className = info.getClass_name();
            classDesc = info.getClass_desc();
            orderCondition = info.getOrder_condition();

            // The hint follows original_order_condition, while joining is gated by order_condition
            // stored above; "2" selects hint1, "3" hint2, and anything else, null included, the
            // generic warning.
            String orderType = info.getOriginal_order_condition();
            if ("2".equals(orderType)) {
                tvDesc.setText(getString(R.string.join_conditions_hint1));
            } else if ("3".equals(orderType)) {
                tvDesc.setText(getString(R.string.join_conditions_hint2));
            } else {
                tvDesc.setText(R.string.join_class_warn);
            }

            // The hint is visible only when the class has at least one course; a null or empty
            // list hides it. The adapter receives the list as is.
            if (info.getCourse_list() != null &&
                    info.getCourse_list().size() >= 1) {
                tvDesc.setVisibility(View.VISIBLE);
            } else {
                tvDesc.setVisibility(View.GONE);
            }

            courseAdapter.setData(info.getCourse_list());
        } else {
            slSearchResult.setVisibility(View.GONE);
        }
    }

    /**
     * Because the event is posted sticky, EventBus keeps it for subscribers that register later.
     * The stored class values go to the detail screen with source "0", and this screen finishes so
     * back does not return here.
     */
    @Override
    public void onJoinSuccess() {
        // "refresh" is posted through EventBus.getDefault() before this screen closes.
        EventBus.getDefault().postSticky("refresh");
        showCustomToast(getString(R.string.join_class_success));
        Intent intent = new Intent(this, ClassDetailActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("className", className);
        intent.putExtra("classDesc", classDesc);
        intent.putExtra("source", "0");
        startActivity(intent);
        finish();
    }

    @Override
    public void onJoinFailed(String description) {
        // Hides the result panel, so the user has to search again to see a class.
        slSearchResult.setVisibility(View.GONE);
        if (TextUtils.isEmpty(description)) {
            showCustomToast(getString(R.string.net_error));
        } else {
            showCustomToast(description);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_no_invitation_code, R.id.iv_search, R.id.tv_join_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_no_invitation_code:
                startActivity(new Intent(this, HowToGetActivity.class));
                break;
            case R.id.iv_search:
                // Surrounding spaces are stripped; a blank code stops here with a prompt and the
                // presenter is not called.
                String code = et.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showCustomToast(getString(R.string.please_enter_code));
                    return;
                }
                presenter.searchClass(code);
                break;
            case R.id.tv_join_class:
                // Example: a result whose order_condition is "1" makes this branch show the
                // join-conditions toast; only "0" sends classId to the presenter.
                if ("0".equals(orderCondition)) {
                    presenter.joinClass(classId);
                } else {
                    showCustomToast(getString(R.string.wmz_join_conditions));
                }
                break;
        }
    }

    @Override
    public JoinClassPresenter createPresenter() {
        return new JoinClassPresenter();
    }
}
