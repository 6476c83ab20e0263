/*
 * Wraps the scroll-text layout, a LinearLayout root holding one TextView, so callers get
 * scrollText as a typed field. inflate inflates R.layout.layout_scroll_textview and hands the root
 * to bind. bind throws rather than returning a binding when the TextView is absent.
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

public final class LayoutScrollTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scrollText;

  private LayoutScrollTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView scrollText) {
    this.rootView = rootView;
    this.scrollText = scrollText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScrollTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScrollTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_scroll_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScrollTextviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field name scrollText differs from its resource id, tv_scroll. Renaming the id in the
      // layout without changing it here makes this lookup fail.
      id = R.id.tv_scroll;
      TextView scrollText = (TextView) rootView.findViewById(id);
      if (scrollText == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new LayoutScrollTextviewBinding((LinearLayout) rootView, scrollText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
