/*
 * Binds R.layout.activity_coursedetails_suredialog_layout to nine public child fields plus a
 * private LinearLayout root. Both inflate overloads end in bind, which resolves every child by id
 * in a fixed order and throws a NullPointerException naming the first one it cannot find. A
 * returned object therefore has no null fields. It holds nothing beyond these references, so each
 * inflation yields a fresh, independent holder.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.NoScrollListView;

public final class ActivityCoursedetailsSuredialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final RelativeLayout close;

  /**
   * line1 is looked up as a plain View, so a view of any type with that id satisfies the binding.
   */
  @NonNull
  public final View line1;

  /**
   * findViewById's generic result is cast implicitly on assignment. A different view class under
   * list_view therefore throws ClassCastException during bind rather than a NullPointerException.
   */
  @NonNull
  public final NoScrollListView listView;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView originalprice;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView signzw;

  @NonNull
  public final RelativeLayout titlelay;

  private ActivityCoursedetailsSuredialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSure, @NonNull RelativeLayout close, @NonNull View line1,
      @NonNull NoScrollListView listView, @NonNull TextView money,
      @NonNull TextView originalprice, @NonNull ScrollView scrollview, @NonNull TextView signzw,
      @NonNull RelativeLayout titlelay) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.close = close;
    this.line1 = line1;
    this.listView = listView;
    this.money = money;
    this.originalprice = originalprice;
    this.scrollview = scrollview;
    this.signzw = signzw;
    this.titlelay = titlelay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursedetailsSuredialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursedetailsSuredialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; here the parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.activity_coursedetails_suredialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursedetailsSuredialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run alphabetically from btn_sure to titlelay. When several ids are absent,
    // the one that comes first in that order is reported, because the break leaves id holding it.
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.close;
      RelativeLayout close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.list_view;
      NoScrollListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.originalprice;
      TextView originalprice = rootView.findViewById(id);
      if (originalprice == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.signzw;
      TextView signzw = rootView.findViewById(id);
      if (signzw == null) {
        break missingId;
      }

      id = R.id.titlelay;
      RelativeLayout titlelay = rootView.findViewById(id);
      if (titlelay == null) {
        break missingId;
      }

      // All nine references are non-null at this point, and the cast to LinearLayout is the last
      // check made.
      return new ActivityCoursedetailsSuredialogLayoutBinding((LinearLayout) rootView, btnSure,
          close, line1, listView, money, originalprice, scrollview, signzw, titlelay);
    }
    // Turns the stored id back into its package:id/name resource name; for example, the message
    // ends in ':id/money' when the money view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
