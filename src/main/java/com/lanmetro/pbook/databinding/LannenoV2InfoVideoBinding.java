/*
 * Gives typed access to the lanneno_v2_info_video layout: its LinearLayout root and the
 * PDVideoLayout inside it. Inflation routes into bind, which checks the child under lay, casts the
 * root and stores both. bind can also wrap a view tree inflated by other code.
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
import com.lanmetro.pbook.activity.home.pagedetails.PDVideoLayout;

/**
 * Binds lanneno_v2_info_video. Its root must be a LinearLayout, and it must contain a
 * PDVideoLayout under id lay.
 */
public final class LannenoV2InfoVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDVideoLayout videoLayout;

  /**
   * Holds the root itself again. rootView is private, so this public field is how callers reach it
   * besides getRoot.
   */
  @NonNull
  public final LinearLayout containerLayout;

  private LannenoV2InfoVideoBinding(@NonNull LinearLayout rootView,
      @NonNull PDVideoLayout videoLayout, @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.videoLayout = videoLayout;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LannenoV2InfoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LannenoV2InfoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lanneno_v2_info_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LannenoV2InfoVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.lay;
      // Searches rootView and all its descendants. A view under lay that is not a PDVideoLayout
      // fails here with ClassCastException rather than returning null.
      PDVideoLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      LinearLayout containerLayout = (LinearLayout) rootView;

      return new LannenoV2InfoVideoBinding((LinearLayout) rootView, videoLayout,
          containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
