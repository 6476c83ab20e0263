/*
 * Wraps the activity_testself layout, whose only required child is the TextView testtext. inflate
 * builds the tree without attaching and then delegates to bind, which finds testtext under the
 * root and returns a binding whose getRoot is the top LinearLayout.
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

public final class ActivityTestselfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView testtext;

  private ActivityTestselfBinding(@NonNull LinearLayout rootView, @NonNull TextView testtext) {
    this.rootView = rootView;
    this.testtext = testtext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_testself, parent, false);
    // addView is called on parent directly, so passing true with a null parent is not supported.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestselfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.testtext;
      TextView testtext = (TextView) rootView.findViewById(id);
      if (testtext == null) {
        break missingId;
      }

      return new ActivityTestselfBinding((LinearLayout) rootView, testtext);
    }
    // Reached only by the break, when testtext is absent. getResourceName turns the id into its
    // package:id/name text for the message, and the NullPointerException is thrown rather than
    // returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
