/*
 * Removable image thumbnail that loads an image from a URL and reports delete taps to a listener.
 * Tapping the image highlights it and reveals the delete icon. The URL given to setImageUrl is
 * kept, so a container can read back which images remain.
 */
package com.lanmetro.pbook.activity.home.classmanage.customer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RoundImageView;

import app.helpers.CommonUtils;

public class EditImageView extends RelativeLayout implements View.OnClickListener {

    private Context context;
    private RoundImageView imageView;
    private ImageView deleteButton;
    private String imageUrl;
    private OnImageDeleteListener listener;

    public EditImageView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.layout_task_edit_image, this);
        imageView = findViewById(R.id.iv);
        deleteButton = findViewById(R.id.iv_delete);
        imageView.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        // A null or empty URL shows a bundled placeholder instead of loading anything, but that
        // empty value is still stored and returned by getImageUrl.
        if (!TextUtils.isEmpty(imageUrl)) {
            CommonUtils.loadImageWithDefaults(context, imageView, imageUrl, -1);
        } else {
            imageView.setImageResource(R.drawable.default_glide_load3);
        }
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv:
                // Selection only goes one way in this class: the green border and the visible
                // delete icon are set on tap, and nothing here clears them.
                imageView.setBorderColor(getResources().getColor(R.color.yhq_green));
                imageView.setBorderWidth(2);
                deleteButton.setVisibility(VISIBLE);
                break;
            case R.id.iv_delete:
                if (listener != null) {
                    // The listener receives this instance and is responsible for removing it;
                    // otherwise the view stays where it is.
                    listener.onDelete(this);
                }
                break;
            default:
                break;
        }
    }

    public EditImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public interface OnImageDeleteListener {
        void onDelete(EditImageView view);
    }

    public void setOnImageDeleteListener(OnImageDeleteListener listener) {
        this.listener = listener;
    }
}
