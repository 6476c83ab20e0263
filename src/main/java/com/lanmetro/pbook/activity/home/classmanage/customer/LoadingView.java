/*
 * Loading placeholder built from an inflated layout holding a progress bar, a text label and an
 * image. The one- and two-argument constructors chain down to the three-argument one, so initViews
 * runs exactly once per instance.
 */
package com.lanmetro.pbook.activity.home.classmanage.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.lanmetro.pbook.R;

public class LoadingView extends LinearLayout {

    private Context context;
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView imageView;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initViews();
    }

    private void initViews() {
        // The layout is attached directly to this view, so the child lookups below can search
        // either the returned view or this one.
        View vw = LayoutInflater.from(context).inflate(R.layout.loading_view, this, true);
        progressBar = vw.findViewById(R.id.progressBar);
        textView = findViewById(R.id.tv);
        imageView = findViewById(R.id.iv);
    }

    public void showLoading() {
        // Switches to the spinner state by hiding the image; nothing in this class switches back.
        imageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void setText(String tip) {
        textView.setText(tip);
    }

    public void setText(@StringRes int id) {
        textView.setText(id);
    }
}
