/*
 * Binds R.layout.activity_coursedetailswebdesc_layout, which pairs the buylay and headerlay
 * sub-bindings with a ScrollView and a WebView. Every inflate path goes through bind. bind finds
 * each child by id, binds the two nested sections through their own bind methods, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ActivityCoursedetailswebdescLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoursedetailsBuytryLayoutBinding buylay;

  @NonNull
  public final CoursedetailsHeaderLayoutBinding headerlay;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Nothing in this class loads content into the WebView or configures it.
   */
  @NonNull
  public final WebView webView;

  private ActivityCoursedetailswebdescLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CoursedetailsBuytryLayoutBinding buylay,
      @NonNull CoursedetailsHeaderLayoutBinding headerlay, @NonNull ScrollView scrollview,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.buylay = buylay;
    this.headerlay = headerlay;
    this.scrollview = scrollview;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursedetailswebdescLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursedetailswebdescLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When attachToParent is true, the root is
    // added to parent explicitly, so parent must not be null then.
    View root = inflater.inflate(R.layout.activity_coursedetailswebdesc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursedetailswebdescLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is buylay, headerlay, scrollview, web_view. A layout lacking both scrollview and
    // web_view reports scrollview, since id still holds that value at the break.
    missingId: {
      id = R.id.buylay;
      View buylay = rootView.findViewById(id);
      if (buylay == null) {
        break missingId;
      }
      // This is bound before headerlay is even looked up, so errors inside the buylay subtree take
      // precedence over a missing headerlay.
      CoursedetailsBuytryLayoutBinding binding_buylay = CoursedetailsBuytryLayoutBinding.bind(buylay);

      id = R.id.headerlay;
      View headerlay = rootView.findViewById(id);
      if (headerlay == null) {
        break missingId;
      }
      CoursedetailsHeaderLayoutBinding binding_headerlay = CoursedetailsHeaderLayoutBinding.bind(headerlay);

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new ActivityCoursedetailswebdescLayoutBinding((LinearLayout) rootView,
          binding_buylay, binding_headerlay, scrollview, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
