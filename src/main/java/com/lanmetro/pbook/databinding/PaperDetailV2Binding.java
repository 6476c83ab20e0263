/*
 * Binds the paper_detail_v2 layout, whose FrameLayout root holds a RelativeLayout, three image
 * views, a CommentBanner, a SwipeRefreshLayout and a RecyclerView. inflate builds the tree and
 * hands the root to bind. bind resolves each child in a fixed order, then either returns an
 * instance holding all of them or throws NullPointerException naming the first missing id. Fields
 * are final and refer into that one tree, so each new inflate yields a separate, independent
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.pagedetails.CommentBanner;

/**
 * Every field is non-null in any instance, because the private constructor is reached only from
 * bind after all lookups succeed.
 */
public final class PaperDetailV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView centerImg;

  /**
   * Typed as the app's CommentBanner class, so bind throws ClassCastException if the layout puts a
   * different view type under lay_comment.
   */
  @NonNull
  public final CommentBanner layComment;

  @NonNull
  public final RelativeLayout layHead;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Located by its own id, independently of recyclerView; bind checks only that both are present,
   * not how they are nested.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView rightImg;

  private PaperDetailV2Binding(@NonNull FrameLayout rootView, @NonNull ImageView centerImg,
      @NonNull CommentBanner layComment, @NonNull RelativeLayout layHead,
      @NonNull ImageView leftImg, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView rightImg) {
    this.rootView = rootView;
    this.centerImg = centerImg;
    this.layComment = layComment;
    this.layHead = layHead;
    this.leftImg = leftImg;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rightImg = rightImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the returned binding's root has no parent until the caller attaches
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return parent rather than the FrameLayout that bind
    // casts to, so attaching is done separately below.
    View root = inflater.inflate(R.layout.paper_detail_v2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperDetailV2Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent only the earliest appears in the
      // exception; a missing center_img is reported before a missing lay_comment.
      id = R.id.center_img;
      ImageView centerImg = rootView.findViewById(id);
      if (centerImg == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = rootView.findViewById(id);
      if (rightImg == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException for a root of another type, even after
      // all seven children were found.
      return new PaperDetailV2Binding((FrameLayout) rootView, centerImg, layComment, layHead,
          leftImg, recyclerView, refreshLayout, rightImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
