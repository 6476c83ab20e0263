/*
 * Holds references to the message layout's views: the alldel and canceldel text views, the loading
 * image and text, a PullToRefreshSwipemenulistView, a tip text view and the containers around
 * them. inflate builds the tree and hands it to bind. bind requires nine ids beneath the root and
 * throws on the first one it cannot find. The resulting object only keeps those references and
 * adds no behaviour of its own.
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

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.pulltorefresh.swipemenulistview.PullToRefreshSwipemenulistView;

public final class ActivityMyMessageBinding implements androidx.viewbinding.ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView alldel;

  @NonNull public final TextView canceldel;

  @NonNull public final LinearLayout defaultAnimBg;

  @NonNull public final LinearLayout foundLayout;

  @NonNull public final RelativeLayout layEditdel;

  @NonNull public final ImageView loadingIv;

  @NonNull public final TextView loadingTv;

  @NonNull public final PullToRefreshSwipemenulistView myMessage;

  @NonNull public final TextView textTipInfo;

  /**
   * Only bind calls this, and only after all nine lookups have returned non-null.
   */
  private ActivityMyMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView alldel,
      @NonNull TextView canceldel, @NonNull LinearLayout defaultAnimBg,
      @NonNull LinearLayout foundLayout, @NonNull RelativeLayout layEditdel,
      @NonNull ImageView loadingIv, @NonNull TextView loadingTv,
      @NonNull PullToRefreshSwipemenulistView myMessage, @NonNull TextView textTipInfo) {
    this.rootView = rootView;
    this.alldel = alldel;
    this.canceldel = canceldel;
    this.defaultAnimBg = defaultAnimBg;
    this.foundLayout = foundLayout;
    this.layEditdel = layEditdel;
    this.loadingIv = loadingIv;
    this.loadingTv = loadingTv;
    this.myMessage = myMessage;
    this.textTipInfo = textTipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout params from a parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout's own root, which is what bind searches and casts;
    // with true the parent would come back instead.
    View root = inflater.inflate(R.layout.activity_my_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alldel;
      TextView alldel = rootView.findViewById(id);
      if (alldel == null) {
        break missingId;
      }

      id = R.id.canceldel;
      TextView canceldel = rootView.findViewById(id);
      if (canceldel == null) {
        break missingId;
      }

      id = R.id.default_anim_bg;
      LinearLayout defaultAnimBg = rootView.findViewById(id);
      if (defaultAnimBg == null) {
        break missingId;
      }

      id = R.id.found_layout;
      LinearLayout foundLayout = rootView.findViewById(id);
      if (foundLayout == null) {
        break missingId;
      }

      id = R.id.lay_editdel;
      RelativeLayout layEditdel = rootView.findViewById(id);
      if (layEditdel == null) {
        break missingId;
      }

      // loadingIv and loadingTv are camelCase ids, so their constant names keep that spelling
      // beside the snake_case ones.
      id = R.id.loadingIv;
      ImageView loadingIv = rootView.findViewById(id);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.loadingTv;
      TextView loadingTv = rootView.findViewById(id);
      if (loadingTv == null) {
        break missingId;
      }

      id = R.id.my_message;
      // The declared type fixes what findViewById returns, so a view with this id of another class
      // fails here with ClassCastException, not with the missing-view exception.
      PullToRefreshSwipemenulistView myMessage = rootView.findViewById(id);
      if (myMessage == null) {
        break missingId;
      }

      id = R.id.text_tip_info;
      TextView textTipInfo = rootView.findViewById(id);
      if (textTipInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityMyMessageBinding((LinearLayout) rootView, alldel, canceldel, defaultAnimBg,
          foundLayout, layEditdel, loadingIv, loadingTv, myMessage, textTipInfo);
    }
    // If my_message were absent, the message would read "Missing required view with ID:
    // com.lanmetro.pbook:id/my_message". Once a break happens, later ids such as text_tip_info are
    // not checked at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
