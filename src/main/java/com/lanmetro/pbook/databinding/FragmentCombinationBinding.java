/*
 * Gives direct, typed access to the thirteen views of the fragment_combination layout under a
 * LinearLayout root: two CircularProgressViews, a RoundImageView, six ImageViews, three
 * RelativeLayouts and a TextView. inflate creates the tree and delegates to bind, and bind also
 * accepts a tree built elsewhere. bind checks the ids in a fixed order, cpv1 first and
 * tv_question_stem last, and stops at the first absent one with a NullPointerException carrying
 * its resource name. Only a complete set reaches the private constructor, so every public field is
 * non-null.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.CircularProgressView;
import com.lanmetro.pbook.customer.RoundImageView;

public final class FragmentCombinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cpv1 and cpv2 have the same type and are matched to ids of the same names. If those ids were
   * swapped in the layout, the fields would swap too, with no error.
   */
  @NonNull
  public final CircularProgressView cpv1;

  @NonNull
  public final CircularProgressView cpv2;

  /**
   * Typed as RoundImageView. A plain ImageView under id iv would pass the null check but fail the
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRankImage;

  @NonNull
  public final ImageView ivRankText;

  @NonNull
  public final ImageView ivRecord1;

  @NonNull
  public final ImageView ivRecord2;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlRecord;

  @NonNull
  public final RelativeLayout rlText;

  @NonNull
  public final TextView tvQuestionStem;

  /**
   * Called only from bind after all thirteen lookups have succeeded, so it just stores the
   * references.
   */
  private FragmentCombinationBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressView cpv1, @NonNull CircularProgressView cpv2,
      @NonNull RoundImageView iv, @NonNull ImageView ivBack, @NonNull ImageView ivRankImage,
      @NonNull ImageView ivRankText, @NonNull ImageView ivRecord1, @NonNull ImageView ivRecord2,
      @NonNull ImageView ivSpeaker, @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlRecord,
      @NonNull RelativeLayout rlText, @NonNull TextView tvQuestionStem) {
    this.rootView = rootView;
    this.cpv1 = cpv1;
    this.cpv2 = cpv2;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivRankImage = ivRankImage;
    this.ivRankText = ivRankText;
    this.ivRecord1 = ivRecord1;
    this.ivRecord2 = ivRecord2;
    this.ivSpeaker = ivSpeaker;
    this.rlImage = rlImage;
    this.rlRecord = rlRecord;
    this.rlText = rlText;
    this.tvQuestionStem = tvQuestionStem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCombinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that root is the LinearLayout itself and not the parent. The
    // separate addView runs only when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_combination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCombinationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The order of these checks decides which id the error names. For example, with both
      // iv_speaker and rl_text missing, iv_speaker is reported and rl_text is never looked up.
      id = R.id.cpv1;
      CircularProgressView cpv1 = rootView.findViewById(id);
      if (cpv1 == null) {
        break missingId;
      }

      id = R.id.cpv2;
      CircularProgressView cpv2 = rootView.findViewById(id);
      if (cpv2 == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_rank_image;
      ImageView ivRankImage = rootView.findViewById(id);
      if (ivRankImage == null) {
        break missingId;
      }

      id = R.id.iv_rank_text;
      ImageView ivRankText = rootView.findViewById(id);
      if (ivRankText == null) {
        break missingId;
      }

      id = R.id.iv_record1;
      ImageView ivRecord1 = rootView.findViewById(id);
      if (ivRecord1 == null) {
        break missingId;
      }

      id = R.id.iv_record2;
      ImageView ivRecord2 = rootView.findViewById(id);
      if (ivRecord2 == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView ivSpeaker = rootView.findViewById(id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rl_record;
      RelativeLayout rlRecord = rootView.findViewById(id);
      if (rlRecord == null) {
        break missingId;
      }

      id = R.id.rl_text;
      RelativeLayout rlText = rootView.findViewById(id);
      if (rlText == null) {
        break missingId;
      }

      id = R.id.tv_question_stem;
      TextView tvQuestionStem = rootView.findViewById(id);
      if (tvQuestionStem == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's top element is not a LinearLayout, even when
      // every id was found.
      return new FragmentCombinationBinding((LinearLayout) rootView, cpv1, cpv2, iv, ivBack,
          ivRankImage, ivRankText, ivRecord1, ivRecord2, ivSpeaker, rlImage, rlRecord, rlText,
          tvQuestionStem);
    }
    // id still holds the lookup that broke out of the block, so the message names that view's
    // resource, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
