/*
 * Binds the views of the newspaperclassinfo_item resource, whose root is a RelativeLayout. inflate
 * builds the tree and passes it to bind. Four children are looked up by id and must all exist. The
 * fifth field, rootViewAlias, needs no lookup because it is the root view itself, so getRoot() and
 * rootViewAlias return the same object.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class NewspaperclassinfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLifePhoto;

  @NonNull
  public final TextView infoCount;

  @NonNull
  public final TextView infoName;

  @NonNull
  public final RelativeLayout layCont;

  /**
   * Refers to the same object as rootView, so it can never be missing.
   */
  @NonNull
  public final RelativeLayout rootViewAlias;

  private NewspaperclassinfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLifePhoto, @NonNull TextView infoCount, @NonNull TextView infoName,
      @NonNull RelativeLayout layCont, @NonNull RelativeLayout rootViewAlias) {
    this.rootView = rootView;
    this.imgLifePhoto = imgLifePhoto;
    this.infoCount = infoCount;
    this.infoName = infoName;
    this.layCont = layCont;
    this.rootViewAlias = rootViewAlias;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewspaperclassinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewspaperclassinfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the returned view is the item's root; addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.newspaperclassinfo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewspaperclassinfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first null result ends the block with id pointing at
      // that view.
      id = R.id.img_life_photo;
      ImageView imgLifePhoto = (ImageView) rootView.findViewById(id);
      if (imgLifePhoto == null) {
        break missingId;
      }

      id = R.id.info_count;
      TextView infoCount = (TextView) rootView.findViewById(id);
      if (infoCount == null) {
        break missingId;
      }

      id = R.id.info_name;
      TextView infoName = (TextView) rootView.findViewById(id);
      if (infoName == null) {
        break missingId;
      }

      id = R.id.lay_cont;
      RelativeLayout layCont = (RelativeLayout) rootView.findViewById(id);
      if (layCont == null) {
        break missingId;
      }

      // The root layout is also exposed as its own field.
      RelativeLayout rootViewAlias = (RelativeLayout) rootView;

      // The first and last arguments are the same root object; the cast throws ClassCastException
      // if the layout's top element is not a RelativeLayout.
      return new NewspaperclassinfoItemBinding((RelativeLayout) rootView, imgLifePhoto, infoCount,
          infoName, layCont, rootViewAlias);
    }
    // If info_name is missing, id equals R.id.info_name and the exception message ends with
    // id/info_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
