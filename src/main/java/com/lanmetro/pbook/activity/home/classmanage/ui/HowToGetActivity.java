/*
 * Fills its layout with a single TextView, added in code, that holds the how-to-get-code text. The
 * status bar uses dark icons over the layout's own spacer view.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.databinding.ActivityHowToGetBinding;

/**
 * How to get a class's invitation code (opened from the join-class screen); back closes it.
 */
public class HowToGetActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHowToGetBinding binding = ActivityHowToGetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).statusBarView(binding.view).statusBarDarkFont(true, 0.2f).init();
        // The text view is built here instead of in the layout. Its root must therefore be a
        // ViewGroup, and the padding of 40 is in pixels.
        TextView text = new TextView(this);
        text.setText(R.string.how_to_get_code);
        text.setPadding(40, 40, 40, 40);
        binding.getRoot().addView(text);
    }
}
