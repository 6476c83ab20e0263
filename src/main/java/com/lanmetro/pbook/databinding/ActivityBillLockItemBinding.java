/*
 * Binds the activity_bill_lock_item layout: a LinearLayout row with a check box, an image, four
 * text views, a delay-reason LinearLayout and a plain View named voteLine. The inflate overloads
 * create the row from the layout resource, optionally attach it, and hand it to bind; bind may
 * also wrap a row inflated elsewhere. bind fetches the eight children in field order and returns a
 * holder only when each one is found, so code using the fields never sees null.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ActivityBillLockItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billReason;

  @NonNull
  public final TextView billValue;

  @NonNull
  public final TextView borrowBaginfoName;

  @NonNull
  public final CheckBox checkBtn;

  @NonNull
  public final LinearLayout delayResonLin;

  @NonNull
  public final TextView delaycoupon;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as plain View, so bind takes it without a cast and accepts any view class under
   * R.id.vote_line.
   */
  @NonNull
  public final View voteLine;

  private ActivityBillLockItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billReason, @NonNull TextView billValue,
      @NonNull TextView borrowBaginfoName, @NonNull CheckBox checkBtn,
      @NonNull LinearLayout delayResonLin, @NonNull TextView delaycoupon,
      @NonNull ImageView imageView, @NonNull View voteLine) {
    this.rootView = rootView;
    this.billReason = billReason;
    this.billValue = billValue;
    this.borrowBaginfoName = borrowBaginfoName;
    this.checkBtn = checkBtn;
    this.delayResonLin = delayResonLin;
    this.delaycoupon = delaycoupon;
    this.imageView = imageView;
    this.voteLine = voteLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillLockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillLockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the row is added to parent at once, but the returned holder is
    // still bound to the row itself, not to the parent.
    View root = inflater.inflate(R.layout.activity_bill_lock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillLockItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bill_reason;
      TextView billReason = (TextView) rootView.findViewById(id);
      if (billReason == null) {
        break missingId;
      }

      id = R.id.bill_value;
      TextView billValue = (TextView) rootView.findViewById(id);
      if (billValue == null) {
        break missingId;
      }

      id = R.id.borrow_baginfo_name;
      TextView borrowBaginfoName = (TextView) rootView.findViewById(id);
      if (borrowBaginfoName == null) {
        break missingId;
      }

      id = R.id.check_btn;
      CheckBox checkBtn = (CheckBox) rootView.findViewById(id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.delay_reson_lin;
      LinearLayout delayResonLin = (LinearLayout) rootView.findViewById(id);
      if (delayResonLin == null) {
        break missingId;
      }

      id = R.id.delaycoupon;
      TextView delaycoupon = (TextView) rootView.findViewById(id);
      if (delaycoupon == null) {
        break missingId;
      }

      // R.id.imageView is the same id that ActivityBillLockBinding binds, but this lookup searches
      // only within rootView's tree, so it finds only a view in this row.
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.vote_line;
      View voteLine = rootView.findViewById(id);
      if (voteLine == null) {
        break missingId;
      }

      return new ActivityBillLockItemBinding((LinearLayout) rootView, billReason, billValue,
          borrowBaginfoName, checkBtn, delayResonLin, delaycoupon, imageView, voteLine);
    }
    // Eight lookups come before this line. For example, if only vote_line is missing, the seven
    // views before it are found and then discarded, and the message names vote_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
