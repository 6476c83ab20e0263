/*
 * Gives typed access to the item_comment layout, a LinearLayout with a RoundImageView, a
 * WikiRadioBtn and four text views. inflate builds the tree and hands it to bind, which resolves
 * the children one by one by id. bind returns a binding with final references to all of them, or
 * throws naming the first id that was absent. The binding keeps no other state.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.classmanage.customer.WikiRadioBtn;
import com.lanmetro.pbook.customer.RoundImageView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WikiRadioBtn radioButton;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  private ItemCommentBinding(@NonNull LinearLayout root, @NonNull RoundImageView avatar,
      @NonNull LinearLayout container, @NonNull WikiRadioBtn radioButton,
      @NonNull TextView comment, @NonNull TextView delete, @NonNull TextView time,
      @NonNull TextView userName) {
    this.root = root;
    this.avatar = avatar;
    this.container = container;
    this.radioButton = radioButton;
    this.comment = comment;
    this.delete = delete;
    this.time = time;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params, while the
    // returned view stays the layout's own top view.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow a fixed order: iv, radio_btn, tv_comment, tv_delete, tv_time, tv_user_name.
      // id tracks the last one tried, so with tv_delete and tv_time both missing the message names
      // tv_delete.
      id = R.id.iv;
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // container is the top view cast, not a child lookup, so it and getRoot() return the same
      // object.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.radio_btn;
      // The found view is assigned to WikiRadioBtn without a type check, so a different view type
      // under radio_btn fails here with ClassCastException.
      WikiRadioBtn radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new ItemCommentBinding((LinearLayout) rootView, avatar, container, radioButton,
          comment, delete, time, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
