/*
 * Binds the views of R.layout.expanded_notification to typed, non-null fields: a RelativeLayout
 * root holding two image buttons, two text views, a linear text area and a thumbnail image. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up the six ids in
 * order and either constructs the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ExpandedNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under R.id.btn_play_pause; stopButton comes from R.id.stop and textArea from
   * R.id.textarea.
   */
  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final TextView programAuthor;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final ImageButton stopButton;

  @NonNull
  public final LinearLayout textArea;

  @NonNull
  public final ImageView thumbnail;

  /**
   * playPauseButton and stopButton are both ImageButton, and programAuthor and programTitle are
   * both TextView, so arguments swapped within either pair compile and bind the wrong views.
   */
  private ExpandedNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton playPauseButton, @NonNull TextView programAuthor,
      @NonNull TextView programTitle, @NonNull ImageButton stopButton,
      @NonNull LinearLayout textArea, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.playPauseButton = playPauseButton;
    this.programAuthor = programAuthor;
    this.programTitle = programTitle;
    this.stopButton = stopButton;
    this.textArea = textArea;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandedNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandedNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root; attaching is done separately
    // below so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.expanded_notification, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandedNotificationBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a failed lookup leaves the missing view's id for the error.
    int id;
    // Returning from inside the block means the code after it runs only after a break; if
    // R.id.stop is missing, the first three lookups succeed and the error names stop.
    missingId: {
      id = R.id.btn_play_pause;
      ImageButton playPauseButton = rootView.findViewById(id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.program_author;
      TextView programAuthor = rootView.findViewById(id);
      if (programAuthor == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = rootView.findViewById(id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.stop;
      ImageButton stopButton = rootView.findViewById(id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.textarea;
      LinearLayout textArea = rootView.findViewById(id);
      if (textArea == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ExpandedNotificationBinding((RelativeLayout) rootView, playPauseButton,
          programAuthor, programTitle, stopButton, textArea, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
