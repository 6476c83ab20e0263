/*
 * Binds scancourse_v2_layout. It holds the same five required views as the scan-course binding,
 * plus a required FrameLayout at fl_my_container. Each inflate overload creates the layout and
 * calls bind. bind checks the IDs in the order album, close, fl_my_container, flashlight,
 * hint_bottom, hint_top, and throws a NullPointerException naming the first one it cannot find.
 * Only when all six are found does bind build an instance, using the root cast to LinearLayout.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ScancourseV2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView album;

  @NonNull
  public final ImageView close;

  /**
   * The one view this binding adds over the first scan-course binding. It must be a FrameLayout,
   * because bind assigns the lookup result to this type.
   */
  @NonNull
  public final FrameLayout flMyContainer;

  @NonNull
  public final ImageView flashlight;

  @NonNull
  public final ImageView hintBottom;

  @NonNull
  public final TextView hintTop;

  /**
   * Stores references only. The parameter order must match the call at the end of bind, where each
   * argument is already known to be non-null.
   */
  private ScancourseV2LayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView album,
      @NonNull ImageView close, @NonNull FrameLayout flMyContainer, @NonNull ImageView flashlight,
      @NonNull ImageView hintBottom, @NonNull TextView hintTop) {
    this.rootView = rootView;
    this.album = album;
    this.close = close;
    this.flMyContainer = flMyContainer;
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
  public static ScancourseV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScancourseV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the new root is returned. The parent only shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.scancourse_v2_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScancourseV2LayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw, with id still naming that view.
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

      // Checked between close and flashlight. If several views are missing, the message names
      // whichever comes first in this sequence.
      id = R.id.fl_my_container;
      FrameLayout flMyContainer = rootView.findViewById(id);
      if (flMyContainer == null) {
        break missingId;
      }

      id = R.id.flashlight;
      ImageView flashlight = rootView.findViewById(id);
      if (flashlight == null) {
        break missingId;
      }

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

      // Requires the root to be a LinearLayout. Any other root type throws ClassCastException
      // here.
      return new ScancourseV2LayoutBinding((LinearLayout) rootView, album, close, flMyContainer,
          flashlight, hintBottom, hintTop);
    }
    // Builds the exception message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
