/*
 * Binds the item_home_course layout: a LinearLayout root with six children, among them a CardView
 * and a RoundImageView. inflate builds the tree from the resource and passes its root to bind.
 * bind looks up each child by id in field order and returns them all in final fields, or throws a
 * NullPointerException naming the first id not found.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RoundImageView;

public final class ItemHomeCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvOut;

  /**
   * Typed as RoundImageView, so the view under R.id.iv must be that class or a subclass; a plain
   * ImageView there would fail the cast in bind.
   */
  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvJoinLearn;

  @NonNull
  public final TextView tvLearnProgress;

  @NonNull
  public final TextView tvLearnStatus;

  /**
   * Private; reached only from bind after every lookup returned non-null.
   */
  private ItemHomeCourseBinding(@NonNull LinearLayout rootView, @NonNull CardView cvOut,
      @NonNull RoundImageView iv, @NonNull TextView tvCourseName, @NonNull TextView tvJoinLearn,
      @NonNull TextView tvLearnProgress, @NonNull TextView tvLearnStatus) {
    this.rootView = rootView;
    this.cvOut = cvOut;
    this.iv = iv;
    this.tvCourseName = tvCourseName;
    this.tvJoinLearn = tvJoinLearn;
    this.tvLearnProgress = tvLearnProgress;
    this.tvLearnStatus = tvLearnStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so there is no parent to turn the root's layout_ attributes into
   * layout parameters.
   */
  @NonNull
  public static ItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's result as the layout root, which bind expects; attachToParent
    // true adds it below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCourseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cv_out;
      CardView cvOut = (CardView) rootView.findViewById(id);
      if (cvOut == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundImageView iv = (RoundImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = (TextView) rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_join_learn;
      TextView tvJoinLearn = (TextView) rootView.findViewById(id);
      if (tvJoinLearn == null) {
        break missingId;
      }

      id = R.id.tv_learn_progress;
      TextView tvLearnProgress = (TextView) rootView.findViewById(id);
      if (tvLearnProgress == null) {
        break missingId;
      }

      id = R.id.tv_learn_status;
      TextView tvLearnStatus = (TextView) rootView.findViewById(id);
      if (tvLearnStatus == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast to LinearLayout fails with
      // ClassCastException if the layout root is another class.
      return new ItemHomeCourseBinding((LinearLayout) rootView, cvOut, iv, tvCourseName,
          tvJoinLearn, tvLearnProgress, tvLearnStatus);
    }
    // Only a break leads here. For example, with tv_course_name missing, id is R.id.tv_course_name
    // and the three later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
