/*
 * Wraps the mylessoncmd_carousel tree: a LinearLayout root holding a LinearLayout with id
 * mylesson_dot_lays, a title TextView and an InsideViewPager. inflate builds the tree, and bind
 * checks for the three children in that order. It throws NullPointerException with the first
 * missing id's resource name, so every field of a returned binding is set.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.InsideViewPager;

public final class MylessoncmdCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to id mylesson_dot_lays; all three field names drop the mylesson_ prefix that the ids
   * share.
   */
  @NonNull
  public final LinearLayout dotLays;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as the custom InsideViewPager, so the element under id mylesson_vp must be that class or
   * the lookup cast in bind fails.
   */
  @NonNull
  public final InsideViewPager viewPager;

  private MylessoncmdCarouselBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dotLays,
      @NonNull TextView titleText, @NonNull InsideViewPager viewPager) {
    this.rootView = rootView;
    this.dotLays = dotLays;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MylessoncmdCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MylessoncmdCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the carousel's own root, which bind needs; the
    // optional attach is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.mylessoncmd_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MylessoncmdCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout dotLays = rootView.findViewById(R.id.mylesson_dot_lays);
      if (dotLays == null) {
        id = R.id.mylesson_dot_lays;
        break missingId;
      }

      TextView titleText = rootView.findViewById(R.id.mylesson_tv_title);
      if (titleText == null) {
        id = R.id.mylesson_tv_title;
        break missingId;
      }

      InsideViewPager viewPager = rootView.findViewById(R.id.mylesson_vp);
      if (viewPager == null) {
        id = R.id.mylesson_vp;
        break missingId;
      }

      // The cast succeeds only if the layout root is a LinearLayout; ids that exist elsewhere in
      // the tree but not under rootView still count as missing.
      return new MylessoncmdCarouselBinding((LinearLayout) rootView, dotLays, titleText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
