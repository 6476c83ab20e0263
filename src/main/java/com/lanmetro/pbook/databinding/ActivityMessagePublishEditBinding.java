/*
 * Binds the activity_message_publish_edit layout: a back icon, title and publish texts, two edit
 * fields and a plain view stored as divider. Both inflate overloads lead to bind. bind resolves
 * the six children in a fixed order and stops at the first one missing, throwing with that ID's
 * resource name.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ActivityMessagePublishEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivBack;

  /**
   * Although its ID is tv_message_name, the lookup casts to EditText, so the view in the layout
   * must be an EditText.
   */
  @NonNull
  public final EditText messageName;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stored as a plain View bound from the ID view, so any view type is accepted.
   */
  @NonNull
  public final View divider;

  private ActivityMessagePublishEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull ImageView ivBack, @NonNull EditText messageName,
      @NonNull TextView tvPublish, @NonNull TextView tvTitle, @NonNull View divider) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivBack = ivBack;
    this.messageName = messageName;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagePublishEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagePublishEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the layout root; the attach below happens
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_publish_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagePublishEditBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID still in id.
    int id;
    // Checks start with et, then iv_back; if both are absent the thrown message names et.
    missingId: {
      id = R.id.et;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_message_name;
      EditText messageName = rootView.findViewById(id);
      if (messageName == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Because the type is View, this lookup fails only when the view is absent, never on a type
      // mismatch.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; any other root type throws
      // ClassCastException.
      return new ActivityMessagePublishEditBinding((LinearLayout) rootView, editText, ivBack,
          messageName, tvPublish, tvTitle, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
