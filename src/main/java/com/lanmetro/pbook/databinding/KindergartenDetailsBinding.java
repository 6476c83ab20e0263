/*
 * Holds typed references to the kindergarten_details layout, whose root must be a FrameLayout. The
 * inflate overloads build the tree and pass its root to bind. bind finds fifteen required
 * descendants by ID in a fixed order: one EditText, one Button, one LinearLayout, one ScrollView,
 * six TextViews and five ImageViews. The root itself is never looked up and is only cast at the
 * end. Any missing view stops binding with an exception naming that view's ID, so a returned
 * binding always has all sixteen references set.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class KindergartenDetailsBinding implements ViewBinding {
  /**
   * Stored with its FrameLayout type, so getRoot returns the concrete class. bind casts the view
   * to it only after every lookup has passed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only EditText in the binding, found by the babyname ID, which is the first lookup made by
   * bind.
   */
  @NonNull
  public final EditText babyname;

  /**
   * Found by button_transfer_selected, the second lookup. It is typed Button, so a view with that
   * ID that is not a Button fails with ClassCastException in bind.
   */
  @NonNull
  public final Button buttonTransferSelected;

  @NonNull
  public final TextView classSelect;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgTransferPhone;

  @NonNull
  public final ImageView imgXiala;

  /**
   * A LinearLayout found by ID, separate from the FrameLayout root. Both are held at once.
   */
  @NonNull
  public final LinearLayout layoutTransferDetailsBrack;

  /**
   * The ScrollView is found by ID like the other views, so it does not have to be the root.
   */
  @NonNull
  public final ScrollView scrollTransferDetails;

  @NonNull
  public final TextView textTransferDistance;

  @NonNull
  public final TextView textTransferGetBookTime;

  @NonNull
  public final TextView textTransferStationAddress;

  @NonNull
  public final TextView textTransferStationName;

  @NonNull
  public final TextView textTransferStationPhone;

  @NonNull
  public final ImageView transferStationPhoto;

  /**
   * Private, so each instance comes from bind, which passes all sixteen views only after every one
   * of them has been found.
   */
  private KindergartenDetailsBinding(@NonNull FrameLayout rootView, @NonNull EditText babyname,
      @NonNull Button buttonTransferSelected, @NonNull TextView classSelect,
      @NonNull ImageView imageView1, @NonNull ImageView imgLocation,
      @NonNull ImageView imgTransferPhone, @NonNull ImageView imgXiala,
      @NonNull LinearLayout layoutTransferDetailsBrack, @NonNull ScrollView scrollTransferDetails,
      @NonNull TextView textTransferDistance, @NonNull TextView textTransferGetBookTime,
      @NonNull TextView textTransferStationAddress, @NonNull TextView textTransferStationName,
      @NonNull TextView textTransferStationPhone, @NonNull ImageView transferStationPhoto) {
    this.rootView = rootView;
    this.babyname = babyname;
    this.buttonTransferSelected = buttonTransferSelected;
    this.classSelect = classSelect;
    this.imageView1 = imageView1;
    this.imgLocation = imgLocation;
    this.imgTransferPhone = imgTransferPhone;
    this.imgXiala = imgXiala;
    this.layoutTransferDetailsBrack = layoutTransferDetailsBrack;
    this.scrollTransferDetails = scrollTransferDetails;
    this.textTransferDistance = textTransferDistance;
    this.textTransferGetBookTime = textTransferGetBookTime;
    this.textTransferStationAddress = textTransferStationAddress;
    this.textTransferStationName = textTransferStationName;
    this.textTransferStationPhone = textTransferStationPhone;
    this.transferStationPhoto = transferStationPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KindergartenDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the root FrameLayout in the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KindergartenDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below, so the
    // returned binding wraps the inflated root and not the parent. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.kindergarten_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KindergartenDetailsBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that, after a break, it still carries the ID of the
    // lookup that found nothing.
    int id;
    missingId: {
      // The fifteen lookups run in declaration order, and the first missing view ends the block.
      // For example, if img_xiala is absent, the six earlier lookups succeed, id is left at
      // img_xiala, and the eight later ones are never tried.
      id = R.id.babyname;
      EditText babyname = rootView.findViewById(id);
      if (babyname == null) {
        break missingId;
      }

      id = R.id.button_transfer_selected;
      Button buttonTransferSelected = rootView.findViewById(id);
      if (buttonTransferSelected == null) {
        break missingId;
      }

      id = R.id.class_select;
      TextView classSelect = rootView.findViewById(id);
      if (classSelect == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      // Each lookup searches the whole tree under the root, so a view can be nested at any depth
      // and still be found.
      id = R.id.img_location;
      ImageView imgLocation = rootView.findViewById(id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_transfer_phone;
      ImageView imgTransferPhone = rootView.findViewById(id);
      if (imgTransferPhone == null) {
        break missingId;
      }

      id = R.id.img_xiala;
      ImageView imgXiala = rootView.findViewById(id);
      if (imgXiala == null) {
        break missingId;
      }

      id = R.id.layout_transfer_details_brack;
      LinearLayout layoutTransferDetailsBrack = rootView.findViewById(id);
      if (layoutTransferDetailsBrack == null) {
        break missingId;
      }

      // Any view type with this ID that is not a ScrollView fails with ClassCastException here,
      // not with the missing-view exception.
      id = R.id.scroll_transfer_details;
      ScrollView scrollTransferDetails = rootView.findViewById(id);
      if (scrollTransferDetails == null) {
        break missingId;
      }

      id = R.id.text_transfer_distance;
      TextView textTransferDistance = rootView.findViewById(id);
      if (textTransferDistance == null) {
        break missingId;
      }

      id = R.id.text_transfer_get_book_time;
      TextView textTransferGetBookTime = rootView.findViewById(id);
      if (textTransferGetBookTime == null) {
        break missingId;
      }

      id = R.id.text_transfer_station_address;
      TextView textTransferStationAddress = rootView.findViewById(id);
      if (textTransferStationAddress == null) {
        break missingId;
      }

      id = R.id.text_transfer_station_name;
      TextView textTransferStationName = rootView.findViewById(id);
      if (textTransferStationName == null) {
        break missingId;
      }

      id = R.id.text_transfer_station_phone;
      TextView textTransferStationPhone = rootView.findViewById(id);
      if (textTransferStationPhone == null) {
        break missingId;
      }

      // The last required lookup. Passing it means all fifteen children were found.
      id = R.id.transfer_station_photo;
      ImageView transferStationPhoto = rootView.findViewById(id);
      if (transferStationPhoto == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all the lookups, so a root of the wrong type is reported
      // as a ClassCastException only when no child is missing.
      return new KindergartenDetailsBinding((FrameLayout) rootView, babyname,
          buttonTransferSelected, classSelect, imageView1, imgLocation, imgTransferPhone, imgXiala,
          layoutTransferDetailsBrack, scrollTransferDetails, textTransferDistance,
          textTransferGetBookTime, textTransferStationAddress, textTransferStationName,
          textTransferStationPhone, transferStationPhoto);
    }
    // getResourceName turns the failed numeric ID into its package:type/entry name, so the
    // exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
