/*
 * Binds the four views of MyCourselistFragment from an inflated layout and clears them on unbind.
 * The constructor looks up each ID under source and casts it to the field's type, failing with the
 * quoted field name when a view is missing or has another type.
 */
package com.lanmetro.pbook.activity.courseactivity.mycourse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;

import butterknife.internal.Utils;

public class MyCourselistFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which clears it and so marks the binding as used.
     */
    private MyCourselistFragment target;

    @UiThread
    public MyCourselistFragment_ViewBinding(MyCourselistFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.textTipInfo = Utils.findRequiredViewAsType(source, R.id.text_tip_info, "field 'textTipInfo'", TextView.class);
        target.nonelay = Utils.findRequiredViewAsType(source, R.id.nonelay, "field 'nonelay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCourselistFragment target = this.target;
        // A binding can be unbound only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.textTipInfo = null;
        target.nonelay = null;
    }
}
