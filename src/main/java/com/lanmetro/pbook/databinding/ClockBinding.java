/*
 * Gives typed access to seven views of the clock layout under a FrameLayout root, so callers avoid
 * repeated lookups. Both inflate overloads create the layout and pass its root to bind, which
 * finds each view by id in a fixed order and builds the instance only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id. bind can also be called
 * on a view inflated elsewhere, with the same checks.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;


public final class ClockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final View clockCenter;

  @NonNull
  public final TextView clockDigitalDate;

  @NonNull
  public final TextView clockDigitalTime;

  @NonNull
  public final View clockFace;

  @NonNull
  public final ImageView clockFaceHour;

  @NonNull
  public final ImageView clockFaceMinute;

  @NonNull
  public final View clockTarget;

  private ClockBinding(@NonNull FrameLayout root, @NonNull View clockCenter,
      @NonNull TextView clockDigitalDate, @NonNull TextView clockDigitalTime,
      @NonNull View clockFace, @NonNull ImageView clockFaceHour,
      @NonNull ImageView clockFaceMinute, @NonNull View clockTarget) {
    this.root = root;
    this.clockCenter = clockCenter;
    this.clockDigitalDate = clockDigitalDate;
    this.clockDigitalTime = clockDigitalTime;
    this.clockFace = clockFace;
    this.clockFaceHour = clockFaceHour;
    this.clockFaceMinute = clockFaceMinute;
    this.clockTarget = clockTarget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the layout's own root view rather than the
    // parent, and parent serves only to supply layout params; attaching is done separately, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clock_center;
      // The id is assigned before each lookup so the error path after the block can name whichever
      // view was not found.
      View clockCenter = rootView.findViewById(id);
      if (clockCenter == null) {
        break missingId;
      }

      id = R.id.clock_digital_date;
      TextView clockDigitalDate = rootView.findViewById(id);
      if (clockDigitalDate == null) {
        break missingId;
      }

      id = R.id.clock_digital_time;
      TextView clockDigitalTime = rootView.findViewById(id);
      if (clockDigitalTime == null) {
        break missingId;
      }

      id = R.id.clock_face;
      View clockFace = rootView.findViewById(id);
      if (clockFace == null) {
        break missingId;
      }

      id = R.id.clock_face_hour;
      ImageView clockFaceHour = rootView.findViewById(id);
      if (clockFaceHour == null) {
        break missingId;
      }

      id = R.id.clock_face_minute;
      ImageView clockFaceMinute = rootView.findViewById(id);
      if (clockFaceMinute == null) {
        break missingId;
      }

      id = R.id.clock_target;
      View clockTarget = rootView.findViewById(id);
      if (clockTarget == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout.
      return new ClockBinding((FrameLayout) rootView, clockCenter, clockDigitalDate,
          clockDigitalTime, clockFace, clockFaceHour, clockFaceMinute, clockTarget);
    }
    // Reached only through break; for example, if clock_face is the first view absent, id still
    // holds R.id.clock_face and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
