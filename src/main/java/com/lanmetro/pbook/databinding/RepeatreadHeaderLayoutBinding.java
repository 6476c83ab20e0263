/*
 * Wraps the repeatread_header_layout layout in a holder of typed references to a LinearLayout, two
 * TextViews and three ImageViews under a RelativeLayout root. The inflate overloads inflate that
 * layout and pass the root to bind. bind resolves header_left, header_text, left_img,
 * right_one_img, right_two_img and shuoming in that order. It builds the holder only if all six
 * are present, and otherwise throws a NullPointerException naming the first ID it could not find.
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

public final class RepeatreadHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView rightOneImg;

  @NonNull
  public final ImageView rightTwoImg;

  /**
   * Bound from the ID shuoming, not from an ID matching the field name. A search for "explanation"
   * in layouts will not find it, and an error for this view shows shuoming.
   */
  @NonNull
  public final TextView explanation;

  private RepeatreadHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText, @NonNull ImageView leftImg,
      @NonNull ImageView rightOneImg, @NonNull ImageView rightTwoImg,
      @NonNull TextView explanation) {
    this.rootView = rootView;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.leftImg = leftImg;
    this.rightOneImg = rightOneImg;
    this.rightTwoImg = rightTwoImg;
    this.explanation = explanation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatreadHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatreadHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, addView is called on
    // it, so it must not be null.
    View root = inflater.inflate(R.layout.repeatread_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatreadHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it identifies the one view that
    // returned null.
    missingId: {
      id = R.id.header_left;
      LinearLayout headerLeft = (LinearLayout) rootView.findViewById(id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = (TextView) rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = (ImageView) rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.right_one_img;
      ImageView rightOneImg = (ImageView) rootView.findViewById(id);
      if (rightOneImg == null) {
        break missingId;
      }

      id = R.id.right_two_img;
      ImageView rightTwoImg = (ImageView) rootView.findViewById(id);
      if (rightTwoImg == null) {
        break missingId;
      }

      // The only lookup here whose ID differs from its field's name; renaming either side must
      // keep this mapping.
      id = R.id.shuoming;
      TextView explanation = (TextView) rootView.findViewById(id);
      if (explanation == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another type throws a
      // ClassCastException after all six children were found.
      return new RepeatreadHeaderLayoutBinding((RelativeLayout) rootView, headerLeft, headerText,
          leftImg, rightOneImg, rightTwoImg, explanation);
    }
    // For example, if every view but right_two_img is found, id equals R.id.right_two_img and the
    // message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
