/*
 * Gives typed, final references to nine child views of the activity_zhifu layout, whose root is a
 * LinearLayout. The two inflate methods inflate that layout and pass the result to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first id that was not found.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;


/**
 * The private constructor means bind is the only way in, so a caller holding a binding can use
 * every field without null checks.
 */
public final class ActivityZhifuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox check1;

  @NonNull
  public final CheckBox check2;

  @NonNull
  public final TextView payReason;

  @NonNull
  public final TextView payValue;

  @NonNull
  public final TextView textTransferStation;

  /**
   * voteLine is bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View voteLine;

  @NonNull
  public final LinearLayout weiLin;

  @NonNull
  public final Button zhifuButton;

  @NonNull
  public final LinearLayout zhifuLin;

  private ActivityZhifuBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check1,
      @NonNull CheckBox check2, @NonNull TextView payReason, @NonNull TextView payValue,
      @NonNull TextView textTransferStation, @NonNull View voteLine, @NonNull LinearLayout weiLin,
      @NonNull Button zhifuButton, @NonNull LinearLayout zhifuLin) {
    this.rootView = rootView;
    this.check1 = check1;
    this.check2 = check2;
    this.payReason = payReason;
    this.payValue = payValue;
    this.textTransferStation = textTransferStation;
    this.voteLine = voteLine;
    this.weiLin = weiLin;
    this.zhifuButton = zhifuButton;
    this.zhifuLin = zhifuLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhifuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhifuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when parent is non-null it still uses it to build
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_zhifu, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhifuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // check1 is looked up first, so if it is missing the exception names check1 whatever other
      // views are also absent.
      id = R.id.check1;
      CheckBox check1 = rootView.findViewById(id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check2;
      CheckBox check2 = rootView.findViewById(id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.pay_reason;
      TextView payReason = rootView.findViewById(id);
      if (payReason == null) {
        break missingId;
      }

      id = R.id.pay_value;
      TextView payValue = rootView.findViewById(id);
      if (payValue == null) {
        break missingId;
      }

      id = R.id.text_transfer_station;
      TextView textTransferStation = rootView.findViewById(id);
      if (textTransferStation == null) {
        break missingId;
      }

      id = R.id.vote_line;
      View voteLine = rootView.findViewById(id);
      if (voteLine == null) {
        break missingId;
      }

      id = R.id.wei_lin;
      LinearLayout weiLin = rootView.findViewById(id);
      if (weiLin == null) {
        break missingId;
      }

      id = R.id.zhifu_button;
      Button zhifuButton = rootView.findViewById(id);
      if (zhifuButton == null) {
        break missingId;
      }

      id = R.id.zhifu_lin;
      LinearLayout zhifuLin = rootView.findViewById(id);
      if (zhifuLin == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a LinearLayout.
      return new ActivityZhifuBinding((LinearLayout) rootView, check1, check2, payReason, payValue,
          textTransferStation, voteLine, weiLin, zhifuButton, zhifuLin);
    }
    // getResourceName converts the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
