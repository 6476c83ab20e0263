/*
 * Binds the paper_detail layout to final fields. Its FrameLayout root holds three ImageViews, a
 * RelativeLayout, a PullToRefreshListView and a CommentBanner. The inflate overloads create the
 * tree and pass its root to bind. bind finds each of the six children by ID and constructs the
 * holder only when all of them are present. getRoot returns a FrameLayout and bind casts the root
 * to that type, so a layout with a different root type would fail the cast.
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
import com.lanmetro.pbook.activity.home.CommentBanner;
import com.lanmetro.pbook.widget.PullToRefreshListView;

public final class PaperDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView centerImg;

  @NonNull
  public final PullToRefreshListView discussList;

  @NonNull
  public final CommentBanner layComment;

  @NonNull
  public final RelativeLayout layHead;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView rightImg;

  private PaperDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView centerImg,
      @NonNull PullToRefreshListView discussList, @NonNull CommentBanner layComment,
      @NonNull RelativeLayout layHead, @NonNull ImageView leftImg, @NonNull ImageView rightImg) {
    this.rootView = rootView;
    this.centerImg = centerImg;
    this.discussList = discussList;
    this.layComment = layComment;
    this.layHead = layHead;
    this.leftImg = leftImg;
    this.rightImg = rightImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the FrameLayout itself. When attachToParent is
    // true, the root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.paper_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperDetailBinding bind(@NonNull View rootView) {
    int id;
    // Custom view types are found the same way as framework ones: findViewById returns the view as
    // the declared local type. A null result breaks to the error path with id set to that view's
    // ID, for example R.id.lay_comment if the CommentBanner is missing.
    missingId: {
      id = R.id.center_img;
      ImageView centerImg = rootView.findViewById(id);
      if (centerImg == null) {
        break missingId;
      }

      id = R.id.discuss_list;
      PullToRefreshListView discussList = rootView.findViewById(id);
      if (discussList == null) {
        break missingId;
      }

      id = R.id.lay_comment;
      CommentBanner layComment = rootView.findViewById(id);
      if (layComment == null) {
        break missingId;
      }

      id = R.id.lay_head;
      RelativeLayout layHead = rootView.findViewById(id);
      if (layHead == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = rootView.findViewById(id);
      if (rightImg == null) {
        break missingId;
      }

      // The six references are passed in declaration order, and getRoot later returns this same
      // cast root.
      return new PaperDetailBinding((FrameLayout) rootView, centerImg, discussList, layComment,
          layHead, leftImg, rightImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
