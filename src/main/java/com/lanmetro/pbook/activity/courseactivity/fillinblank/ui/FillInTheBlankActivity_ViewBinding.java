/*
 * Connects the exercise activity to its layout. The constructor finds the time and page labels,
 * the close button and the pager by id under a root view and assigns them to the activity's
 * fields, failing if a view is missing or of the wrong type. Clicks on the close button go through
 * a debouncing listener to onViewClicked. unbind clears the fields and the click listener and may
 * be called only once.
 */
package com.lanmetro.pbook.activity.courseactivity.fillinblank.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.NoScrollViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FillInTheBlankActivity_ViewBinding implements Unbinder {
  private FillInTheBlankActivity target;

  private View closeView;

  @UiThread
  public FillInTheBlankActivity_ViewBinding(FillInTheBlankActivity target) {
    // With no explicit root, the search starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillInTheBlankActivity_ViewBinding(final FillInTheBlankActivity target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'tvPageNumber'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The close view is kept so that unbind can remove its listener.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillInTheBlankActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvPageNumber = null;
    target.ivClose = null;
    target.vp = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
