/*
 * Wraps the twoleveritem_v2_layout view tree, which has the same shape as
 * TwoleveritemLayoutBinding: a RelativeLayout root, author and info TextViews, and a radiobtn
 * view. The difference is the radiobtn type, TwolevercmtRadioBtn from
 * com.lanmetro.pbook.activity.home.pagedetails.twolevelcmt. bind looks the children up in order
 * and returns a binding only when all three are found.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.pagedetails.twolevelcmt.TwolevercmtRadioBtn;

public final class TwoleveritemV2LayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView info;

  /**
   * Declared with the pagedetails.twolevelcmt class, so code using this field sees that class's
   * members, not those of the activity.home one.
   */
  @NonNull
  public final TwolevercmtRadioBtn radioBtn;

  private TwoleveritemV2LayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView author,
      @NonNull TextView info, @NonNull TwolevercmtRadioBtn radioBtn) {
    this.rootView = rootView;
    this.author = author;
    this.info = info;
    this.radioBtn = radioBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoleveritemV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoleveritemV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.twoleveritem_v2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoleveritemV2LayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the first missing id. For
    // example, with author present and info missing, the message names info.
    missingId: {
      id = R.id.author;
      TextView author = (TextView) rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.radiobtn;
      TwolevercmtRadioBtn radioBtn = (TwolevercmtRadioBtn) rootView.findViewById(id);
      if (radioBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new TwoleveritemV2LayoutBinding((RelativeLayout) rootView, author, info, radioBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
