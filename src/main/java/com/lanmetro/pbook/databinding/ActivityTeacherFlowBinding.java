/*
 * Binds the activity_teacher_flow layout, with a FrameLayout root, to ten child views, among them
 * a ConstraintLayout, navigation and close images, and a NoScrollViewPager. Inflate builds the
 * views and hands the root to bind. Bind finds each id in a fixed order and calls the private
 * constructor only after all ten lookups return views. If any is absent, bind throws an exception
 * naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.NoScrollViewPager;

public final class ActivityTeacherFlowBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvRepaly;

  /**
   * Typed as NoScrollViewPager, so bind fails with ClassCastException if the layout puts another
   * view type under this id.
   */
  @NonNull
  public final NoScrollViewPager vp;

  /**
   * Invoked only from bind, after every view was found, so no field can be null.
   */
  private ActivityTeacherFlowBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clResult, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView ivClose, @NonNull ImageView ivNext,
      @NonNull ImageView ivPrevious, @NonNull TextView textView6, @NonNull TextView tvEnd,
      @NonNull TextView tvRepaly, @NonNull NoScrollViewPager vp) {
    this.rootView = rootView;
    this.clResult = clResult;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.textView6 = textView6;
    this.tvEnd = tvEnd;
    this.tvRepaly = tvRepaly;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a supplied parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_teacher_flow, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherFlowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break exits this block to the throw; reaching the return means all ten views exist.
    missingId: {
      id = R.id.cl_result;
      ConstraintLayout clResult = (ConstraintLayout) rootView.findViewById(id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = (ImageView) rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = (ImageView) rootView.findViewById(id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = (TextView) rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_repaly;
      TextView tvRepaly = (TextView) rootView.findViewById(id);
      if (tvRepaly == null) {
        break missingId;
      }

      id = R.id.vp;
      NoScrollViewPager vp = (NoScrollViewPager) rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so layouts with a different root type cannot be bound.
      return new ActivityTeacherFlowBinding((FrameLayout) rootView, clResult, imageView3, imageView4,
          ivClose, ivNext, ivPrevious, textView6, tvEnd, tvRepaly, vp);
    }
    // id still holds the lookup that failed, since later assignments were skipped; only that first
    // missing id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
