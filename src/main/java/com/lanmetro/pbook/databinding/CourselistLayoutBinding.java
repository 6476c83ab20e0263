/*
 * Wraps the courselist_layout tree, a LinearLayout root, with ten child references: a taskbar area
 * with header text and three images, a PullToRefreshListView, an empty-state layout and two text
 * views. inflate creates the tree and bind resolves every child, so callers get non-null fields or
 * an exception naming the first missing ID. A single binding therefore gives a screen access to
 * both the list and its empty-state views through one object.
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

public final class CourselistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final ImageView rightOneImage;

  @NonNull
  public final ImageView rightTwoImage;

  @NonNull
  public final TextView tipText;

  private CourselistLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout desktopTaskbar, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText,
      @NonNull TextView instructions, @NonNull ImageView leftImage,
      @NonNull PullToRefreshListView listView, @NonNull ImageView rightOneImage,
      @NonNull ImageView rightTwoImage, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.desktopTaskbar = desktopTaskbar;
    this.emptyLayout = emptyLayout;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.instructions = instructions;
    this.leftImage = leftImage;
    this.listView = listView;
    this.rightOneImage = rightOneImage;
    this.rightTwoImage = rightTwoImage;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourselistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourselistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to produce matching layout params. Attaching is left to
    // addView below, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.courselist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourselistLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. After a break it identifies the failing view. For
    // example, if right_two_img is absent, the first seven lookups pass and the message names
    // right_two_img.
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
      ImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      // The ID list_view also appears in coursedetails_desc_layout with a NoScrollListView.
      // Because lookups run inside this root only, this binding needs a PullToRefreshListView
      // under that ID, and another type would throw ClassCastException here.
      id = R.id.list_view;
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // emptyLayout is taken from the ID nonelay. The field name and the ID differ, so a search by
      // either name finds only one side.
      id = R.id.nonelay;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.right_one_img;
      ImageView rightOneImage = rootView.findViewById(id);
      if (rightOneImage == null) {
        break missingId;
      }

      id = R.id.right_two_img;
      ImageView rightTwoImage = rootView.findViewById(id);
      if (rightTwoImage == null) {
        break missingId;
      }

      // instructions is filled from the ID shuoming. Renaming the ID in the layout requires
      // updating this lookup too.
      id = R.id.shuoming;
      TextView instructions = rootView.findViewById(id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.text_tip_info;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // The constructor takes its arguments in field order, not lookup order. Adding or moving a
      // child view means editing the constructor, its field assignments and this call together.
      return new CourselistLayoutBinding((LinearLayout) rootView, desktopTaskbar, emptyLayout,
          headerLeft, headerText, instructions, leftImage, listView, rightOneImage, rightTwoImage,
          tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
