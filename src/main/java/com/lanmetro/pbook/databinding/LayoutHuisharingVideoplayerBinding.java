/*
 * Binds the layout_huisharing_videoplayer layout, a RelativeLayout root with linear layouts, a
 * surface FrameLayout, a SeekBar, text and image views, and two views from the enviews library.
 * inflate builds the tree and passes the root to bind, which resolves fourteen children by id in a
 * fixed order and throws naming the first one missing. No field aliases the root; it is reachable
 * only through getRoot.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public final class LayoutHuisharingVideoplayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public name is its id with snake_case turned into camelCase, e.g. iv_cache to ivCache and
   * surface_container to surfaceContainer.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivCache;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout llCache;

  /**
   * ENDownloadView and ENPlayView come from moe.codeest.enviews; the layout must declare those
   * types under loading and start, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ENPlayView start;

  /**
   * The only FrameLayout; its lookup must succeed like any other, so a layout without
   * surface_container cannot be bound at all.
   */
  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvCache;

  private LayoutHuisharingVideoplayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull TextView current, @NonNull ImageView fullscreen,
      @NonNull ImageView ivCache, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout llCache,
      @NonNull ENDownloadView loading, @NonNull SeekBar progress, @NonNull ENPlayView start,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView title, @NonNull TextView total,
      @NonNull TextView tvCache) {
    this.rootView = rootView;
    this.back = back;
    this.current = current;
    this.fullscreen = fullscreen;
    this.ivCache = ivCache;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.llCache = llCache;
    this.loading = loading;
    this.progress = progress;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.total = total;
    this.tvCache = tvCache;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHuisharingVideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHuisharingVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the player's own root; with true the inflater
    // would hand back parent, and bind would look up ids and cast from there.
    View root = inflater.inflate(R.layout.layout_huisharing_videoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is also the entry point when the tree was inflated elsewhere, so both paths share the
    // same id checks.
    return bind(root);
  }

  @NonNull
  public static LayoutHuisharingVideoplayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order; with both title and total missing, the exception names title
      // only, since the first break leaves the block.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_cache;
      ImageView ivCache = rootView.findViewById(id);
      if (ivCache == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_cache;
      LinearLayout llCache = rootView.findViewById(id);
      if (llCache == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start;
      ENPlayView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a non-RelativeLayout root that has every
      // child still throws ClassCastException.
      return new LayoutHuisharingVideoplayerBinding((RelativeLayout) rootView, back, current,
          fullscreen, ivCache, layoutBottom, layoutTop, llCache, loading, progress, start,
          surfaceContainer, title, total, tvCache);
    }
    // Only breaks reach this point; id holds the failed id, turned into a name like
    // <package>:id/tv_cache for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
