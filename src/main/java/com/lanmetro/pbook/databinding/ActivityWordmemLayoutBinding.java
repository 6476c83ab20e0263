/*
 * Binds the activity_wordmem_layout layout: a FrameLayout root with an ImageView img1, a
 * NoScrollViewPager pager and a TextView txt1. inflate builds the tree, adds it to parent only on
 * request, and passes the root to bind. bind looks up the three ids in that order, recording each
 * id before its search so that a failure reports the first absent one.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.dragpage.NoScrollViewPager;

public final class ActivityWordmemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final NoScrollViewPager pager;

  @NonNull
  public final TextView txt1;

  private ActivityWordmemLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView img1,
      @NonNull NoScrollViewPager pager, @NonNull TextView txt1) {
    this.rootView = rootView;
    this.img1 = img1;
    this.pager = pager;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordmemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordmemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wordmem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordmemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img1;
      ImageView img1 = (ImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.pager;
      // This NoScrollViewPager comes from the courseactivity.dragpage package, not the widget
      // package used by ActivityVideoInteractiveBinding, so the pager view in the layout must be
      // of this class or the cast fails.
      NoScrollViewPager pager = (NoScrollViewPager) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = (TextView) rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      return new ActivityWordmemLayoutBinding((FrameLayout) rootView, img1, pager, txt1);
    }
    // id still holds the id of the failed lookup; for example, it is R.id.pager when img1 was
    // found but pager was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
