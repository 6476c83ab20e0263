/*
 * Gives typed access to the default_site_layout tree: eighteen child views of mixed types under a
 * LinearLayout root. inflate creates the tree and always ends in bind, which checks the ids one at
 * a time in a fixed order and builds the instance only if all are found. Callers then read the
 * public final fields or take the root from getRoot to attach or show it.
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

public final class DefaultSiteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView courseRecordArrow;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imgTranferSelected;

  @NonNull
  public final ImageView imgTransferPhoto;

  @NonNull
  public final RelativeLayout laySee;

  @NonNull
  public final LinearLayout layShow;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView rightOneImg;

  @NonNull
  public final ImageView rightTwoImg;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final TextView textTranferAddress;

  @NonNull
  public final TextView textTranferListShop;

  @NonNull
  public final TextView textTransferDistance;

  @NonNull
  public final TextView textTransferTime;

  @NonNull
  public final View topline;

  /**
   * Only bind calls this, and only after every lookup returns a view, so none of the eighteen
   * fields is ever null; the argument order must stay in step with the construction call in bind.
   */
  private DefaultSiteLayoutBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView courseRecordArrow, @NonNull RelativeLayout desktopTaskbar,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText,
      @NonNull ImageView imgTranferSelected, @NonNull ImageView imgTransferPhoto,
      @NonNull RelativeLayout laySee, @NonNull LinearLayout layShow, @NonNull ImageView leftImg,
      @NonNull ImageView rightOneImg, @NonNull ImageView rightTwoImg, @NonNull TextView shuoming,
      @NonNull TextView textTranferAddress, @NonNull TextView textTranferListShop,
      @NonNull TextView textTransferDistance, @NonNull TextView textTransferTime,
      @NonNull View topline) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.courseRecordArrow = courseRecordArrow;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.imgTranferSelected = imgTranferSelected;
    this.imgTransferPhoto = imgTransferPhoto;
    this.laySee = laySee;
    this.layShow = layShow;
    this.leftImg = leftImg;
    this.rightOneImg = rightOneImg;
    this.rightTwoImg = rightTwoImg;
    this.shuoming = shuoming;
    this.textTranferAddress = textTranferAddress;
    this.textTranferListShop = textTranferListShop;
    this.textTransferDistance = textTransferDistance;
    this.textTransferTime = textTransferTime;
    this.topline = topline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultSiteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it has no parent layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultSiteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the root itself; with attachToParent
    // true, parent must be non-null, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.default_site_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultSiteLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // bottomline and topline are typed as plain View, so any widget with these ids is accepted;
      // every other lookup needs the matching widget type or the assignment throws
      // ClassCastException.
      id = R.id.bottomline;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.course_record_arrow;
      ImageView courseRecordArrow = rootView.findViewById(id);
      if (courseRecordArrow == null) {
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

      // Field names follow the ids' spelling, so imgTranferSelected reads img_tranfer_selected
      // while imgTransferPhoto reads img_transfer_photo; renaming one of these ids means editing
      // this constant.
      id = R.id.img_tranfer_selected;
      ImageView imgTranferSelected = rootView.findViewById(id);
      if (imgTranferSelected == null) {
        break missingId;
      }

      id = R.id.img_transfer_photo;
      ImageView imgTransferPhoto = rootView.findViewById(id);
      if (imgTransferPhoto == null) {
        break missingId;
      }

      id = R.id.lay_see;
      RelativeLayout laySee = rootView.findViewById(id);
      if (laySee == null) {
        break missingId;
      }

      id = R.id.lay_show;
      LinearLayout layShow = rootView.findViewById(id);
      if (layShow == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.right_one_img;
      ImageView rightOneImg = rootView.findViewById(id);
      if (rightOneImg == null) {
        break missingId;
      }

      id = R.id.right_two_img;
      ImageView rightTwoImg = rootView.findViewById(id);
      if (rightTwoImg == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = rootView.findViewById(id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.text_tranfer_address;
      TextView textTranferAddress = rootView.findViewById(id);
      if (textTranferAddress == null) {
        break missingId;
      }

      id = R.id.text_tranfer_list_shop;
      TextView textTranferListShop = rootView.findViewById(id);
      if (textTranferListShop == null) {
        break missingId;
      }

      id = R.id.text_transfer_distance;
      TextView textTransferDistance = rootView.findViewById(id);
      if (textTransferDistance == null) {
        break missingId;
      }

      id = R.id.text_transfer_time;
      TextView textTransferTime = rootView.findViewById(id);
      if (textTransferTime == null) {
        break missingId;
      }

      id = R.id.topline;
      View topline = rootView.findViewById(id);
      if (topline == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even when all
      // eighteen children were found.
      return new DefaultSiteLayoutBinding((LinearLayout) rootView, bottomLine, courseRecordArrow,
          desktopTaskbar, headerLeft, headerText, imgTranferSelected, imgTransferPhoto, laySee,
          layShow, leftImg, rightOneImg, rightTwoImg, shuoming, textTranferAddress,
          textTranferListShop, textTransferDistance, textTransferTime, topline);
    }
    // id is the first lookup that failed: if header_text is found but img_tranfer_selected is not,
    // the message names img_tranfer_selected and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
