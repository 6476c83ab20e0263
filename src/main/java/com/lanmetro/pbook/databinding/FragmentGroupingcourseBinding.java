/*
 * Holds typed references to the views of the fragment_groupingcourse layout, whose root is a
 * FrameLayout. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up seven views
 * by ID in a fixed order. It either builds the instance from all of them or throws, naming the
 * first ID it could not find.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

/**
 * The constructor is private, so instances come only from bind, and every field points at a view
 * found under the same root.
 */
public final class FragmentGroupingcourseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it already typed as FrameLayout, so callers need
   * no cast to use the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkBtn;

  @NonNull
  public final RelativeLayout dragLay;

  @NonNull
  public final RelativeLayout homeLay;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView voiceBg;

  @NonNull
  public final ImageView voiceBtn;

  @NonNull
  public final RelativeLayout voiceLay;

  private FragmentGroupingcourseBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkBtn,
      @NonNull RelativeLayout dragLay, @NonNull RelativeLayout homeLay, @NonNull ImageView imgBg,
      @NonNull ImageView voiceBg, @NonNull ImageView voiceBtn, @NonNull RelativeLayout voiceLay) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.dragLay = dragLay;
    this.homeLay = homeLay;
    this.imgBg = imgBg;
    this.voiceBg = voiceBg;
    this.voiceBtn = voiceBtn;
    this.voiceLay = voiceLay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a view tree itself.
   */
  @NonNull
  public static FragmentGroupingcourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupingcourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Attaching is done
    // afterwards by addView, so that bind receives the layout's own root rather than parent. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_groupingcourse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupingcourseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the constructor call, landing
    // on the throw below. The block cannot end normally, because its last statement returns.
    missingId: {
      id = R.id.check_btn;
      ImageView checkBtn = rootView.findViewById(id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.drag_lay;
      RelativeLayout dragLay = rootView.findViewById(id);
      if (dragLay == null) {
        break missingId;
      }

      id = R.id.home_lay;
      RelativeLayout homeLay = rootView.findViewById(id);
      if (homeLay == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.voice_bg;
      ImageView voiceBg = rootView.findViewById(id);
      if (voiceBg == null) {
        break missingId;
      }

      id = R.id.voice_btn;
      ImageView voiceBtn = rootView.findViewById(id);
      if (voiceBtn == null) {
        break missingId;
      }

      id = R.id.voice_lay;
      RelativeLayout voiceLay = rootView.findViewById(id);
      if (voiceLay == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; another root type fails with
      // ClassCastException, not with the missing-view exception below.
      return new FragmentGroupingcourseBinding((FrameLayout) rootView, checkBtn, dragLay, homeLay,
          imgBg, voiceBg, voiceBtn, voiceLay);
    }
    // id still holds the ID of the lookup that broke out. For example, if check_btn and drag_lay
    // are found but home_lay is not, the message names home_lay, and the four later IDs are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
