/*
 * Binds a screen layout with a LinearLayout root that holds a header area, a
 * PullToRefreshListView, loading image and text views, and further containers and text views,
 * exposing each as a final public field. inflate loads the layout and passes it to bind, which
 * checks all nine children in order and either returns a complete binding or throws for the first
 * one missing. The binding has no container field; the root is reachable only through getRoot.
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

public final class HuiLifeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout defaultAnimBg;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  /**
   * Typed as the app's own PullToRefreshListView, so the view with this id in the layout must be
   * that class or a subclass of it.
   */
  @NonNull
  public final PullToRefreshListView huiLifeList;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView loadingIv;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final TextView shuoming;

  private HuiLifeListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout defaultAnimBg,
      @NonNull RelativeLayout desktopTaskbar, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull PullToRefreshListView huiLifeList,
      @NonNull ImageView leftImg, @NonNull ImageView loadingIv, @NonNull TextView loadingTv,
      @NonNull TextView shuoming) {
    this.rootView = rootView;
    this.defaultAnimBg = defaultAnimBg;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.huiLifeList = huiLifeList;
    this.leftImg = leftImg;
    this.loadingIv = loadingIv;
    this.loadingTv = loadingTv;
    this.shuoming = shuoming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HuiLifeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuiLifeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the returned view is this layout's root; attachToParent then
    // adds it by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.hui_life_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuiLifeListBinding bind(@NonNull View rootView) {
    // A missing required child view ends in an exception naming its resource id.
    int id;
    // Lookups run in field order, and id is updated before each one, so the exception after the
    // block names the first child that findViewById cannot find.
    missingId: {
      id = R.id.default_anim_bg;
      LinearLayout defaultAnimBg = (LinearLayout) rootView.findViewById(id);
      if (defaultAnimBg == null) {
        break missingId;
      }

      id = R.id.desktop_taskbar;
      RelativeLayout desktopTaskbar = (RelativeLayout) rootView.findViewById(id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.header_left;
      LinearLayout headerLeft = (LinearLayout) rootView.findViewById(id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = (TextView) rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.hui_life_list;
      // A view found under this id that is not a PullToRefreshListView throws a ClassCastException
      // here rather than reaching the missing-view message.
      PullToRefreshListView huiLifeList = (PullToRefreshListView) rootView.findViewById(id);
      if (huiLifeList == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = (ImageView) rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.loadingIv;
      ImageView loadingIv = (ImageView) rootView.findViewById(id);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.loadingTv;
      TextView loadingTv = (TextView) rootView.findViewById(id);
      if (loadingTv == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = (TextView) rootView.findViewById(id);
      if (shuoming == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a missing child is reported
      // before a wrong root type would be.
      return new HuiLifeListBinding((LinearLayout) rootView, defaultAnimBg, desktopTaskbar,
          headerLeft, headerText, huiLifeList, leftImg, loadingIv, loadingTv, shuoming);
    }
    // The resource name has the form package:id/entry; for example, a missing loadingIv ends the
    // message in ":id/loadingIv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
