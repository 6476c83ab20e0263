/*
 * Binds the views of the shakepage_layout layout to typed fields on a RelativeLayout root. Callers
 * inflate through either inflate overload, or hand an existing root to bind. bind looks up six
 * views by ID in a fixed order and creates the binding only if every one is found. The first miss
 * throws a NullPointerException that names that resource.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.audiorecord.widget.AudioImageView;

public final class ShakepageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LinearLayout initLayout;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * Typed as the custom AudioImageView. findViewById's result is cast on assignment, so a plain
   * ImageView under soundimg would throw ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final AudioImageView soundImage;

  private ShakepageLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImage,
      @NonNull TextView hint, @NonNull LinearLayout initLayout, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull AudioImageView soundImage) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.hint = hint;
    this.initLayout = initLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.soundImage = soundImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShakepageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets a detached view and must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShakepageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; the parent
    // only supplies LayoutParams, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.shakepage_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShakepageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the throw. id keeps the last ID tried, so with
    // closesu present and hint absent, the message names hint.
    missingId: {
      id = R.id.closesu;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.init_lay;
      LinearLayout initLayout = rootView.findViewById(id);
      if (initLayout == null) {
        break missingId;
      }

      id = R.id.leftimg;
      ImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.rightimg;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.soundimg;
      AudioImageView soundImage = rootView.findViewById(id);
      if (soundImage == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a root of another type fails with
      // ClassCastException at this point.
      return new ShakepageLayoutBinding((RelativeLayout) rootView, closeImage, hint, initLayout,
          leftImage, rightImage, soundImage);
    }
    // Converts the failing numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
