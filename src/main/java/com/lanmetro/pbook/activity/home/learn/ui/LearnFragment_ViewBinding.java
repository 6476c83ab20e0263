/*
 * Connects LearnFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it, stores it in the fragment's public fields, and puts a debounced click listener on
 * the scan icon that calls onViewClicked. unbind reverses this by nulling the fields and removing
 * the listener.
 */
package com.lanmetro.pbook.activity.home.learn.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.NoScrollListView;
import com.lanmetro.pbook.widget.TryRefreshableView;

public class LearnFragment_ViewBinding implements Unbinder {
  private LearnFragment fragment;

  private View clickedView;

  @UiThread
  public LearnFragment_ViewBinding(final LearnFragment target, View source) {
    fragment = target;
    target.tvInstitutionName = Utils.findRequiredViewAsType(source, R.id.tv_institution_name, "field 'tvInstitutionName'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TryRefreshableView.class);
    // The scan view is found once and then cast, because it is both a field and a click source.
    // clickedView keeps it so that unbind can remove the listener.
    View view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    clickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.lvClass = Utils.findRequiredViewAsType(source, R.id.lv_class, "field 'lvClass'", NoScrollListView.class);
    target.llMyClass = Utils.findRequiredViewAsType(source, R.id.ll_my_class, "field 'llMyClass'", LinearLayout.class);
    target.lvCourse = Utils.findRequiredViewAsType(source, R.id.lv_course, "field 'lvCourse'", NoScrollListView.class);
    target.llMyCourse = Utils.findRequiredViewAsType(source, R.id.ll_my_course, "field 'llMyCourse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnFragment target = fragment;
    // Clearing fragment before anything else makes a second unbind throw instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.tvInstitutionName = null;
    target.refresh = null;
    target.ivScan = null;
    target.llEmpty = null;
    target.lvClass = null;
    target.llMyClass = null;
    target.lvCourse = null;
    target.llMyCourse = null;

    // The listener is removed through the stored view, because the fragment's ivScan field was
    // nulled above.
    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
