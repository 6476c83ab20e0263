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

import j.c_2;
import j.e;

/**
 * Binds the activity's views and click handlers. a() reverses all of it.
 */
public class TeacherTaskOrMessageListActivity_ViewBinding implements Unbinder {
    private TeacherTaskOrMessageListActivity target;

    private View ivBackView;
    private View tvSortView;
    private View ivAddView;

    @UiThread
    public TeacherTaskOrMessageListActivity_ViewBinding(TeacherTaskOrMessageListActivity target) {
        // Views are looked up anywhere under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherTaskOrMessageListActivity_ViewBinding(final TeacherTaskOrMessageListActivity target, View source) {
        this.target = target;

        target.view = e.e(source, R.id.view, "field 'view'");
        // The clickable views are kept in fields so that a() can remove their listeners. All three
        // send clicks to onViewClicked, which switches on the view id.
        View view1 = e.e(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = e.c(view1, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view1;
        view1.setOnClickListener(new c_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTitle = e.f(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view2 = e.e(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
        target.tvSort = e.c(view2, R.id.tv_sort, "field 'tvSort'", TextView.class);
        tvSortView = view2;
        view2.setOnClickListener(new c_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        target.rv = e.f(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refreshLayout = e.f(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        View view3 = e.e(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = e.c(view3, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        ivAddView = view3;
        view3.setOnClickListener(new c_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void a() {
        TeacherTaskOrMessageListActivity target = this.target;
        // Unbinding can happen only once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvSort = null;
        target.rv = null;
        target.refreshLayout = null;
        target.ivAdd = null;

        // Clearing the listeners drops their reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSortView.setOnClickListener(null);
        tvSortView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
    }
}
