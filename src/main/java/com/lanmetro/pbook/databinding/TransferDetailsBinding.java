/*
 * Binds the transfer_details layout, a FrameLayout-rooted tree, exposing its button, images,
 * scroll container and text fields as final public references. inflate creates the tree and
 * optionally adds it to a parent, then hands it to bind; bind performs twelve ordered findViewById
 * lookups under the root and returns a binding only if every one succeeds, otherwise throwing with
 * the name of the first missing ID. Instances are immutable once built.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class TransferDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView getBookTimeText;

  @NonNull
  public final TextView stationAddressText;

  @NonNull
  public final TextView stationNameText;

  @NonNull
  public final TextView stationPhoneText;

  @NonNull
  public final ImageView stationPhoto;

  /**
   * Private so that instances come only from bind, which passes only views it has found, none of
   * them null.
   */
  private TransferDetailsBinding(@NonNull FrameLayout rootView, @NonNull Button selectButton,
      @NonNull ImageView firstImage, @NonNull ImageView locationImage,
      @NonNull ImageView phoneImage, @NonNull LinearLayout detailsLayout,
      @NonNull ScrollView scrollView, @NonNull TextView distanceText,
      @NonNull TextView getBookTimeText, @NonNull TextView stationAddressText,
      @NonNull TextView stationNameText, @NonNull TextView stationPhoneText,
      @NonNull ImageView stationPhoto) {
    this.rootView = rootView;
    this.selectButton = selectButton;
    this.firstImage = firstImage;
    this.locationImage = locationImage;
    this.phoneImage = phoneImage;
    this.detailsLayout = detailsLayout;
    this.scrollView = scrollView;
    this.distanceText = distanceText;
    this.getBookTimeText = getBookTimeText;
    this.stationAddressText = stationAddressText;
    this.stationNameText = stationNameText;
    this.stationPhoneText = stationPhoneText;
    this.stationPhoto = stationPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the result is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; with true it would return
    // the parent and bind would search the wrong view. Adding to the parent is done separately
    // below.
    View root = inflater.inflate(R.layout.transfer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so when a lookup returns null the break leaves it holding
    // that ID for the message after the block. Lookups run in a fixed order and stop at the first
    // gap: if the button and imageView1 exist but img_location is absent, the error names
    // img_location and the remaining nine IDs are not searched.
    missingId: {
      // findViewById searches the whole subtree, so these views may sit at any depth; its generic
      // result is cast to the declared variable type on assignment, so a view of another class
      // with this ID throws ClassCastException.
      id = R.id.button_transfer_selected;
      Button selectButton = rootView.findViewById(id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView locationImage = rootView.findViewById(id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.img_transfer_phone;
      ImageView phoneImage = rootView.findViewById(id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.layout_transfer_details_brack;
      LinearLayout detailsLayout = rootView.findViewById(id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.scroll_transfer_details;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_transfer_distance;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.text_transfer_get_book_time;
      TextView getBookTimeText = rootView.findViewById(id);
      if (getBookTimeText == null) {
        break missingId;
      }

      id = R.id.text_transfer_station_address;
      TextView stationAddressText = rootView.findViewById(id);
      if (stationAddressText == null) {
        break missingId;
      }

      id = R.id.text_transfer_station_name;
      TextView stationNameText = rootView.findViewById(id);
      if (stationNameText == null) {
        break missingId;
      }

      id = R.id.text_transfer_station_phone;
      TextView stationPhoneText = rootView.findViewById(id);
      if (stationPhoneText == null) {
        break missingId;
      }

      id = R.id.transfer_station_photo;
      ImageView stationPhoto = rootView.findViewById(id);
      if (stationPhoto == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a FrameLayout is
      // reported only once every child is present.
      return new TransferDetailsBinding((FrameLayout) rootView, selectButton, firstImage,
          locationImage, phoneImage, detailsLayout, scrollView, distanceText, getBookTimeText,
          stationAddressText, stationNameText, stationPhoneText, stationPhoto);
    }
    // getResourceName maps the numeric ID to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
