/*
 * Binds the classelect_popup layout. Its root is a RelativeLayout holding a NoScrollListView, a
 * cancel RelativeLayout and a divider view. bind resolves these by id in order, stops at the first
 * one that is missing and reports it by resource name. The root itself is exposed twice, through
 * getRoot and through the container field.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.NoScrollListView;

public final class ClasselectPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final NoScrollListView classelectListview;

  @NonNull
  public final RelativeLayout layCancel;

  /**
   * The same object as root; bind fills it from the root view, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Found under the id vline, not under an id named divider.
   */
  @NonNull
  public final View divider;

  private ClasselectPopupBinding(@NonNull RelativeLayout root,
      @NonNull NoScrollListView classelectListview, @NonNull RelativeLayout layCancel,
      @NonNull RelativeLayout container, @NonNull View divider) {
    this.root = root;
    this.classelectListview = classelectListview;
    this.layCancel = layCancel;
    this.container = container;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ClasselectPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClasselectPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classelect_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClasselectPopupBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.classelect_listview;
      NoScrollListView classelectListview = rootView.findViewById(id);
      if (classelectListview == null) {
        break missingId;
      }

      id = R.id.lay_cancel;
      RelativeLayout layCancel = rootView.findViewById(id);
      if (layCancel == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root, so this step cannot trigger the
      // missing-view error. A root that is not a RelativeLayout throws a ClassCastException here
      // instead.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.vline;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // root and container receive the same rootView reference.
      return new ClasselectPopupBinding((RelativeLayout) rootView, classelectListview, layCancel,
          container, divider);
    }
    // id is R.id.classelect_listview, R.id.lay_cancel or R.id.vline, whichever lookup broke out
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
