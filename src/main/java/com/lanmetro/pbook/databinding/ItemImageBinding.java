/*
 * Wraps item_image, a RelativeLayout root with an ImageView under id iv and a RoundImageView under
 * id iv_answer. These are the same two ids and field set as ItemImageAnswerBinding, but from a
 * different layout resource. Both inflate overloads end in bind, which looks the children up in
 * that order and throws on the first one missing. container is not looked up; it is the root cast
 * again, so it equals getRoot().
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

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundImageView imageAnswer;

  @NonNull
  public final RelativeLayout container;

  private ItemImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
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
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; adding to parent is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_answer;
      RoundImageView imageAnswer = rootView.findViewById(id);
      if (imageAnswer == null) {
        break missingId;
      }

      // The cast is not checked against an id, so a root that is not a RelativeLayout fails here
      // with ClassCastException instead of the missing-view message.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ItemImageBinding((RelativeLayout) rootView, image, imageAnswer, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
