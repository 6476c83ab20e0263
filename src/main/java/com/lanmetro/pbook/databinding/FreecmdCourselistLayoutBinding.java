/*
 * Binds the freecmd_courselist_layout tree, a LinearLayout root, to typed fields, including the
 * app's PullToRefreshListView. inflate creates the tree and calls bind. bind resolves close,
 * list_view, nonelay and text_tip_info in that order and builds the holder only when all four are
 * found; otherwise it throws a NullPointerException naming the first missing id.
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

import com.lanmetro.pbook.widget.PullToRefreshListView;

public final class FreecmdCourselistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Declared as PullToRefreshListView, so the view under list_view must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView listView;

  /**
   * A LinearLayout found under nonelay; bind only requires it to exist and does not change it.
   */
  @NonNull
  public final LinearLayout nonelay;

  @NonNull
  public final TextView textTipInfo;

  private FreecmdCourselistLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull PullToRefreshListView listView, @NonNull LinearLayout nonelay,
      @NonNull TextView textTipInfo) {
    this.rootView = rootView;
    this.close = close;
    this.listView = listView;
    this.nonelay = nonelay;
    this.textTipInfo = textTipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreecmdCourselistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreecmdCourselistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.freecmd_courselist_layout, parent, false);
    if (attachToParent) {
      // The root is added only after inflation so bind gets the inflated root itself; parent must
      // not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreecmdCourselistLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id still set to it, skipping the remaining lookups and the
    // constructor.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.list_view;
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nonelay;
      LinearLayout nonelay = rootView.findViewById(id);
      if (nonelay == null) {
        break missingId;
      }

      id = R.id.text_tip_info;
      TextView textTipInfo = rootView.findViewById(id);
      if (textTipInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new FreecmdCourselistLayoutBinding((LinearLayout) rootView, close, listView, nonelay,
          textTipInfo);
    }
    // Turns the id of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
