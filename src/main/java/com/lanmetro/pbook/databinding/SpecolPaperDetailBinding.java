/*
 * Binds the specol_paper_detail layout, whose root is a FrameLayout, to six typed child fields.
 * The inflate overloads inflate the layout and pass its root to bind, while callers with a root
 * already in hand call bind themselves. bind looks up each child by ID in order and builds the
 * binding only after all six are found. The first missing ID ends the search with a
 * NullPointerException that names it.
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
import com.lanmetro.pbook.activity.specol.specolpagedetails.CommentBanner;
import com.lanmetro.pbook.widget.PullToRefreshListView;

public final class SpecolPaperDetailBinding implements ViewBinding {
  /**
   * Typed FrameLayout, unlike the other bindings' RelativeLayout roots; bind casts the root to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView centerImg;

  /**
   * Custom PullToRefreshListView; a view of another class under discuss_list throws
   * ClassCastException during bind.
   */
  @NonNull
  public final PullToRefreshListView discussList;

  /**
   * Held as the custom CommentBanner type, so the view found under lay_comment must be a
   * CommentBanner, or the assignment cast in bind fails.
   */
  @NonNull
  public final CommentBanner layComment;

  @NonNull
  public final RelativeLayout layHead;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView rightImg;

  private SpecolPaperDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView centerImg,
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
  public static SpecolPaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecolPaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root rather than the parent, which
    // bind needs for its FrameLayout cast; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.specol_paper_detail, parent, false);
    // When true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecolPaperDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below. id still holds the failing ID, so if lay_head is
    // missing, the first three lookups succeed and the message names lay_head.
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

      // The FrameLayout cast runs only after all six lookups succeed, so a wrong root type fails
      // here with ClassCastException.
      return new SpecolPaperDetailBinding((FrameLayout) rootView, centerImg, discussList,
          layComment, layHead, leftImg, rightImg);
    }
    // Resolves the failing ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
