/*
 * Connects the views of the birthdaymodify_layout tree to typed fields, so callers reach its ten
 * child views without repeated lookups. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and stops at the first one that is absent. The private constructor
 * then stores the results, so an instance exists only once every view has been found. The class
 * holds no other state than these final references.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class BirthdaymodifyLayoutBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to LinearLayout; a root of any other type
   * makes bind throw ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View baseline;

  @NonNull
  public final View baseline2;

  @NonNull
  public final TextView birthName;

  @NonNull
  public final TextView infoTimeName;

  @NonNull
  public final LinearLayout linTime;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout dateDisplay;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The constructor is private, so bind is the only way to create an instance, and each argument
   * is a view that bind has already checked for null.
   */
  private BirthdaymodifyLayoutBinding(@NonNull LinearLayout root, @NonNull View baseline,
      @NonNull View baseline2, @NonNull TextView birthName, @NonNull TextView infoTimeName,
      @NonNull LinearLayout linTime, @NonNull LinearLayout llContainer,
      @NonNull RelativeLayout dateDisplay, @NonNull RelativeLayout dateLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.root = root;
    this.baseline = baseline;
    this.baseline2 = baseline2;
    this.birthName = birthName;
    this.infoTimeName = infoTimeName;
    this.linTime = linTime;
    this.llContainer = llContainer;
    this.dateDisplay = dateDisplay;
    this.dateLayout = dateLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent, so LayoutInflater creates no layout params from the layout_* attributes on
   * the XML root, and the returned root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static BirthdaymodifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthdaymodifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so inflate returns the inflated root and not the parent,
    // while a non-null parent still supplies layout params; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.birthdaymodify_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthdaymodifyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Example: if baseline is found but baseline2 is not, the break leaves id at R.id.baseline2,
      // the error names baseline2, and the later eight lookups never run.
      id = R.id.baseline;
      View baseline = rootView.findViewById(id);
      if (baseline == null) {
        break missingId;
      }

      id = R.id.baseline2;
      View baseline2 = rootView.findViewById(id);
      if (baseline2 == null) {
        break missingId;
      }

      id = R.id.birth_name;
      TextView birthName = rootView.findViewById(id);
      if (birthName == null) {
        break missingId;
      }

      id = R.id.info_time_name;
      TextView infoTimeName = rootView.findViewById(id);
      if (infoTimeName == null) {
        break missingId;
      }

      id = R.id.lin_time;
      LinearLayout linTime = rootView.findViewById(id);
      if (linTime == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.riqi_xianshi;
      RelativeLayout dateDisplay = rootView.findViewById(id);
      if (dateDisplay == null) {
        break missingId;
      }

      id = R.id.riqill;
      RelativeLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast is not checked beforehand, so a root
      // that is not a LinearLayout throws ClassCastException here.
      return new BirthdaymodifyLayoutBinding((LinearLayout) rootView, baseline, baseline2,
          birthName, infoTimeName, linTime, llContainer, dateDisplay, dateLayout, tvCancel,
          tvConfirm);
    }
    // getResourceName returns the full package:type/entry name of the id held at the break, which
    // becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
