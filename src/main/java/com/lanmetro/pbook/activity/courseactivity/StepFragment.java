/*
 * Shows one course step as a ViewPager page. The step arrives as a serialized argument, the layout
 * is inflated, and a presenter is bound that reaches this page's views and step through the getter
 * methods below. Tapping the step background asks the presenter to submit the step. On resume, a
 * completion mark is shown or hidden from the step's status. When the page becomes visible, the
 * step picture is loaded from the memory cache.
 */
package com.lanmetro.pbook.activity.courseactivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.course.ui.StepPresenter;
import app.course.ui.StepPresenter.StepView;
import app.util.DrawableUtil;
import app.util2.StringUtil;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.util.IGxtConstants;

import app.course.common.StepInfoProvider;

public class StepFragment extends Fragment implements IGxtConstants , StepView, StepInfoProvider {

    /**
     * Used by the click listener to reach the presenter; the field stays null until initViews has
     * run.
     */
    public static StepPresenter getPresenter(StepFragment stepFragment) {
        return stepFragment.presenter;
    }


    private static final String ARGUMENT_KEY = "pageNumber";
    private View topView;
    private TextView hintText;
    private ImageView picImage, hintImage, picBgImage , refreshImage;
    private RelativeLayout bgLayout;
    private RelativeLayout stepBgLayout ;
    private ImageView finishImage;
    private Stepinfo stepInfo;
    private StepPresenter presenter;


    /**
     * The step is stored in the argument bundle rather than a field so the framework can restore
     * it when it recreates the fragment; initViews reads it back under the same key.
     */
    public static StepFragment newInstance(Stepinfo step) {
        StepFragment fragment = new StepFragment();
        //将数据打包
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_KEY, step);
        //将数据传给Fragment
        fragment.setArguments(args);
        return fragment;
    }

    private View initViews(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.steplist_fragment_layout, container, false);
        // The presenter is created before any view is looked up, but bindStep is deferred until
        // every view field and stepInfo have been assigned.
        presenter = new StepPresenter(this);
        topView = rootView.findViewById(R.id.v_top);
        hintText = rootView.findViewById(R.id.step_text_hint);
        picImage = rootView.findViewById(R.id.step_img_pic);
        hintImage = rootView.findViewById(R.id.step_img_hint);
        picBgImage = rootView.findViewById(R.id.step_img_pic_bg);
        refreshImage = rootView.findViewById(R.id.step_img_pic4refresh);
        finishImage = rootView.findViewById(R.id.step_img_finish);
        stepBgLayout = rootView.findViewById(R.id.step_bg);
        bgLayout = rootView.findViewById(R.id.lay_bg);
        stepInfo = (Stepinfo) this.getArguments().getSerializable(ARGUMENT_KEY);
        
        // Runs last so that whatever the presenter reads through this class's getters is already
        // set.
        presenter.bindStep();

        stepBgLayout.setOnClickListener(v -> {
            StepFragment.getPresenter(this).submitStep();
        });

        return rootView;
    }

    /**
     * These getters map the layout's views onto the roles the presenter interface names; note the
     * background role returns topView and the banner role returns the refresh image.
     */
    @Override
    public ImageView getIconView() {
        return this.hintImage;
    }

    @Override
    public Activity getActivity2() {
        return super.getActivity();
    }

    @Override
    public ImageView getCompleteMark() {
        return this.finishImage;
    }

    @Override
    public View getBackground() {
        return this.topView;
    }

    @Override
    public ImageView getBannerImage() {
        return this.refreshImage;
    }

    @Override
    public ImageView getStepImage() {
        return this.picImage;
    }

    @Override
    public TextView getLabel() {
        return this.hintText;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initViews(inflater, container);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    /**
     * Returns the host activity, which is null while the fragment is detached.
     */
    @Override
    public Context onGetContext() {
        return getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The mark shows only for a non-trial step whose status is exactly "1"; a trial step, an
        // empty status or any other value hides it.
        if (!stepInfo.istry() && StringUtil.isStringNotEmpty(stepInfo.getStep_status()) && stepInfo.getStep_status().equals("1")) {
            finishImage.setVisibility(View.VISIBLE);

        } else {
            finishImage.setVisibility(View.GONE);
        }
    }

    //对应的ViewPager滑动到当前Fragment时调用
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager can call this before onCreateView, while stepInfo and bgLayout are still null,
        // so those calls do nothing.
        if (stepInfo != null && bgLayout != null && isVisibleToUser) {
            bgLayout.setVisibility(View.VISIBLE);
            // A width of 0 means the layout has not been measured yet, so the picture is loaded
            // here.
            if (bgLayout.getWidth() == 0) {
                DrawableUtil.displayMemoryCached(picImage, stepInfo.getStep_pic());
            }
        }
    }

    @Override
    public ImageView getTypeIcon() {
        return picBgImage;
    }

    /**
     * Returns the same step as getStepInfo.
     */
    @Override
    public Stepinfo getStepInfo2() {
        return this.stepInfo;
    }




    @Override
    public Stepinfo getStepInfo() {
        return this.stepInfo;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
