/*
 * Binds periodlist_layout, a LinearLayout root holding header views, a PullToRefreshListView and a
 * text view bound as description. bind resolves eight ids in a fixed order and builds the binding
 * only if all are present. The first missing id is named in a NullPointerException. Both inflate
 * overloads inflate the layout and defer to bind, so callers get either a fully populated binding
 * or an exception.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.PullToRefreshListView;

public final class PeriodlistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView leftImage;

  /**
   * A custom widget type. If the view under list_view is another class, bind fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final ImageView rightOneImage;

  @NonNull
  public final ImageView rightTwoImage;

  /**
   * Bound from the id shuoming, not an id matching the field name, so search for R.id.shuoming
   * when tracing it.
   */
  @NonNull
  public final TextView description;

  private PeriodlistLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout desktopTaskbar, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull ImageView leftImage,
      @NonNull PullToRefreshListView listView, @NonNull ImageView rightOneImage,
      @NonNull ImageView rightTwoImage, @NonNull TextView description) {
    this.rootView = rootView;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.leftImage = leftImage;
    this.listView = listView;
    this.rightOneImage = rightOneImage;
    this.rightTwoImage = rightTwoImage;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container generates the root's layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false regardless of attachToParent. addView does the attaching
    // and throws if parent is null.
    View root = inflater.inflate(R.layout.periodlist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodlistLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Each lookup overwrites id before calling findViewById, so on failure id is the one just
      // tried. For example, if header_text is missing, desktop_taskbar and header_left have passed
      // and header_text is named.
      id = R.id.desktop_taskbar;
      RelativeLayout desktopTaskbar = rootView.findViewById(id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.header_left;
      LinearLayout headerLeft = rootView.findViewById(id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.list_view;
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.right_one_img;
      ImageView rightOneImage = rootView.findViewById(id);
      if (rightOneImage == null) {
        break missingId;
      }

      id = R.id.right_two_img;
      ImageView rightTwoImage = rootView.findViewById(id);
      if (rightTwoImage == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // The root cast runs last, after all eight child views are found. A non-LinearLayout root
      // with missing children therefore reports the missing id first.
      return new PeriodlistLayoutBinding((LinearLayout) rootView, desktopTaskbar, headerLeft,
          headerText, leftImage, listView, rightOneImage, rightTwoImage, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
