/*
 * Holds typed references to a video exercise layout's container, touch view, controller and replay
 * image under a RelativeLayout root. inflate creates the layout and passes its root to bind. bind
 * looks up each id in field order and throws at the first one absent, naming it, so every field of
 * a returned binding is set.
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
import com.lanmetro.pbook.activity.courseactivity.tflow.exercise.customer.ExerciseVideoController;

/**
 * A view binding class for the layout resource {@code fragment_exercise4.xml}.
 */
public final class FragmentExercise4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout videoContainer;

  @NonNull
  public final View touchView;

  @NonNull
  public final ExerciseVideoController videoController;

  @NonNull
  public final ImageView replayButton;

  private FragmentExercise4Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout videoContainer, @NonNull View touchView, @NonNull ExerciseVideoController videoController, @NonNull ImageView replayButton) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
    this.touchView = touchView;
    this.videoController = videoController;
    this.replayButton = replayButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExercise4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExercise4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root and uses parent only for layout params.
    // The root is attached afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exercise4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a {@link NullPointerException} naming the first required view that is missing.
   */
  @NonNull
  public static FragmentExercise4Binding bind(@NonNull View rootView) {
    int id;
    // The label block ends either in the return below, when all four views are found, or in a
    // break that leaves id set to the view that was not found.
    missingId: {
      id = R.id.video_container;
      // The assignment casts to RelativeLayout, so a view of another type under this id throws
      // ClassCastException.
      RelativeLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.touch_view;
      // touch_view is taken as a plain View, so any view type passes here.
      View touchView = rootView.findViewById(id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.video_controller;
      // The found view is cast to ExerciseVideoController, so another type under this id throws
      // ClassCastException.
      ExerciseVideoController videoController = rootView.findViewById(id);
      if (videoController == null) {
        break missingId;
      }

      id = R.id.replay_button;
      ImageView replayButton = rootView.findViewById(id);
      if (replayButton == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; the cast throws for other types.
      return new FragmentExercise4Binding((RelativeLayout) rootView, videoContainer, touchView, videoController, replayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
