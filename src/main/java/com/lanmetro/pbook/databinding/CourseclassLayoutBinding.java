/*
 * Binds the courseclass_layout view tree: bind finds eight child views by ID beneath a
 * LinearLayout root, including a MyGridView, and the private constructor stores them in final
 * fields. inflate builds the tree and calls bind, but bind can also wrap a tree that is already
 * inflated. A missing ID stops the process with a NullPointerException that names it, so no
 * instance is created with a null field.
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
import com.lanmetro.pbook.widget.MyGridView;

public final class CourseclassLayoutBinding implements ViewBinding {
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
   * Custom grid widget type. The lookup below casts the found view to MyGridView, so a view with
   * this ID but of another class would throw ClassCastException.
   */
  @NonNull
  public final MyGridView noScrollgridview;

  @NonNull
  public final ImageView rightOneImg;

  @NonNull
  public final ImageView rightTwoImg;

  @NonNull
  public final TextView shuoming;

  /**
   * Private: instances come only from bind, once all eight lookups have succeeded.
   */
  private CourseclassLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout desktopTaskbar, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull ImageView leftImg,
      @NonNull MyGridView noScrollgridview, @NonNull ImageView rightOneImg,
      @NonNull ImageView rightTwoImg, @NonNull TextView shuoming) {
    this.rootView = rootView;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.leftImg = leftImg;
    this.noScrollgridview = noScrollgridview;
    this.rightOneImg = rightOneImg;
    this.rightTwoImg = rightTwoImg;
    this.shuoming = shuoming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseclassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseclassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attachment is a separate step so that bind
    // receives the inflated root and not the parent. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.courseclass_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseclassLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in the order written, and each first stores its ID in id, so a break leaves id
    // naming the first absent view. Example: if header_left is absent, the second check breaks
    // before header_text is examined, and the message names header_left even if later IDs are also
    // missing.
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

      id = R.id.noScrollgridview;
      MyGridView noScrollgridview = rootView.findViewById(id);
      if (noScrollgridview == null) {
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

      return new CourseclassLayoutBinding((LinearLayout) rootView, desktopTaskbar, headerLeft,
          headerText, leftImg, noScrollgridview, rightOneImg, rightTwoImg, shuoming);
    }
    // Reached only through a break; turns the integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
