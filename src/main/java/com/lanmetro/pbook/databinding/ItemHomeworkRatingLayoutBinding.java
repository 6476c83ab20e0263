/*
 * Binds the item_homework_rating_layout layout: a LinearLayout root with a TextView and a
 * RatingBar found by id. inflate builds the tree and hands its root to bind, which returns both
 * views in final fields or throws a NullPointerException naming the first missing id.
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

public final class ItemHomeworkRatingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RatingBar ratingbar;

  private ItemHomeworkRatingLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull RatingBar ratingbar) {
    this.rootView = rootView;
    this.name = name;
    this.ratingbar = ratingbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so there is no parent to turn the root's layout_ attributes into layout
   * parameters at inflation.
   */
  @NonNull
  public static ItemHomeworkRatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkRatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_homework_rating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkRatingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      // The view under R.id.ratingbar must be a RatingBar or a subclass; another class fails here
      // with ClassCastException rather than at the null check.
      RatingBar ratingbar = (RatingBar) rootView.findViewById(id);
      if (ratingbar == null) {
        break missingId;
      }

      return new ItemHomeworkRatingLayoutBinding((LinearLayout) rootView, name, ratingbar);
    }
    // Only a break reaches this point; if name is found but ratingbar is not, id holds
    // R.id.ratingbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
