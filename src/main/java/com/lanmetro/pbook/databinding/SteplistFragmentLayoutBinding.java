/*
 * Binds steplist_fragment_layout, whose root must be a RelativeLayout, to nine typed children and
 * keeps the root twice: privately for getRoot and publicly as rootView. inflate hands a fresh tree
 * to bind. bind casts the root first, then looks up each child in order, throwing a
 * NullPointerException that names the first missing id. A returned binding therefore has every
 * field set, and root and rootView are the same object.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class SteplistFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout stepBg;

  @NonNull
  public final ImageView stepImgFinish;

  @NonNull
  public final ImageView stepImgHint;

  @NonNull
  public final ImageView stepImgPic;

  @NonNull
  public final ImageView stepImgPic4Refresh;

  @NonNull
  public final ImageView stepImgPicBg;

  @NonNull
  public final TextView stepTextHint;

  /**
   * vBottom and vTop are typed only as View, so a view of any class with those ids satisfies bind;
   * code that needs a specific subclass has to cast.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  /**
   * Same object as root, which lets callers use the RelativeLayout directly without calling
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  private SteplistFragmentLayoutBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout stepBg, @NonNull ImageView stepImgFinish,
      @NonNull ImageView stepImgHint, @NonNull ImageView stepImgPic,
      @NonNull ImageView stepImgPic4Refresh, @NonNull ImageView stepImgPicBg,
      @NonNull TextView stepTextHint, @NonNull View vBottom, @NonNull View vTop,
      @NonNull RelativeLayout rootView) {
    this.root = root;
    this.stepBg = stepBg;
    this.stepImgFinish = stepImgFinish;
    this.stepImgHint = stepImgHint;
    this.stepImgPic = stepImgPic;
    this.stepImgPic4Refresh = stepImgPic4Refresh;
    this.stepImgPicBg = stepImgPicBg;
    this.stepTextHint = stepTextHint;
    this.vBottom = vBottom;
    this.vTop = vTop;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SteplistFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SteplistFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.steplist_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SteplistFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      // Because this cast runs before any lookup, a root that is not a RelativeLayout throws a
      // ClassCastException at once, even if a child is also missing; SpecolPapercommentItemBinding
      // does the same cast only after all its lookups.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.step_bg;
      RelativeLayout stepBg = rootView.findViewById(id);
      if (stepBg == null) {
        break missingId;
      }

      id = R.id.step_img_finish;
      ImageView stepImgFinish = rootView.findViewById(id);
      if (stepImgFinish == null) {
        break missingId;
      }

      id = R.id.step_img_hint;
      ImageView stepImgHint = rootView.findViewById(id);
      if (stepImgHint == null) {
        break missingId;
      }

      id = R.id.step_img_pic;
      ImageView stepImgPic = rootView.findViewById(id);
      if (stepImgPic == null) {
        break missingId;
      }

      // The id is step_img_pic4refresh, all lower case, while the field capitalises Refresh, so a
      // search for one spelling will not find the other.
      id = R.id.step_img_pic4refresh;
      ImageView stepImgPic4Refresh = rootView.findViewById(id);
      if (stepImgPic4Refresh == null) {
        break missingId;
      }

      id = R.id.step_img_pic_bg;
      ImageView stepImgPicBg = rootView.findViewById(id);
      if (stepImgPicBg == null) {
        break missingId;
      }

      id = R.id.step_text_hint;
      TextView stepTextHint = rootView.findViewById(id);
      if (stepTextHint == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The root is passed twice, cast here and as rootView1; both are the same reference, so the
      // constructor stores one view in two fields.
      return new SteplistFragmentLayoutBinding((RelativeLayout) rootView, stepBg, stepImgFinish,
          stepImgHint, stepImgPic, stepImgPic4Refresh, stepImgPicBg, stepTextHint, vBottom, vTop,
          rootView1);
    }
    // id holds the last lookup tried, which is the missing one: each successful lookup moves on,
    // and each failed one breaks at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
