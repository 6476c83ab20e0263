/*
 * Wraps item_image_answer, a RelativeLayout root holding an ImageView under id iv and a
 * RoundImageView under id iv_answer. inflate builds the tree, optionally adds it to a parent, then
 * calls bind. bind resolves the two children in order and throws a NullPointerException naming the
 * first id it cannot find. The container field is the root itself, so it and getRoot() return one
 * view.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RoundImageView;

public final class ItemImageAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundImageView imageAnswer;

  @NonNull
  public final RelativeLayout container;

  private ItemImageAnswerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RoundImageView imageAnswer, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.image = image;
    this.imageAnswer = imageAnswer;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_* attributes have no parent to resolve
    // against until the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // id is reassigned before every lookup so the error path reports the one that failed: with
      // iv present but iv_answer absent, the message ends in id/iv_answer.
      id = R.id.iv_answer;
      RoundImageView imageAnswer = rootView.findViewById(id);
      if (imageAnswer == null) {
        break missingId;
      }

      RelativeLayout container = (RelativeLayout) rootView;

      return new ItemImageAnswerBinding((RelativeLayout) rootView, image, imageAnswer, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
