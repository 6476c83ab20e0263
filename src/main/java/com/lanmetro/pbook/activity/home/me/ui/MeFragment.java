/*
 * Shows the profile tab with the cached member's avatar and name, plus clickable rows for profile
 * editing, homework, music, videos and settings. onResume reads the member from AppCache each time
 * the tab is shown. That same loginBean decides in onViewClicked whether a row opens its screen or
 * calls gotoLogin. The settings row opens whether or not a member is cached.
 */
package com.lanmetro.pbook.activity.home.me.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.information.ui.EditInformationActivity;
import com.lanmetro.pbook.activity.myactivity.MyNewMySettingActivity;
import com.lanmetro.pbook.activity.myactivity.musiclist.musiclist2.MyMusicListActivity;
import com.lanmetro.pbook.activity.myactivity.MyhomeworkActivity;
import com.lanmetro.pbook.activity.myactivity.myvideo.MyVideoListActivity;
import com.lanmetro.pbook.common.MvpBaseFragment;
import com.lanmetro.pbook.customer.RoundImageView;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.util.AppCache;

import app.helpers.CommonUtils;

/**
 * 我的视图
 *
 */
public class MeFragment extends MvpBaseFragment {

    @BindView(R.id.iv)
    public RoundImageView iv;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.ll_info)
    public LinearLayout llInfo;
    @BindView(R.id.ll_my_homework)
    public LinearLayout llMyHomework;
    @BindView(R.id.ll_course_music)
    public LinearLayout llBriviVel;
    @BindView(R.id.ll_course_video)
    public LinearLayout llCourseVideo;
    @BindView(R.id.ll_setting)
    public LinearLayout llSetting;
    public Unbinder unbinder;
    private Context context;
    private View rootView;
    /**
     * Set in onResume; null means no member is cached, which drives both the header text and the
     * click checks.
     */
    private LoginBackVo loginBean;

    public MeFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_me, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Nothing is filled in here; the avatar and name are set in onResume, which runs after the
        // view exists.
        context = getContext();
        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        loginBean = AppCache.getMember();
        if (loginBean != null) {
            // Loads the member photo into the round image and falls back to the default header
            // drawable if loading fails.
            CommonUtils.loadImageWithErrorRes(context, iv, loginBean.getCustomer_photo(), R.drawable.icon_default_header);
            tvAccount.setText(loginBean.getCustomer_name());
        } else {
            // When no member is cached, the not-logged-in text and default avatar replace what an
            // earlier resume showed, so logging out on another screen shows up on return.
            tvAccount.setText(getString(R.string.not_logged_in));
            iv.setImageResource(R.drawable.icon_default_header);
        }
    }

    @OnClick({R.id.ll_info, R.id.ll_my_homework, R.id.ll_course_music,
        R.id.ll_course_video, R.id.ll_setting})
    public void onViewClicked(View view) {
        // Each checked case uses loginBean as of the last onResume. Only the five ids in @OnClick
        // reach this switch.
        switch (view.getId()) {
            case R.id.ll_info:
                if (loginBean != null) {
                    startActivity(new Intent(context, EditInformationActivity.class));
                } else {
                    gotoLogin();
                }
                break;
            case R.id.ll_my_homework:
                if (loginBean != null) {
                    startActivity(new Intent(getActivity(), MyhomeworkActivity.class));
                } else {
                    gotoLogin();
                }
                break;
            case R.id.ll_course_music:
                if (loginBean != null) {
                    startActivity(new Intent(context, MyMusicListActivity.class));
                } else {
                    gotoLogin();
                }
                break;
            case R.id.ll_course_video:
                if (loginBean != null) {
                    // Opens through the activity's static start helper rather than an Intent built
                    // here.
                    MyVideoListActivity.start(context);
                } else {
                    gotoLogin();
                }
                break;
            case R.id.ll_setting:
                // The only row without a login check.
                CommonUtils.openActivity(context, MyNewMySettingActivity.class);
                break;
        }
    }
}
