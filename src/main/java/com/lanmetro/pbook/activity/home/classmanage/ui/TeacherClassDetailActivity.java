/*
 * Shows one class to a teacher and links to that class's task and message lists. It reads
 * leaderId, classId and className from the launching intent and puts the name in the title. Each
 * list entry opens TeacherTaskOrMessageListActivity with the same leaderId and classId. The two
 * entries differ only in the curSource extra. ButterKnife.bind must run before initImmersionBar
 * and the title write, because both use bound view fields.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.common.MvpBaseActivity;

/**
 * @explain 老师班级详情
 */
public class TeacherClassDetailActivity extends MvpBaseActivity {

    @BindView(R.id.view)
    public View view;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ll_learn_task)
    public LinearLayout llLearnTask;
    @BindView(R.id.ll_class_message)
    public LinearLayout llClassMessage;

    private ImmersionBar immersionBar;

    private String leaderId;
    private String classId;
    private String className;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_class_detail);
        // Binding fills the view fields that initImmersionBar and the title write use next; moved
        // below them, those fields would still be null.
        ButterKnife.bind(this);
        initImmersionBar();

        // Missing extras leave the fields null, so the title gets null and the list screens
        // receive null ids.
        if (getIntent() != null) {
            leaderId = getIntent().getStringExtra("leaderId");
            classId = getIntent().getStringExtra("classId");
            className = getIntent().getStringExtra("className");
        }
        tvTitle.setText(className);
    }

    //初始化沉浸式
    private void initImmersionBar() {
        //设置共同沉浸式样式 状态栏文字颜色改变
        immersionBar = ImmersionBar.with(this);
        // The bound top view is used as the status bar area, and the status bar text is switched
        // to a dark colour.
        immersionBar.statusBarView(view)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.iv_back, R.id.ll_learn_task, R.id.ll_class_message})
    public void onViewClicked(View view) {
        // One handler serves all three clickable views, so it branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_learn_task:
                //点击班级任务
                Intent taskListIntent = new Intent(this, TeacherTaskOrMessageListActivity.class);
                // curSource is the only extra that differs between the two entries: "0" for the
                // task entry here, "1" for the message entry below.
                taskListIntent.putExtra("curSource", "0");
                taskListIntent.putExtra("leaderId", leaderId);
                taskListIntent.putExtra("classId", classId);
                startActivity(taskListIntent);
                break;
            case R.id.ll_class_message:
                //点击班级信息
                Intent messageListIntent = new Intent(this, TeacherTaskOrMessageListActivity.class);
                messageListIntent.putExtra("curSource", "1");
                messageListIntent.putExtra("leaderId", leaderId);
                messageListIntent.putExtra("classId", classId);
                startActivity(messageListIntent);
                break;
        }
    }
}
