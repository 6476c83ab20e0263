/*
 * Wraps the specolwebviewactivity_layout, a LinearLayout root holding a ScrollView and a WebView,
 * in typed fields. Besides its own inflate path, its bind is called by
 * SpecolPapercommentItemBinding on the included lay_homepage view, so a failure here also surfaces
 * while binding a comment item.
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

public final class SpecolwebviewactivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final WebView webView;

  private SpecolwebviewactivityLayoutBinding(@NonNull LinearLayout root,
      @NonNull ScrollView scrollView, @NonNull WebView webView) {
    this.root = root;
    this.scrollView = scrollView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SpecolwebviewactivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecolwebviewactivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.specolwebviewactivity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecolwebviewactivityLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      // The id is scrollview while the field is scrollView; StepageLayoutBinding looks up the same
      // id name in its own tree.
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

      // Because of this LinearLayout cast, a view passed in from an outer binding must also be a
      // LinearLayout, or bind throws a ClassCastException after both lookups succeed.
      return new SpecolwebviewactivityLayoutBinding((LinearLayout) rootView, scrollView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
