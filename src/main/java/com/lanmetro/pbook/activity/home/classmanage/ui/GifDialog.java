/*
 * Shows the liked icon on a transparent dialog window and dismisses itself about 1.2 seconds
 * later. Both tag getters return the same constant for use with the fragment manager.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.databinding.ActivityGifBinding;

/**
 * The "liked" animation after a like: the liked icon over the screen, gone by itself after a
 * moment.
 */
public class GifDialog extends DialogFragment {
    private static final String TAG = "GifDialog";
    /**
     * Display time in milliseconds before the self-dismiss runs.
     */
    private static final long SHOW_MILLIS = 1200;

    public String getTagName() {
        return TAG;
    }

    public String getDialogTag() {
        return TAG;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background leaves only the icon visible over the screen.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ActivityGifBinding binding = ActivityGifBinding.inflate(inflater, container, false);
        binding.ivGif.setImageResource(R.drawable.icon_liked);
        binding.ivGif.postDelayed(() -> {
            // The delayed task can run after the dialog is gone or after its state was saved.
            // isAdded skips the first case, and dismissAllowingStateLoss avoids the exception in
            // the second.
            if (isAdded()) dismissAllowingStateLoss();
        }, SHOW_MILLIS);
        return binding.getRoot();
    }
}
