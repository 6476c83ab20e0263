/*
 * Binds the activity_home layout: a LinearLayout root holding a View, a FrameLayout and a tab bar.
 * bind finds the tab bar under home_tab_bar and wraps it in its own ActivityTablebarBinding, so
 * that nested binding is built before id_content is even looked up. The first missing ID is
 * reported in a NullPointerException.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View avv;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ActivityTablebarBinding tabBar;

  /**
   * The parameter order is avv, tabBar, content, which differs from the field declaration order,
   * so the call in bind must follow this signature.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull View avv,
      @NonNull ActivityTablebarBinding tabBar, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.avv = avv;
    this.content = content;
    this.tabBar = tabBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.avv;
      View avv = rootView.findViewById(id);
      if (avv == null) {
        break missingId;
      }

      id = R.id.home_tab_bar;
      View homeTabBar = rootView.findViewById(id);
      if (homeTabBar == null) {
        break missingId;
      }
      // Runs before id_content is looked up, so any exception from the nested bind surfaces ahead
      // of a report about a missing content view.
      ActivityTablebarBinding tabBar = ActivityTablebarBinding.bind(homeTabBar);

      id = R.id.id_content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      return new ActivityHomeBinding((LinearLayout) rootView, avv, tabBar, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
