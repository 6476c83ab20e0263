/*
 * Connects the views of IndividualWordDetailActivity's layout to that activity's fields and later
 * disconnects them, following ButterKnife's Unbinder contract. The constructor looks up each view
 * by id under a root view, casts it and stores it in the target. Five of those views also get a
 * debouncing click listener that forwards to the activity's onViewClicked. unbind may be called
 * once; afterwards the target's view fields are null and those five listeners are detached.
 */
package com.lanmetro.pbook.activity.dictionary;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.NoScrollListView;

/**
 * 单词的详情页
 */
public class IndividualWordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which also marks this binding as spent.
   */
  private IndividualWordDetailActivity target;

  /**
   * These fields keep each clickable view so unbind can remove its listener after the target's own
   * field is already null.
   */
  private View llBackView;

  private View ivNextView;

  private View ivPreviouView;

  private View ivDiyView;

  private View ivRecoverView;

  @UiThread
  public IndividualWordDetailActivity_ViewBinding(IndividualWordDetailActivity target) {
    // The window's decor view is the lookup root, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndividualWordDetailActivity_ViewBinding(final IndividualWordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is absent under source, naming the field in the
    // message, so a layout missing any of these views fails at bind time instead of with a later
    // null dereference.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs onViewClicked
    // once; all five views share that one activity method, which has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_previou, "field 'ivPreviou' and method 'onViewClicked'");
    target.ivPreviou = Utils.castView(view, R.id.iv_previou, "field 'ivPreviou'", ImageView.class);
    ivPreviouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_diy, "field 'ivDiy' and method 'onViewClicked'");
    target.ivDiy = Utils.castView(view, R.id.iv_diy, "field 'ivDiy'", ImageView.class);
    ivDiyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recover, "field 'ivRecover' and method 'onViewClicked'");
    target.ivRecover = Utils.castView(view, R.id.iv_recover, "field 'ivRecover'", ImageView.class);
    ivRecoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", NoScrollListView.class);
    target.otherchildimg = Utils.findRequiredViewAsType(source, R.id.otherchildimg, "field 'otherchildimg'", ImageView.class);
    target.llSentence = Utils.findRequiredViewAsType(source, R.id.ll_sentence, "field 'llSentence'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndividualWordDetailActivity target = this.target;
    // A second call throws instead of passing silently, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.viewPager = null;
    target.llBack = null;
    target.ivNext = null;
    target.ivPreviou = null;
    target.ivDiy = null;
    target.ivRecover = null;
    target.lv = null;
    target.otherchildimg = null;
    target.llSentence = null;

    // Each listener holds the activity as target, so detaching them keeps the views from holding
    // it.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivPreviouView.setOnClickListener(null);
    ivPreviouView = null;
    ivDiyView.setOnClickListener(null);
    ivDiyView = null;
    ivRecoverView.setOnClickListener(null);
    ivRecoverView = null;
  }
}
