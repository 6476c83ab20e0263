/*
 * Holds typed references into an inflated coursecachelist_layout tree: nine child views found by
 * ID, plus a nested LayoutHeaderBinding built from the included header view. inflate builds the
 * tree and delegates to bind. bind checks each ID in turn; for the header, it first finds the
 * header's root view and then passes that view to LayoutHeaderBinding.bind before continuing. The
 * finished object is immutable, and its root is the LinearLayout passed to bind.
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
import com.lanmetro.pbook.widget.pulltorefresh.swipemenulistview.PullToRefreshSwipemenulistView;

public final class CoursecachelistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alldel;

  @NonNull
  public final TextView canceldel;

  @NonNull
  public final LinearLayout defaultAnimBg;

  @NonNull
  public final LinearLayout foundLayout;

  /**
   * Typed as a nested binding rather than a view, so the header's own children are reached through
   * this object and its root through header.getRoot().
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final RelativeLayout layEditdel;

  @NonNull
  public final ImageView loadingIv;

  @NonNull
  public final TextView loadingTv;

  /**
   * Custom list widget type; the lookup below casts the found view to it.
   */
  @NonNull
  public final PullToRefreshSwipemenulistView myMessage;

  @NonNull
  public final TextView textTipInfo;

  private CoursecachelistLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView alldel,
      @NonNull TextView canceldel, @NonNull LinearLayout defaultAnimBg,
      @NonNull LinearLayout foundLayout, @NonNull LayoutHeaderBinding header,
      @NonNull RelativeLayout layEditdel, @NonNull ImageView loadingIv, @NonNull TextView loadingTv,
      @NonNull PullToRefreshSwipemenulistView myMessage, @NonNull TextView textTipInfo) {
    this.rootView = rootView;
    this.alldel = alldel;
    this.canceldel = canceldel;
    this.defaultAnimBg = defaultAnimBg;
    this.foundLayout = foundLayout;
    this.header = header;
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
  public static CoursecachelistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursecachelistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params follow the parent's type.
    // Attaching is a separate step so that bind receives the layout's root.
    View root = inflater.inflate(R.layout.coursecachelist_layout, parent, false);
    // A true attachToParent needs a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursecachelistLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step stores its ID in id before the search, so a break leaves id naming the view that
    // was not found. Example: with alldel and canceldel present but default_anim_bg absent, the
    // third check breaks and the message names default_anim_bg.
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

      id = R.id.header;
      // Looked up as a plain View because it is the root of an included layout. Its children are
      // handled by the nested bind call next; only a missing header root takes the break here.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built here, between the header lookup and the lay_editdel lookup,
      // and it is the object stored in the header field.
      LayoutHeaderBinding bindingHeader = LayoutHeaderBinding.bind(header);

      id = R.id.lay_editdel;
      RelativeLayout layEditdel = rootView.findViewById(id);
      if (layEditdel == null) {
        break missingId;
      }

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
      PullToRefreshSwipemenulistView myMessage = rootView.findViewById(id);
      if (myMessage == null) {
        break missingId;
      }

      id = R.id.text_tip_info;
      TextView textTipInfo = rootView.findViewById(id);
      if (textTipInfo == null) {
        break missingId;
      }

      return new CoursecachelistLayoutBinding((LinearLayout) rootView, alldel, canceldel,
          defaultAnimBg, foundLayout, bindingHeader, layEditdel, loadingIv, loadingTv, myMessage,
          textTipInfo);
    }
    // Reached only through a break; getResourceName turns the recorded integer into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
