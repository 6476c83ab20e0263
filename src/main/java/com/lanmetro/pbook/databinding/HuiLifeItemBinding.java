/*
 * Binds the item layout whose RelativeLayout root holds three image views, a bottom LinearLayout
 * and four text views, exposing each as a final public field. inflate loads the layout and defers
 * to bind, which looks up every child under the root in a fixed order and builds the holder only
 * when all of them are found. The root is kept twice: privately as rootView for getRoot, and
 * publicly as container.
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

public final class HuiLifeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imgLifePhoto;

  @NonNull
  public final ImageView imgLifeState;

  @NonNull
  public final ImageView imgPayed;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textLifeState;

  @NonNull
  public final TextView textLifeTitle;

  private HuiLifeItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView imgLifePhoto, @NonNull ImageView imgLifeState,
      @NonNull ImageView imgPayed, @NonNull LinearLayout layoutBottom,
      @NonNull TextView textAddress, @NonNull TextView textDistance,
      @NonNull TextView textLifeState, @NonNull TextView textLifeTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imgLifePhoto = imgLifePhoto;
    this.imgLifeState = imgLifeState;
    this.imgPayed = imgPayed;
    this.layoutBottom = layoutBottom;
    this.textAddress = textAddress;
    this.textDistance = textDistance;
    this.textLifeState = textLifeState;
    this.textLifeTitle = textLifeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HuiLifeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuiLifeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so the inflated item view is returned, not the parent;
    // parent, when given, still sets layout params. Attaching happens by the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.hui_life_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuiLifeItemBinding bind(@NonNull View rootView) {
    // A missing required child view ends in an exception naming its resource id.
    int id;
    // id always holds the id of the latest lookup, so a break leaves it naming the first missing
    // child in this order. For example, if img_payed and text_address were both absent, the two
    // earlier lookups succeed, the third breaks, and only img_payed is reported.
    missingId: {
      id = R.id.img_life_photo;
      ImageView imgLifePhoto = (ImageView) rootView.findViewById(id);
      if (imgLifePhoto == null) {
        break missingId;
      }

      id = R.id.img_life_state;
      ImageView imgLifeState = (ImageView) rootView.findViewById(id);
      if (imgLifeState == null) {
        break missingId;
      }

      id = R.id.img_payed;
      ImageView imgPayed = (ImageView) rootView.findViewById(id);
      if (imgPayed == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = (LinearLayout) rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.text_address;
      TextView textAddress = (TextView) rootView.findViewById(id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_distance;
      TextView textDistance = (TextView) rootView.findViewById(id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.text_life_state;
      TextView textLifeState = (TextView) rootView.findViewById(id);
      if (textLifeState == null) {
        break missingId;
      }

      id = R.id.text_life_title;
      TextView textLifeTitle = (TextView) rootView.findViewById(id);
      if (textLifeTitle == null) {
        break missingId;
      }

      // Needs no lookup, so it cannot trigger the missing-view path; a root that is not a
      // RelativeLayout fails with a ClassCastException instead.
      RelativeLayout container = (RelativeLayout) rootView;

      return new HuiLifeItemBinding((RelativeLayout) rootView, container, imgLifePhoto,
          imgLifeState, imgPayed, layoutBottom, textAddress, textDistance, textLifeState,
          textLifeTitle);
    }
    // The message carries the full resource name in the form package:id/entry, so the case above
    // would end in ":id/img_payed".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
