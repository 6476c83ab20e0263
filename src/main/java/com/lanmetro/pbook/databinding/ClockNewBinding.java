/*
 * Binds the clock_new layout into final typed fields for a FrameLayout root, one TextView, one
 * View and one ImageView. inflate creates the layout and delegates to bind, which looks up three
 * ids in order and throws a NullPointerException naming the first it cannot find.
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


public final class ClockNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView digitalTime;

  @NonNull
  public final View clockFace;

  @NonNull
  public final ImageView clockFaceHour;

  private ClockNewBinding(@NonNull FrameLayout root, @NonNull TextView digitalTime,
      @NonNull View clockFace, @NonNull ImageView clockFaceHour) {
    this.root = root;
    this.digitalTime = digitalTime;
    this.clockFace = clockFace;
    this.clockFaceHour = clockFaceHour;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ClockNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout root; when attachToParent is true it is
    // added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.clock_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clock_digital_time;
      // The field digitalTime is filled from R.id.clock_digital_time, the same id ClockBinding
      // uses for clockDigitalTime.
      TextView digitalTime = rootView.findViewById(id);
      if (digitalTime == null) {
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

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ClockNewBinding((FrameLayout) rootView, digitalTime, clockFace, clockFaceHour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
