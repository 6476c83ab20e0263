/*
 * Holds typed references to an exercise fragment layout's image, text, audio image, and previous
 * and next images under a RelativeLayout root. inflate builds the layout and hands its root to
 * bind. bind finds the views by id in field order and throws a NullPointerException naming the
 * first one missing, so callers never see a partly filled binding.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

/**
 * A view binding class for the layout resource {@code fragment_exercise.xml}.
 */
public final class FragmentExerciseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivNext;

  private FragmentExerciseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage, @NonNull TextView tvContent, @NonNull ImageView ivAudio, @NonNull ImageView ivPrevious, @NonNull ImageView ivNext) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.ivAudio = ivAudio;
    this.ivPrevious = ivPrevious;
    this.ivNext = ivNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout's root, not parent. The optional
    // addView then attaches that root.
    View root = inflater.inflate(R.layout.fragment_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a {@link NullPointerException} naming the first required view that is missing.
   */
  @NonNull
  public static FragmentExerciseBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the failed id for the error message.
    // If iv_previous and iv_next were both absent, only iv_previous would be named.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The assignment casts to TextView, so a view of another type under this id throws
      // ClassCastException.
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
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

      // This point is reached only when all five lookups succeeded. The root must be a
      // RelativeLayout for the cast to pass.
      return new FragmentExerciseBinding((RelativeLayout) rootView, ivImage, tvContent, ivAudio, ivPrevious, ivNext);
    }
    // getResourceName converts the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
