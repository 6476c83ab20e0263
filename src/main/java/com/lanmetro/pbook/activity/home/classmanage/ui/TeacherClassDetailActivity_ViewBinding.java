/*
 * Binds TeacherClassDetailActivity's annotated fields and click handler to its layout, and
 * releases them again. The constructor finds each view by id in the source view and stores it in
 * the activity's field. The back button and the two list entries each get a listener that passes
 * the clicked view to onViewClicked. The binder also keeps its own reference to each of those
 * three clickable views. This lets unbind remove their listeners after it has cleared the
 * activity's fields.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeacherClassDetailActivity_ViewBinding implements Unbinder {
  private TeacherClassDetailActivity target;

  private View ivBackView;

  private View llLearnTaskView;

  private View llClassMessageView;

  @UiThread
  public TeacherClassDetailActivity_ViewBinding(TeacherClassDetailActivity target) {
    // This form searches the activity's whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherClassDetailActivity_ViewBinding(final TeacherClassDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, when the id is absent from the layout, so a
    // renamed id fails here at bind time.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can still detach this listener after target.ivBack has been cleared.
    ivBackView = view;
    // The anonymous listener captures target, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_learn_task, "field 'llLearnTask' and method 'onViewClicked'");
    target.llLearnTask = Utils.castView(view, R.id.ll_learn_task, "field 'llLearnTask'", LinearLayout.class);
    llLearnTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_message, "field 'llClassMessage' and method 'onViewClicked'");
    target.llClassMessage = Utils.castView(view, R.id.ll_class_message, "field 'llClassMessage'", LinearLayout.class);
    llClassMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherClassDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.llLearnTask = null;
    target.llClassMessage = null;

    // Removing the listeners drops the views' hold on the activity through the captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llLearnTaskView.setOnClickListener(null);
    llLearnTaskView = null;
    llClassMessageView.setOnClickListener(null);
    llClassMessageView = null;
  }
}
