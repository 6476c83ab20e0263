/*
 * Holds typed references to the exercise activity layout's background image, close image and
 * pager, all under a RelativeLayout root. inflate builds the layout and passes it to bind. bind
 * looks up each view by id and throws at once if any is absent, so callers can use the fields
 * without null checks.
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
import androidx.viewpager.widget.ViewPager;

import com.lanmetro.pbook.R;

/**
 * A view binding class for the layout resource {@code activity_exercise.xml}.
 */
public final class ActivityExerciseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ViewPager viewPager;

  private ActivityExerciseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView background, @NonNull ImageView close, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.background = background;
    this.close = close;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root and uses parent only for layout params.
    // Attaching is done separately so that bind still receives that root.
    View root = inflater.inflate(R.layout.activity_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a {@link NullPointerException} naming the first required view that is missing.
   */
  @NonNull
  public static ActivityExerciseBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of the block lets the code below name the
    // view that was not found. Reaching the return means every view was found.
    missingId: {
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityExerciseBinding((RelativeLayout) rootView, background, close, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
