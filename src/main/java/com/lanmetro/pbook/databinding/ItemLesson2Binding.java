/*
 * Wraps item_lesson2, whose root is a CardView holding two ImageViews, three TextViews and a
 * LinearLayout. inflate builds the tree and calls bind, which resolves the ids book, booknum,
 * container, context, img and title in that order. It throws a NullPointerException naming the
 * first one missing. Two similar fields differ: cardContainer is the root CardView itself, while
 * container is a separate LinearLayout found by the container id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ItemLesson2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final TextView bookNum;

  /**
   * Same object as rootView, so getRoot() returns it too.
   */
  @NonNull
  public final CardView cardContainer;

  /**
   * A child looked up by id container, distinct from the root held in cardContainer.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView contextText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private ItemLesson2Binding(@NonNull CardView rootView, @NonNull ImageView bookImage,
      @NonNull TextView bookNum, @NonNull CardView cardContainer, @NonNull LinearLayout container,
      @NonNull TextView contextText, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.bookNum = bookNum;
    this.cardContainer = cardContainer;
    this.container = container;
    this.contextText = contextText;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLesson2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLesson2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the CardView root; the explicit addView below handles
    // attachment.
    View root = inflater.inflate(R.layout.item_lesson2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLesson2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book;
      ImageView bookImage = rootView.findViewById(id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.booknum;
      TextView bookNum = rootView.findViewById(id);
      if (bookNum == null) {
        break missingId;
      }

      // Assigned without a lookup, so it never triggers the missing-view path; a root that is not
      // a CardView throws ClassCastException here.
      CardView cardContainer = (CardView) rootView;

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.context;
      TextView contextText = rootView.findViewById(id);
      if (contextText == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemLesson2Binding((CardView) rootView, bookImage, bookNum, cardContainer,
          container, contextText, image, title);
    }
    // id holds the failing lookup; with book and booknum present but container absent, the message
    // ends in id/container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
