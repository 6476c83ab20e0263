/*
 * A LinearLayout that inflates layout_scroll_textview into itself and passes setText on to the
 * tv_scroll TextView in that layout.
 */
package com.lanmetro.pbook.activity.home.office.studentwork.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanmetro.pbook.R;

public class ScrollTextView extends LinearLayout {
    private TextView scrollTextView;

    public ScrollTextView(Context context) {
        super(context);
        initView(context);
    }

    public ScrollTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ScrollTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each constructor calls this. Inflating with this as the root attaches the layout as
     * children, so findViewById can reach tv_scroll, and the field is set before setText is
     * called.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.layout_scroll_textview, this);
        scrollTextView = findViewById(R.id.tv_scroll);
    }

    public void setText(String text) {
        scrollTextView.setText(text);
    }
}
