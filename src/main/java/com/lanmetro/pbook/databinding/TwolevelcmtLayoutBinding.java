/*
 * Wraps the twolevelcmt_layout view tree so callers get its LinearLayout root and the LinearLayout
 * with id lay_model as typed fields. Both inflate overloads build the tree and then hand it to
 * bind, which can also be called on a tree inflated elsewhere.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class TwolevelcmtLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layModel;

  private TwolevelcmtLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layModel) {
    this.rootView = rootView;
    this.layModel = layModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwolevelcmtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwolevelcmtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's LayoutParams without
    // adding the root to it. The addView below does the attaching, and throws NullPointerException
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.twolevelcmt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwolevelcmtLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lay_model;
      LinearLayout layModel = (LinearLayout) rootView.findViewById(id);
      if (layModel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new TwolevelcmtLayoutBinding((LinearLayout) rootView, layModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
