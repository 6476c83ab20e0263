/*
 * Binds fragment_welmelia_v2_layout, whose FrameLayout root contains a MyScrollView, two
 * NoScrollListViews, LinearLayouts and RelativeLayouts, plus ImageViews, a TextView and two plain
 * Views. The inflate overloads inflate the layout, optionally attach it with addView, and pass the
 * root to bind. bind resolves the IDs in a fixed order. It either constructs the binding or throws
 * a NullPointerException naming the first absent ID.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.MyScrollView;
import com.lanmetro.pbook.widget.NoScrollListView;

/**
 * Binding for fragment_welmelia_v2_layout with a FrameLayout root. It holds twelve views, all
 * non-null after bind.
 */
public final class FragmentWelmeliaV2LayoutBinding implements ViewBinding {
  /**
   * Handed out by getRoot as a FrameLayout, matching the cast bind applies to the given root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * arrow4, header_text, lay_title_newspaper and laygreen4 carry the same IDs as in the homepaper
   * binding. These lookups only ever see views under this binding's own root.
   */
  @NonNull
  public final ImageView arrow4;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout layHomework;

  @NonNull
  public final LinearLayout layNewspaper;

  @NonNull
  public final RelativeLayout layTitleHomework;

  @NonNull
  public final RelativeLayout layTitleNewspaper;

  /**
   * laygreen2 and laygreen4 are typed as plain View, so bind accepts any view under those IDs and
   * fails on them only when they are absent.
   */
  @NonNull
  public final View laygreen2;

  @NonNull
  public final View laygreen4;

  @NonNull
  public final NoScrollListView listView;

  @NonNull
  public final MyScrollView scroll;

  /**
   * Found under specol_list, and listView under list_view; every other field matches its ID after
   * camel-casing.
   */
  @NonNull
  public final NoScrollListView specolList;

  private FragmentWelmeliaV2LayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView arrow4, @NonNull TextView headerText, @NonNull LinearLayout layHomework,
      @NonNull LinearLayout layNewspaper, @NonNull RelativeLayout layTitleHomework,
      @NonNull RelativeLayout layTitleNewspaper, @NonNull View laygreen2, @NonNull View laygreen4,
      @NonNull NoScrollListView listView, @NonNull MyScrollView scroll,
      @NonNull NoScrollListView specolList) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrow4 = arrow4;
    this.headerText = headerText;
    this.layHomework = layHomework;
    this.layNewspaper = layNewspaper;
    this.layTitleHomework = layTitleHomework;
    this.layTitleNewspaper = layTitleNewspaper;
    this.laygreen2 = laygreen2;
    this.laygreen4 = laygreen4;
    this.listView = listView;
    this.scroll = scroll;
    this.specolList = specolList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelmeliaV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps only its XML layout params and is not attached; the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelmeliaV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns this layout's root for bind. parent,
    // when given, only shapes layout params, and it must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_welmelia_v2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelmeliaV2LayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Twelve lookups share id. A null at any of them breaks out of this block, so execution
    // reaches the constructor only when every view was found.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow4;
      ImageView arrow4 = rootView.findViewById(id);
      if (arrow4 == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.lay_homework;
      LinearLayout layHomework = rootView.findViewById(id);
      if (layHomework == null) {
        break missingId;
      }

      id = R.id.lay_newspaper;
      LinearLayout layNewspaper = rootView.findViewById(id);
      if (layNewspaper == null) {
        break missingId;
      }

      id = R.id.lay_title_homework;
      RelativeLayout layTitleHomework = rootView.findViewById(id);
      if (layTitleHomework == null) {
        break missingId;
      }

      id = R.id.lay_title_newspaper;
      RelativeLayout layTitleNewspaper = rootView.findViewById(id);
      if (layTitleNewspaper == null) {
        break missingId;
      }

      id = R.id.laygreen2;
      View laygreen2 = rootView.findViewById(id);
      if (laygreen2 == null) {
        break missingId;
      }

      id = R.id.laygreen4;
      View laygreen4 = rootView.findViewById(id);
      if (laygreen4 == null) {
        break missingId;
      }

      id = R.id.list_view;
      NoScrollListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.scroll;
      // The result is cast to MyScrollView at this assignment, so a view of another type under the
      // scroll ID throws ClassCastException here.
      MyScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.specol_list;
      NoScrollListView specolList = rootView.findViewById(id);
      if (specolList == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if bind was handed a root of another
      // type.
      return new FragmentWelmeliaV2LayoutBinding((FrameLayout) rootView, arrow, arrow4, headerText,
          layHomework, layNewspaper, layTitleHomework, layTitleNewspaper, laygreen2, laygreen4,
          listView, scroll, specolList);
    }
    // id is the last ID assigned before the break. For example, with the first nine views present
    // and list_view missing, the message names list_view, and scroll and specol_list are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
