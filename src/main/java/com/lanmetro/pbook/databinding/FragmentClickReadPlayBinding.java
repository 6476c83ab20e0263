/*
 * Binds the fragment_click_read_play layout: a FrameLayout root with an inner FrameLayout under id
 * fl and an ImageView under id iv_back. Either inflate overload produces the tree and calls bind.
 * bind looks the two ids up in that order and raises a NullPointerException naming the first one
 * it cannot find; otherwise it returns an instance whose fields are both non-null.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class FragmentClickReadPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by id fl. findViewById also matches the view it is called on, so if the root itself
   * carried that id, this field and rootView would be the same view.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView backImage;

  private FragmentClickReadPlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView backImage) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.backImage = backImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClickReadPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClickReadPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that root is the layout's own FrameLayout; the optional
    // add follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_click_read_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClickReadPlayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.fl;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      return new FragmentClickReadPlayBinding((FrameLayout) rootView, frameLayout, backImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
