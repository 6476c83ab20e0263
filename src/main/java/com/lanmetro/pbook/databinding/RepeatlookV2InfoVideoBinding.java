/*
 * Wraps the repeatlook_v2_info_video layout in a holder for an RLVideoLayout named lay and for the
 * root LinearLayout. The inflate overloads inflate that layout and hand the root to bind. bind
 * searches only for lay. layoutView is the root itself, so getRoot and layoutView return the same
 * object. If lay is missing, a NullPointerException names its resource.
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
import com.lanmetro.pbook.activity.courseactivity.repeatread2.RLVideoLayout;

public final class RepeatlookV2InfoVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RLVideoLayout lay;

  /**
   * Same object as rootView; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final LinearLayout layoutView;

  private RepeatlookV2InfoVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RLVideoLayout lay, @NonNull LinearLayout layoutView) {
    this.rootView = rootView;
    this.lay = lay;
    this.layoutView = layoutView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatlookV2InfoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatlookV2InfoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. When attachToParent is true, addView is called on it,
    // so it must be non-null.
    View root = inflater.inflate(R.layout.repeatlook_v2_info_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatlookV2InfoVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lay;
      // The view with ID lay must be an RLVideoLayout or a subclass, otherwise this cast throws.
      RLVideoLayout lay = (RLVideoLayout) rootView.findViewById(id);
      if (lay == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, after lay has been
      // found.
      LinearLayout layoutView = (LinearLayout) rootView;

      return new RepeatlookV2InfoVideoBinding((LinearLayout) rootView, lay, layoutView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
