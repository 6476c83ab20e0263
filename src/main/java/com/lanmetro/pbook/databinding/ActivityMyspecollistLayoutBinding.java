/*
 * Holds typed references to the ten views that activity_myspecollist_layout must contain,
 * including a PullToRefreshListView, so callers need no further lookups. Inflation always flows
 * into bind, which checks each ID in a fixed order. It stops at the first absent one and throws
 * with that ID's resource name instead of building a partial binding. getRoot returns the same
 * LinearLayout that bind received.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.PullToRefreshListView;

/**
 * The binding cannot change once built: the constructor is private and runs only after all ten
 * lookups succeed, so no field is ever null.
 */
public final class ActivityMyspecollistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView leftImg;

  /**
   * findViewById infers its return type from this declaration, so a view of another class under
   * R.id.list_view raises ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final LinearLayout nonelay;

  @NonNull
  public final ImageView rightOneImg;

  @NonNull
  public final ImageView rightTwoImg;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final TextView textTipInfo;

  private ActivityMyspecollistLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout desktopTaskbar, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull ImageView leftImg,
      @NonNull PullToRefreshListView listView, @NonNull LinearLayout nonelay,
      @NonNull ImageView rightOneImg, @NonNull ImageView rightTwoImg, @NonNull TextView shuoming,
      @NonNull TextView textTipInfo) {
    this.rootView = rootView;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.leftImg = leftImg;
    this.listView = listView;
    this.nonelay = nonelay;
    this.rightOneImg = rightOneImg;
    this.rightTwoImg = rightTwoImg;
    this.shuoming = shuoming;
    this.textTipInfo = textTipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyspecollistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent and no attachment, so the returned root carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyspecollistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent generate layout params for the root
    // without adding it; the add, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_myspecollist_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true; a null parent fails here
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyspecollistLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the ID that was looked up last.
    int id;
    missingId: {
      id = R.id.desktop_taskbar;
      RelativeLayout desktopTaskbar = rootView.findViewById(id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.header_left;
      LinearLayout headerLeft = rootView.findViewById(id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.list_view;
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nonelay;
      LinearLayout nonelay = rootView.findViewById(id);
      if (nonelay == null) {
        break missingId;
      }

      id = R.id.right_one_img;
      ImageView rightOneImg = rootView.findViewById(id);
      if (rightOneImg == null) {
        break missingId;
      }

      id = R.id.right_two_img;
      ImageView rightTwoImg = rootView.findViewById(id);
      if (rightTwoImg == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = rootView.findViewById(id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.text_tip_info;
      TextView textTipInfo = rootView.findViewById(id);
      if (textTipInfo == null) {
        break missingId;
      }

      // This is reached only when all ten views exist, and the cast assumes the layout's root
      // element is a LinearLayout.
      return new ActivityMyspecollistLayoutBinding((LinearLayout) rootView, desktopTaskbar,
          headerLeft, headerText, leftImg, listView, nonelay, rightOneImg, rightTwoImg, shuoming,
          textTipInfo);
    }
    // Lookups stop at the first null, so only one ID is reported even if several are absent. For
    // example, with right_one_img and shuoming both missing, only right_one_img is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
