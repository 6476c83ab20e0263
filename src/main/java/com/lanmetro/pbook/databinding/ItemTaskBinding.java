/*
 * Binds one inflated item_task layout, rooted at a LinearLayout, to typed references for its child
 * views, including several of the app's own view classes. The inflate overloads build the tree and
 * hand it to bind. bind finds eighteen children by ID in a fixed order and takes one more
 * reference straight from the root. The private constructor runs only when every lookup succeeds,
 * so each field is non-null. Otherwise an exception names the first ID that was not found.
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

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton expandCollapse;

  /**
   * Typed as the app's ExpandableTextView, so bind's cast fails if the layout puts a different
   * class under expand_text_view.
   */
  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final RoundImageView ivVideo;

  @NonNull
  public final ImageView ivVideoStop;

  /**
   * Same object as rootView: bind takes it from the root cast instead of from a lookup, so it has
   * no ID that could go missing.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  /**
   * Typed as the app's WikiRadioBtn; a different view class under radio_btn fails at the cast in
   * bind.
   */
  @NonNull
  public final WikiRadioBtn radioBtn;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private and called only from bind, after all eighteen lookups have returned non-null views.
   */
  private ItemTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageButton expandCollapse,
      @NonNull ExpandableTextView expandTextView, @NonNull TextView expandableText,
      @NonNull RoundImageView iv, @NonNull ImageView ivComment, @NonNull RoundImageView ivImage,
      @NonNull ImageView ivLike, @NonNull RoundImageView ivVideo, @NonNull ImageView ivVideoStop,
      @NonNull LinearLayout containerLayout, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llLike,
      @NonNull WikiRadioBtn radioBtn, @NonNull RelativeLayout rlVideo, @NonNull TextView tvComment,
      @NonNull TextView tvDelete, @NonNull TextView tvLike, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.iv = iv;
    this.ivComment = ivComment;
    this.ivImage = ivImage;
    this.ivLike = ivLike;
    this.ivVideo = ivVideo;
    this.ivVideoStop = ivVideoStop;
    this.containerLayout = containerLayout;
    this.llComment = llComment;
    this.llLike = llLike;
    this.radioBtn = radioBtn;
    this.rlVideo = rlVideo;
    this.tvComment = tvComment;
    this.tvDelete = tvDelete;
    this.tvLike = tvLike;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to and no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the result is the item's LinearLayout root, not the
    // parent; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this block with id holding the ID that failed; id is not
    // changed by the containerLayout step, so the reported ID is always the one whose lookup
    // returned null.
    missingId: {
      id = R.id.expand_collapse;
      // findViewById searches the whole tree from the root, so this finds a view with this ID at
      // any depth.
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

      id = R.id.iv;
      RoundImageView iv = (RoundImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = (ImageView) rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundImageView ivImage = (RoundImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = (ImageView) rootView.findViewById(id);
      if (ivLike == null) {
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

      // Cast from the root rather than looked up, so this step cannot break out of the block; its
      // place among the lookups only follows the order of the constructor arguments.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.ll_comment;
      LinearLayout llComment = (LinearLayout) rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = (LinearLayout) rootView.findViewById(id);
      if (llLike == null) {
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

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = (TextView) rootView.findViewById(id);
      if (tvLike == null) {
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

      // The root is passed twice, once as the private root and once as containerLayout.
      return new ItemTaskBinding((LinearLayout) rootView, expandCollapse, expandTextView,
          expandableText, iv, ivComment, ivImage, ivLike, ivVideo, ivVideoStop, containerLayout,
          llComment, llLike, radioBtn, rlVideo, tvComment, tvDelete, tvLike, tvTime, tvUserName);
    }
    // For example, if tv_like is the first ID not found, id equals R.id.tv_like and the message
    // ends with its resource name, ":id/tv_like".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
