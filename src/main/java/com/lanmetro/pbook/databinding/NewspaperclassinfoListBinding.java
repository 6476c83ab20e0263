/*
 * Binds the views of the newspaperclassinfo_list resource: a LinearLayout root holding nine
 * required children, among them a PullToRefreshListView from the app's widget package. inflate
 * builds the tree and passes it to bind. bind resolves the ids in a fixed order and either returns
 * a binding with every field set or throws, naming the first missing id. Callers reach the list
 * and the other children only through the returned binding's final fields.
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

public final class NewspaperclassinfoListBinding implements ViewBinding {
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

  private NewspaperclassinfoListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout defaultAnimBg, @NonNull RelativeLayout desktopTaskbar,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText,
      @NonNull PullToRefreshListView huiLifeList, @NonNull ImageView leftImg,
      @NonNull ImageView loadingIv, @NonNull TextView loadingTv, @NonNull TextView shuoming) {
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
  public static NewspaperclassinfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so there are no parent LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewspaperclassinfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives LayoutParams from it; attaching is avoided
    // here so the returned view is the root, which bind and its root cast depend on.
    View root = inflater.inflate(R.layout.newspaperclassinfo_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and parent null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewspaperclassinfoListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves id set to the view that was
    // not found.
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
      // The layout must declare this id as com.lanmetro.pbook.widget.PullToRefreshListView or a
      // subclass of it. Any other view type throws ClassCastException here.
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

      // The ten constructor arguments are matched by position; defaultAnimBg and headerLeft are
      // both LinearLayout and several are TextView, so a swapped pair would compile and bind the
      // wrong views.
      return new NewspaperclassinfoListBinding((LinearLayout) rootView, defaultAnimBg,
          desktopTaskbar, headerLeft, headerText, huiLifeList, leftImg, loadingIv, loadingTv,
          shuoming);
    }
    // For example, if only shuoming is missing, every earlier lookup succeeds, id equals
    // R.id.shuoming, and getResourceName supplies its full package:id/shuoming name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
