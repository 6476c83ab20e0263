/*
 * Binds the lanneno_v2_info_audio layout, whose LinearLayout root is exposed both through getRoot
 * and as container, together with one required RadioBtnV2 child. inflate feeds the new tree to
 * bind, which fails with an exception naming the id if that child is missing.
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
import com.lanmetro.pbook.widget.RadioBtnV2;

public final class LannenoV2InfoAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RadioBtnV2 radio;

  private LannenoV2InfoAudioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RadioBtnV2 radio) {
    this.rootView = rootView;
    this.container = container;
    this.radio = radio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LannenoV2InfoAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout parameters that need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LannenoV2InfoAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lanneno_v2_info_audio, parent, false);
    // parent must be non-null here, since it is dereferenced when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LannenoV2InfoAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before the radio lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-id check.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.radio;
      // The view under R.id.radio must be a RadioBtnV2; any other type makes this assignment throw
      // ClassCastException.
      RadioBtnV2 radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      // rootView and container refer to the same object.
      return new LannenoV2InfoAudioBinding((LinearLayout) rootView, container, radio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
