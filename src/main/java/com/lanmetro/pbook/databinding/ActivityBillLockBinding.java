/*
 * Binds the activity_bill_lock layout: a LinearLayout root holding a borrow status text view and
 * an image view. The inflate methods build the tree and pass it to bind. bind looks up both
 * children by id and builds the holder only if both are present.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ActivityBillLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView borrowBookstatus;

  @NonNull
  public final ImageView imageView;

  private ActivityBillLockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView borrowBookstatus, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.borrowBookstatus = borrowBookstatus;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bill_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillLockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // borrow_bookstatus is checked first, so if both views are missing the error names it rather
      // than imageView.
      id = R.id.borrow_bookstatus;
      TextView borrowBookstatus = (TextView) rootView.findViewById(id);
      if (borrowBookstatus == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast to LinearLayout fails with ClassCastException if the layout's root is of
      // another type.
      return new ActivityBillLockBinding((LinearLayout) rootView, borrowBookstatus, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error names the missing id, such as R.id.imageView when only the status text was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
