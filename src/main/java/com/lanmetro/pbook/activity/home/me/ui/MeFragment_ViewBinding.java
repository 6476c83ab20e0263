/*
 * Binds MeFragment's layout. The constructor puts each required view into the fragment's public
 * fields and gives the five clickable rows a debounced listener. Each listener passes the clicked
 * view to onViewClicked, where a switch on its id picks the action. Each clickable row is also
 * kept in its own field, so unbind can remove its listener after nulling the fragment's view
 * fields. unbind works only once: after the fragment reference is cleared, a second call throws
 * IllegalStateException.
 */
package com.lanmetro.pbook.activity.home.me.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RoundImageView;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment fragment;

  /**
   * Each of these fields keeps one clickable row, so that unbind can remove the listener from that
   * same view.
   */
  private View infoView;

  private View homeworkView;

  private View musicView;

  private View videoView;

  private View settingView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    fragment = target;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    // One local is reused for each row: find it, cast it into the fragment field, keep it, then
    // attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'onViewClicked'");
    target.llInfo = Utils.castView(view, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view rather than a fixed id, so one handler serves all five rows.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_homework, "field 'llMyHomework' and method 'onViewClicked'");
    target.llMyHomework = Utils.castView(view, R.id.ll_my_homework, "field 'llMyHomework'", LinearLayout.class);
    homeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Binds R.id.ll_course_music to the field llBriviVel, as the @BindView on that field declares;
    // the message strings name the field so a missing view can be traced to it.
    view = Utils.findRequiredView(source, R.id.ll_course_music, "field 'llBriviVel' and method 'onViewClicked'");
    target.llBriviVel = Utils.castView(view, R.id.ll_course_music, "field 'llBriviVel'", LinearLayout.class);
    musicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_course_video, "field 'llCourseVideo' and method 'onViewClicked'");
    target.llCourseVideo = Utils.castView(view, R.id.ll_course_video, "field 'llCourseVideo'", LinearLayout.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = fragment;
    // fragment is cleared first, so a second unbind throws instead of working on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.iv = null;
    target.tvAccount = null;
    target.llInfo = null;
    target.llMyHomework = null;
    target.llBriviVel = null;
    target.llCourseVideo = null;
    target.llSetting = null;

    // Listeners are removed through the stored row views, since the fragment's own fields were
    // nulled above.
    infoView.setOnClickListener(null);
    infoView = null;
    homeworkView.setOnClickListener(null);
    homeworkView = null;
    musicView.setOnClickListener(null);
    musicView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
