/*
 * Binds one row of homev4_listitem_mycoursev2_layout: a LinearLayout root with an ImageView and
 * two TextViews for study status and title. Both inflate overloads inflate the layout and call
 * bind. bind checks img, studystatus and title in that order and returns a binding only when all
 * three are found. Otherwise it throws, naming the first absent one.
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

public final class Homev4ListitemMycoursev2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id img, the same id other layouts use, but looked up only inside this row's tree.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView studyStatusText;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind is the only path that creates instances.
   */
  private Homev4ListitemMycoursev2LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView studyStatusText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.studyStatusText = studyStatusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Homev4ListitemMycoursev2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Homev4ListitemMycoursev2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams come from the parent; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.homev4_listitem_mycoursev2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Homev4ListitemMycoursev2LayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides the reported id, e.g. a row lacking both studystatus and title
      // reports studystatus.
      id = R.id.img;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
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
      return new Homev4ListitemMycoursev2LayoutBinding((LinearLayout) rootView, imageView,
          studyStatusText, titleText);
    }
    // getResourceName turns the failed integer id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
