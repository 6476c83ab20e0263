/*
 * Binds the lanneno_v2_commment_empty layout: inflate builds the tree and hands it to bind, which
 * looks up img_sofa, lay_empty_comment and text_hurrycmt in that order before casting the root and
 * building the instance.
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

/**
 * Binding for lanneno_v2_commment_empty with three required views. An instance exists only
 * when all three were found and the root is a LinearLayout.
 */
public final class LannenoV2CommmentEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSofa;

  @NonNull
  public final RelativeLayout layEmptyComment;

  @NonNull
  public final TextView textHurrycmt;

  private LannenoV2CommmentEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSofa, @NonNull RelativeLayout layEmptyComment,
      @NonNull TextView textHurrycmt) {
    this.rootView = rootView;
    this.imgSofa = imgSofa;
    this.layEmptyComment = layEmptyComment;
    this.textHurrycmt = textHurrycmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root reference that bind received.
    return rootView;
  }

  @NonNull
  public static LannenoV2CommmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LannenoV2CommmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout parameters while returning
    // the new root; addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.lanneno_v2_commment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LannenoV2CommmentEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If only img_sofa is missing, id stays at R.id.img_sofa and the two later lookups are
    // skipped.
    missingId: {
      id = R.id.img_sofa;
      ImageView imgSofa = rootView.findViewById(id);
      if (imgSofa == null) {
        break missingId;
      }

      id = R.id.lay_empty_comment;
      RelativeLayout layEmptyComment = rootView.findViewById(id);
      if (layEmptyComment == null) {
        break missingId;
      }

      id = R.id.text_hurrycmt;
      TextView textHurrycmt = rootView.findViewById(id);
      if (textHurrycmt == null) {
        break missingId;
      }

      // The root is cast only after all three lookups, so a missing id is reported before a wrong
      // root type would be.
      return new LannenoV2CommmentEmptyBinding((LinearLayout) rootView, imgSofa,
          layEmptyComment, textHurrycmt);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
