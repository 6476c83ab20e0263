/*
 * Binds the five views of EnglishPointReadActivity and clears them on unbind. The one-argument
 * constructor uses the window's decor view as the root, so the content view must already be set.
 * Each lookup casts the view to the field's type and fails with the quoted field name when a view
 * is missing or has another type.
 */
package com.lanmetro.pbook.activity.courseactivity.pointread;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.dragpage.NoScrollViewPager;

import butterknife.internal.Utils;

public class EnglishPointReadActivity_ViewBinding implements Unbinder {
    private EnglishPointReadActivity target;

    @UiThread
    public EnglishPointReadActivity_ViewBinding(EnglishPointReadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnglishPointReadActivity_ViewBinding(EnglishPointReadActivity target, View source) {
        this.target = target;

        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NoScrollViewPager.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
        target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
        target.indicator_lay = Utils.findRequiredViewAsType(source, R.id.indicator_lay, "field 'indicator_lay'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnglishPointReadActivity target = this.target;
        // A binding can be unbound only once; after that target is null and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.img1 = null;
        target.img2 = null;
        target.img3 = null;
        target.indicator_lay = null;
    }
}
