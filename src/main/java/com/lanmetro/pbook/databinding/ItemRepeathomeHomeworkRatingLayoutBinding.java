/*
 * Binds item_repeathome_homework_rating_layout, a LinearLayout root holding one TextView and one
 * RatingBar, to typed final fields. inflate builds the tree and delegates to bind. bind finds both
 * views once and, if either id is absent, throws an error naming it.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ItemRepeathomeHomeworkRatingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the layout id name, so the field name and the id name differ. Searching for one
   * will not turn up the other.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final RatingBar ratingBar;

  private ItemRepeathomeHomeworkRatingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameText, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepeathomeHomeworkRatingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepeathomeHomeworkRatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-derived LayoutParams, and the
    // call still returns the inflated root for bind.
    View root = inflater.inflate(R.layout.item_repeathome_homework_rating_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepeathomeHomeworkRatingLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // name is checked before ratingbar, so when both are missing the error names name.
    missingId: {
      id = R.id.name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemRepeathomeHomeworkRatingLayoutBinding((LinearLayout) rootView, nameText,
          ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
