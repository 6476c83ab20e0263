/*
 * Wraps a layout_individualword_car view tree so callers reach its root RelativeLayout and four
 * children through typed final fields instead of repeated lookups. Both inflate overloads build
 * the tree and hand it to bind. bind finds every child by id and only then calls the private
 * constructor, so an instance never exists with a missing view. A layout lacking any of the four
 * ids makes bind throw rather than return.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RoundImageView;

public final class LayoutIndividualwordCarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it under the narrower RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.iv_diy as the project's RoundImageView, so the layout must declare that class
   * for this id or the lookup's cast throws ClassCastException.
   */
  @NonNull
  public final RoundImageView ivDiy;

  @NonNull
  public final ImageView ivListen;

  @NonNull
  public final ImageView ivSystem;

  @NonNull
  public final TextView tvIndividualword;

  private LayoutIndividualwordCarBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivDiy, @NonNull ImageView ivListen, @NonNull ImageView ivSystem,
      @NonNull TextView tvIndividualword) {
    this.rootView = rootView;
    this.ivDiy = ivDiy;
    this.ivListen = ivListen;
    this.ivSystem = ivSystem;
    this.tvIndividualword = tvIndividualword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndividualwordCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndividualwordCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards lets the parent supply layout
    // parameters while bind still receives the inflated root itself; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_individualword_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIndividualwordCarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_diy;
      RoundImageView ivDiy = rootView.findViewById(id);
      if (ivDiy == null) {
        break missingId;
      }

      id = R.id.iv_listen;
      ImageView ivListen = rootView.findViewById(id);
      if (ivListen == null) {
        break missingId;
      }

      id = R.id.iv_system;
      ImageView ivSystem = rootView.findViewById(id);
      if (ivSystem == null) {
        break missingId;
      }

      id = R.id.tv_individualword;
      TextView tvIndividualword = rootView.findViewById(id);
      if (tvIndividualword == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutIndividualwordCarBinding((RelativeLayout) rootView, ivDiy, ivListen,
          ivSystem, tvIndividualword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
