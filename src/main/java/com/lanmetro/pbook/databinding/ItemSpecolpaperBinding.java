/*
 * Binds one inflated item_specolpaper layout to typed references for its fifteen child views, with
 * a LinearLayout as the root. The inflate overloads build the view tree and hand it to bind, which
 * finds each child by ID and passes them all to the private constructor, so every instance has a
 * non-null reference for each field. A missing child stops binding with an exception naming its
 * ID. Binding happens once, and the public final fields are read directly afterwards.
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

public final class ItemSpecolpaperBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root to LinearLayout, so a
   * layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classtxt;

  @NonNull
  public final ImageView cmtimg;

  @NonNull
  public final RelativeLayout cmtlay;

  @NonNull
  public final TextView cmttxt;

  @NonNull
  public final ImageView descimg;

  @NonNull
  public final TextView desctitle;

  @NonNull
  public final TextView desctitle2;

  @NonNull
  public final ImageView headimg;

  @NonNull
  public final TextView headname;

  @NonNull
  public final ImageView lookimg;

  @NonNull
  public final TextView looktxt;

  @NonNull
  public final ImageView loveimg;

  @NonNull
  public final TextView lovetxt;

  @NonNull
  public final TextView time;

  /**
   * Filled from the view with ID title_lay, the only field here whose name differs from its
   * resource ID.
   */
  @NonNull
  public final RelativeLayout titleLay;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; all fields are final and set once here.
   */
  private ItemSpecolpaperBinding(@NonNull LinearLayout rootView, @NonNull TextView classtxt,
      @NonNull ImageView cmtimg, @NonNull RelativeLayout cmtlay, @NonNull TextView cmttxt,
      @NonNull ImageView descimg, @NonNull TextView desctitle, @NonNull TextView desctitle2,
      @NonNull ImageView headimg, @NonNull TextView headname, @NonNull ImageView lookimg,
      @NonNull TextView looktxt, @NonNull ImageView loveimg, @NonNull TextView lovetxt,
      @NonNull TextView time, @NonNull RelativeLayout titleLay) {
    this.rootView = rootView;
    this.classtxt = classtxt;
    this.cmtimg = cmtimg;
    this.cmtlay = cmtlay;
    this.cmttxt = cmttxt;
    this.descimg = descimg;
    this.desctitle = desctitle;
    this.desctitle2 = desctitle2;
    this.headimg = headimg;
    this.headname = headname;
    this.lookimg = lookimg;
    this.looktxt = looktxt;
    this.loveimg = loveimg;
    this.lovetxt = lovetxt;
    this.time = time;
    this.titleLay = titleLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecolpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecolpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the result is the item's own root
    // rather than the parent, while a given parent still supplies layout params; the root is then
    // added by hand below.
    View root = inflater.inflate(R.layout.item_specolpaper, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecolpaperBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the ID that
    // failed; the return inside runs only when all fifteen lookups succeed.
    missingId: {
      id = R.id.classtxt;
      TextView classtxt = (TextView) rootView.findViewById(id);
      if (classtxt == null) {
        break missingId;
      }

      id = R.id.cmtimg;
      ImageView cmtimg = (ImageView) rootView.findViewById(id);
      if (cmtimg == null) {
        break missingId;
      }

      id = R.id.cmtlay;
      RelativeLayout cmtlay = (RelativeLayout) rootView.findViewById(id);
      if (cmtlay == null) {
        break missingId;
      }

      id = R.id.cmttxt;
      TextView cmttxt = (TextView) rootView.findViewById(id);
      if (cmttxt == null) {
        break missingId;
      }

      id = R.id.descimg;
      ImageView descimg = (ImageView) rootView.findViewById(id);
      if (descimg == null) {
        break missingId;
      }

      id = R.id.desctitle;
      TextView desctitle = (TextView) rootView.findViewById(id);
      if (desctitle == null) {
        break missingId;
      }

      id = R.id.desctitle2;
      TextView desctitle2 = (TextView) rootView.findViewById(id);
      if (desctitle2 == null) {
        break missingId;
      }

      id = R.id.headimg;
      ImageView headimg = (ImageView) rootView.findViewById(id);
      if (headimg == null) {
        break missingId;
      }

      id = R.id.headname;
      TextView headname = (TextView) rootView.findViewById(id);
      if (headname == null) {
        break missingId;
      }

      id = R.id.lookimg;
      ImageView lookimg = (ImageView) rootView.findViewById(id);
      if (lookimg == null) {
        break missingId;
      }

      id = R.id.looktxt;
      TextView looktxt = (TextView) rootView.findViewById(id);
      if (looktxt == null) {
        break missingId;
      }

      id = R.id.loveimg;
      ImageView loveimg = (ImageView) rootView.findViewById(id);
      if (loveimg == null) {
        break missingId;
      }

      id = R.id.lovetxt;
      TextView lovetxt = (TextView) rootView.findViewById(id);
      if (lovetxt == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_lay;
      RelativeLayout titleLay = (RelativeLayout) rootView.findViewById(id);
      if (titleLay == null) {
        break missingId;
      }

      // Casts the root only after every child is found, so a missing child is reported before a
      // wrong root type.
      return new ItemSpecolpaperBinding((LinearLayout) rootView, classtxt, cmtimg, cmtlay, cmttxt,
          descimg, desctitle, desctitle2, headimg, headname, lookimg, looktxt, loveimg, lovetxt,
          time, titleLay);
    }
    // getResourceName gives the full "package:type/entry" name; for example, if classtxt is found
    // but cmtimg is not, id equals R.id.cmtimg and the message ends with ":id/cmtimg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
