/*
 * Binds the layout_interactive_videoplay tree, a RelativeLayout root with eighteen required
 * children. These are text views, image views, nested layouts, an ENDownloadView from the
 * moe.codeest.enviews library, the project's TickSeekBar and a FrameLayout named surfaceContainer.
 * inflate creates the tree and forwards it to bind. bind walks the ids in a fixed order, stops at
 * the first absent one and throws, and otherwise passes every view to the private constructor.
 * Each public field is therefore non-null and fixed for the life of the binding, so callers can
 * read them without checks.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.customer.TickSeekBar;

import moe.codeest.enviews.ENDownloadView;

public final class LayoutInteractiveVideoplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout controlLay;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView img11;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView ivFastForward1;

  @NonNull
  public final ImageView ivRewind1;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout ll;

  /**
   * Resolved as ENDownloadView from the moe.codeest.enviews library, so the layout must use that
   * view class at R.id.loading.
   */
  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final RelativeLayout mp11;

  @NonNull
  public final RelativeLayout mp2;

  /**
   * Declared as the project's TickSeekBar rather than a plain SeekBar; the view at R.id.progress
   * must be a TickSeekBar for the lookup's cast to succeed.
   */
  @NonNull
  public final TickSeekBar progress;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Private because bind is the only path in, and bind has already checked each argument, so the
   * constructor just stores them.
   */
  private LayoutInteractiveVideoplayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull RelativeLayout controlLay, @NonNull TextView current,
      @NonNull ImageView img11, @NonNull ImageView img2, @NonNull ImageView ivFastForward1,
      @NonNull ImageView ivRewind1, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout ll, @NonNull ENDownloadView loading,
      @NonNull RelativeLayout mp11, @NonNull RelativeLayout mp2, @NonNull TickSeekBar progress,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView title, @NonNull TextView total,
      @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.back = back;
    this.controlLay = controlLay;
    this.current = current;
    this.img11 = img11;
    this.img2 = img2;
    this.ivFastForward1 = ivFastForward1;
    this.ivRewind1 = ivRewind1;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.ll = ll;
    this.loading = loading;
    this.mp11 = mp11;
    this.mp2 = mp2;
    this.progress = progress;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.total = total;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInteractiveVideoplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInteractiveVideoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for the root;
    // attaching happens separately below, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_interactive_videoplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInteractiveVideoplayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the exception names the
      // earliest one. For example, with both img2 and tv_speed missing, the block breaks at img2
      // and never reaches tv_speed.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.control_lay;
      RelativeLayout controlLay = rootView.findViewById(id);
      if (controlLay == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.img11;
      ImageView img11 = rootView.findViewById(id);
      if (img11 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.iv_fast_forward1;
      ImageView ivFastForward1 = rootView.findViewById(id);
      if (ivFastForward1 == null) {
        break missingId;
      }

      id = R.id.iv_rewind1;
      ImageView ivRewind1 = rootView.findViewById(id);
      if (ivRewind1 == null) {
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

      id = R.id.loading;
      ENDownloadView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mp11;
      RelativeLayout mp11 = rootView.findViewById(id);
      if (mp11 == null) {
        break missingId;
      }

      id = R.id.mp2;
      RelativeLayout mp2 = rootView.findViewById(id);
      if (mp2 == null) {
        break missingId;
      }

      id = R.id.progress;
      // The generic findViewById casts to TickSeekBar on assignment, so a plain SeekBar under this
      // id throws ClassCastException instead of breaking out to the missing-id message.
      TickSeekBar progress = rootView.findViewById(id);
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

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      // All eighteen children were found; the cast adds the last condition, that the root itself
      // is a RelativeLayout.
      return new LayoutInteractiveVideoplayBinding((RelativeLayout) rootView, back, controlLay,
          current, img11, img2, ivFastForward1, ivRewind1, layoutBottom, layoutTop, ll, loading,
          mp11, mp2, progress, surfaceContainer, title, total, tvSpeed);
    }
    // getResourceName turns the integer left in id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
