/*
 * Holds typed references to the nine required views of the activity_cache_list layout plus its
 * LinearLayout root. The inflate overloads create the tree and pass it to bind, which looks up
 * each id in order, stops at the first one not found and reports it by name, and otherwise builds
 * the immutable binding through the private constructor.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

/**
 * Instances come only from bind, after every lookup has returned a view.
 */
public final class ActivityCacheListBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's root must be a LinearLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * The cast in bind requires this id to sit on an ExpandableListView, not a plain ListView.
   */
  @NonNull
  public final ExpandableListView lv;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  private ActivityCacheListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull ImageView leftImg, @NonNull LinearLayout llEmpty,
      @NonNull ExpandableListView lv, @NonNull RelativeLayout rl, @NonNull TextView tvAll,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.leftImg = leftImg;
    this.llEmpty = llEmpty;
    this.lv = lv;
    this.rl = rl;
    this.tvAll = tvAll;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCacheListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCacheListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done by addView below, so a
    // true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_cache_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCacheListBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value is the id that failed when control leaves
    // through a break.
    int id;
    // Lookups run in field order, so when several views are missing the message names the
    // earliest, e.g. header_text before tv_edit.
    missingId: {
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

      id = R.id.left_img;
      ImageView leftImg = (ImageView) rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = (LinearLayout) rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.lv;
      ExpandableListView lv = (ExpandableListView) rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = (RelativeLayout) rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = (TextView) rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      // Only reachable once all nine lookups returned non-null views.
      return new ActivityCacheListBinding((LinearLayout) rootView, headerLeft, headerText, leftImg,
          llEmpty, lv, rl, tvAll, tvDelete, tvEdit);
    }
    // The numeric id is converted to its resource name so the exception says which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
