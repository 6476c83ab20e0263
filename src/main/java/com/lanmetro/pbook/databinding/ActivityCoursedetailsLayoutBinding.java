/*
 * Binds the course-details screen layout to typed view references. inflate loads
 * R.layout.activity_coursedetails_layout and passes the root to bind, which looks up each required
 * child by id and builds an immutable holder. banner, buylay, coursedetailsDescLayout and
 * headerlay are wrapped in their own binding objects through those classes' bind methods, while
 * scrollview stays a plain MyScrollView. A missing id ends binding with a NullPointerException
 * naming that id, so removing or renaming one of these views in the layout fails at inflate time
 * rather than later.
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
import com.lanmetro.pbook.widget.MyScrollView;

public final class ActivityCoursedetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoursedetailsCarouselLayoutBinding banner;

  @NonNull
  public final CoursedetailsBuytryLayoutBinding buylay;

  @NonNull
  public final CoursedetailsDescLayoutBinding coursedetailsDescLayout;

  @NonNull
  public final CoursedetailsHeaderLayoutBinding headerlay;

  @NonNull
  public final MyScrollView scrollview;

  private ActivityCoursedetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CoursedetailsCarouselLayoutBinding banner,
      @NonNull CoursedetailsBuytryLayoutBinding buylay,
      @NonNull CoursedetailsDescLayoutBinding coursedetailsDescLayout,
      @NonNull CoursedetailsHeaderLayoutBinding headerlay, @NonNull MyScrollView scrollview) {
    this.rootView = rootView;
    this.banner = banner;
    this.buylay = buylay;
    this.coursedetailsDescLayout = coursedetailsDescLayout;
    this.headerlay = headerlay;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursedetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursedetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so parent only supplies layout params for the root.
    // Attaching happens in the addView call below, which means passing true also needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_coursedetails_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursedetailsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the first absent view. Lookups go in
    // alphabetical id order, so if buylay and headerlay are both gone, buylay is the one reported.
    missingId: {
      id = R.id.banner;
      View banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }
      // Each nested binding is built right after its own lookup, so a failure inside the banner
      // subtree surfaces before any later id is checked.
      CoursedetailsCarouselLayoutBinding binding_banner = CoursedetailsCarouselLayoutBinding.bind(banner);

      id = R.id.buylay;
      View buylay = rootView.findViewById(id);
      if (buylay == null) {
        break missingId;
      }
      CoursedetailsBuytryLayoutBinding binding_buylay = CoursedetailsBuytryLayoutBinding.bind(buylay);

      id = R.id.coursedetails_desc_layout;
      View coursedetailsDescLayout = rootView.findViewById(id);
      if (coursedetailsDescLayout == null) {
        break missingId;
      }
      CoursedetailsDescLayoutBinding binding_coursedetailsDescLayout = CoursedetailsDescLayoutBinding.bind(coursedetailsDescLayout);

      id = R.id.headerlay;
      View headerlay = rootView.findViewById(id);
      if (headerlay == null) {
        break missingId;
      }
      CoursedetailsHeaderLayoutBinding binding_headerlay = CoursedetailsHeaderLayoutBinding.bind(headerlay);

      id = R.id.scrollview;
      MyScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only once all five ids resolve; a root of any other type
      // throws ClassCastException here.
      return new ActivityCoursedetailsLayoutBinding((LinearLayout) rootView, binding_banner,
          binding_buylay, binding_coursedetailsDescLayout, binding_headerlay, scrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
