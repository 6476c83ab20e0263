/*
 * Connects the activity's annotated fields to views in its layout, sends clicks on the back, sort
 * and add views to onViewClicked, and undoes all of it in unbind. Each required lookup raises an
 * error naming the field if the id is missing or has the wrong type. The three clickable views are
 * kept so their listeners can be removed later.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeacherTaskOrMessageListActivity_ViewBinding implements Unbinder {
    private TeacherTaskOrMessageListActivity target;

    private View ivBackView;
    private View tvSortView;
    private View ivAddView;

    /**
     * Searches the window's whole decor view, so the content view must already be set.
     */
    @UiThread
    public TeacherTaskOrMessageListActivity_ViewBinding(TeacherTaskOrMessageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherTaskOrMessageListActivity_ViewBinding(final TeacherTaskOrMessageListActivity target, View source) {
        this.target = target;

        // The quoted text names the field and method in the error raised when the view can't be
        // found.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        View view1 = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view1, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view1;
        // A debouncing listener ignores a click that arrives right after another, so a double tap
        // can't finish twice or toggle sort mode twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
        target.tvSort = Utils.castView(view2, R.id.tv_sort, "field 'tvSort'", TextView.class);
        tvSortView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view3, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        ivAddView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Nulling target first makes a second unbind throw. Clearing the fields and listeners leaves
     * neither the activity nor the views holding onto each other.
     */
    @Override
    @CallSuper
    public void unbind() {
        TeacherTaskOrMessageListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvSort = null;
        target.rv = null;
        target.refreshLayout = null;
        target.ivAdd = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSortView.setOnClickListener(null);
        tvSortView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
    }
}
