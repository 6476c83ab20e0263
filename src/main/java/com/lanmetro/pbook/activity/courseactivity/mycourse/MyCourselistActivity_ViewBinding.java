/*
 * Finds MyCourselistActivity's views, assigns them to its public fields and makes header_left call
 * target.onViewClicked(). unbind nulls those fields and removes that click listener, and a second
 * call throws.
 */
package com.lanmetro.pbook.activity.courseactivity.mycourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyCourselistActivity_ViewBinding implements Unbinder {
  private MyCourselistActivity target;

  /**
   * Kept so unbind can detach the header listener after target.headerLeft is nulled.
   */
  private View viewHeaderLeft;

  @UiThread
  public MyCourselistActivity_ViewBinding(MyCourselistActivity target) {
    // Searches the window's decor view, so this works only after setContentView, which initView
    // calls before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourselistActivity_ViewBinding(final MyCourselistActivity target, View source) {
    this.target = target;

    View view;
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.shuoming = Utils.findRequiredViewAsType(source, R.id.shuoming, "field 'shuoming'", TextView.class);
    // header_left is both a bound field and a click target, so it is fetched once and then cast.
    view = Utils.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
    target.headerLeft = Utils.castView(view, R.id.header_left, "field 'headerLeft'", LinearLayout.class);
    viewHeaderLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.rightTwoImg = Utils.findRequiredViewAsType(source, R.id.right_two_img, "field 'rightTwoImg'", ImageView.class);
    target.desktopTaskbar = Utils.findRequiredViewAsType(source, R.id.desktop_taskbar, "field 'desktopTaskbar'", RelativeLayout.class);
    // headerline is a plain View field, so no cast is needed.
    target.headerline = Utils.findRequiredView(source, R.id.headerline, "field 'headerline'");
    target.loadingIv = Utils.findRequiredViewAsType(source, R.id.loadingIv, "field 'loadingIv'", ImageView.class);
    target.loadingTv = Utils.findRequiredViewAsType(source, R.id.loadingTv, "field 'loadingTv'", TextView.class);
    target.defaultAnimBg = Utils.findRequiredViewAsType(source, R.id.default_anim_bg, "field 'defaultAnimBg'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.textTipInfo = Utils.findRequiredViewAsType(source, R.id.text_tip_info, "field 'textTipInfo'", TextView.class);
    target.nonelay = Utils.findRequiredViewAsType(source, R.id.nonelay, "field 'nonelay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourselistActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.leftImg = null;
    target.shuoming = null;
    target.headerLeft = null;
    target.headerText = null;
    target.rightTwoImg = null;
    target.desktopTaskbar = null;
    target.headerline = null;
    target.loadingIv = null;
    target.loadingTv = null;
    target.defaultAnimBg = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.textTipInfo = null;
    target.nonelay = null;

    // Removing the listener releases its reference to the activity.
    viewHeaderLeft.setOnClickListener(null);
    viewHeaderLeft = null;
  }
}
