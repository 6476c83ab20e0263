/*
 * Wraps the refresh_footer layout in a holder of typed view references, so callers can reach its
 * image, progress bar and text without repeated lookups. Either inflate overload inflates the
 * layout and passes the root to bind. bind looks up each required child in a fixed order. It then
 * builds the immutable holder, or throws an exception naming the first child it could not find.
 * The root RelativeLayout is reachable both through getRoot and through rootLayout.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class RefreshFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pullToLoadImage;

  @NonNull
  public final ProgressBar pullToLoadProgress;

  @NonNull
  public final TextView pullToLoadText;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private RefreshFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView pullToLoadImage, @NonNull ProgressBar pullToLoadProgress,
      @NonNull TextView pullToLoadText, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.pullToLoadImage = pullToLoadImage;
    this.pullToLoadProgress = pullToLoadProgress;
    this.pullToLoadText = pullToLoadText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attachToRoot
    // stays false so the view is added below. attachToParent may be true only with a non-null
    // parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so after any break out of this block id
    // names the missing view. For example, if pull_to_load_image is found but
    // pull_to_load_progress is not, the message ends with the resource name of
    // pull_to_load_progress.
    missingId: {
      id = R.id.pull_to_load_image;
      ImageView pullToLoadImage = (ImageView) rootView.findViewById(id);
      if (pullToLoadImage == null) {
        break missingId;
      }

      id = R.id.pull_to_load_progress;
      ProgressBar pullToLoadProgress = (ProgressBar) rootView.findViewById(id);
      if (pullToLoadProgress == null) {
        break missingId;
      }

      id = R.id.pull_to_load_text;
      TextView pullToLoadText = (TextView) rootView.findViewById(id);
      if (pullToLoadText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException, after all three
      // children have been found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new RefreshFooterBinding((RelativeLayout) rootView, pullToLoadImage,
          pullToLoadProgress, pullToLoadText, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
