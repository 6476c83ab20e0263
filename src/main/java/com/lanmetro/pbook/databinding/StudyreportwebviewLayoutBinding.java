/*
 * Binds a page made of a LinearLayout that holds an included header, a ScrollView and a WebView.
 * bind first finds the header view by headerlay and wraps it with
 * StudyreportwebviewHeaderLayoutBinding.bind, then looks up the scroll and web views. The nested
 * binding is stored as headerBinding, so callers reach header widgets through it instead of
 * through fields of this class.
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

public final class StudyreportwebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the headerlay view. That view's own root must be a RelativeLayout for the nested
   * bind's cast to succeed.
   */
  @NonNull
  public final StudyreportwebviewHeaderLayoutBinding headerBinding;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final WebView webView;

  private StudyreportwebviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull StudyreportwebviewHeaderLayoutBinding headerBinding,
      @NonNull ScrollView scrollView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.scrollView = scrollView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyreportwebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyreportwebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand only when attachToParent is true, and that case requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.studyreportwebview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyreportwebviewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headerlay;
      View headerlay = rootView.findViewById(id);
      if (headerlay == null) {
        break missingId;
      }
      // Runs before scrollview is checked. A broken header therefore throws the nested binding's
      // own missing-view error, naming a header child rather than headerlay, even if later ids are
      // also absent.
      StudyreportwebviewHeaderLayoutBinding headerBinding = StudyreportwebviewHeaderLayoutBinding.bind(headerlay);

      id = R.id.scrollview;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // All three views were found by this point. The root must still be a LinearLayout or the
      // cast throws ClassCastException.
      return new StudyreportwebviewLayoutBinding((LinearLayout) rootView, headerBinding, scrollView,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
