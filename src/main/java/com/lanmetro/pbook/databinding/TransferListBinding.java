/*
 * Binds the transfer_list layout: a LinearLayout root holding eight required child views, among
 * them a PullToRefreshListView. inflate inflates and optionally attaches the tree, then delegates
 * to bind, which looks up the eight children by ID in order and either returns a binding holding
 * them or throws naming the first ID it could not find.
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
import com.lanmetro.pbook.widget.PullToRefreshListView;

public final class TransferListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView downImage;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView titleText;

  /**
   * bind obtains this custom list class through findViewById like the platform widgets, so a view
   * under this ID that is not a PullToRefreshListView fails the assignment cast.
   */
  @NonNull
  public final PullToRefreshListView transferList;

  private TransferListBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText,
      @NonNull ImageView backImage, @NonNull ImageView downImage,
      @NonNull LinearLayout cityLayout, @NonNull LinearLayout backLayout,
      @NonNull TextView cityText, @NonNull TextView titleText,
      @NonNull PullToRefreshListView transferList) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.backImage = backImage;
    this.downImage = downImage;
    this.cityLayout = cityLayout;
    this.backLayout = backLayout;
    this.cityText = cityText;
    this.titleText = titleText;
    this.transferList = transferList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's root, which bind
    // needs; the optional parent only contributes layout params until addView attaches it.
    View root = inflater.inflate(R.layout.transfer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks on null, so control reaches the code after this
    // labeled block only on failure, with id naming the missing view; e.g. a layout lacking
    // layout_city fails there after header_text and the two images were found, and the last four
    // IDs go unsearched.
    missingId: {
      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.img_down;
      ImageView downImage = rootView.findViewById(id);
      if (downImage == null) {
        break missingId;
      }

      id = R.id.layout_city;
      LinearLayout cityLayout = rootView.findViewById(id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.layout_transfer_back;
      LinearLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.text_city;
      TextView cityText = rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.transfer_list;
      PullToRefreshListView transferList = rootView.findViewById(id);
      if (transferList == null) {
        break missingId;
      }

      // The LinearLayout cast of the root comes last, after all eight children are found.
      return new TransferListBinding((LinearLayout) rootView, headerText, backImage, downImage,
          cityLayout, backLayout, cityText, titleText, transferList);
    }
    // Resolves the numeric ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
