/*
 * Binds the controllerplaying layout: inflate builds the tree, and bind looks up four child views
 * by ID and stores them with the RelativeLayout root in an immutable holder. contentRoot is not
 * searched for like the others; it is the root view itself, so contentRoot and getRoot() refer to
 * the same object.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ControllerplayingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout controllerHolder;

  @NonNull
  public final ListView resolutionSelector;

  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final Button subtitleSetting;

  @NonNull
  public final RelativeLayout viewHolder;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ControllerplayingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout controllerHolder, @NonNull ListView resolutionSelector,
      @NonNull RelativeLayout contentRoot, @NonNull Button subtitleSetting,
      @NonNull RelativeLayout viewHolder) {
    this.rootView = rootView;
    this.controllerHolder = controllerHolder;
    this.resolutionSelector = resolutionSelector;
    this.contentRoot = contentRoot;
    this.subtitleSetting = subtitleSetting;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerplayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerplayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can derive layout params. Attaching is done by addView
    // below, so bind gets the inflated root rather than the parent. When attachToParent is true, a
    // non-null parent is required.
    View root = inflater.inflate(R.layout.controllerplaying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerplayingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id holds the ID of the lookup most recently started, so a break reports exactly the view
    // that was absent. Lookups run in the order written, and the first missing one ends the
    // search.
    missingId: {
      id = R.id.controller_holder;
      LinearLayout controllerHolder = rootView.findViewById(id);
      if (controllerHolder == null) {
        break missingId;
      }

      id = R.id.resolution_selector;
      ListView resolutionSelector = rootView.findViewById(id);
      if (resolutionSelector == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly, so this step can't trigger
      // the missing-ID path. id still holds resolution_selector's value, and no break happens
      // before the next assignment. A root that isn't a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.subtitle_setting;
      Button subtitleSetting = rootView.findViewById(id);
      if (subtitleSetting == null) {
        break missingId;
      }

      id = R.id.view_holder;
      RelativeLayout viewHolder = rootView.findViewById(id);
      if (viewHolder == null) {
        break missingId;
      }

      return new ControllerplayingBinding((RelativeLayout) rootView, controllerHolder,
          resolutionSelector, contentRoot, subtitleSetting, viewHolder);
    }
    // Reached only by a break; converts the recorded numeric ID into a readable resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
