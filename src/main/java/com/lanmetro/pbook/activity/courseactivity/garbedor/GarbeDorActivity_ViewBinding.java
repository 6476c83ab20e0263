/*
 * Finds each bound view of the activity by id under a root view, which is the window's decor view
 * by default. A missing view or a view of the wrong type throws an exception that names the field.
 * The close button is wired through a debouncing listener to onViewClicked. unbind clears the
 * fields and the listener, and can run only once.
 */
package com.lanmetro.pbook.activity.courseactivity.garbedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.dragpage.NoScrollViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GarbeDorActivity_ViewBinding implements Unbinder {
    private GarbeDorActivity target;

    private View closeView;

    @UiThread
    public GarbeDorActivity_ViewBinding(GarbeDorActivity target) {
        // Uses the whole window as the search root, so every bound id must be in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GarbeDorActivity_ViewBinding(final GarbeDorActivity target, View source) {
        this.target = target;

        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NoScrollViewPager.class);
        target.pagenum = Utils.findRequiredViewAsType(source, R.id.pagenum, "field 'pagenum'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        // Keeps the close view so that unbind can detach its listener even after the activity
        // field is cleared.
        closeView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titletxt = Utils.findRequiredViewAsType(source, R.id.titletxt, "field 'titletxt'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GarbeDorActivity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.pagenum = null;
        target.close = null;
        target.titletxt = null;
        target.header = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
