/*
 * Gives typed access to the ImageView close and the TextViews pageNum and titleTxt in
 * R.layout.title_garbedor. inflate creates the layout detached, optionally adds it to a parent,
 * and then calls bind. bind finds R.id.close, R.id.pagenum and R.id.titletxt in that order and
 * throws, naming the first one absent.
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

/**
 * Unlike TitleTelralioBinding, bind here casts the root to RelativeLayout. The two bindings are
 * therefore not interchangeable even though they share the close and pagenum IDs.
 */
public final class TitleGarbedorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView pageNum;

  @NonNull
  public final TextView titleTxt;

  /**
   * Private so that a binding exists only after bind has found all three views.
   */
  private TitleGarbedorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView pageNum, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.close = close;
    this.pageNum = pageNum;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleGarbedorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleGarbedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself, so the returned view is the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.title_garbedor, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException; the root is
    // added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleGarbedorBinding bind(@NonNull View rootView) {
    // After a break, id still holds the ID whose lookup returned null.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.pagenum;
      TextView pageNum = (TextView) rootView.findViewById(id);
      if (pageNum == null) {
        break missingId;
      }

      id = R.id.titletxt;
      TextView titleTxt = (TextView) rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here even when all three IDs
      // were found.
      return new TitleGarbedorBinding((RelativeLayout) rootView, close, pageNum, titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
