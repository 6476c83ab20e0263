/*
 * Wraps the spell-words answer layout: a RelativeLayout root with a location TextView and a second
 * TextView exposed as text. inflate builds the tree from R.layout.layout_spell_words_answer and
 * delegates to bind, which also serves views inflated elsewhere.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class LayoutSpellWordsAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView location;

  /**
   * Holds the same object as rootView; it is not found by its own id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView text;

  private LayoutSpellWordsAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView location, @NonNull RelativeLayout container, @NonNull TextView text) {
    this.rootView = rootView;
    this.location = location;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpellWordsAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpellWordsAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_spell_words_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpellWordsAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.location;
      TextView location = (TextView) rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      // No lookup or null check is needed because container is the root itself. That means
      // getRoot() and container return the same instance.
      RelativeLayout container = (RelativeLayout) rootView;

      // The id tv is what fills the field named text.
      id = R.id.tv;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new LayoutSpellWordsAnswerBinding((RelativeLayout) rootView, location, container,
          text);
    }
    // Reached only through a break, with id set to the location or tv id, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
