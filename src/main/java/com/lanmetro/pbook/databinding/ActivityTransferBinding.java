/*
 * Ties the activity_transfer layout to three typed views (a LinearLayout, a PullToRefreshListView
 * and a TextView) held beside the root LinearLayout. inflate expands the layout with attachment
 * deferred, optionally adds the root to the given parent, and passes it to bind. bind searches the
 * three ids in order and either builds the binding or throws naming the first one missing.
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
import com.lanmetro.pbook.widget.PullToRefreshListView;

public final class ActivityTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout foundLayout;

  @NonNull
  public final PullToRefreshListView myMessage;

  @NonNull
  public final TextView textTipInfo;

  private ActivityTransferBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout foundLayout, @NonNull PullToRefreshListView myMessage,
      @NonNull TextView textTipInfo) {
    this.rootView = rootView;
    this.foundLayout = foundLayout;
    this.myMessage = myMessage;
    this.textTipInfo = textTipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still supplying parent keeps the parent's layout parameters for the
    // root without adding it twice when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.found_layout;
      LinearLayout foundLayout = (LinearLayout) rootView.findViewById(id);
      if (foundLayout == null) {
        break missingId;
      }

      id = R.id.my_message;
      // The cast assumes the my_message view is the app's PullToRefreshListView. A different view
      // type under that id throws ClassCastException here instead of the missing-id error.
      PullToRefreshListView myMessage = (PullToRefreshListView) rootView.findViewById(id);
      if (myMessage == null) {
        break missingId;
      }

      id = R.id.text_tip_info;
      TextView textTipInfo = (TextView) rootView.findViewById(id);
      if (textTipInfo == null) {
        break missingId;
      }

      return new ActivityTransferBinding((LinearLayout) rootView, foundLayout, myMessage,
          textTipInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
