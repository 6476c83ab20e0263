/*
 * Binds the item_text_answer layout: a LinearLayout root that contains one TextView with ID
 * tv_answer. inflate builds the tree and calls bind. bind reuses the root as answerLayout and
 * performs the one required lookup.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ItemTextAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as getRoot.
   */
  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final TextView answerText;

  private ItemTextAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerLayout, @NonNull TextView answerText) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.answerText = answerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added with addView only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_text_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextAnswerBinding bind(@NonNull View rootView) {
    // The root doubles as answerLayout, so this cast also checks that the root is a LinearLayout,
    // before the child lookup.
    LinearLayout answerLayout = (LinearLayout) rootView;

    // With only one required child, the ID is used directly and the labeled block used for several
    // lookups is not needed.
    TextView answerText = rootView.findViewById(R.id.tv_answer);
    if (answerText == null) {
      // Builds the same kind of message as the multi-view bindings, naming tv_answer by its
      // resource name.
      String missingId = rootView.getResources().getResourceName(R.id.tv_answer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemTextAnswerBinding((LinearLayout) rootView, answerLayout, answerText);
  }
}
