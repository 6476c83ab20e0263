/*
 * Gives typed access to the ten child views of periodlist_item_layout plus its LinearLayout root.
 * inflate builds the tree and passes the root to bind, which looks up each id in a fixed order and
 * stops at the first miss. Otherwise bind constructs the binding with every view. A caller can
 * also bind an existing tree, but each call repeats all ten lookups.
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

public final class PeriodlistItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutOne;

  /**
   * Typed as ImageView, not a layout, matching the type assigned from the lay_two lookup in bind.
   */
  @NonNull
  public final ImageView layoutTwo;

  @NonNull
  public final ImageView destTimeImage;

  @NonNull
  public final ImageView finishImage;

  @NonNull
  public final TextView destTimeInfo;

  @NonNull
  public final TextView finishInfo;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final TextView infoDesc;

  @NonNull
  public final TextView infoName;

  private PeriodlistItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutOne, @NonNull ImageView layoutTwo,
      @NonNull ImageView destTimeImage, @NonNull ImageView finishImage,
      @NonNull TextView destTimeInfo, @NonNull TextView finishInfo, @NonNull ImageView lockImage,
      @NonNull TextView finishText, @NonNull TextView infoDesc, @NonNull TextView infoName) {
    this.rootView = rootView;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.destTimeImage = destTimeImage;
    this.finishImage = finishImage;
    this.destTimeInfo = destTimeInfo;
    this.finishInfo = finishInfo;
    this.lockImage = lockImage;
    this.finishText = finishText;
    this.infoDesc = infoDesc;
    this.infoName = infoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodlistItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodlistItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so parent only informs layout params. If attachToParent is
    // true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.periodlist_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodlistItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id the exception names. For example, with pdl_lock missing and
      // everything before it present, the first six lookups pass and the message names pdl_lock.
      id = R.id.lay_one;
      // findViewById also checks the root itself. If the view under an id has a class other than
      // the declared local type, the assignment throws ClassCastException instead of yielding
      // null.
      RelativeLayout layoutOne = rootView.findViewById(id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.lay_two;
      ImageView layoutTwo = rootView.findViewById(id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.pdl_img_desttime;
      ImageView destTimeImage = rootView.findViewById(id);
      if (destTimeImage == null) {
        break missingId;
      }

      id = R.id.pdl_img_finish;
      ImageView finishImage = rootView.findViewById(id);
      if (finishImage == null) {
        break missingId;
      }

      id = R.id.pdl_info_desttime;
      TextView destTimeInfo = rootView.findViewById(id);
      if (destTimeInfo == null) {
        break missingId;
      }

      id = R.id.pdl_info_finish;
      TextView finishInfo = rootView.findViewById(id);
      if (finishInfo == null) {
        break missingId;
      }

      id = R.id.pdl_lock;
      ImageView lockImage = rootView.findViewById(id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.pdl_text_finish;
      TextView finishText = rootView.findViewById(id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.pdlitem_info_desc;
      TextView infoDesc = rootView.findViewById(id);
      if (infoDesc == null) {
        break missingId;
      }

      id = R.id.pdlitem_info_name;
      TextView infoName = rootView.findViewById(id);
      if (infoName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root cast here throws ClassCastException
      // if the root is not a LinearLayout, and only after every child check has passed.
      return new PeriodlistItemLayoutBinding((LinearLayout) rootView, layoutOne, layoutTwo,
          destTimeImage, finishImage, destTimeInfo, finishInfo, lockImage, finishText, infoDesc,
          infoName);
    }
    // getResourceName turns the numeric id back into its resource name, so the message shows a
    // package-qualified name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
