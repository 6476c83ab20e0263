/*
 * Binds the views of the layout_edit_audio layout to typed fields: inflate builds the view tree
 * and hands its root to bind, which looks up the delete ImageView and the WikiRadioBtn by id and
 * either returns a binding holding them or throws. The binding only holds references, so it stays
 * tied to that one inflated tree.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.classmanage.customer.WikiRadioBtn;

public final class LayoutEditAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final WikiRadioBtn radioBtn;

  private LayoutEditAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull WikiRadioBtn radioBtn) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.radioBtn = radioBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return parent instead of the
    // layout's root, and bind would search and cast the wrong view; the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_edit_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.radio_btn;
      WikiRadioBtn radioBtn = rootView.findViewById(id);
      if (radioBtn == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout but
      // has both children throws ClassCastException here.
      return new LayoutEditAudioBinding((LinearLayout) rootView, ivDelete, radioBtn);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name such as
    // <package>:id/radio_btn for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
