/*
 * Holds the views of the multiple-choice layout in final fields, so callers reach them without
 * further lookups. Each inflate overload builds the tree and passes its root to bind. bind
 * resolves the four required ids beneath that root and either returns a filled instance or throws.
 * getRoot hands back that same root.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.NoScrollViewPager;

public final class ActivityMultipleChoiceBinding implements androidx.viewbinding.ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final android.widget.ImageView ivClose;

  @NonNull public final TextView tvPageNumber;

  @NonNull public final TextView tvTime;
  @NonNull public final NoScrollViewPager vp;

  private ActivityMultipleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull android.widget.ImageView ivClose, @NonNull TextView tvPageNumber,
      @NonNull TextView tvTime, @NonNull NoScrollViewPager vp) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvPageNumber = tvPageNumber;
    this.tvTime = tvTime;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true the inflater would return the parent
    // rather than the new view, and bind would then search and cast the wrong root. Attaching
    // happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      android.widget.ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_page_number;
      TextView tvPageNumber = rootView.findViewById(id);
      if (tvPageNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vp;
      NoScrollViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout, even when
      // all four ids were found.
      return new ActivityMultipleChoiceBinding((LinearLayout) rootView, ivClose, tvPageNumber,
          tvTime, vp);
    }
    // Only the first missing id in lookup order is named: if tv_page_number and tv_time are both
    // absent, the message reports tv_page_number in the package:id/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
