/*
 * Wraps an inflated lanneno_imagelink layout as typed view references, so callers don't need
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * checks every required child, then either returns a fully populated instance or throws
 * NullPointerException naming the first absent id. Instances hold only final references to views
 * inside that one tree and keep no other state.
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

/**
 * Holds the views of R.layout.lanneno_imagelink. Only bind calls the private constructor, so
 * all six views are non-null whenever an instance exists.
 */
public final class LannenoImagelinkBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it so a caller can add
   * the whole layout to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView img;

  /**
   * Comes from R.id.img2, whose name differs from the field's, so an error for this view names
   * img2.
   */
  @NonNull
  public final ImageView secondImg;

  /**
   * Bound to R.id.txt; secondaryText below comes from R.id.txt2.
   */
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private LannenoImagelinkBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout container, @NonNull ImageView img,
      @NonNull ImageView secondImg, @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.img = img;
    this.secondImg = secondImg;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LannenoImagelinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LannenoImagelinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because with true, inflate returns the parent instead of the new
    // view, and bind needs the layout's own root. The parent is still passed so it can produce
    // matching layout params.
    View root = inflater.inflate(R.layout.lanneno_imagelink, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LannenoImagelinkBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        // The break leaves id holding the lookup that failed. For example, with cardView and
        // container found but img absent, id is R.id.img and the message names img.
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView secondImg = rootView.findViewById(id);
      if (secondImg == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView primaryText = rootView.findViewById(id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView secondaryText = rootView.findViewById(id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout, even when
      // every child was found.
      return new LannenoImagelinkBinding((LinearLayout) rootView, cardView, container, img,
          secondImg, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
