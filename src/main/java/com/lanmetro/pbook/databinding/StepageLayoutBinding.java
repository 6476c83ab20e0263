/*
 * Binds stepage_layout, whose root must be a LinearLayout, to seven typed child views held in
 * public final fields. inflate builds the view tree and passes its root to bind. bind looks up
 * each child in a fixed order and throws a NullPointerException naming the first id that is
 * absent, so only a complete set of views reaches the private constructor.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class StepageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout layModel;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Backed by R.id.shuoming. The field name and the id differ, so renaming either one needs
   * the lookup below changed too.
   */
  @NonNull
  public final TextView description;

  private StepageLayoutBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout desktopTaskbar, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull LinearLayout layModel, @NonNull ImageView leftImg,
      @NonNull ScrollView scrollView, @NonNull TextView description) {
    this.root = root;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.layModel = layModel;
    this.leftImg = leftImg;
    this.scrollView = scrollView;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StepageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here; when attachToParent is true, a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.stepage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.desktop_taskbar;
      RelativeLayout desktopTaskbar = rootView.findViewById(id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.header_left;
      LinearLayout headerLeft = rootView.findViewById(id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.lay_model;
      LinearLayout layModel = rootView.findViewById(id);
      if (layModel == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Looked up last, so if both shuoming and an earlier id are missing, the earlier id is the
      // one reported.
      id = R.id.shuoming;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookups, so a root of another type passes every
      // lookup and then throws a ClassCastException here.
      return new StepageLayoutBinding((LinearLayout) rootView, desktopTaskbar, headerLeft,
          headerText, layModel, leftImg, scrollView, description);
    }
    // For example, if header_text is absent, the block is left with id set to R.id.header_text,
    // and that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
