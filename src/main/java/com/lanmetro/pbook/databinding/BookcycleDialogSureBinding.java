/*
 * Gives typed access to the four child views of the bookcycle_dialog_sure layout under a
 * LinearLayout root. Inflating goes through bind, which finds each child by id in sequence and
 * throws on the first gap. An instance therefore exists only when all four views are present, and
 * its references are fixed for life.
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

public final class BookcycleDialogSureBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, after bind has cast it to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView fxmDesc;

  @NonNull
  public final ImageView imgBookCycle;

  @NonNull
  public final RelativeLayout laySharingCode;

  @NonNull
  public final TextView textTitle;

  /**
   * The constructor is private and reached only from bind, with every view already checked for
   * null.
   */
  private BookcycleDialogSureBinding(@NonNull LinearLayout root, @NonNull TextView fxmDesc,
      @NonNull ImageView imgBookCycle, @NonNull RelativeLayout laySharingCode,
      @NonNull TextView textTitle) {
    this.root = root;
    this.fxmDesc = fxmDesc;
    this.imgBookCycle = imgBookCycle;
    this.laySharingCode = laySharingCode;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from its XML and is left
   * unattached.
   */
  @NonNull
  public static BookcycleDialogSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookcycleDialogSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false for attaching so the inflated root, not the parent, is returned; attaching, if
    // requested, happens separately below.
    View root = inflater.inflate(R.layout.bookcycle_dialog_sure, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookcycleDialogSureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Example: if fxmdesc resolves but img_book_cycle does not, the break carries
      // R.id.img_book_cycle, and lay_sharingcode and text_titile are never looked up.
      id = R.id.fxmdesc;
      TextView fxmDesc = rootView.findViewById(id);
      if (fxmDesc == null) {
        break missingId;
      }

      id = R.id.img_book_cycle;
      ImageView imgBookCycle = rootView.findViewById(id);
      if (imgBookCycle == null) {
        break missingId;
      }

      id = R.id.lay_sharingcode;
      RelativeLayout laySharingCode = rootView.findViewById(id);
      if (laySharingCode == null) {
        break missingId;
      }

      id = R.id.text_titile;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, even when all
      // four children exist.
      return new BookcycleDialogSureBinding((LinearLayout) rootView, fxmDesc, imgBookCycle,
          laySharingCode, textTitle);
    }
    // Converts the failing id to its full resource name, so the message identifies the layout
    // entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
