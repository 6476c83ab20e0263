/*
 * Shows a bottom dialog with two ways to publish a class task. One choice opens
 * TaskPublishEditActivity and the other opens CourseTaskPublishActivity; each gets the class and
 * leader ids stored by setClassInfo, and the dialog then closes itself. The close icon only
 * dismisses. setClassInfo must be called before the user taps a choice, or both extras are sent as
 * null. onCreateDialog applies the style, onCreateView inflates the layout and attaches the
 * listeners, and onStart sizes and places the window.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanmetro.pbook.R;

public class TaskPublishDialog extends DialogFragment implements View.OnClickListener {

    private static final String TAG = "TaskPublishDialog";
    private LinearLayout pageTaskLayout;
    private LinearLayout courseTaskLayout;
    private String leaderId;
    private String classId;
    private void initViews(View view) {

        pageTaskLayout = view.findViewById(R.id.ll_page_task);
        courseTaskLayout = view.findViewById(R.id.ll_course_task);
        ImageView closeBtn = view.findViewById(R.id.iv_dissmiss);
        pageTaskLayout.setOnClickListener(this);
        courseTaskLayout.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
    }

    /**
     * Only stores the ids; they are read when a choice is clicked, so calling this after the
     * dialog is shown but before a tap still works.
     */
    public void setClassInfo(String classId,String leaderId){
        this.classId = classId;
        this.leaderId = leaderId;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //授课分页目标页
            case com.lanmetro.pbook.R.id.ll_page_task:
                Intent intent = new Intent(getContext(),TaskPublishEditActivity.class);
                intent.putExtra("classId",classId);
                intent.putExtra("leaderId",leaderId);
                startActivity(intent);
                dismiss();
                break;
            //课程目标页
            case com.lanmetro.pbook.R.id.ll_course_task:
                Intent intent1 = new Intent(getContext(), CourseTaskPublishActivity.class);
                intent1.putExtra("classId",classId);
                intent1.putExtra("leaderId",leaderId);
                startActivity(intent1);
                dismiss();
                break;
            case com.lanmetro.pbook.R.id.iv_dissmiss:
                dismiss();
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style has to be set before super builds the Dialog, because the base class reads the
        // theme when it creates it.
        setStyle(STYLE_NO_TITLE, R.style.wiki_dialog_style);
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_task_publish, container,
                false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tapping outside the sheet cancels it. The window changes below take effect only once the
        // attributes are written back.
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Multiplying before dividing keeps the integer result: a 1920 px tall screen gives 1920 *
        // 4 / 10 = 768 px, whereas 4 / 10 on its own would be 0.
        lp.height = dm.heightPixels * 4 / 10;
        window.setAttributes(lp);
    }

    public String getTagName() {
        return TAG;
    }
}
