/*
 * Wraps the inflated no-info layout, a LinearLayout root holding one required TextView, so callers
 * reach textTipInfo without a lookup of their own. Both inflate overloads load the layout and pass
 * it to bind, which finds the child once and keeps it in a final field. bind can also be called on
 * a view already inflated from this layout.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class HomeworkrecordNoneinfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView textTipInfo;

  private HomeworkrecordNoneinfoLayoutBinding(@NonNull LinearLayout root,
      @NonNull TextView textTipInfo) {
    this.root = root;
    this.textTipInfo = textTipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeworkrecordNoneinfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkrecordNoneinfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated view rather than the parent, while parent
    // still supplies layout params; the addView below attaches it. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.homeworkrecord_noneinfo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkrecordNoneinfoLayoutBinding bind(@NonNull View rootView) {
    // A missing required child view ends in an exception naming its resource id.
    int id;
    missingId: {
      id = R.id.text_tip_info;
      TextView textTipInfo = (TextView) rootView.findViewById(id);
      if (textTipInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException, not with the missing-view message.
      return new HomeworkrecordNoneinfoLayoutBinding((LinearLayout) rootView, textTipInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
