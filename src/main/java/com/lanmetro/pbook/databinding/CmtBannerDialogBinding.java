/*
 * Binds the cmt_banner_dialog layout: a LinearLayout root with an ImageView and an EditText, found
 * by the ids img_photo and info_cmt. inflate creates the layout and delegates to bind, which
 * returns an instance only if both views exist and otherwise throws a NullPointerException naming
 * the missing id.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;


public final class CmtBannerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final EditText commentInfo;

  private CmtBannerDialogBinding(@NonNull LinearLayout root, @NonNull ImageView photo,
      @NonNull EditText commentInfo) {
    this.root = root;
    this.photo = photo;
    this.commentInfo = commentInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CmtBannerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmtBannerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is always the layout's own root; with attachToParent true it is added to parent
    // afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.cmt_banner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmtBannerDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.info_cmt;
      EditText commentInfo = rootView.findViewById(id);
      if (commentInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new CmtBannerDialogBinding((LinearLayout) rootView, photo, commentInfo);
    }
    // For example, if img_photo exists but info_cmt does not, id holds R.id.info_cmt here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
