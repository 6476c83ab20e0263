/*
 * Holds the views of the activate_headinfo layout: a LinearLayout root with a personal
 * RelativeLayout, two images and two text views. inflate builds the tree from the layout resource
 * and passes it to bind. bind finds the six children by id in a set order and throws on the first
 * one missing. Once built, the holder's fields stay fixed, since every one is final.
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

public final class ActivateHeadinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id R.id.ll_, not from an id that matches the field's name.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout relPersonal;

  @NonNull
  public final ImageView toupiaoArrow;

  @NonNull
  public final TextView uname;

  @NonNull
  public final TextView usatus;

  @NonNull
  public final ImageView userIcon;

  private ActivateHeadinfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull RelativeLayout relPersonal, @NonNull ImageView toupiaoArrow, @NonNull TextView uname,
      @NonNull TextView usatus, @NonNull ImageView userIcon) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.relPersonal = relPersonal;
    this.toupiaoArrow = toupiaoArrow;
    this.uname = uname;
    this.usatus = usatus;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root cast in bind, which is the same view passed to bind or produced by inflate.
    return rootView;
  }

  @NonNull
  public static ActivateHeadinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivateHeadinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters for the parent's
    // type; if attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activate_headinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivateHeadinfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rel_personal;
      RelativeLayout relPersonal = (RelativeLayout) rootView.findViewById(id);
      if (relPersonal == null) {
        break missingId;
      }

      id = R.id.toupiao_arrow;
      ImageView toupiaoArrow = (ImageView) rootView.findViewById(id);
      if (toupiaoArrow == null) {
        break missingId;
      }

      id = R.id.uname;
      TextView uname = (TextView) rootView.findViewById(id);
      if (uname == null) {
        break missingId;
      }

      id = R.id.usatus;
      TextView usatus = (TextView) rootView.findViewById(id);
      if (usatus == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = (ImageView) rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      return new ActivateHeadinfoBinding((LinearLayout) rootView, llContainer, relPersonal,
          toupiaoArrow, uname, usatus, userIcon);
    }
    // Only reached through a break, with id set to the first child not found. getResourceName
    // makes the id readable, and a NullPointerException is thrown instead of returning a partly
    // bound holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
