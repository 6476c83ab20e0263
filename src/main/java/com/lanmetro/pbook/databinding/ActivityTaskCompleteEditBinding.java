/*
 * Holds typed references to the root RelativeLayout of the activity_task_complete_edit layout and
 * to thirteen of its child views, so callers read fields instead of repeating findViewById. Both
 * inflate overloads inflate the layout and hand the root to bind. Bind looks up every child,
 * checks each for null and only then calls the private constructor. An instance therefore exists
 * only when all thirteen views were found.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.classmanage.customer.WikiRadioBtn;
import com.lanmetro.pbook.customer.RoundImageView;

public final class ActivityTaskCompleteEditBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDeleteImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final WikiRadioBtn radioBtn;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View because bind assigns whatever carries this id without a cast, so its
   * widget type in the layout can change freely.
   */
  @NonNull
  public final View view;

  /**
   * Private so bind is the only way to build an instance; it stores references as given with no
   * null checks, relying on bind to reject missing views first.
   */
  private ActivityTaskCompleteEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText et,
      @NonNull RoundImageView iv, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull ImageView ivDeleteImage, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llAudio, @NonNull LinearLayout loadingView,
      @NonNull WikiRadioBtn radioBtn, @NonNull RelativeLayout rlImage,
      @NonNull TextView tvPublish, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.et = et;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivDeleteImage = ivDeleteImage;
    this.ivVideo = ivVideo;
    this.llAudio = llAudio;
    this.loadingView = loadingView;
    this.radioBtn = radioBtn;
    this.rlImage = rlImage;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCompleteEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false, so the returned root is detached and gets no
    // layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCompleteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a given parent only supplies layout params for
    // the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_task_complete_edit, parent, false);
    // With attachToParent true the parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCompleteEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves this labeled block for the error path after it; the return at its end is
    // the only normal exit, reached once every lookup succeeds.
    missingId: {
      id = R.id.et;
      // If a view with this id exists but has another type, the cast throws ClassCastException
      // instead of the missing-view error.
      EditText et = (EditText) rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundImageView iv = (RoundImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_delete_image;
      ImageView ivDeleteImage = (ImageView) rootView.findViewById(id);
      if (ivDeleteImage == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = (ImageView) rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      LinearLayout llAudio = (LinearLayout) rootView.findViewById(id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LinearLayout loadingView = (LinearLayout) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.radio_btn;
      WikiRadioBtn radioBtn = (WikiRadioBtn) rootView.findViewById(id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = (RelativeLayout) rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = (TextView) rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast as well, so bind accepts only a RelativeLayout root and throws
      // ClassCastException for any other.
      return new ActivityTaskCompleteEditBinding((RelativeLayout) rootView, et, iv, ivBack,
          ivDelete, ivDeleteImage, ivVideo, llAudio, loadingView, radioBtn, rlImage, tvPublish,
          tvTitle, view);
    }
    // id still holds the last id tried, which is the first one not found since later lookups were
    // skipped; so a layout lacking several ids reports only one per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
