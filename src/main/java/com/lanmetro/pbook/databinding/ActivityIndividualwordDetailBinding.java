/*
 * Maps the activity_individualword_detail layout onto final fields: a FrameLayout root holding a
 * search EditText, next and previous ImageViews, a back LinearLayout, a further ImageView and a
 * ViewPager. Every instance is created through bind, which checks six ids in a fixed order and
 * throws NullPointerException naming the first one that is absent. The private constructor only
 * stores what bind found.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanmetro.pbook.R;

public final class ActivityIndividualwordDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final ImageView otherchildimg;

  @NonNull
  public final ViewPager viewpager;

  private ActivityIndividualwordDetailBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivNext, @NonNull ImageView ivPrevious,
      @NonNull LinearLayout llBack, @NonNull ImageView otherchildimg, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.llBack = llBack;
    this.otherchildimg = otherchildimg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndividualwordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This short form passes no parent, so the root is inflated without parent layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndividualwordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that bind receives the FrameLayout root and not the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_individualword_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndividualwordDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      // The ivPrevious field is read from id iv_previou, so the layout must declare that exact id
      // or bind stops here.
      id = R.id.iv_previou;
      ImageView ivPrevious = rootView.findViewById(id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.otherchildimg;
      ImageView otherchildimg = rootView.findViewById(id);
      if (otherchildimg == null) {
        break missingId;
      }

      // This lookup comes last, so a layout missing several of these views is reported by
      // whichever comes first in the sequence; for example, missing both ll_back and viewpager
      // reports ll_back.
      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise ClassCastException is
      // thrown even though every child was found.
      return new ActivityIndividualwordDetailBinding((FrameLayout) rootView, etSearch, ivNext,
          ivPrevious, llBack, otherchildimg, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
