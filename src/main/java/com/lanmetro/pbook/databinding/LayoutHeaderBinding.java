/*
 * Binds the layout_header layout, a RelativeLayout header holding buttons, images and text views.
 * inflate creates the tree and passes its root to bind, which resolves sixteen children by id in a
 * fixed order and throws on the first that is missing. On success the binding keeps the root as
 * both rootView and headerContainer, and every field is non-null once constructed, so callers can
 * use any of them without null checks.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  /**
   * Field names do not always follow the ids: btnCategorisedSearch comes from
   * R.id.CategorisedSearch, btnShareItActivity from R.id.activityshareit, tvEditDel from
   * R.id.btn_editdel and tvDescription from R.id.shuoming.
   */
  @NonNull
  public final Button btnCategorisedSearch;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnShareItActivity;

  @NonNull
  public final ImageView ivAppSet;

  /**
   * Typed as TextView although its id starts with btn_; findViewById's generic result is cast on
   * assignment, so a view under that id that is not a TextView or subclass raises
   * ClassCastException.
   */
  @NonNull
  public final TextView tvEditDel;

  @NonNull
  public final ImageView ivClass;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivLeftImg;

  @NonNull
  public final ImageView ivMessageOther;

  @NonNull
  public final TextView tvRegisterClose;

  @NonNull
  public final Button btnShareIt;

  @NonNull
  public final Button btnShareIt2;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvConfirm;

  private LayoutHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerContainer, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull Button btnCategorisedSearch,
      @NonNull Button btnSearch, @NonNull Button btnShareItActivity, @NonNull ImageView ivAppSet,
      @NonNull TextView tvEditDel, @NonNull ImageView ivClass, @NonNull ImageView ivDown,
      @NonNull ImageView ivLeftImg, @NonNull ImageView ivMessageOther,
      @NonNull TextView tvRegisterClose, @NonNull Button btnShareIt, @NonNull Button btnShareIt2,
      @NonNull TextView tvDescription, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.btnCategorisedSearch = btnCategorisedSearch;
    this.btnSearch = btnSearch;
    this.btnShareItActivity = btnShareItActivity;
    this.ivAppSet = ivAppSet;
    this.tvEditDel = tvEditDel;
    this.ivClass = ivClass;
    this.ivDown = ivDown;
    this.ivLeftImg = ivLeftImg;
    this.ivMessageOther = ivMessageOther;
    this.tvRegisterClose = tvRegisterClose;
    this.btnShareIt = btnShareIt;
    this.btnShareIt2 = btnShareIt2;
    this.tvDescription = tvDescription;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the header's own root; with true it would return
    // parent, and bind would search and cast that instead.
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, which differs from field order, and the first missing id ends
      // the block; with both app_set and shuoming absent the message names only app_set.
      id = R.id.CategorisedSearch;
      Button btnCategorisedSearch = rootView.findViewById(id);
      if (btnCategorisedSearch == null) {
        break missingId;
      }

      id = R.id.Search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.activityshareit;
      Button btnShareItActivity = rootView.findViewById(id);
      if (btnShareItActivity == null) {
        break missingId;
      }

      id = R.id.app_set;
      ImageView ivAppSet = rootView.findViewById(id);
      if (ivAppSet == null) {
        break missingId;
      }

      id = R.id.btn_editdel;
      TextView tvEditDel = rootView.findViewById(id);
      if (tvEditDel == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after the first five ids are found; an earlier missing id is
      // reported instead.
      RelativeLayout headerContainer = (RelativeLayout) rootView;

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

      id = R.id.img_class;
      ImageView ivClass = rootView.findViewById(id);
      if (ivClass == null) {
        break missingId;
      }

      id = R.id.img_down;
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView ivLeftImg = rootView.findViewById(id);
      if (ivLeftImg == null) {
        break missingId;
      }

      id = R.id.message_other;
      ImageView ivMessageOther = rootView.findViewById(id);
      if (ivMessageOther == null) {
        break missingId;
      }

      id = R.id.register_close;
      TextView tvRegisterClose = rootView.findViewById(id);
      if (tvRegisterClose == null) {
        break missingId;
      }

      id = R.id.shareit;
      Button btnShareIt = rootView.findViewById(id);
      if (btnShareIt == null) {
        break missingId;
      }

      id = R.id.shareit2;
      Button btnShareIt2 = rootView.findViewById(id);
      if (btnShareIt2 == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as headerContainer; many parameters share a
      // type, so a swapped argument would still compile and the order must match the constructor
      // exactly.
      return new LayoutHeaderBinding((RelativeLayout) rootView, headerContainer, headerLeft,
          headerText, btnCategorisedSearch, btnSearch, btnShareItActivity, ivAppSet, tvEditDel,
          ivClass, ivDown, ivLeftImg, ivMessageOther, tvRegisterClose, btnShareIt, btnShareIt2,
          tvDescription, tvConfirm);
    }
    // Builds the message from the id left by the failed lookup, for example
    // <package>:id/txt_confirm when only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
