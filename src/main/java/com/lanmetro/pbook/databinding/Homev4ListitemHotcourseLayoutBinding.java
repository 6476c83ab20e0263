/*
 * Binds one row of homev4_listitem_hotcourse_layout: a LinearLayout root holding TextViews for
 * age, counts, description, study status and title, plus an ImageView and a divider-like View.
 * Both inflate overloads inflate the layout and then delegate to bind. bind can also be given an
 * already inflated row. bind runs eight lookups in a fixed order and builds the binding only when
 * all succeed. Otherwise it throws, naming the first id not found.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class Homev4ListitemHotcourseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView buyNumText;

  @NonNull
  public final TextView cmtNumText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView imageView;

  /**
   * Plain View, so any widget with id line is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView studyStatusText;

  @NonNull
  public final TextView titleText;

  /**
   * Private; only bind constructs instances, and only after every lookup returned a view.
   */
  private Homev4ListitemHotcourseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ageText, @NonNull TextView buyNumText, @NonNull TextView cmtNumText,
      @NonNull TextView descText, @NonNull ImageView imageView, @NonNull View lineView,
      @NonNull TextView studyStatusText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.ageText = ageText;
    this.buyNumText = buyNumText;
    this.cmtNumText = cmtNumText;
    this.descText = descText;
    this.imageView = imageView;
    this.lineView = lineView;
    this.studyStatusText = studyStatusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Homev4ListitemHotcourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Homev4ListitemHotcourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added through addView afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.homev4_listitem_hotcourse_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Homev4ListitemHotcourseLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order age, buynum, cmtnum, desc, img, line, studystatus, title; a row
      // lacking both cmtnum and title fails naming cmtnum.
      id = R.id.age;
      TextView ageText = rootView.findViewById(id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.buynum;
      TextView buyNumText = rootView.findViewById(id);
      if (buyNumText == null) {
        break missingId;
      }

      id = R.id.cmtnum;
      TextView cmtNumText = rootView.findViewById(id);
      if (cmtNumText == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      // A view with id img that is not an ImageView throws ClassCastException here rather than
      // taking the null branch.
      id = R.id.img;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.studystatus;
      TextView studyStatusText = rootView.findViewById(id);
      if (studyStatusText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new Homev4ListitemHotcourseLayoutBinding((LinearLayout) rootView, ageText, buyNumText,
          cmtNumText, descText, imageView, lineView, studyStatusText, titleText);
    }
    // The message carries the resource name of the id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
