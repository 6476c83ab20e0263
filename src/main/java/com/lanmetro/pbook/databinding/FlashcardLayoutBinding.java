/*
 * Holds typed references to the eleven views of the flashcard layout under a LinearLayout root, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.flashcard_layout and passes it to bind, which resolves every required id and stops at
 * the first one missing. bind can also be called directly on a tree inflated elsewhere. The
 * constructor is private, so bind is the only way to get an instance, and every public field is
 * non-null once it returns.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.audiorecord.widget.AudioImageView;

public final class FlashcardLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it stays private and is reached only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout allFlag;

  @NonNull
  public final RelativeLayout bgLay;

  @NonNull
  public final ImageView centerSu;

  @NonNull
  public final ImageView closeSu;

  /**
   * imgSu and the four letter views have the type AudioImageView, so if the layout gives one of
   * these ids to another view class, bind fails with a ClassCastException instead of the
   * missing-id error.
   */
  @NonNull
  public final AudioImageView imgSu;

  @NonNull
  public final ImageView leftSu;

  @NonNull
  public final AudioImageView letter1Su;

  @NonNull
  public final AudioImageView letter2Su;

  @NonNull
  public final AudioImageView letter3Su;

  @NonNull
  public final AudioImageView letter4Su;

  @NonNull
  public final ImageView rightSu;

  /**
   * Only bind calls this, and only after each argument has passed its null check, so none of the
   * fields is ever null.
   */
  private FlashcardLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout allFlag,
      @NonNull RelativeLayout bgLay, @NonNull ImageView centerSu, @NonNull ImageView closeSu,
      @NonNull AudioImageView imgSu, @NonNull ImageView leftSu, @NonNull AudioImageView letter1Su,
      @NonNull AudioImageView letter2Su, @NonNull AudioImageView letter3Su,
      @NonNull AudioImageView letter4Su, @NonNull ImageView rightSu) {
    this.rootView = rootView;
    this.allFlag = allFlag;
    this.bgLay = bgLay;
    this.centerSu = centerSu;
    this.closeSu = closeSu;
    this.imgSu = imgSu;
    this.leftSu = leftSu;
    this.letter1Su = letter1Su;
    this.letter2Su = letter2Su;
    this.letter3Su = letter3Su;
    this.letter4Su = letter4Su;
    this.rightSu = rightSu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is returned detached, for
   * the caller to attach itself.
   */
  @NonNull
  public static FlashcardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashcardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // suited to the parent. The add is done separately because inflating with attach set to true
    // returns the parent rather than the layout's own top view, and bind needs that top view. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.flashcard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashcardLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the lookup that failed.
      // For example, if both centersu and rightsu were absent, the message names centersu because
      // it is checked first.
      id = R.id.allflag;
      RelativeLayout allFlag = rootView.findViewById(id);
      if (allFlag == null) {
        break missingId;
      }

      id = R.id.bg_lay;
      RelativeLayout bgLay = rootView.findViewById(id);
      if (bgLay == null) {
        break missingId;
      }

      id = R.id.centersu;
      ImageView centerSu = rootView.findViewById(id);
      if (centerSu == null) {
        break missingId;
      }

      id = R.id.closesu;
      ImageView closeSu = rootView.findViewById(id);
      if (closeSu == null) {
        break missingId;
      }

      id = R.id.imgsu;
      AudioImageView imgSu = rootView.findViewById(id);
      if (imgSu == null) {
        break missingId;
      }

      id = R.id.leftsu;
      ImageView leftSu = rootView.findViewById(id);
      if (leftSu == null) {
        break missingId;
      }

      id = R.id.letter1su;
      AudioImageView letter1Su = rootView.findViewById(id);
      if (letter1Su == null) {
        break missingId;
      }

      id = R.id.letter2su;
      AudioImageView letter2Su = rootView.findViewById(id);
      if (letter2Su == null) {
        break missingId;
      }

      id = R.id.letter3su;
      AudioImageView letter3Su = rootView.findViewById(id);
      if (letter3Su == null) {
        break missingId;
      }

      id = R.id.letter4su;
      AudioImageView letter4Su = rootView.findViewById(id);
      if (letter4Su == null) {
        break missingId;
      }

      id = R.id.rightsu;
      ImageView rightSu = rootView.findViewById(id);
      if (rightSu == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new FlashcardLayoutBinding((LinearLayout) rootView, allFlag, bgLay, centerSu, closeSu,
          imgSu, leftSu, letter1Su, letter2Su, letter3Su, letter4Su, rightSu);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full
    // package:type/name form so the exception message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
