/*
 * Binds the activity_drag_judgment layout to six required views under a LinearLayout root: a
 * StackCardsView, three ImageViews and two TextViews. The inflate methods inflate without
 * attaching, add the root to the parent themselves when asked, then hand it to bind. bind looks up
 * cards, iv_close, iv_correct, iv_error, tv_page_number and tv_time in that order and returns a
 * binding only when all are found, so no field is ever null.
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
import com.lanmetro.pbook.customer.cardswipelayout.StackCardsView;

public final class ActivityDragJudgmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StackCardsView cards;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCorrect;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvPageNumber;

  @NonNull
  public final TextView tvTime;

  private ActivityDragJudgmentBinding(@NonNull LinearLayout rootView, @NonNull StackCardsView cards,
      @NonNull ImageView ivClose, @NonNull ImageView ivCorrect, @NonNull ImageView ivError,
      @NonNull TextView tvPageNumber, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cards = cards;
    this.ivClose = ivClose;
    this.ivCorrect = ivCorrect;
    this.ivError = ivError;
    this.tvPageNumber = tvPageNumber;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDragJudgmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDragJudgmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drag_judgment, parent, false);
    // parent must be non-null when attachToParent is true; addView runs before bind, so a failing
    // bind leaves the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDragJudgmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cards;
      // The result is cast to the app's StackCardsView class, so a different view class under the
      // cards ID throws ClassCastException rather than breaking to the missing-ID path.
      StackCardsView cards = rootView.findViewById(id);
      if (cards == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_correct;
      ImageView ivCorrect = rootView.findViewById(id);
      if (ivCorrect == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tv_page_number;
      TextView tvPageNumber = rootView.findViewById(id);
      if (tvPageNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityDragJudgmentBinding((LinearLayout) rootView, cards, ivClose, ivCorrect,
          ivError, tvPageNumber, tvTime);
    }
    // id still holds the lookup that failed, such as tv_page_number when cards and the three
    // images were found but it was not; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
