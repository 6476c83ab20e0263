/*
 * Shows four fixed playback-speed choices (0.8, 1.0, 1.25 and 2.0) in a right-docked, full-height
 * panel with no title and no dimming. The host passes the current speed through setSpeed before
 * the view is built, so the matching row is tinted, and it registers a listener. A tap reports
 * that row's fixed value and closes the panel.
 */
package com.lanmetro.pbook.activity.courseactivity.videointeractive.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanmetro.pbook.R;

/**
 * 播放速度选择对话框
 */
public class SpeedDialog extends DialogFragment implements View.OnClickListener {

    private static final String TAG = "SpeedDialog";
    private TextView tvOne;
    private TextView tvTwo;
    private TextView tvThree;
    private TextView tvFour;
    /**
     * Used only to pick the highlighted row; it stays 0 until setSpeed is called, and 0 falls into
     * the 1.0 branch.
     */
    private float speed;
    /**
     * Optional; when it is null, a tap still dismisses the panel but reports nothing.
     */
    private OnSpeedSelectedListener speedListener;

    private void bindViews(View view) {
        tvOne = view.findViewById(R.id.tv_one);
        tvTwo = view.findViewById(R.id.tv_two);
        tvThree = view.findViewById(R.id.tv_three);
        tvFour = view.findViewById(R.id.tv_four);

        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        tvThree.setOnClickListener(this);
        tvFour.setOnClickListener(this);

        // The float comparison is exact, so only the literals 0.8, 1.25 and 2.0 match their rows;
        // any other value, such as 1.5 or the default 0, tints the 1.0 row.
        if (0.8f == speed) {
            tvOne.setTextColor(getResources().getColor(R.color.yhq_green));
        } else if (1.25f == speed) {
            tvThree.setTextColor(getResources().getColor(R.color.yhq_green));
        } else if (2.0f == speed) {
            tvFour.setTextColor(getResources().getColor(R.color.yhq_green));
        } else {
            tvTwo.setTextColor(getResources().getColor(R.color.yhq_green));
        }
    }

    public interface OnSpeedSelectedListener {
        void onSpeedSelected(float speed);
    }

    /**
     * Takes effect only if called before onCreateView, because bindViews applies the highlight
     * once.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setOnSpeedSelectedListener(OnSpeedSelectedListener listener) {
        this.speedListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Each row reports a hard-coded speed, not the speed field, and dismisses whether or not a
        // listener is set.
        switch (v.getId()) {
            case R.id.tv_one:
                // 0.8倍
                if (null != speedListener) {
                    speedListener.onSpeedSelected(0.8f);
                }
                dismiss();
                break;
            case R.id.tv_two:
                if (null != speedListener) {
                    speedListener.onSpeedSelected(1.0f);
                }
                dismiss();
                break;
            case R.id.tv_three:
                if (null != speedListener) {
                    speedListener.onSpeedSelected(1.25f);
                }
                dismiss();
                break;
            case R.id.tv_four:
                if (null != speedListener) {
                    speedListener.onSpeedSelected(2.0f);
                }
                dismiss();
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog builds the Dialog, since the theme is
        // applied when the Dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.speed_dialog_style);
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_speed, container, false);
        bindViews(rootView);
        return rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Tapping outside the panel cancels it without calling the listener.
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.RIGHT);
        // Width is thirty percent of the screen in integer pixels, multiplied before dividing; for
        // example, a width of 1366 gives 4098 / 10 = 409.
        layoutParams.width = displayMetrics.widthPixels * 3 / 10;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The assignment replaces every flag already on the window with just these two rather than
        // adding to them.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN; //全屏显示
        layoutParams.dimAmount = 0;
        window.setAttributes(layoutParams);

    }

    public String getDialogTag() {
        return TAG;
    }
}
