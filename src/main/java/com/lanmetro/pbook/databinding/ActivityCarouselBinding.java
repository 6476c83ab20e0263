/*
 * Binds the three required views of activity_carousel, a LinearLayout of dots, a title TextView
 * and an InsideViewPager, under a LinearLayout root. The inflate overloads create the tree and
 * delegate to bind, which checks each id in order and either builds the final binding or throws
 * naming the first id it could not find.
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

public final class ActivityCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dotLays;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final InsideViewPager vp;

  private ActivityCarouselBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dotLays,
      @NonNull TextView tvTitle, @NonNull InsideViewPager vp) {
    this.rootView = rootView;
    this.dotLays = dotLays;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only shapes layout params; a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order dot_lays, tv_title, vp, so if both dot_lays and vp are missing only
    // dot_lays is reported.
    missingId: {
      id = R.id.dot_lays;
      LinearLayout dotLays = (LinearLayout) rootView.findViewById(id);
      if (dotLays == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      // The view with id vp must be an InsideViewPager, or the cast throws ClassCastException.
      InsideViewPager vp = (InsideViewPager) rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new ActivityCarouselBinding((LinearLayout) rootView, dotLays, tvTitle, vp);
    }
    // Runs only after a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
