/*
 * Gives typed access to the nine required views of activity_myvideocachelist_layout, among them a
 * SwipeRefreshLayout and a RecyclerView. Inflating goes through bind, which resolves each ID in
 * turn. It either returns a complete binding or throws for the first ID not found, so a binding
 * never holds a null view. getRoot exposes the top LinearLayout for the caller to show.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

/**
 * Every field is assigned once, in the private constructor, which bind calls only after all
 * lookups pass.
 */
public final class ActivityMyvideocachelistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final RecyclerView ryclist1;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final SwipeRefreshLayout srlay1;

  @NonNull
  public final TextView txt2;

  /**
   * Kept as a bare View, so the layout may use any widget type for R.id.view1.
   */
  @NonNull
  public final View view1;

  private ActivityMyvideocachelistLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout desktopTaskbar, @NonNull TextView headerText,
      @NonNull LinearLayout lay1, @NonNull ImageView leftImg, @NonNull RecyclerView ryclist1,
      @NonNull TextView shuoming, @NonNull SwipeRefreshLayout srlay1, @NonNull TextView txt2,
      @NonNull View view1) {
    this.rootView = rootView;
    this.desktopTaskbar = desktopTaskbar;
    this.headerText = headerText;
    this.lay1 = lay1;
    this.leftImg = leftImg;
    this.ryclist1 = ryclist1;
    this.shuoming = shuoming;
    this.srlay1 = srlay1;
    this.txt2 = txt2;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyvideocachelistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so placing getRoot() in the view hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyvideocachelistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument keeps the inflater from attaching, and a given parent only shapes
    // the root's layout params. The explicit addView below does the attaching, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_myvideocachelist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyvideocachelistLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the ID that was looked up last.
    int id;
    missingId: {
      id = R.id.desktop_taskbar;
      // findViewById searches the root and its descendants and returns the first match, so a
      // duplicated ID binds whichever view that search meets first.
      RelativeLayout desktopTaskbar = rootView.findViewById(id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = rootView.findViewById(id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.ryclist1;
      RecyclerView ryclist1 = rootView.findViewById(id);
      if (ryclist1 == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = rootView.findViewById(id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.srlay1;
      SwipeRefreshLayout srlay1 = rootView.findViewById(id);
      if (srlay1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The LinearLayout cast holds only if the layout's root element is one; otherwise it throws
      // ClassCastException.
      return new ActivityMyvideocachelistLayoutBinding((LinearLayout) rootView, desktopTaskbar,
          headerText, lay1, leftImg, ryclist1, shuoming, srlay1, txt2, view1);
    }
    // id still holds the failing lookup. For example, for a layout lacking srlay1 but having all
    // the earlier views, the exception names srlay1, and txt2 and view1 are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
