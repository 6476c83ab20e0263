/*
 * Gives typed access to the activity_lock_list layout: a LinearLayout root with an included
 * header, a pull-to-refresh list and a button. inflate builds the view tree and hands it to bind,
 * which looks the children up in a fixed order. The header's own views are bound through
 * LayoutHeaderBinding, so this holder exposes that nested binding rather than the raw header view.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.PullToRefreshListView;

public final class ActivityLockListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included header, not a plain View; the header's child views are
   * reached through its fields.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final PullToRefreshListView listLock;

  @NonNull
  public final Button lockButton;

  private ActivityLockListBinding(@NonNull LinearLayout rootView, @NonNull LayoutHeaderBinding header,
      @NonNull PullToRefreshListView listLock, @NonNull Button lockButton) {
    this.rootView = rootView;
    this.header = header;
    this.listLock = listLock;
    this.lockButton = lockButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lock_list, parent, false);
    // Attaching is a separate step after inflation, so a true flag with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID still in id.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs before list_lock and lock_button are checked, so the header's binding is built even
      // when a later lookup fails and the method throws.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.list_lock;
      PullToRefreshListView listLock = rootView.findViewById(id);
      if (listLock == null) {
        break missingId;
      }

      id = R.id.lock_button;
      Button lockButton = rootView.findViewById(id);
      if (lockButton == null) {
        break missingId;
      }

      // Reached only after all three lookups pass; the root must be a LinearLayout for the cast.
      return new ActivityLockListBinding((LinearLayout) rootView, binding_header, listLock,
          lockButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
