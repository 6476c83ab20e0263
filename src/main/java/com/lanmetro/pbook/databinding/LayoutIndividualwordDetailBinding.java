/*
 * Wraps a layout_individualword_detail view tree, giving typed access to its LinearLayout root,
 * two image views, a LinearLayout and a NoScrollListView from the project's widget package.
 * Callers either use inflate, which builds the tree from the layout resource and passes it on, or
 * call bind directly on an existing view. Either way bind resolves all four ids before
 * constructing, and throws instead of returning a partial binding.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.NoScrollListView;

public final class LayoutIndividualwordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDiy;

  @NonNull
  public final ImageView ivRecover;

  @NonNull
  public final LinearLayout llSentence;

  /**
   * Typed as the project's NoScrollListView, so the view with id lv must be that class or a
   * subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final NoScrollListView lv;

  private LayoutIndividualwordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDiy, @NonNull ImageView ivRecover, @NonNull LinearLayout llSentence,
      @NonNull NoScrollListView lv) {
    this.rootView = rootView;
    this.ivDiy = ivDiy;
    this.ivRecover = ivRecover;
    this.llSentence = llSentence;
    this.lv = lv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndividualwordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndividualwordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only supplies layout parameters; adding the view is done
    // below so bind works on the inflated root in both cases, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_individualword_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndividualwordDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_diy;
      ImageView ivDiy = rootView.findViewById(id);
      if (ivDiy == null) {
        break missingId;
      }

      id = R.id.iv_recover;
      ImageView ivRecover = rootView.findViewById(id);
      if (ivRecover == null) {
        break missingId;
      }

      id = R.id.ll_sentence;
      LinearLayout llSentence = rootView.findViewById(id);
      if (llSentence == null) {
        break missingId;
      }

      id = R.id.lv;
      NoScrollListView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; the root must itself be a LinearLayout or
      // the cast throws ClassCastException.
      return new LayoutIndividualwordDetailBinding((LinearLayout) rootView, ivDiy, ivRecover,
          llSentence, lv);
    }
    // id still holds the id of the lookup that broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
