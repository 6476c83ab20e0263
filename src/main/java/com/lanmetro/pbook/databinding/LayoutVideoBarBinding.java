/*
 * Wraps the tree built from R.layout.layout_video_bar in an object whose final fields point
 * directly at its child views, so callers avoid repeated id lookups. Both inflate overloads create
 * the tree and pass its root to bind. bind looks up the eleven required children by id in a fixed
 * order and stops at the first one it cannot find; it builds the holder only when every child is
 * present. The holder never changes after construction, and getRoot returns the same top view that
 * bind received.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.customer.TickSeekBar;

public final class LayoutVideoBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout barLayout;

  @NonNull
  public final ImageView img11;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView ivFastForward1;

  @NonNull
  public final ImageView ivRewind1;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout mp11;

  @NonNull
  public final RelativeLayout mp2;

  @NonNull
  public final TickSeekBar seekbar;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView txt11;

  @NonNull
  public final TextView txt2;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private LayoutVideoBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout barLayout, @NonNull ImageView img11, @NonNull ImageView img2,
      @NonNull ImageView ivFastForward1, @NonNull ImageView ivRewind1, @NonNull LinearLayout ll,
      @NonNull RelativeLayout mp11, @NonNull RelativeLayout mp2, @NonNull TickSeekBar seekbar,
      @NonNull TextView tvSpeed, @NonNull TextView txt11, @NonNull TextView txt2) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.img11 = img11;
    this.img2 = img2;
    this.ivFastForward1 = ivFastForward1;
    this.ivRewind1 = ivRewind1;
    this.ll = ll;
    this.mp11 = mp11;
    this.mp2 = mp2;
    this.seekbar = seekbar;
    this.tvSpeed = tvSpeed;
    this.txt11 = txt11;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_video_bar, parent, false);
    // If attachToParent is true and parent is null, addView below throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoBarBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before any missing child can be reported.
    RelativeLayout barLayout = (RelativeLayout) rootView;

    // Keeps the id of the latest lookup, so after a break the code below can name the exact child
    // that was missing.
    int id;
    // Any break skips the constructor call and falls through to the throw; because lookups run in
    // field order, only the first absent child is named even if several are missing.
    missingId: {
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

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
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

      id = R.id.seekbar;
      TickSeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.txt11;
      TextView txt11 = rootView.findViewById(id);
      if (txt11 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      return new LayoutVideoBarBinding((RelativeLayout) rootView, barLayout, img11, img2,
          ivFastForward1, ivRewind1, ll, mp11, mp2, seekbar, tvSpeed, txt11, txt2);
    }
    // Example: with img11 present and img2 absent, id still holds R.id.img2, so the message ends
    // with img2's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
