/*
 * Binds the activity_sylable layout, whose root must be a FrameLayout, to three typed views: an
 * ImageView, a NoScrollViewPager and a TextView. inflate creates the tree, attaches it only on
 * request and passes the root to bind. bind looks up each view by id and either returns a filled
 * instance or throws a NullPointerException naming the first id it could not find.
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

public final class ActivitySylableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView image;

  /**
   * Looked up under the id pager.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final TextView text;

  private ActivitySylableBinding(@NonNull FrameLayout root, @NonNull ImageView image,
      @NonNull NoScrollViewPager viewPager, @NonNull TextView text) {
    this.root = root;
    this.image = image;
    this.viewPager = viewPager;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySylableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySylableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never given to LayoutInflater; parent only supplies layout params, and a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sylable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySylableBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Lookup order is img1, pager, txt1. For example, with img1 present and pager absent, the
    // error names pager even if txt1 is also absent.
    missingId: {
      id = R.id.img1;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout.
      return new ActivitySylableBinding((FrameLayout) rootView, image, viewPager, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
