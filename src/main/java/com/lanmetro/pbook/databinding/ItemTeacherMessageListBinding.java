/*
 * Holds typed references to the item_teacher_message_list layout, whose root is a LinearLayout.
 * The inflate overloads create the view tree and hand it to bind. bind finds six required children
 * by ID, reports the first missing one, and also exposes the root a second time through the layout
 * field.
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
import com.lanmetro.pbook.customer.RoundImageView;

public final class ItemTeacherMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivModify;

  /**
   * The same object as getRoot: bind assigns it from the root view, not from an ID lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemTeacherMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView iv, @NonNull ImageView ivDelete, @NonNull ImageView ivModify,
      @NonNull LinearLayout layout, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.ivModify = ivModify;
    this.layout = layout;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches with addView afterwards. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_teacher_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherMessageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order iv, iv_delete, iv_modify, tv_content, tv_name, tv_time, and the
      // exception names only the first ID that finds nothing.
      id = R.id.iv;
      RoundImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_modify;
      ImageView ivModify = rootView.findViewById(id);
      if (ivModify == null) {
        break missingId;
      }

      // This step cannot be missing because it is the root itself, and it leaves id untouched. A
      // non-LinearLayout root throws ClassCastException here, before the last three lookups run.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemTeacherMessageListBinding((LinearLayout) rootView, iv, ivDelete, ivModify,
          layout, tvContent, tvName, tvTime);
    }
    // id still holds the failed lookup's ID, which is turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
