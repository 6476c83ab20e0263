/*
 * Wraps an inflated R.layout.courseorderpay_layout tree, holding the root LinearLayout and
 * eighteen views found in its tree. These include radio images, labels, hints and RelativeLayout
 * rows named for ali and wxpay, two plain View fields ali and wechat, a btnSure LinearLayout and
 * two info_payvalue text views. The inflate methods create the tree and call bind; bind may also
 * be used on a tree inflated elsewhere. bind resolves all eighteen ids before constructing the
 * object, so no instance exists with a field unset, and the references never change afterwards.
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

public final class CourseorderpayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no subclass methods without a cast; bind accepts whatever
   * view class has this id.
   */
  @NonNull
  public final View ali;

  @NonNull
  public final LinearLayout btnSure;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView infoPayvalue11;

  @NonNull
  public final TextView infoPayvalue12;

  @NonNull
  public final RelativeLayout layTextAli;

  @NonNull
  public final RelativeLayout layTextWxpay;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView radioAli;

  @NonNull
  public final ImageView radioWxpay;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final TextView textAli;

  @NonNull
  public final TextView textAliHint;

  @NonNull
  public final TextView textWxpay;

  @NonNull
  public final TextView textWxpayHint;

  @NonNull
  public final View wechat;

  private CourseorderpayLayoutBinding(@NonNull LinearLayout rootView, @NonNull View ali,
      @NonNull LinearLayout btnSure, @NonNull RelativeLayout desktopTaskbar,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText,
      @NonNull TextView infoPayvalue11, @NonNull TextView infoPayvalue12,
      @NonNull RelativeLayout layTextAli, @NonNull RelativeLayout layTextWxpay,
      @NonNull ImageView leftImg, @NonNull ImageView radioAli, @NonNull ImageView radioWxpay,
      @NonNull TextView shuoming, @NonNull TextView textAli, @NonNull TextView textAliHint,
      @NonNull TextView textWxpay, @NonNull TextView textWxpayHint, @NonNull View wechat) {
    this.rootView = rootView;
    this.ali = ali;
    this.btnSure = btnSure;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.infoPayvalue11 = infoPayvalue11;
    this.infoPayvalue12 = infoPayvalue12;
    this.layTextAli = layTextAli;
    this.layTextWxpay = layTextWxpay;
    this.leftImg = leftImg;
    this.radioAli = radioAli;
    this.radioWxpay = radioWxpay;
    this.shuoming = shuoming;
    this.textAli = textAli;
    this.textAliHint = textAliHint;
    this.textWxpay = textWxpay;
    this.textWxpayHint = textWxpayHint;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to the constructor on every call; it is the root that
    // inflate created or the view given to bind.
    return rootView;
  }

  @NonNull
  public static CourseorderpayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree: with a null parent the root's layout_ attributes give no layout
    // params, so a caller adding it later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseorderpayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, with attaching left false; addView below then
    // attaches once, and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.courseorderpay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseorderpayLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before every lookup, so a break carries out the failing id; with the checks in
    // this order, a missing text_wxpay_hint means the first sixteen succeeded and id equals
    // R.id.text_wxpay_hint.
    missingId: {
      id = R.id.ali;
      // No cast narrows the result here, so any view class with this id passes, unlike the typed
      // lookups below, which throw ClassCastException on a class mismatch.
      View ali = rootView.findViewById(id);
      if (ali == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      LinearLayout btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.desktop_taskbar;
      RelativeLayout desktopTaskbar = rootView.findViewById(id);
      if (desktopTaskbar == null) {
        break missingId;
      }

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

      id = R.id.info_payvalue11;
      TextView infoPayvalue11 = rootView.findViewById(id);
      if (infoPayvalue11 == null) {
        break missingId;
      }

      id = R.id.info_payvalue12;
      TextView infoPayvalue12 = rootView.findViewById(id);
      if (infoPayvalue12 == null) {
        break missingId;
      }

      id = R.id.lay_text_ali;
      RelativeLayout layTextAli = rootView.findViewById(id);
      if (layTextAli == null) {
        break missingId;
      }

      id = R.id.lay_text_wxpay;
      RelativeLayout layTextWxpay = rootView.findViewById(id);
      if (layTextWxpay == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.radio_ali;
      ImageView radioAli = rootView.findViewById(id);
      if (radioAli == null) {
        break missingId;
      }

      id = R.id.radio_wxpay;
      ImageView radioWxpay = rootView.findViewById(id);
      if (radioWxpay == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = rootView.findViewById(id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.text_ali;
      TextView textAli = rootView.findViewById(id);
      if (textAli == null) {
        break missingId;
      }

      id = R.id.text_ali_hint;
      TextView textAliHint = rootView.findViewById(id);
      if (textAliHint == null) {
        break missingId;
      }

      id = R.id.text_wxpay;
      TextView textWxpay = rootView.findViewById(id);
      if (textWxpay == null) {
        break missingId;
      }

      id = R.id.text_wxpay_hint;
      TextView textWxpayHint = rootView.findViewById(id);
      if (textWxpayHint == null) {
        break missingId;
      }

      id = R.id.wechat;
      View wechat = rootView.findViewById(id);
      if (wechat == null) {
        break missingId;
      }

      // The cast on rootView throws ClassCastException if the tree's top view is not a
      // LinearLayout; it runs only after every child lookup has passed.
      return new CourseorderpayLayoutBinding((LinearLayout) rootView, ali, btnSure, desktopTaskbar,
          headerLeft, headerText, infoPayvalue11, infoPayvalue12, layTextAli, layTextWxpay, leftImg,
          radioAli, radioWxpay, shuoming, textAli, textAliHint, textWxpay, textWxpayHint, wechat);
    }
    // The name has the form "package:id/entry", for example "com.lanmetro.pbook:id/wechat" when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches the caller of bind, or of inflate, so an inflated tree lacking a view
    // yields no binding; with attachToParent true, the view was already added to parent before
    // this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
