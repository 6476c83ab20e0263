/*
 * Looks up the views of an IndividualWordDiyActivity layout by id, casts each to its widget type
 * and stores it in the activity's fields, then clears those fields on unbind. Only the back row
 * gets a click handler: its debounced listener passes the clicked view to the activity's
 * onViewClicked. That view is also kept in llBackView so unbind can detach the listener. Build one
 * instance per bound layout and call unbind once, because a second call throws.
 */
package com.lanmetro.pbook.activity.dictionary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RoundImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IndividualWordDiyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private IndividualWordDiyActivity target;

  /**
   * Held apart from target.llBack so the listener can still be removed after the activity's fields
   * are nulled.
   */
  private View llBackView;

  @UiThread
  public IndividualWordDiyActivity_ViewBinding(IndividualWordDiyActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndividualWordDiyActivity_ViewBinding(final IndividualWordDiyActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails if the id is absent; the description names the field and method that need the view.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Debounced, so rapid repeated taps reach onViewClicked once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIndividualwordHome = Utils.findRequiredViewAsType(source, R.id.iv_individualword_home, "field 'ivIndividualwordHome'", RoundImageView.class);
    target.rlDiy = Utils.findRequiredViewAsType(source, R.id.rl_diy, "field 'rlDiy'", RelativeLayout.class);
    target.tvIndividualword = Utils.findRequiredViewAsType(source, R.id.tv_individualword, "field 'tvIndividualword'", TextView.class);
    target.llIndividualword = Utils.findRequiredViewAsType(source, R.id.ll_individualword, "field 'llIndividualword'", LinearLayout.class);
    target.txtMyrecord = Utils.findRequiredViewAsType(source, R.id.txt_myrecord, "field 'txtMyrecord'", TextView.class);
    target.imgMyrecord = Utils.findRequiredViewAsType(source, R.id.img_myrecord, "field 'imgMyrecord'", ImageView.class);
    target.playingLeftime = Utils.findRequiredViewAsType(source, R.id.playing_leftime, "field 'playingLeftime'", TextView.class);
    target.txtDomyrecord = Utils.findRequiredViewAsType(source, R.id.txt_domyrecord, "field 'txtDomyrecord'", TextView.class);
    target.imgDorecord = Utils.findRequiredViewAsType(source, R.id.img_dorecord, "field 'imgDorecord'", ImageView.class);
    target.dorecodingLeftime = Utils.findRequiredViewAsType(source, R.id.dorecoding_leftime, "field 'dorecodingLeftime'", TextView.class);
    target.layDorecording = Utils.findRequiredViewAsType(source, R.id.lay_dorecording, "field 'layDorecording'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndividualWordDiyActivity target = this.target;
    // Reading and then nulling target makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.ivIndividualwordHome = null;
    target.rlDiy = null;
    target.tvIndividualword = null;
    target.llIndividualword = null;
    target.txtMyrecord = null;
    target.imgMyrecord = null;
    target.playingLeftime = null;
    target.txtDomyrecord = null;
    target.imgDorecord = null;
    target.dorecodingLeftime = null;
    target.layDorecording = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
