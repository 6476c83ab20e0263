/*
 * A centred dialog for editing one student's name and age. Before showing it, the caller must set
 * the current values with setStudentInfo and a listener with setOnConfirmListener, because
 * onCreateView copies the values into the two text fields. The modify button validates the trimmed
 * input and hands it to the listener, but it does not dismiss the dialog itself; closing on
 * success is left to the caller. The close icon or a touch outside dismisses it, and each
 * dismissal calls hideKeyboard.
 */
package com.lanmetro.pbook.activity.home.office.myclass.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.util2.ThrottledClickListener;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.databinding.DialogModifyStudentNameBinding;

import app.widget.ToastUtil;

public class ModifyStudentNameDialog extends DialogFragment {

    /**
     * Returned by fragmentTag() and used as the FragmentManager tag when the dialog is shown.
     */
    private static final String TAG = "ModifyStudentNameDialog";

    private DialogModifyStudentNameBinding binding;

    private InfoConfirmListener listener;

    public interface InfoConfirmListener {
        void onConfirm(String name, String age);
    }

    public String fragmentTag() {
        return TAG;
    }

    private String studentName;
    private int studentAge;

    /*
        关闭输入法
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only if the activity window's soft-input mode is not already the
        // hidden state and some view holds focus, since the window token comes from that focused
        // view.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void bindClicks() {
        binding.ivClose.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                dismiss();
            }
        });
        binding.tvModify.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                String name = binding.etName.getText().toString().trim();
                String age = binding.etAge.getText().toString().trim();
                // Both fields must be non-empty after trimming. Otherwise a toast asks for
                // complete input and the listener is not called. The age is passed on as the raw
                // string and is not parsed here.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(age)) {
                    ToastUtil.show(getContext(), getString(R.string.complete_info));
                    return;
                }
                if (listener != null) {
                    listener.onConfirm(name, age);
                }
            }
        });
    }

    /*
        设置当前点击的学生的名字和年龄
     */
    public void setStudentInfo(String studentName, int studentAge) {
        this.studentName = studentName;
        this.studentAge = studentAge;
    }

    public void setOnConfirmListener(InfoConfirmListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style has to be set before super.onCreateDialog builds the Dialog, or the no-title
        // style and theme would not apply to it.
        setStyle(STYLE_NO_TITLE, R.style.gif_dialog_style);
        return super.onCreateDialog(savedInstanceState);
    }

    /*
        DialogFragment#onCreateView
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DialogModifyStudentNameBinding.inflate(inflater, container, false);
        binding.etName.setText(studentName);
        // The int age is shown as text. If setStudentInfo was never called, the fields receive
        // null and "0".
        binding.etAge.setText(Integer.toString(studentAge));

        bindClicks();

        return binding.getRoot();
    }

    /*
        DialogFragment#onDestroyView
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        hideKeyboard();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置点外边是否可以取消
        getDialog().setCanceledOnTouchOutside(true);
        // 设置对话框的大小
        Window window = getDialog().getWindow();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // The size is a fraction of the screen, computed in int arithmetic with the multiplication
        // first to keep precision. On a 1080×2340 screen the dialog is 864 wide and 936 tall.
        params.width = displayMetrics.widthPixels * 8 / 10;
        params.height = displayMetrics.heightPixels * 4 / 10;
        window.setAttributes(params);
    }
}
