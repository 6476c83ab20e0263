/*
 * Holds typed references to an exercise fragment layout's image, span text view, and previous and
 * next images under a RelativeLayout root. inflate creates the layout and hands it to bind. bind
 * checks each id in turn and throws a NullPointerException naming the first one absent, so a
 * returned binding has every field set.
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
import com.lanmetro.pbook.activity.courseactivity.garbedor.doer.SpanTextView;

/**
 * A view binding class for the layout resource {@code fragment_exercise2_2.xml}.
 */
public final class FragmentExercise22Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final SpanTextView tv;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivNext;

  private FragmentExercise22Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage, @NonNull SpanTextView tv, @NonNull ImageView ivPrevious, @NonNull ImageView ivNext) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tv = tv;
    this.ivPrevious = ivPrevious;
    this.ivNext = ivNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExercise22Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExercise22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's root, which bind needs.
    // Attaching happens afterwards, only on request.
    View root = inflater.inflate(R.layout.fragment_exercise2_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a {@link NullPointerException} naming the first required view that is missing.
   */
  @NonNull
  public static FragmentExercise22Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still holds the id that failed and the
    // message can name it.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv;
      // The found view is cast to SpanTextView on assignment, so a view of another type under this
      // id throws ClassCastException.
      SpanTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = rootView.findViewById(id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new FragmentExercise22Binding((RelativeLayout) rootView, ivImage, tv, ivPrevious, ivNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
