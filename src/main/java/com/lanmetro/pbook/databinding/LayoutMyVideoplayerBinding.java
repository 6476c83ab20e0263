/*
 * Binds layout_my_videoplayer, a RelativeLayout root holding twenty-one required children. These
 * are nine image views, five text views, four LinearLayouts, a framework SeekBar, an
 * ENDownloadView and a FrameLayout named surfaceContainer. inflate builds the tree and passes it
 * to bind. bind looks each id up in declaration order and throws at the first one that is absent;
 * only when every lookup succeeds does it call the private constructor. Unlike the interactive
 * player binding, progress here is a plain SeekBar, and the layout also carries the cache row
 * views.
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

public final class LayoutMyVideoplayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView current;

  /**
   * ivCache, llCache and tvCache are three separate required ids; a layout that drops any one of
   * them fails bind even if the other two exist.
   */
  @NonNull
  public final ImageView ivCache;

  @NonNull
  public final ImageView ivFastForward;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayModel;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivRestart;

  @NonNull
  public final ImageView ivRewind;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llCache;

  @NonNull
  public final ENDownloadView loading;

  /**
   * A framework SeekBar, so any SeekBar subclass at R.id.progress also satisfies the lookup.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Private so that instances only come from bind, after each of the twenty-one lookups has
   * returned a view.
   */
  private LayoutMyVideoplayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView current, @NonNull ImageView ivCache, @NonNull ImageView ivFastForward,
      @NonNull ImageView ivNext, @NonNull ImageView ivPlayModel, @NonNull ImageView ivPlayOrPause,
      @NonNull ImageView ivPrevious, @NonNull ImageView ivRestart, @NonNull ImageView ivRewind,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop, @NonNull LinearLayout ll,
      @NonNull LinearLayout llCache, @NonNull ENDownloadView loading, @NonNull SeekBar progress,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView title, @NonNull TextView total,
      @NonNull TextView tvCache, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.back = back;
    this.current = current;
    this.ivCache = ivCache;
    this.ivFastForward = ivFastForward;
    this.ivNext = ivNext;
    this.ivPlayModel = ivPlayModel;
    this.ivPlayOrPause = ivPlayOrPause;
    this.ivPrevious = ivPrevious;
    this.ivRestart = ivRestart;
    this.ivRewind = ivRewind;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.ll = ll;
    this.llCache = llCache;
    this.loading = loading;
    this.progress = progress;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.total = total;
    this.tvCache = tvCache;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view bind was given, so this is the view to place in a window or
    // container.
    return rootView;
  }

  @NonNull
  public static LayoutMyVideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left unattached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters; attaching is done
    // separately so bind still gets the root view, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_my_videoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyVideoplayerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    missingId: {
      // Order matters only for the report. For example, with ivNext and llCache both missing, id
      // is R.id.iv_next when the block breaks, so the message names iv_next.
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

      id = R.id.iv_cache;
      ImageView ivCache = rootView.findViewById(id);
      if (ivCache == null) {
        break missingId;
      }

      id = R.id.iv_fast_forward;
      ImageView ivFastForward = rootView.findViewById(id);
      if (ivFastForward == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play_model;
      ImageView ivPlayModel = rootView.findViewById(id);
      if (ivPlayModel == null) {
        break missingId;
      }

      id = R.id.iv_play_or_pause;
      ImageView ivPlayOrPause = rootView.findViewById(id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = rootView.findViewById(id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_restart;
      ImageView ivRestart = rootView.findViewById(id);
      if (ivRestart == null) {
        break missingId;
      }

      id = R.id.iv_rewind;
      ImageView ivRewind = rootView.findViewById(id);
      if (ivRewind == null) {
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

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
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

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Reached only when no lookup was null; the cast then requires the root itself to be a
      // RelativeLayout.
      return new LayoutMyVideoplayerBinding((RelativeLayout) rootView, back, current, ivCache,
          ivFastForward, ivNext, ivPlayModel, ivPlayOrPause, ivPrevious, ivRestart, ivRewind,
          layoutBottom, layoutTop, ll, llCache, loading, progress, surfaceContainer, title, total,
          tvCache, tvSpeed);
    }
    // Runs only after a break, when id holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the failed lookup, for example
    // com.lanmetro.pbook:id/tv_speed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
