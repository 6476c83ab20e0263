/*
 * Binds scanqr_coursedetails_layout: two Buttons, two TextViews, an ImageView, a LinearLayout and
 * a plain View, all under a LinearLayout root. Each inflate overload creates the layout and passes
 * the root to bind. bind looks up each view by ID and returns a binding only when all seven exist;
 * otherwise it throws a NullPointerException carrying the first missing resource name.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

/**
 * Every instance passes through bind, so all seven public fields hold views found under the root.
 */
public final class ScanqrCoursedetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout fgLine;

  @NonNull
  public final ImageView img;

  /**
   * Typed as plain View, so any view class at this ID is accepted. Only its presence is checked.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  /**
   * Stores the lookup results unchanged. The argument order must match the constructor call in
   * bind.
   */
  private ScanqrCoursedetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelBtn, @NonNull Button confirmBtn, @NonNull TextView desc,
      @NonNull LinearLayout fgLine, @NonNull ImageView img, @NonNull View line,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.desc = desc;
    this.fgLine = fgLine;
    this.img = img;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanqrCoursedetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanqrCoursedetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, so the inflater returns the root itself.
    // Attaching is done below, on request.
    View root = inflater.inflate(R.layout.scanqr_coursedetails_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanqrCoursedetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it still identifies the view that was not
    // found.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.fg_line;
      LinearLayout fgLine = rootView.findViewById(id);
      if (fgLine == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The lookup's generic type is inferred as View, so no cast can fail at this step.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all lookups have succeeded.
      return new ScanqrCoursedetailsLayoutBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          desc, fgLine, img, line, title);
    }
    // Resolves the failing ID to its name, so the message reads as a resource reference rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
