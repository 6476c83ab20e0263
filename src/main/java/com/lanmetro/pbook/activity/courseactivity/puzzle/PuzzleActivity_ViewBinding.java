/*
 * Connects PuzzleActivity's view fields to the views with matching ids, and sends img1 clicks to
 * onViewClicked through ButterKnife's debouncing listener. The constructor must run after the
 * layout is set, because each lookup is required and fails when its id is absent. unbind reverses
 * all of this: it nulls every field, removes the img1 listener and refuses a second call.
 */
package com.lanmetro.pbook.activity.courseactivity.puzzle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.dragpage.NoScrollViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

public class PuzzleActivity_ViewBinding implements Unbinder {
  private PuzzleActivity target;

  @UiThread
  public PuzzleActivity_ViewBinding(PuzzleActivity target) {
    // With no root given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PuzzleActivity_ViewBinding(final PuzzleActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife puts the quoted description in its error when the view is missing or of the
    // wrong type.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    // img1 is kept so that unbind can detach its click listener.
    this.sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mb = Utils.findRequiredViewAsType(source, R.id.mb, "field 'mb'", ImageView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.lay_pass_bg = Utils.findRequiredViewAsType(source, R.id.lay_pass_bg, "field 'lay_pass_bg'", RelativeLayout.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", GifImageView.class);
    target.pass_restart = Utils.findRequiredViewAsType(source, R.id.pass_restart, "field 'pass_restart'", ImageView.class);
    target.pass_ok = Utils.findRequiredViewAsType(source, R.id.pass_ok, "field 'pass_ok'", ImageView.class);
  }

  private View sourceView;

  @Override
  @CallSuper
  public void unbind() {
    PuzzleActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.img1 = null;
    target.mb = null;
    target.txt1 = null;
    target.lay_pass_bg = null;
    target.img3 = null;
    target.pass_restart = null;
    target.pass_ok = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
