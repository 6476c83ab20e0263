/*
 * Binds the collapsed_notification layout, a LinearLayout root with two ImageButtons, a TextView
 * and an ImageView, into final typed fields. Both inflate overloads create the layout and pass it
 * to bind; bind looks up btn_play_pause, btn_skip_next, program_title and thumbnail in that order
 * and builds the instance only when all four are found, otherwise throwing a NullPointerException
 * with the first missing id's resource name.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;


public final class CollapsedNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final ImageButton skipNextButton;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final ImageView thumbnail;

  private CollapsedNotificationBinding(@NonNull LinearLayout root,
      @NonNull ImageButton playPauseButton, @NonNull ImageButton skipNextButton,
      @NonNull TextView programTitle, @NonNull ImageView thumbnail) {
    this.root = root;
    this.playPauseButton = playPauseButton;
    this.skipNextButton = skipNextButton;
    this.programTitle = programTitle;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CollapsedNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollapsedNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the layout itself; attachToParent true
    // adds it to parent explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.collapsed_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsedNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_play_pause;
      // Each findViewById result is assigned to its declared widget type, so a view with the right
      // id but another class throws ClassCastException instead of reaching the null check.
      ImageButton playPauseButton = rootView.findViewById(id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.btn_skip_next;
      ImageButton skipNextButton = rootView.findViewById(id);
      if (skipNextButton == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = rootView.findViewById(id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root cast likewise fails if the layout root is not a LinearLayout.
      return new CollapsedNotificationBinding((LinearLayout) rootView, playPauseButton,
          skipNextButton, programTitle, thumbnail);
    }
    // For example, if both buttons are found but program_title is not, id holds R.id.program_title
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
