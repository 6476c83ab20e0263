/*
 * Binds the three views of R.layout.test_activity_my_message to final fields under a LinearLayout
 * root. Both inflate overloads inflate the layout detached, optionally add it to a parent, and
 * hand it to bind. bind resolves R.id.found_layout, R.id.my_message and R.id.text_tip_info in that
 * order and throws on the first one that is absent.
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
import com.lanmetro.pbook.widget.pulltorefresh.swipemenulistview.PullToRefreshSwipemenulistView;

public final class TestActivityMyMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout foundLayout;

  /**
   * Custom list widget; bind casts the found view, so any other type under R.id.my_message throws
   * ClassCastException.
   */
  @NonNull
  public final PullToRefreshSwipemenulistView myMessage;

  @NonNull
  public final TextView textTipInfo;

  private TestActivityMyMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout foundLayout, @NonNull PullToRefreshSwipemenulistView myMessage,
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
  public static TestActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException after
    // inflation.
    View root = inflater.inflate(R.layout.test_activity_my_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityMyMessageBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the missing view's ID, which the message after the block uses.
    missingId: {
      id = R.id.found_layout;
      LinearLayout foundLayout = (LinearLayout) rootView.findViewById(id);
      if (foundLayout == null) {
        break missingId;
      }

      id = R.id.my_message;
      PullToRefreshSwipemenulistView myMessage =
          (PullToRefreshSwipemenulistView) rootView.findViewById(id);
      if (myMessage == null) {
        break missingId;
      }

      id = R.id.text_tip_info;
      TextView textTipInfo = (TextView) rootView.findViewById(id);
      if (textTipInfo == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new TestActivityMyMessageBinding((LinearLayout) rootView, foundLayout, myMessage,
          textTipInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
