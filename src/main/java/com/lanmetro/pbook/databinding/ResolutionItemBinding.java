/*
 * Wraps resolution_item, whose root view is itself a TextView. There are no children to search, so
 * bind cannot fail on a missing ID.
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

import java.util.Objects;

public final class ResolutionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ResolutionItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResolutionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResolutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the TextView itself, and it is added to
    // parent below only on request.
    View root = inflater.inflate(R.layout.resolution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResolutionItemBinding bind(@NonNull View rootView) {
    // This explicit check replaces the per-child lookups: a null root throws here, with the
    // message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The root doubles as the text field, so text and getRoot return the same object. A root of
    // any other view type throws ClassCastException.
    TextView text = (TextView) rootView;

    return new ResolutionItemBinding((TextView) rootView, text);
  }
}
