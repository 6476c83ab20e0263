/*
 * Binds the inflated myactivity_signup_detail layout, whose root is a FrameLayout, to one final
 * field per named child view, so screen code can fill in and react to those views without repeated
 * lookups. Callers either inflate through one of the two inflate methods or pass an already
 * inflated view to bind, and both paths converge on bind. bind resolves each required id in a
 * fixed sequence, stopping at the first absent view and throwing a NullPointerException naming it;
 * only when every lookup succeeds does it call the private constructor. The binding does no work
 * of its own afterwards: it shares nothing but the view references it holds.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class MyactivitySignupDetailBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; it is the same object bind received, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView borrowBabybirth;

  @NonNull
  public final ImageView borrowBabyphone;

  @NonNull
  public final ImageView borrowBabysex;

  @NonNull
  public final ImageView borrowRecordArrow;

  @NonNull
  public final View borrowRecordLineBottom;

  @NonNull
  public final TextView borrowRecordText;

  /**
   * Typed as Button, so bind's lookup fails with ClassCastException if the view carrying
   * button_activity_enroll is some other class.
   */
  @NonNull
  public final Button buttonActivityEnroll;

  @NonNull
  public final ImageView imgActName;

  @NonNull
  public final ImageView imgActPos;

  @NonNull
  public final ImageView imgSignTime;

  @NonNull
  public final TextView infoActName;

  @NonNull
  public final TextView infoActPos;

  @NonNull
  public final TextView infoBabybirth;

  @NonNull
  public final TextView infoBabyname;

  @NonNull
  public final TextView infoBabyphone;

  @NonNull
  public final TextView infoBabysex;

  @NonNull
  public final TextView infoFee;

  @NonNull
  public final TextView infoSignTime;

  @NonNull
  public final TextView infoStatus;

  @NonNull
  public final TextView infoTip;

  @NonNull
  public final TextView infoValidity;

  @NonNull
  public final RelativeLayout layActivityName;

  @NonNull
  public final RelativeLayout layBabybirth;

  @NonNull
  public final RelativeLayout layBabyphone;

  @NonNull
  public final RelativeLayout layBabysex;

  @NonNull
  public final RelativeLayout laySignTime;

  @NonNull
  public final LinearLayout linTime;

  @NonNull
  public final RelativeLayout relBorrowRecord;

  /**
   * A ScrollView can host only one direct child, so this field gives access to the scrolling
   * container itself, not to the rows it holds.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView textBabybirth;

  @NonNull
  public final TextView textBabyphone;

  @NonNull
  public final TextView textBabysex;

  @NonNull
  public final TextView textFee;

  @NonNull
  public final TextView textSignTime;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView textValidity;

  /**
   * Only bind calls this, and only after confirming that each view exists, which is what lets
   * every field carry a non-null guarantee; the parameter order must match the argument order in
   * bind's return statement.
   */
  private MyactivitySignupDetailBinding(@NonNull FrameLayout root,
      @NonNull ImageView borrowBabybirth, @NonNull ImageView borrowBabyphone,
      @NonNull ImageView borrowBabysex, @NonNull ImageView borrowRecordArrow,
      @NonNull View borrowRecordLineBottom, @NonNull TextView borrowRecordText,
      @NonNull Button buttonActivityEnroll, @NonNull ImageView imgActName,
      @NonNull ImageView imgActPos, @NonNull ImageView imgSignTime, @NonNull TextView infoActName,
      @NonNull TextView infoActPos, @NonNull TextView infoBabybirth, @NonNull TextView infoBabyname,
      @NonNull TextView infoBabyphone, @NonNull TextView infoBabysex, @NonNull TextView infoFee,
      @NonNull TextView infoSignTime, @NonNull TextView infoStatus, @NonNull TextView infoTip,
      @NonNull TextView infoValidity, @NonNull RelativeLayout layActivityName,
      @NonNull RelativeLayout layBabybirth, @NonNull RelativeLayout layBabyphone,
      @NonNull RelativeLayout layBabysex, @NonNull RelativeLayout laySignTime,
      @NonNull LinearLayout linTime, @NonNull RelativeLayout relBorrowRecord,
      @NonNull ScrollView scrollview, @NonNull TextView textBabybirth,
      @NonNull TextView textBabyphone, @NonNull TextView textBabysex, @NonNull TextView textFee,
      @NonNull TextView textSignTime, @NonNull TextView textTip, @NonNull TextView textValidity) {
    this.root = root;
    this.borrowBabybirth = borrowBabybirth;
    this.borrowBabyphone = borrowBabyphone;
    this.borrowBabysex = borrowBabysex;
    this.borrowRecordArrow = borrowRecordArrow;
    this.borrowRecordLineBottom = borrowRecordLineBottom;
    this.borrowRecordText = borrowRecordText;
    this.buttonActivityEnroll = buttonActivityEnroll;
    this.imgActName = imgActName;
    this.imgActPos = imgActPos;
    this.imgSignTime = imgSignTime;
    this.infoActName = infoActName;
    this.infoActPos = infoActPos;
    this.infoBabybirth = infoBabybirth;
    this.infoBabyname = infoBabyname;
    this.infoBabyphone = infoBabyphone;
    this.infoBabysex = infoBabysex;
    this.infoFee = infoFee;
    this.infoSignTime = infoSignTime;
    this.infoStatus = infoStatus;
    this.infoTip = infoTip;
    this.infoValidity = infoValidity;
    this.layActivityName = layActivityName;
    this.layBabybirth = layBabybirth;
    this.layBabyphone = layBabyphone;
    this.layBabysex = layBabysex;
    this.laySignTime = laySignTime;
    this.linTime = linTime;
    this.relBorrowRecord = relBorrowRecord;
    this.scrollview = scrollview;
    this.textBabybirth = textBabybirth;
    this.textBabyphone = textBabyphone;
    this.textBabysex = textBabysex;
    this.textFee = textFee;
    this.textSignTime = textSignTime;
    this.textTip = textTip;
    this.textValidity = textValidity;
  }

  /**
   * Returns the root captured at bind time; the method is declared with the narrower FrameLayout
   * return type, so callers get the concrete type without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent the root's layout params are not
   * resolved against a container, and nothing is attached.
   */
  @NonNull
  public static MyactivitySignupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyactivitySignupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; passing parent still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.myactivity_signup_detail, parent, false);
    // Attaching is done manually after inflation; a true flag with a null parent fails at this
    // call, so callers asking for attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the required-view checks in bind apply equally to freshly
    // inflated views and to views created elsewhere.
    return bind(root);
  }

  @NonNull
  public static MyactivitySignupDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because it is updated before each findViewById, a
    // failed lookup leaves the offending id here for the message below.
    int id;
    // Each check breaks out of this labeled block on null; falling out of it can only mean a
    // lookup failed, since the success path returns from inside.
    missingId: {
      id = R.id.borrow_babybirth;
      // findViewById checks rootView and all its descendants; assignment to a typed local casts
      // the result, so a mismatched view class surfaces as ClassCastException rather than a null
      // check.
      ImageView borrowBabybirth = rootView.findViewById(id);
      if (borrowBabybirth == null) {
        break missingId;
      }

      id = R.id.borrow_babyphone;
      ImageView borrowBabyphone = rootView.findViewById(id);
      if (borrowBabyphone == null) {
        break missingId;
      }

      id = R.id.borrow_babysex;
      ImageView borrowBabysex = rootView.findViewById(id);
      if (borrowBabysex == null) {
        break missingId;
      }

      id = R.id.borrow_record_arrow;
      ImageView borrowRecordArrow = rootView.findViewById(id);
      if (borrowRecordArrow == null) {
        break missingId;
      }

      id = R.id.borrow_record_line_bottom;
      View borrowRecordLineBottom = rootView.findViewById(id);
      if (borrowRecordLineBottom == null) {
        break missingId;
      }

      id = R.id.borrow_record_text;
      TextView borrowRecordText = rootView.findViewById(id);
      if (borrowRecordText == null) {
        break missingId;
      }

      id = R.id.button_activity_enroll;
      Button buttonActivityEnroll = rootView.findViewById(id);
      if (buttonActivityEnroll == null) {
        break missingId;
      }

      id = R.id.img_act_name;
      ImageView imgActName = rootView.findViewById(id);
      if (imgActName == null) {
        break missingId;
      }

      id = R.id.img_act_pos;
      ImageView imgActPos = rootView.findViewById(id);
      if (imgActPos == null) {
        break missingId;
      }

      id = R.id.img_sign_time;
      ImageView imgSignTime = rootView.findViewById(id);
      if (imgSignTime == null) {
        break missingId;
      }

      id = R.id.info_act_name;
      TextView infoActName = rootView.findViewById(id);
      if (infoActName == null) {
        break missingId;
      }

      id = R.id.info_act_pos;
      TextView infoActPos = rootView.findViewById(id);
      if (infoActPos == null) {
        break missingId;
      }

      id = R.id.info_babybirth;
      TextView infoBabybirth = rootView.findViewById(id);
      if (infoBabybirth == null) {
        break missingId;
      }

      id = R.id.info_babyname;
      TextView infoBabyname = rootView.findViewById(id);
      if (infoBabyname == null) {
        break missingId;
      }

      id = R.id.info_babyphone;
      TextView infoBabyphone = rootView.findViewById(id);
      if (infoBabyphone == null) {
        break missingId;
      }

      id = R.id.info_babysex;
      TextView infoBabysex = rootView.findViewById(id);
      if (infoBabysex == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss: if both info_fee and text_fee
      // were absent, only info_fee would be reported, because its check comes first and the later
      // one never runs.
      id = R.id.info_fee;
      TextView infoFee = rootView.findViewById(id);
      if (infoFee == null) {
        break missingId;
      }

      id = R.id.info_sign_time;
      TextView infoSignTime = rootView.findViewById(id);
      if (infoSignTime == null) {
        break missingId;
      }

      id = R.id.info_status;
      TextView infoStatus = rootView.findViewById(id);
      if (infoStatus == null) {
        break missingId;
      }

      id = R.id.info_tip;
      TextView infoTip = rootView.findViewById(id);
      if (infoTip == null) {
        break missingId;
      }

      id = R.id.info_validity;
      TextView infoValidity = rootView.findViewById(id);
      if (infoValidity == null) {
        break missingId;
      }

      id = R.id.lay_activity_name;
      RelativeLayout layActivityName = rootView.findViewById(id);
      if (layActivityName == null) {
        break missingId;
      }

      id = R.id.lay_babybirth;
      RelativeLayout layBabybirth = rootView.findViewById(id);
      if (layBabybirth == null) {
        break missingId;
      }

      id = R.id.lay_babyphone;
      RelativeLayout layBabyphone = rootView.findViewById(id);
      if (layBabyphone == null) {
        break missingId;
      }

      id = R.id.lay_babysex;
      RelativeLayout layBabysex = rootView.findViewById(id);
      if (layBabysex == null) {
        break missingId;
      }

      id = R.id.lay_sign_time;
      RelativeLayout laySignTime = rootView.findViewById(id);
      if (laySignTime == null) {
        break missingId;
      }

      id = R.id.lin_time;
      // Unlike most rows here, this one is typed LinearLayout, so the view with lin_time must be a
      // LinearLayout or its subclass.
      LinearLayout linTime = rootView.findViewById(id);
      if (linTime == null) {
        break missingId;
      }

      id = R.id.rel_borrow_record;
      RelativeLayout relBorrowRecord = rootView.findViewById(id);
      if (relBorrowRecord == null) {
        break missingId;
      }

      id = R.id.scrollview;
      // Found by id like any other child, so the scrolling container must carry the scrollview id
      // and may not be the root itself, which bind casts to FrameLayout.
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.text_babybirth;
      TextView textBabybirth = rootView.findViewById(id);
      if (textBabybirth == null) {
        break missingId;
      }

      id = R.id.text_babyphone;
      TextView textBabyphone = rootView.findViewById(id);
      if (textBabyphone == null) {
        break missingId;
      }

      id = R.id.text_babysex;
      TextView textBabysex = rootView.findViewById(id);
      if (textBabysex == null) {
        break missingId;
      }

      id = R.id.text_fee;
      TextView textFee = rootView.findViewById(id);
      if (textFee == null) {
        break missingId;
      }

      id = R.id.text_sign_time;
      TextView textSignTime = rootView.findViewById(id);
      if (textSignTime == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.text_validity;
      TextView textValidity = rootView.findViewById(id);
      if (textValidity == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout; otherwise this throws
      // ClassCastException even though every child lookup passed.
      return new MyactivitySignupDetailBinding((FrameLayout) rootView, borrowBabybirth,
          borrowBabyphone, borrowBabysex, borrowRecordArrow, borrowRecordLineBottom,
          borrowRecordText, buttonActivityEnroll, imgActName, imgActPos, imgSignTime, infoActName,
          infoActPos, infoBabybirth, infoBabyname, infoBabyphone, infoBabysex, infoFee, infoSignTime,
          infoStatus, infoTip, infoValidity, layActivityName, layBabybirth, layBabyphone, layBabysex,
          laySignTime, linTime, relBorrowRecord, scrollview, textBabybirth, textBabyphone,
          textBabysex, textFee, textSignTime, textTip, textValidity);
    }
    // getResourceName gives the full name in package:type/entry form, for example a missing
    // info_tip produces a message ending in id/info_tip, which is easier to trace than a raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name attached, so a layout lacking a
    // required view fails immediately at bind time rather than later when the missing field would
    // be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
