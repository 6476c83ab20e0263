/*
 * Gives typed access to the home page layout, whose FrameLayout root holds three RelativeLayouts,
 * an inner FrameLayout, an image view and a text view. The inflate overloads create the tree, and
 * bind resolves the six children by id before the private constructor stores them. A binding
 * object exists only when all six were found. Otherwise bind stops at the first missing id and
 * throws a NullPointerException with its resource name.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class FragmentEprHomepageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout homeLay;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final RelativeLayout layPlay;

  @NonNull
  public final RelativeLayout layRead;

  @NonNull
  public final FrameLayout laylay;

  @NonNull
  public final TextView txt1;

  private FragmentEprHomepageBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout homeLay, @NonNull ImageView imgVoice, @NonNull RelativeLayout layPlay,
      @NonNull RelativeLayout layRead, @NonNull FrameLayout laylay, @NonNull TextView txt1) {
    this.rootView = rootView;
    this.homeLay = homeLay;
    this.imgVoice = imgVoice;
    this.layPlay = layPlay;
    this.layRead = layRead;
    this.laylay = laylay;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEprHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the inflated root detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEprHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflater returns this layout's root and bind searches the
    // right tree. The addView below attaches only when asked.
    View root = inflater.inflate(R.layout.fragment_epr_homepage, parent, false);
    if (attachToParent) {
      // This is only reached with attachToParent set. A null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEprHomepageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.home_lay;
      RelativeLayout homeLay = rootView.findViewById(id);
      if (homeLay == null) {
        break missingId;
      }

      id = R.id.img_voice;
      ImageView imgVoice = rootView.findViewById(id);
      if (imgVoice == null) {
        break missingId;
      }

      id = R.id.lay_play;
      RelativeLayout layPlay = rootView.findViewById(id);
      if (layPlay == null) {
        break missingId;
      }

      id = R.id.lay_read;
      RelativeLayout layRead = rootView.findViewById(id);
      if (layRead == null) {
        break missingId;
      }

      id = R.id.laylay;
      // laylay is a FrameLayout child distinct from the FrameLayout root. A lookup for this id
      // returns whichever view carries it, which could be the root itself if the root has this id.
      FrameLayout laylay = rootView.findViewById(id);
      if (laylay == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Any other root type throws ClassCastException here
      // even though every child lookup succeeded.
      return new FragmentEprHomepageBinding((FrameLayout) rootView, homeLay, imgVoice, layPlay,
          layRead, laylay, txt1);
    }
    // For example, a tree lacking only txt1 reaches here with id set to R.id.txt1, so the message
    // ends with txt1's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
