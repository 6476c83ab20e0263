/*
 * Gives typed access to the views of R.layout.selectcity_layout so callers do not repeat
 * findViewById calls. Both inflate overloads build the view tree and pass it to bind, which is the
 * only caller of the private constructor. bind looks up all eight child views by id in a fixed
 * order and stops at the first one that is absent, so any binding it returns has every field set.
 * getRoot hands back the LinearLayout that the tree was built on, which is the view a caller adds
 * or sets as content.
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

public final class SelectcityLayoutBinding implements ViewBinding {
  /**
   * Holds the root that bind received; bind casts it to LinearLayout, so a root of any other class
   * fails with ClassCastException before an instance exists.
   */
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

  @NonNull
  public final ImageView rightOneImg;

  @NonNull
  public final ImageView rightTwoImg;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final TextView textHomeCity;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private SelectcityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout desktopTaskbar, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull ImageView leftImg, @NonNull ImageView rightOneImg,
      @NonNull ImageView rightTwoImg, @NonNull TextView shuoming, @NonNull TextView textHomeCity) {
    this.rootView = rootView;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.leftImg = leftImg;
    this.rightOneImg = rightOneImg;
    this.rightTwoImg = rightTwoImg;
    this.shuoming = shuoming;
    this.textHomeCity = textHomeCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectcityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectcityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view; the add happens below, and with attachToParent true a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.selectcity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectcityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so a break leaves id naming the first absent
    // view; if both header_text and shuoming are missing, only header_text is reported because the
    // search stops there.
    missingId: {
      id = R.id.desktop_taskbar;
      // findViewById searches rootView and its descendants, and the assignment to a typed local
      // casts the result, so a view of the wrong class throws ClassCastException rather than
      // taking the missing-view path.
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

      id = R.id.text_home_city;
      TextView textHomeCity = rootView.findViewById(id);
      if (textHomeCity == null) {
        break missingId;
      }

      return new SelectcityLayoutBinding((LinearLayout) rootView, desktopTaskbar, headerLeft,
          headerText, leftImg, rightOneImg, rightTwoImg, shuoming, textHomeCity);
    }
    // Reached only by a break, so id is always the failed lookup; it is turned into its resource
    // name so the message names the view instead of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
