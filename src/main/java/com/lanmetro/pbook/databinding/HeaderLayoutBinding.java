/*
 * Binds header_layout, a RelativeLayout root holding two Buttons, three ImageViews, three
 * TextViews and a LinearLayout, to typed public fields. inflate builds the view tree and passes
 * its root to bind. bind looks up each child by id in a fixed order and throws, naming the first
 * one it cannot find. The header field is not looked up: it is the root itself, so header and
 * getRoot() refer to the same RelativeLayout.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button CategorisedSearch;

  @NonNull
  public final Button Search;

  @NonNull
  public final ImageView appSet;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView messageOther;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final TextView txtConfirm;

  /**
   * When built by bind, rootView and header are the same object.
   */
  private HeaderLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button CategorisedSearch,
      @NonNull Button Search, @NonNull ImageView appSet, @NonNull RelativeLayout header,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText, @NonNull ImageView leftImg,
      @NonNull ImageView messageOther, @NonNull TextView shuoming, @NonNull TextView txtConfirm) {
    this.rootView = rootView;
    this.CategorisedSearch = CategorisedSearch;
    this.Search = Search;
    this.appSet = appSet;
    this.header = header;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.leftImg = leftImg;
    this.messageOther = messageOther;
    this.shuoming = shuoming;
    this.txtConfirm = txtConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the header's own RelativeLayout rather than parent, and
    // that is the view bind casts. parent is used only for the layout parameters.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if app_set and
    // txt_confirm are both absent, the thrown message names app_set.
    missingId: {
      id = R.id.CategorisedSearch;
      Button CategorisedSearch = rootView.findViewById(id);
      if (CategorisedSearch == null) {
        break missingId;
      }

      id = R.id.Search;
      Button Search = rootView.findViewById(id);
      if (Search == null) {
        break missingId;
      }

      id = R.id.app_set;
      ImageView appSet = rootView.findViewById(id);
      if (appSet == null) {
        break missingId;
      }

      // The root needs no lookup and is assigned without a null check. A root of a type other than
      // RelativeLayout throws a ClassCastException here, before any later child is checked.
      RelativeLayout header = (RelativeLayout) rootView;

      id = R.id.header_left;
      LinearLayout headerLeft = rootView.findViewById(id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.message_other;
      ImageView messageOther = rootView.findViewById(id);
      if (messageOther == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = rootView.findViewById(id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = rootView.findViewById(id);
      if (txtConfirm == null) {
        break missingId;
      }

      return new HeaderLayoutBinding((RelativeLayout) rootView, CategorisedSearch, Search, appSet,
          header, headerLeft, headerText, leftImg, messageOther, shuoming, txtConfirm);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
