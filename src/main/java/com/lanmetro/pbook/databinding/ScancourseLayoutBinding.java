/*
 * Binds scancourse_layout: a LinearLayout root with the images album, close, flashlight and
 * hintBottom and the TextView hintTop. Each inflate overload creates the views and defers to bind.
 * bind resolves each ID beneath the root and builds the binding only when all five views are
 * present; otherwise it throws a NullPointerException naming the first absent ID. An instance
 * holds final references only and does no further lookups.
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

/**
 * The private constructor means every instance passed the checks in bind, so none of the public
 * fields is null.
 */
public final class ScancourseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView album;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView flashlight;

  @NonNull
  public final ImageView hintBottom;

  @NonNull
  public final TextView hintTop;

  private ScancourseLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView album,
      @NonNull ImageView close, @NonNull ImageView flashlight, @NonNull ImageView hintBottom,
      @NonNull TextView hintTop) {
    this.rootView = rootView;
    this.album = album;
    this.close = close;
    this.flashlight = flashlight;
    this.hintBottom = hintBottom;
    this.hintTop = hintTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScancourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScancourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens afterwards, so the inflater
    // returns the new root.
    View root = inflater.inflate(R.layout.scancourse_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScancourseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, leaving id set to the missing view's ID.
    missingId: {
      id = R.id.album;
      ImageView album = rootView.findViewById(id);
      if (album == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.flashlight;
      ImageView flashlight = rootView.findViewById(id);
      if (flashlight == null) {
        break missingId;
      }

      // The field type must match the view class the layout declares at this ID, or the assignment
      // throws ClassCastException.
      id = R.id.hint_bottom;
      ImageView hintBottom = rootView.findViewById(id);
      if (hintBottom == null) {
        break missingId;
      }

      id = R.id.hint_top;
      TextView hintTop = rootView.findViewById(id);
      if (hintTop == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view. The cast requires the root to be a
      // LinearLayout.
      return new ScancourseLayoutBinding((LinearLayout) rootView, album, close, flashlight,
          hintBottom, hintTop);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
