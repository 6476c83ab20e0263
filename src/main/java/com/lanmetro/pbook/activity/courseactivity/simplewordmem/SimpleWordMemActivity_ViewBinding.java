/*
 * Connects SimpleWordMemActivity to its layout, and ButterKnife.bind in the activity constructs
 * it. The constructor finds the pager, img1 and txt1 in the source view and stores them in the
 * activity's fields. It also gives img1 and txt1 debounced click listeners that call
 * onViewClicked. unbind reverses this by clearing the fields and listeners, and it can run only
 * once.
 */
package com.lanmetro.pbook.activity.courseactivity.simplewordmem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.dragpage.NoScrollViewPager;

public class SimpleWordMemActivity_ViewBinding implements Unbinder {
  private SimpleWordMemActivity target;

  private View img1View;

  private View txt1View;

  @UiThread
  public SimpleWordMemActivity_ViewBinding(SimpleWordMemActivity target) {
    // With no explicit source, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleWordMemActivity_ViewBinding(final SimpleWordMemActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing or has the wrong type, and the message names
    // the field.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt1, "field 'txt1' and method 'onViewClicked'");
    target.txt1 = Utils.castView(view, R.id.txt1, "field 'txt1'", TextView.class);
    txt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleWordMemActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.img1 = null;
    target.txt1 = null;

    // Removing the listeners drops the views' references back to the activity.
    img1View.setOnClickListener(null);
    img1View = null;
    txt1View.setOnClickListener(null);
    txt1View = null;
  }
}
