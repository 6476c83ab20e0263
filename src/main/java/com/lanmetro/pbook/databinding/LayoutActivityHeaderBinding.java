/*
 * Gives typed access to the layout_activity_header layout, which has a RelativeLayout root.
 * inflate builds the tree and passes the root to bind, which finds ll_back, tv_other and tv_title
 * in that order and throws an exception naming the first one that is absent. The rlHead field is
 * the root itself, not a separate child, so rlHead and getRoot() return the same object.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class LayoutActivityHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTitle;

  private LayoutActivityHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBack, @NonNull RelativeLayout rlHead, @NonNull TextView tvOther,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.rlHead = rlHead;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done below so that bind receives this
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.layout_activity_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityHeaderBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still holding that lookup's id. For example, if ll_back
    // is found but tv_other is not, the exception names tv_other and tv_title is never searched.
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      // rlHead comes from the root by a cast, not by findViewById, so it can never be missing;
      // that is why no id is set before it.
      RelativeLayout rlHead = (RelativeLayout) rootView;

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root is passed both as the root and as
      // rlHead.
      return new LayoutActivityHeaderBinding((RelativeLayout) rootView, llBack, rlHead, tvOther,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
