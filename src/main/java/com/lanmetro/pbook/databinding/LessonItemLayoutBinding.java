/*
 * Holds typed references to the eight child views of R.layout.lesson_item_layout under a
 * LinearLayout root. inflate creates the tree and passes its root to bind. bind finds each child
 * by id in declaration order and either throws a NullPointerException naming the first missing id
 * or passes all eight to the private constructor. Fields are final and set only once, so a binding
 * always refers to the tree it was built from.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class LessonItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView lesItemApproval;

  @NonNull
  public final ImageView lesItemImgPic;

  @NonNull
  public final TextView lesItemInfoName;

  @NonNull
  public final TextView lesItemInfoUser;

  @NonNull
  public final ImageView lesItemUser;

  /**
   * The first five parameters are all ImageView and are followed by two TextViews, so the argument
   * order in bind's call must stay aligned with this list or views end up in the wrong fields
   * without a compile error.
   */
  private LessonItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView lesItemApproval,
      @NonNull ImageView lesItemImgPic, @NonNull TextView lesItemInfoName,
      @NonNull TextView lesItemInfoUser, @NonNull ImageView lesItemUser) {
    this.rootView = rootView;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.lesItemApproval = lesItemApproval;
    this.lesItemImgPic = lesItemImgPic;
    this.lesItemInfoName = lesItemInfoName;
    this.lesItemInfoUser = lesItemInfoUser;
    this.lesItemUser = lesItemUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so the returned view is this layout's root whether or
    // not attachToParent is set.
    View root = inflater.inflate(R.layout.lesson_item_layout, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException; when false, the
    // caller is responsible for adding getRoot().
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup exit with a single break while id still holds the failing
    // value.
    missingId: {
      // Each lookup searches the whole subtree under rootView; a null result skips every later
      // lookup and the constructor.
      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = rootView.findViewById(id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.les_item_approval;
      ImageView lesItemApproval = rootView.findViewById(id);
      if (lesItemApproval == null) {
        break missingId;
      }

      id = R.id.les_item_img_pic;
      ImageView lesItemImgPic = rootView.findViewById(id);
      if (lesItemImgPic == null) {
        break missingId;
      }

      id = R.id.les_item_info_name;
      TextView lesItemInfoName = rootView.findViewById(id);
      if (lesItemInfoName == null) {
        break missingId;
      }

      id = R.id.les_item_info_user;
      TextView lesItemInfoUser = rootView.findViewById(id);
      if (lesItemInfoUser == null) {
        break missingId;
      }

      id = R.id.les_item_user;
      ImageView lesItemUser = rootView.findViewById(id);
      if (lesItemUser == null) {
        break missingId;
      }

      // The root is cast only here, after all eight children are found, so a root of the wrong
      // type fails with ClassCastException only when no child is missing.
      return new LessonItemLayoutBinding((LinearLayout) rootView, img2, img3, img4, lesItemApproval,
          lesItemImgPic, lesItemInfoName, lesItemInfoUser, lesItemUser);
    }
    // Example: if img2 through les_item_info_name exist but les_item_info_user does not, id is
    // R.id.les_item_info_user and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
