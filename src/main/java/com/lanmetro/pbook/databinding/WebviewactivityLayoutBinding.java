/*
 * Wraps the webviewactivity_layout view tree: a LinearLayout root holding a ProgressBar, a
 * ScrollView and a WebView, looked up by the ids pb, scrollview and web_view. Both inflate
 * overloads finish in bind, which returns a binding only after all three are found.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class WebviewactivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Only a reference; this class applies no WebView settings or client.
   */
  @NonNull
  public final WebView webView;

  private WebviewactivityLayoutBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pb,
      @NonNull ScrollView scrollview, @NonNull WebView webView) {
    this.rootView = rootView;
    this.pb = pb;
    this.scrollview = scrollview;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewactivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewactivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams here. It receives the root below only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.webviewactivity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewactivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go pb, scrollview, web_view. With pb found and scrollview missing, id is
    // R.id.scrollview when the block breaks, so the message names scrollview.
    missingId: {
      id = R.id.pb;
      ProgressBar pb = (ProgressBar) rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = (ScrollView) rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new WebviewactivityLayoutBinding((LinearLayout) rootView, pb, scrollview, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
