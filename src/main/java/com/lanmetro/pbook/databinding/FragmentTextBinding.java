/*
 * Holds typed references to the five required children of the fragment_text layout: a LinearLayout
 * root containing two RecyclerView lists, two images and a text view. inflate creates the tree and
 * calls bind. bind resolves the children in declaration order and either builds the holder or
 * throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;


public final class FragmentTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final RecyclerView rvCenter;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final TextView tvQuestionStem;

  private FragmentTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSpeaker, @NonNull RecyclerView rvCenter, @NonNull RecyclerView rvLeft,
      @NonNull TextView tvQuestionStem) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSpeaker = ivSpeaker;
    this.rvCenter = rvCenter;
    this.rvLeft = rvLeft;
    this.tvQuestionStem = tvQuestionStem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_text, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the root is added only after inflation, so the returned
      // binding wraps the inflated root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // The block is left early only by a break, so the code after it runs only when some view was
    // not found; the normal path returns from inside the block.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView ivSpeaker = rootView.findViewById(id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.rv_center;
      // Both lists are found by their own ids. Nothing here sets a layout manager or adapter, so
      // they show no items until the caller does.
      RecyclerView rvCenter = rootView.findViewById(id);
      if (rvCenter == null) {
        break missingId;
      }

      id = R.id.rv_left;
      RecyclerView rvLeft = rootView.findViewById(id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.tv_question_stem;
      TextView tvQuestionStem = rootView.findViewById(id);
      if (tvQuestionStem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when all five children exist.
      return new FragmentTextBinding((LinearLayout) rootView, ivBack, ivSpeaker, rvCenter, rvLeft,
          tvQuestionStem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
