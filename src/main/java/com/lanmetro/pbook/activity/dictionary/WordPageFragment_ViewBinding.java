/*
 * Binds WordPageFragment's four annotated view fields from the fragment's inflated view by id, and
 * nulls them on unbind.
 */
package com.lanmetro.pbook.activity.dictionary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RoundImageView;

public class WordPageFragment_ViewBinding implements Unbinder {
  private WordPageFragment target;

  @UiThread
  public WordPageFragment_ViewBinding(WordPageFragment target, View source) {
    this.target = target;

    target.ivDiy = Utils.findRequiredViewAsType(source, R.id.iv_diy, "field 'ivDiy'", RoundImageView.class);
    target.ivSystem = Utils.findRequiredViewAsType(source, R.id.iv_system, "field 'ivSystem'", ImageView.class);
    target.tvIndividualword = Utils.findRequiredViewAsType(source, R.id.tv_individualword, "field 'tvIndividualword'", TextView.class);
    target.ivListen = Utils.findRequiredViewAsType(source, R.id.iv_listen, "field 'ivListen'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordPageFragment target = this.target;
    // Rejects a second unbind so that a double release shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDiy = null;
    target.ivSystem = null;
    target.tvIndividualword = null;
    target.ivListen = null;
  }
}
