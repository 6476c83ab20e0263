/*
 * Binds the four views of IndividualWordListActivity by id, wires the back row's click to the
 * activity, and clears everything again on unbind. Call unbind only once, because the second call
 * throws.
 */
package com.lanmetro.pbook.activity.dictionary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IndividualWordListActivity_ViewBinding implements Unbinder {
  private IndividualWordListActivity target;

  private View llBackView;

  @UiThread
  public IndividualWordListActivity_ViewBinding(IndividualWordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndividualWordListActivity_ViewBinding(final IndividualWordListActivity target,
      View source) {
    this.target = target;

    View view;
    // The back row's debounced click calls the no-argument onViewClicked, which finishes the
    // screen.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndividualWordListActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.rv = null;
    target.srl = null;

    // Removing the listener releases its captured reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
