/*
 * Wraps the coursedetails_buytry_layout view tree, a LinearLayout root, with typed final
 * references to its buy, tryUse and customerService children. Either inflate overload builds the
 * tree and hands it to bind. bind can also be called alone on a tree that was inflated elsewhere.
 * It looks up each child by ID and stops at the first one that is absent, so an instance exists
 * only when every child was found.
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
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class CoursedetailsBuytryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buy;

  @NonNull
  public final ImageView customerService;

  @NonNull
  public final TextView tryUse;

  private CoursedetailsBuytryLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView buy,
      @NonNull ImageView customerService, @NonNull TextView tryUse) {
    this.rootView = rootView;
    this.buy = buy;
    this.customerService = customerService;
    this.tryUse = tryUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursedetailsBuytryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursedetailsBuytryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the view. Attaching is done separately below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.coursedetails_buytry_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursedetailsBuytryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID that failed.
    // The exception below therefore names the first missing view in lookup order: buy, then
    // customerservice, then tryuse.
    missingId: {
      id = R.id.buy;
      TextView buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.customerservice;
      ImageView customerService = rootView.findViewById(id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.tryuse;
      TextView tryUse = rootView.findViewById(id);
      if (tryUse == null) {
        break missingId;
      }

      return new CoursedetailsBuytryLayoutBinding((LinearLayout) rootView, buy, customerService,
          tryUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
