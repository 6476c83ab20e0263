/*
 * Binds the lanneno_v2_info_web2 layout, whose LinearLayout root contains an included sub-layout.
 * bind finds the include's view under lay_homepage and hands it to
 * WebviewactivityLayoutBinding.bind, so the nested views are reached through webContainer. Both
 * inflate overloads inflate the layout and pass the new root into bind.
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

/**
 * Binds lanneno_v2_info_web2, which includes a WebviewactivityLayout under id lay_homepage.
 */
public final class LannenoV2InfoWeb2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View, built from the view found under lay_homepage.
   */
  @NonNull
  public final WebviewactivityLayoutBinding webContainer;

  @NonNull
  public final LinearLayout containerLayout;

  private LannenoV2InfoWeb2Binding(@NonNull LinearLayout rootView,
      @NonNull WebviewactivityLayoutBinding webContainer,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.webContainer = webContainer;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LannenoV2InfoWeb2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LannenoV2InfoWeb2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lanneno_v2_info_web2, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LannenoV2InfoWeb2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.lay_homepage;
      // Looked up as a plain View, since only the nested bind works with its concrete type.
      View webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }
      // Reached only when lay_homepage exists. Whatever the nested bind throws passes straight out
      // of this method, before the root is cast.
      WebviewactivityLayoutBinding binding_webContainer = WebviewactivityLayoutBinding.bind(webContainer);

      LinearLayout containerLayout = (LinearLayout) rootView;

      return new LannenoV2InfoWeb2Binding((LinearLayout) rootView, binding_webContainer,
          containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
