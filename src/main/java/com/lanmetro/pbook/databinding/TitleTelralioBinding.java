/*
 * Holds typed references to three views of R.layout.title_telralio under a LinearLayout root. The
 * inflate overloads inflate the layout detached, attach it to a parent on request, and pass it to
 * bind. bind looks up R.id.close, R.id.opstype and R.id.pagenum in that order and fails on the
 * first one missing.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

/**
 * Typed references for R.layout.title_telralio. The IDs close and pagenum also appear in
 * title_garbedor. Lookups search only the tree under rootView, so each binding finds the views
 * of its own inflated layout.
 */
public final class TitleTelralioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Unlike TitleGarbedorBinding, this binding holds an ImageView under R.id.opstype and has no
   * titleTxt field.
   */
  @NonNull
  public final ImageView opsType;

  @NonNull
  public final TextView pageNum;

  private TitleTelralioBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageView opsType, @NonNull TextView pageNum) {
    this.rootView = rootView;
    this.close = close;
    this.opsType = opsType;
    this.pageNum = pageNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleTelralioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleTelralioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below so that the inflater returns the layout root, which bind
    // needs.
    View root = inflater.inflate(R.layout.title_telralio, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleTelralioBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so that the throw can name the view that was not found.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.opstype;
      ImageView opsType = (ImageView) rootView.findViewById(id);
      if (opsType == null) {
        break missingId;
      }

      id = R.id.pagenum;
      TextView pageNum = (TextView) rootView.findViewById(id);
      if (pageNum == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new TitleTelralioBinding((LinearLayout) rootView, close, opsType, pageNum);
    }
    // If several IDs are missing, only the first in lookup order appears in the message: close
    // before opstype, and opstype before pagenum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
