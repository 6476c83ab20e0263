/*
 * Wraps an inflated comtransfer_layout view tree and holds direct references to its fifteen
 * ID-bearing child views plus the root LinearLayout, so callers don't repeat findViewById lookups.
 * Either inflate overload builds the tree and hands it to bind, or bind can be called on a tree
 * inflated elsewhere. bind resolves every ID once, and the private constructor stores the results
 * in final fields. An instance never changes after construction, and getRoot returns the same
 * LinearLayout that bind received.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ComtransferLayoutBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which is what the ViewBinding contract
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnKindergarten;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final TextView guideHint;

  @NonNull
  public final RelativeLayout guideHintLay;

  @NonNull
  public final ImageButton guidecloseBtn;

  @NonNull
  public final LinearLayout guidecloseLay;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final LinearLayout layoutCity;

  @NonNull
  public final LinearLayout layoutTransferBack;

  @NonNull
  public final FrameLayout loginContent;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View myInfoLine;

  @NonNull
  public final TextView textCity;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ComtransferLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnKindergarten,
      @NonNull Button btnTransfer, @NonNull TextView guideHint,
      @NonNull RelativeLayout guideHintLay, @NonNull ImageButton guidecloseBtn,
      @NonNull LinearLayout guidecloseLay, @NonNull TextView headerText, @NonNull ImageView imgBack,
      @NonNull ImageView imgDown, @NonNull LinearLayout layoutCity,
      @NonNull LinearLayout layoutTransferBack, @NonNull FrameLayout loginContent,
      @NonNull View myInfoLine, @NonNull TextView textCity, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnKindergarten = btnKindergarten;
    this.btnTransfer = btnTransfer;
    this.guideHint = guideHint;
    this.guideHintLay = guideHintLay;
    this.guidecloseBtn = guidecloseBtn;
    this.guidecloseLay = guidecloseLay;
    this.headerText = headerText;
    this.imgBack = imgBack;
    this.imgDown = imgDown;
    this.layoutCity = layoutCity;
    this.layoutTransferBack = layoutTransferBack;
    this.loginContent = loginContent;
    this.myInfoLine = myInfoLine;
    this.textCity = textCity;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComtransferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComtransferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent's type without adding the view. Attaching is done separately below because,
    // with attachToRoot true, inflate would return the parent, and bind needs the layout's own
    // root.
    View root = inflater.inflate(R.layout.comtransfer_layout, parent, false);
    // When attachToParent is true, parent is dereferenced here, so a caller passing true must
    // supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComtransferLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Labeled block: each lookup stores its ID in id before searching, and the block can only be
    // left early through a break. A break therefore leaves id pointing at the view that was not
    // found. Example: if btn_kindergarten and btn_transfer exist but guide_hint does not, the
    // third check breaks with id equal to R.id.guide_hint, and the exception names that resource.
    missingId: {
      id = R.id.btn_kindergarten;
      // findViewById searches rootView and its descendants, and the assignment casts the match to
      // Button. A view with this ID but of another type fails with ClassCastException rather than
      // taking the missing-ID path.
      Button btnKindergarten = rootView.findViewById(id);
      if (btnKindergarten == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      Button btnTransfer = rootView.findViewById(id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.guide_hint;
      TextView guideHint = rootView.findViewById(id);
      if (guideHint == null) {
        break missingId;
      }

      id = R.id.guide_hint_lay;
      RelativeLayout guideHintLay = rootView.findViewById(id);
      if (guideHintLay == null) {
        break missingId;
      }

      id = R.id.guideclose_btn;
      ImageButton guidecloseBtn = rootView.findViewById(id);
      if (guidecloseBtn == null) {
        break missingId;
      }

      id = R.id.guideclose_lay;
      LinearLayout guidecloseLay = rootView.findViewById(id);
      if (guidecloseLay == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_down;
      ImageView imgDown = rootView.findViewById(id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.layout_city;
      LinearLayout layoutCity = rootView.findViewById(id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.layout_transfer_back;
      LinearLayout layoutTransferBack = rootView.findViewById(id);
      if (layoutTransferBack == null) {
        break missingId;
      }

      id = R.id.login_content;
      FrameLayout loginContent = rootView.findViewById(id);
      if (loginContent == null) {
        break missingId;
      }

      id = R.id.my_info_line;
      View myInfoLine = rootView.findViewById(id);
      if (myInfoLine == null) {
        break missingId;
      }

      id = R.id.text_city;
      TextView textCity = rootView.findViewById(id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a tree whose root is another type fails here
      // even after all children are found.
      return new ComtransferLayoutBinding((LinearLayout) rootView, btnKindergarten, btnTransfer,
          guideHint, guideHintLay, guidecloseBtn, guidecloseLay, headerText, imgBack, imgDown,
          layoutCity, layoutTransferBack, loginContent, myInfoLine, textCity, textTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form; for example, the name
    // ends in id/text_city when that view was the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
