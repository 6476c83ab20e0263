/*
 * Inflates or wraps the fragment_mixing layout and holds typed references to its LinearLayout
 * root, an avatar, two image views, a RecyclerView and a text view. Both inflate overloads lead to
 * bind, which resolves every child by id under the root and either returns a binding or throws for
 * the first missing one.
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

public final class FragmentMixingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.iv; back and speaker come from R.id.iv_back and R.id.iv_speaker, and
   * recyclerView from R.id.rv.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView speaker;

  @NonNull
  public final TextView tvQuestionStem;

  /**
   * The parameters take speaker before recyclerView, unlike the field order, so arguments must
   * follow this parameter order.
   */
  private FragmentMixingBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView avatar,
      @NonNull ImageView back, @NonNull ImageView speaker, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvQuestionStem) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.back = back;
    this.recyclerView = recyclerView;
    this.speaker = speaker;
    this.tvQuestionStem = tvQuestionStem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMixingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMixingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that parent only supplies layout params. The view is added
    // below only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mixing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMixingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    int id;
    // If iv, iv_back and iv_speaker resolve but rv does not, the break leaves id at R.id.rv and
    // tv_question_stem is never looked up.
    missingId: {
      id = R.id.iv;
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView speaker = rootView.findViewById(id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_question_stem;
      TextView tvQuestionStem = rootView.findViewById(id);
      if (tvQuestionStem == null) {
        break missingId;
      }

      return new FragmentMixingBinding((LinearLayout) rootView, avatar, back, speaker,
          recyclerView, tvQuestionStem);
    }
    // getResourceName converts the numeric id into its resource name, so the exception text names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
