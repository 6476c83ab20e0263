/*
 * Binds homev4_item_lessoncmd_layout: a LinearLayout root with a description, a title and an info
 * TextView, an ImageView and a SeekBar. Both inflate overloads inflate the layout and then call
 * bind. bind looks up the five ids in the order desc, img, info_load, seek_progroess, title and
 * constructs the binding only if all are found. Otherwise it throws, naming the first absent id.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class Homev4ItemLessoncmdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView infoLoadText;

  /**
   * Found under id seek_progroess, spelled that way in the resources, so the layout and this
   * lookup must use the same spelling.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView titleText;

  /**
   * Private; every instance is built by bind after all five lookups succeed.
   */
  private Homev4ItemLessoncmdLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descText, @NonNull ImageView imageView, @NonNull TextView infoLoadText,
      @NonNull SeekBar seekBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descText = descText;
    this.imageView = imageView;
    this.infoLoadText = infoLoadText;
    this.seekBar = seekBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Homev4ItemLessoncmdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Homev4ItemLessoncmdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.homev4_item_lessoncmd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Homev4ItemLessoncmdLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // R.id values such as desc, img and title are shared across layouts, but findViewById
      // searches only under rootView, so the match comes from this layout's tree.
      id = R.id.desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info_load;
      TextView infoLoadText = rootView.findViewById(id);
      if (infoLoadText == null) {
        break missingId;
      }

      id = R.id.seek_progroess;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the views are passed in the constructor's parameter
      // order, not the lookup order.
      return new Homev4ItemLessoncmdLayoutBinding((LinearLayout) rootView, descText, imageView,
          infoLoadText, seekBar, titleText);
    }
    // Reports one id only, e.g. a root lacking both info_load and title reports info_load.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
