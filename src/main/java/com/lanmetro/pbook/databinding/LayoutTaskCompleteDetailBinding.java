/*
 * Binds the task-completion detail layout, a LinearLayout root, to twelve typed child views: an
 * ImageButton, an ExpandableTextView, three RoundImageView fields, an ImageView, a WikiRadioBtn, a
 * RelativeLayout and four TextViews. Both inflate overloads inflate
 * R.layout.layout_task_complete_detail and pass the root to bind. bind searches the whole tree for
 * each child by id in a fixed order and builds the instance only after all twelve are found;
 * otherwise it throws, naming the first missing id. Callers then read the public final fields
 * directly.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.classmanage.customer.WikiRadioBtn;
import com.lanmetro.pbook.customer.ExpandableTextView;
import com.lanmetro.pbook.customer.RoundImageView;

public final class LayoutTaskCompleteDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton expandCollapse;

  /**
   * expandTextView, expandableText and expandCollapse are each looked up from the root, not from
   * one another. Each needs only to exist somewhere in the root's tree with the declared type.
   */
  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final RoundImageView ivVideo;

  @NonNull
  public final ImageView ivVideoStop;

  @NonNull
  public final WikiRadioBtn radioBtn;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private LayoutTaskCompleteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton expandCollapse, @NonNull ExpandableTextView expandTextView,
      @NonNull TextView expandableText, @NonNull RoundImageView iv,
      @NonNull RoundImageView ivImage, @NonNull RoundImageView ivVideo,
      @NonNull ImageView ivVideoStop, @NonNull WikiRadioBtn radioBtn,
      @NonNull RelativeLayout rlVideo, @NonNull TextView tvEmpty, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.iv = iv;
    this.ivImage = ivImage;
    this.ivVideo = ivVideo;
    this.ivVideoStop = ivVideoStop;
    this.radioBtn = radioBtn;
    this.rlVideo = rlVideo;
    this.tvEmpty = tvEmpty;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskCompleteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root unattached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskCompleteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_task_complete_detail, parent, false);
    if (attachToParent) {
      // Adding the view here rather than passing true to inflate keeps the value handed to bind as
      // the inflated root itself. With true, LayoutInflater returns the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskCompleteDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are missing. With both iv_video and
    // tv_time absent, the exception names iv_video because its check comes first.
    missingId: {
      id = R.id.expand_collapse;
      ImageButton expandCollapse = (ImageButton) rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expand_text_view;
      ExpandableTextView expandTextView = (ExpandableTextView) rootView.findViewById(id);
      if (expandTextView == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = (TextView) rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      // Each cast requires the view found under that id to be of the declared class. A view with
      // the right id but another class throws ClassCastException, not the missing-view exception.
      id = R.id.iv;
      RoundImageView iv = (RoundImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundImageView ivImage = (RoundImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video;
      RoundImageView ivVideo = (RoundImageView) rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_stop;
      ImageView ivVideoStop = (ImageView) rootView.findViewById(id);
      if (ivVideoStop == null) {
        break missingId;
      }

      id = R.id.radio_btn;
      WikiRadioBtn radioBtn = (WikiRadioBtn) rootView.findViewById(id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = (RelativeLayout) rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new LayoutTaskCompleteDetailBinding((LinearLayout) rootView, expandCollapse,
          expandTextView, expandableText, iv, ivImage, ivVideo, ivVideoStop, radioBtn, rlVideo,
          tvEmpty, tvTime, tvUserName);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
