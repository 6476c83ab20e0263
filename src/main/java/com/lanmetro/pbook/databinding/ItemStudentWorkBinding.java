/*
 * Binds the item_student_work layout, whose root is a CardView, to typed references for its
 * children. The inflate overloads create the tree and pass it to bind, which casts the root and
 * then finds eight children by ID in order. Every instance therefore holds non-null views. A
 * missing child ends binding with an exception naming its resource ID.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RoundImageView;

public final class ItemStudentWorkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root cast rather than
   * from a lookup; getRoot and this field return one view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCompleted;

  @NonNull
  public final RoundImageView ivHeader;

  @NonNull
  public final ImageView ivPendingReview;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvPendingReview;

  @NonNull
  public final TextView tvStudentName;

  /**
   * Declared as a plain View, so any view class under view_line is accepted without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; only bind calls it, once all eight lookups and the root cast have succeeded.
   */
  private ItemStudentWorkBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCompleted, @NonNull RoundImageView ivHeader,
      @NonNull ImageView ivPendingReview, @NonNull TextView tvCompleted,
      @NonNull TextView tvPendingReview, @NonNull TextView tvStudentName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivArrow = ivArrow;
    this.ivCompleted = ivCompleted;
    this.ivHeader = ivHeader;
    this.ivPendingReview = ivPendingReview;
    this.tvCompleted = tvCompleted;
    this.tvPendingReview = tvPendingReview;
    this.tvStudentName = tvStudentName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the card itself; when a parent is given
    // it still provides layout params.
    View root = inflater.inflate(R.layout.item_student_work, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentWorkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    CardView cardView = (CardView) rootView;

    // The root is cast to CardView above, before any lookup, so a root of another type throws
    // ClassCastException before any missing child can be reported.
    int id;
    // Each failing lookup leaves its ID in id and jumps past this block; reaching the return means
    // all eight children were found.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_completed;
      ImageView ivCompleted = (ImageView) rootView.findViewById(id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundImageView ivHeader = (RoundImageView) rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_pending_review;
      ImageView ivPendingReview = (ImageView) rootView.findViewById(id);
      if (ivPendingReview == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextView tvCompleted = (TextView) rootView.findViewById(id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_pending_review;
      TextView tvPendingReview = (TextView) rootView.findViewById(id);
      if (tvPendingReview == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = (TextView) rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast is needed because the field type is View.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as cardView.
      return new ItemStudentWorkBinding((CardView) rootView, cardView, ivArrow, ivCompleted,
          ivHeader, ivPendingReview, tvCompleted, tvPendingReview, tvStudentName, viewLine);
    }
    // For example, if iv_header is the first ID not found, the message ends with the resource name
    // of R.id.iv_header, such as "com.lanmetro.pbook:id/iv_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
