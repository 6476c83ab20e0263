/*
 * Binds the transferguidepage layout, exposing a nested header binding, a scroll view and a title
 * text under a LinearLayout root. bind finds the header view by ID and wraps it with
 * LayoutHeaderBinding.bind before looking up the other two children; a missing ID among these
 * three ends in a NullPointerException naming it.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class TransferguidepageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view found under R.id.header; it is a binding object, not a view itself.
   */
  @NonNull
  public final LayoutHeaderBinding headerBinding;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  private TransferguidepageBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeaderBinding headerBinding, @NonNull ScrollView scrollView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferguidepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferguidepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate's result the layout root; the parent only gives layout
    // params until addView.
    View root = inflater.inflate(R.layout.transferguidepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferguidepageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View headerBinding = rootView.findViewById(id);
      if (headerBinding == null) {
        break missingId;
      }
      // The header view is bound at once, before scrollview and text_title are looked up, so the
      // nested binding is created even when a later lookup then fails.
      LayoutHeaderBinding binding_headerBinding = LayoutHeaderBinding.bind(headerBinding);

      id = R.id.scrollview;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new TransferguidepageBinding((LinearLayout) rootView, binding_headerBinding,
          scrollView, titleText);
    }
    // id still holds the ID whose lookup returned null, mapped here to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
