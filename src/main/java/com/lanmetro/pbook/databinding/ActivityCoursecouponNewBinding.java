/*
 * Binds the activity_coursecoupon_new layout to six final view fields under a LinearLayout root.
 * inflate builds the tree without attaching it, optionally adds it to the given parent, and
 * returns bind's result. bind resolves each id in turn and throws for the first one that is
 * absent, so a returned instance has every field set.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ActivityCoursecouponNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Declared TextView though named like a button; bind accepts any view under btn_click that is a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnClick;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  /**
   * Read from R.id.editinfo, whose spelling differs from the field name.
   */
  @NonNull
  public final EditText editInfo;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView leftImg;

  private ActivityCoursecouponNewBinding(@NonNull LinearLayout root, @NonNull TextView btnClick,
      @NonNull RelativeLayout desktopTaskbar, @NonNull EditText editInfo,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText, @NonNull ImageView leftImg) {
    this.root = root;
    this.btnClick = btnClick;
    this.desktopTaskbar = desktopTaskbar;
    this.editInfo = editInfo;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.leftImg = leftImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCoursecouponNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursecouponNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root and not the parent;
    // passing the parent still lets it supply layout params.
    View root = inflater.inflate(R.layout.activity_coursecoupon_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursecouponNewBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in this order, so if both header_left and left_img are missing, only
    // header_left is reported.
    missingId: {
      id = R.id.btn_click;
      TextView btnClick = rootView.findViewById(id);
      if (btnClick == null) {
        break missingId;
      }

      id = R.id.desktop_taskbar;
      RelativeLayout desktopTaskbar = rootView.findViewById(id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.editinfo;
      EditText editInfo = rootView.findViewById(id);
      if (editInfo == null) {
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

      return new ActivityCoursecouponNewBinding((LinearLayout) rootView, btnClick, desktopTaskbar,
          editInfo, headerLeft, headerText, leftImg);
    }
    // Runs only after a break; the resource name of the missing id makes the NullPointerException
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
