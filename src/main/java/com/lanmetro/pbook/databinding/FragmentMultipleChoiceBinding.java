/*
 * Inflates or wraps the fragment_multiple_choice layout and holds typed references to its
 * LinearLayout root and seven child views, including a plain View and a RecyclerView. bind does
 * the work for both inflate overloads: it finds each child by id beneath the root and stops at the
 * first one missing; otherwise it passes all of them to the private constructor.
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
import com.lanmetro.pbook.customer.RoundImageView;

public final class FragmentMultipleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.iv; recyclerView comes from R.id.rv, and view from R.id.view as a plain
   * View with no subtype.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivHorn;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final View view;

  private FragmentMultipleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView avatar, @NonNull ImageView ivAudio, @NonNull ImageView ivHorn,
      @NonNull LinearLayout llAudio, @NonNull RecyclerView recyclerView, @NonNull TextView tvProblem,
      @NonNull View view) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivAudio = ivAudio;
    this.ivHorn = ivHorn;
    this.llAudio = llAudio;
    this.recyclerView = recyclerView;
    this.tvProblem = tvProblem;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and carries no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for parent without
    // attaching the view; a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultipleChoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    int id;
    // Lookups run in a fixed order, and each break skips the rest. If tv_problem is absent, id
    // ends as R.id.tv_problem and R.id.view is never checked.
    missingId: {
      id = R.id.iv;
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_horn;
      ImageView ivHorn = rootView.findViewById(id);
      if (ivHorn == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      LinearLayout llAudio = rootView.findViewById(id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_problem;
      TextView tvProblem = rootView.findViewById(id);
      if (tvProblem == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; otherwise a ClassCastException
      // is thrown even though every child was found.
      return new FragmentMultipleChoiceBinding((LinearLayout) rootView, avatar, ivAudio, ivHorn,
          llAudio, recyclerView, tvProblem, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
