/*
 * Binds gensongwebviewactivity_layout to typed fields. inflate builds the view tree from the
 * layout and passes its root to bind. bind looks up the back, comment, share, scrollview and
 * web_view children by id and stores them with the LinearLayout root. The constructor runs only
 * after every lookup succeeds, so each field of a returned binding is non-null.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class GensongwebviewactivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView comment;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final ImageView share;

  @NonNull
  public final WebView webView;

  private GensongwebviewactivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull ImageView comment, @NonNull ScrollView scrollview,
      @NonNull ImageView share, @NonNull WebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.comment = comment;
    this.scrollview = scrollview;
    this.share = share;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GensongwebviewactivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GensongwebviewactivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the layout's own root is returned, which is
    // the view bind casts. parent still supplies the layout parameters, and attaching is then done
    // by hand.
    View root = inflater.inflate(R.layout.gensongwebviewactivity_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GensongwebviewactivityLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below. The error therefore names
    // the first missing id in lookup order.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.comment;
      ImageView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new GensongwebviewactivityLayoutBinding((LinearLayout) rootView, back, comment,
          scrollview, share, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
