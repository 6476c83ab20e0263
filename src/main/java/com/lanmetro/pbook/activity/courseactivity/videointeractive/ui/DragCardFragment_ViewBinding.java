/*
 * Connects DragCardFragment to its inflated layout. The constructor finds each required view by
 * id, assigns it to the fragment's public fields, and wires a debounced click on iv_back to
 * onViewClicked. unbind reverses this by nulling those fields and removing the click listener, and
 * it may run only once, because a second call throws IllegalStateException.
 */
package com.lanmetro.pbook.activity.courseactivity.videointeractive.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmetro.pbook.R;

public class DragCardFragment_ViewBinding implements Unbinder {
    private DragCardFragment target;

    private View ivBackView;

    @UiThread
    public DragCardFragment_ViewBinding(final DragCardFragment target, View source) {
        this.target = target;

        // Each findRequired call throws if the layout lacks that id or the view has a different
        // type, so a layout change fails as soon as the fragment binds.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.rlDragBase = Utils.findRequiredViewAsType(source, R.id.rl_drag_base, "field 'rlDragBase'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DragCardFragment t = this.target;
        // target serves as the bound flag and is cleared before the fields are.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        t.ivBg = null;
        t.ivBack = null;
        t.tvLeft = null;
        t.rlLeft = null;
        t.tvRight = null;
        t.rlRight = null;
        t.rlDragBase = null;

        // ivBackView is kept so the listener can be removed from the same view, even though the
        // fragment's ivBack field is already null.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
