/*
 * Binds the specol_web_paper_detail layout, whose root must be a FrameLayout, to six typed child
 * fields: three ImageViews, a RelativeLayout, a PullToRefreshListView and a WebCommentBanner. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks each child up in
 * order and throws a NullPointerException naming the first id it cannot find, so a returned
 * binding never has a null field.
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
import com.lanmetro.pbook.activity.specol.specolpagedetails.WebCommentBanner;
import com.lanmetro.pbook.widget.PullToRefreshListView;

public final class SpecolWebPaperDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView centerImg;

  @NonNull
  public final PullToRefreshListView discussList;

  /**
   * Here lay_comment must resolve to a WebCommentBanner, while the same id name is a
   * RelativeLayout in specol_papercomment_item; each bind searches only the tree under the root it
   * is given.
   */
  @NonNull
  public final WebCommentBanner layComment;

  @NonNull
  public final RelativeLayout layHead;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView rightImg;

  private SpecolWebPaperDetailBinding(@NonNull FrameLayout root, @NonNull ImageView centerImg,
      @NonNull PullToRefreshListView discussList, @NonNull WebCommentBanner layComment,
      @NonNull RelativeLayout layHead, @NonNull ImageView leftImg, @NonNull ImageView rightImg) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static SpecolWebPaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecolWebPaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done by hand, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.specol_web_paper_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecolWebPaperDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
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
      WebCommentBanner layComment = rootView.findViewById(id);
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

      // No second root field is kept here. The FrameLayout cast throws a ClassCastException for a
      // root of another type, but only after all six lookups have passed.
      return new SpecolWebPaperDetailBinding((FrameLayout) rootView, centerImg, discussList,
          layComment, layHead, leftImg, rightImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
