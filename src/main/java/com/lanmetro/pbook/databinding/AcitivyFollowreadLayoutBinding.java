/*
 * Wraps the acitivy_followread_layout view tree in a holder whose final fields give typed access
 * to five child views. Both inflate methods end in bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks the children up by id in a fixed order and builds the holder only
 * if every one is found. The first missing id ends the search with a NullPointerException that
 * names it.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class AcitivyFollowreadLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnRecinfo;

  @NonNull
  public final RelativeLayout layBottom;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView otherchildimg;

  private AcitivyFollowreadLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull TextView btnRecinfo, @NonNull RelativeLayout layBottom, @NonNull ListView listView,
      @NonNull ImageView otherchildimg) {
    this.rootView = rootView;
    this.back = back;
    this.btnRecinfo = btnRecinfo;
    this.layBottom = layBottom;
    this.listView = listView;
    this.otherchildimg = otherchildimg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivyFollowreadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivyFollowreadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that match its type.
    // Attaching is left to the step below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.acitivy_followread_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivyFollowreadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break id still holds the id that was
    // not found.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_recinfo;
      TextView btnRecinfo = (TextView) rootView.findViewById(id);
      if (btnRecinfo == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      RelativeLayout layBottom = (RelativeLayout) rootView.findViewById(id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listView = (ListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.otherchildimg;
      ImageView otherchildimg = (ImageView) rootView.findViewById(id);
      if (otherchildimg == null) {
        break missingId;
      }

      return new AcitivyFollowreadLayoutBinding((FrameLayout) rootView, back, btnRecinfo,
          layBottom, listView, otherchildimg);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
