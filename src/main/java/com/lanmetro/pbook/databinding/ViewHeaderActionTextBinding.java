/*
 * Wraps the view_header_action_text layout, whose root is a single TextView. Callers get it
 * through getRoot, typed as TextView, and there are no child fields.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ViewHeaderActionTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewHeaderActionTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderActionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderActionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so parent only contributes LayoutParams here.
    View root = inflater.inflate(R.layout.view_header_action_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderActionTextBinding bind(@NonNull View rootView) {
    // Needed because bind performs no findViewById on rootView, so a null would otherwise pass the
    // cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException.
    return new ViewHeaderActionTextBinding((TextView) rootView);
  }
}
