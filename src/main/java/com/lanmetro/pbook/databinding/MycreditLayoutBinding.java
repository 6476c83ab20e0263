/*
 * Binds the views of the mycredit_layout resource, rooted at a LinearLayout, into sixteen public
 * final fields, three of which use the project widget types NoScrollListView, MyScrollView and
 * TryRefreshableView. Inflating through either inflate method always ends in bind, which may also
 * be called on an existing root. bind tries each ID in a fixed order and throws a
 * NullPointerException carrying the resource name of the first absent one. An instance therefore
 * exists only when every field is non-null, and the references never change afterwards.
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
import com.lanmetro.pbook.widget.MyScrollView;
import com.lanmetro.pbook.widget.NoScrollListView;
import com.lanmetro.pbook.widget.TryRefreshableView;

public final class MycreditLayoutBinding implements ViewBinding {
  /**
   * Root view handed to bind; getRoot returns this same object for the life of the binding.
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
  public final ImageView img;

  @NonNull
  public final TextView info;

  @NonNull
  public final View laygreen;

  @NonNull
  public final View laygreen1;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final NoScrollListView listview;

  @NonNull
  public final ImageView rightOneImg;

  @NonNull
  public final ImageView rightTwoImg;

  @NonNull
  public final MyScrollView scroll;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TryRefreshableView trymyRV;

  @NonNull
  public final View userCreditLine;

  /**
   * Private, so bind is the only way in, and the non-null contract on each field rests on its
   * checks.
   */
  private MycreditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout desktopTaskbar, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull ImageView img, @NonNull TextView info,
      @NonNull View laygreen, @NonNull View laygreen1, @NonNull ImageView leftImg,
      @NonNull NoScrollListView listview, @NonNull ImageView rightOneImg,
      @NonNull ImageView rightTwoImg, @NonNull MyScrollView scroll, @NonNull TextView shuoming,
      @NonNull TextView text1, @NonNull TryRefreshableView trymyRV, @NonNull View userCreditLine) {
    this.rootView = rootView;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.img = img;
    this.info = info;
    this.laygreen = laygreen;
    this.laygreen1 = laygreen1;
    this.leftImg = leftImg;
    this.listview = listview;
    this.rightOneImg = rightOneImg;
    this.rightTwoImg = rightTwoImg;
    this.scroll = scroll;
    this.shuoming = shuoming;
    this.text1 = text1;
    this.trymyRV = trymyRV;
    this.userCreditLine = userCreditLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root's layout_ attributes give no LayoutParams until
   * the caller attaches it.
   */
  @NonNull
  public static MycreditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MycreditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, since attaching would make it return parent rather than the
    // layout root. Giving it parent still yields matching LayoutParams.
    View root = inflater.inflate(R.layout.mycredit_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView itself and then its descendants and returns the first match, so
   * with a duplicated ID the earlier view in that search is the one bound.
   */
  @NonNull
  public static MycreditLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block and is reported.
    int id;
    // id is reassigned before each lookup and read after the block, so a break leaves it on the
    // view that failed. For example, an absent info means laygreen through userCreditLine are
    // never looked up.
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

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.laygreen;
      View laygreen = rootView.findViewById(id);
      if (laygreen == null) {
        break missingId;
      }

      id = R.id.laygreen1;
      View laygreen1 = rootView.findViewById(id);
      if (laygreen1 == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.listview;
      // findViewById is generic, so the assignment casts the found view. A view with this ID that
      // is not a NoScrollListView raises ClassCastException instead of the missing-view error.
      NoScrollListView listview = rootView.findViewById(id);
      if (listview == null) {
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

      id = R.id.scroll;
      MyScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = rootView.findViewById(id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.trymyRV;
      TryRefreshableView trymyRV = rootView.findViewById(id);
      if (trymyRV == null) {
        break missingId;
      }

      id = R.id.user_credit_line;
      View userCreditLine = rootView.findViewById(id);
      if (userCreditLine == null) {
        break missingId;
      }

      // All sixteen views were found; rootView must be a LinearLayout for this cast to succeed.
      return new MycreditLayoutBinding((LinearLayout) rootView, desktopTaskbar, headerLeft,
          headerText, img, info, laygreen, laygreen1, leftImg, listview, rightOneImg, rightTwoImg,
          scroll, shuoming, text1, trymyRV, userCreditLine);
    }
    // Converts the failing integer ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
