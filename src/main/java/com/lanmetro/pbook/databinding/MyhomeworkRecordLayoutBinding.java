/*
 * Wraps the myhomework_record_layout view tree, whose root must be a LinearLayout, and exposes
 * three required children as final fields. Either inflate overload builds the tree and hands it to
 * bind. bind looks each child up by id, turns the two included sub-layouts into their own binding
 * objects, and throws on the first id it cannot find. A returned instance therefore never holds a
 * null view.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.PullToRefreshListView;

public final class MyhomeworkRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the subtree under id default_anim_bg, made by WaitingLoadaniLayoutBinding.bind
   * before the header id is even looked up.
   */
  @NonNull
  public final WaitingLoadaniLayoutBinding defaultAnimBg;

  /**
   * Built from the view with id headerlay; the field name does not follow the id.
   */
  @NonNull
  public final HomeworkrecordHeaderLayoutBinding headerBinding;

  @NonNull
  public final PullToRefreshListView listView;

  private MyhomeworkRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WaitingLoadaniLayoutBinding defaultAnimBg,
      @NonNull HomeworkrecordHeaderLayoutBinding headerBinding,
      @NonNull PullToRefreshListView listView) {
    this.rootView = rootView;
    this.defaultAnimBg = defaultAnimBg;
    this.headerBinding = headerBinding;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyhomeworkRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyhomeworkRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's own root rather than
    // the parent, which bind needs. Attaching is done by hand below, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.myhomework_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyhomeworkRecordLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View defaultAnimBg = rootView.findViewById(R.id.default_anim_bg);
      if (defaultAnimBg == null) {
        id = R.id.default_anim_bg;
        break missingId;
      }
      WaitingLoadaniLayoutBinding binding_defaultAnimBg = WaitingLoadaniLayoutBinding.bind(defaultAnimBg);

      View headerlay = rootView.findViewById(R.id.headerlay);
      if (headerlay == null) {
        id = R.id.headerlay;
        break missingId;
      }
      HomeworkrecordHeaderLayoutBinding binding_headerlay = HomeworkrecordHeaderLayoutBinding.bind(headerlay);

      // Checked last, so if this id and default_anim_bg are both absent, the error names
      // default_anim_bg.
      PullToRefreshListView listView = rootView.findViewById(R.id.list_view);
      if (listView == null) {
        id = R.id.list_view;
        break missingId;
      }

      return new MyhomeworkRecordLayoutBinding((LinearLayout) rootView, binding_defaultAnimBg,
          binding_headerlay, listView);
    }
    // Worked case: with default_anim_bg and headerlay found but list_view absent, id holds
    // R.id.list_view and the message ends with its package:id/list_view resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
