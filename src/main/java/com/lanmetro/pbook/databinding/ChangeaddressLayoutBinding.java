/*
 * Binds the changeaddress_layout tree: sixteen child views, including four
 * WithClearEditTextwithnoborder fields and the LinearLayout rows that contain them. inflate
 * creates the tree from that layout and calls bind. bind looks the views up one by one in a fixed
 * order and, once all are found, hands them to the private constructor. If any lookup returns
 * null, bind stops at that view and throws a NullPointerException carrying its resource name. No
 * binding is ever returned half-filled.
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
import com.lanmetro.pbook.widget.WithClearEditTextwithnoborder;

public final class ChangeaddressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  /**
   * Declared as a TextView even though its id begins with edit, so the layout element only has to
   * be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView editArea;

  @NonNull
  public final WithClearEditTextwithnoborder editDetailaddr;

  @NonNull
  public final WithClearEditTextwithnoborder editName;

  @NonNull
  public final WithClearEditTextwithnoborder editPhonenum;

  @NonNull
  public final WithClearEditTextwithnoborder editPostid;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imageViewArea;

  @NonNull
  public final LinearLayout layArea;

  @NonNull
  public final LinearLayout layDetailaddr;

  @NonNull
  public final LinearLayout layPhonenum;

  @NonNull
  public final LinearLayout layPost;

  @NonNull
  public final LinearLayout nameLin;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final TextView txtConfirm;

  /**
   * Takes the sixteen views in the same order bind finds them. Several arguments share a type, so
   * a reordered call would compile yet put views in the wrong fields.
   */
  private ChangeaddressLayoutBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout desktopTaskbar, @NonNull TextView editArea,
      @NonNull WithClearEditTextwithnoborder editDetailaddr,
      @NonNull WithClearEditTextwithnoborder editName,
      @NonNull WithClearEditTextwithnoborder editPhonenum,
      @NonNull WithClearEditTextwithnoborder editPostid, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull ImageView imageViewArea,
      @NonNull LinearLayout layArea, @NonNull LinearLayout layDetailaddr,
      @NonNull LinearLayout layPhonenum, @NonNull LinearLayout layPost,
      @NonNull LinearLayout nameLin, @NonNull TextView shuoming, @NonNull TextView txtConfirm) {
    this.root = root;
    this.desktopTaskbar = desktopTaskbar;
    this.editArea = editArea;
    this.editDetailaddr = editDetailaddr;
    this.editName = editName;
    this.editPhonenum = editPhonenum;
    this.editPostid = editPostid;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.imageViewArea = imageViewArea;
    this.layArea = layArea;
    this.layDetailaddr = layDetailaddr;
    this.layPhonenum = layPhonenum;
    this.layPost = layPost;
    this.nameLin = nameLin;
    this.shuoming = shuoming;
    this.txtConfirm = txtConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChangeaddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeaddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attaching is done explicitly below, so bind
    // always gets this layout's root.
    View root = inflater.inflate(R.layout.changeaddress_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeaddressLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.desktop_taskbar;
      // findViewById is generic, so assigning its result to a typed local casts the view. A view
      // of another class under this id raises a ClassCastException rather than the missing-view
      // error.
      RelativeLayout desktopTaskbar = rootView.findViewById(id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.edit_area;
      // Typed as TextView, matching the field.
      TextView editArea = rootView.findViewById(id);
      if (editArea == null) {
        break missingId;
      }

      id = R.id.edit_detailaddr;
      WithClearEditTextwithnoborder editDetailaddr = rootView.findViewById(id);
      if (editDetailaddr == null) {
        break missingId;
      }

      id = R.id.edit_name;
      WithClearEditTextwithnoborder editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phonenum;
      WithClearEditTextwithnoborder editPhonenum = rootView.findViewById(id);
      if (editPhonenum == null) {
        break missingId;
      }

      id = R.id.edit_postid;
      WithClearEditTextwithnoborder editPostid = rootView.findViewById(id);
      if (editPostid == null) {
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

      id = R.id.imageView_area;
      ImageView imageViewArea = rootView.findViewById(id);
      if (imageViewArea == null) {
        break missingId;
      }

      id = R.id.lay_area;
      LinearLayout layArea = rootView.findViewById(id);
      if (layArea == null) {
        break missingId;
      }

      id = R.id.lay_detailaddr;
      LinearLayout layDetailaddr = rootView.findViewById(id);
      if (layDetailaddr == null) {
        break missingId;
      }

      id = R.id.lay_phonenum;
      LinearLayout layPhonenum = rootView.findViewById(id);
      if (layPhonenum == null) {
        break missingId;
      }

      id = R.id.lay_post;
      LinearLayout layPost = rootView.findViewById(id);
      if (layPost == null) {
        break missingId;
      }

      id = R.id.name_lin;
      LinearLayout nameLin = rootView.findViewById(id);
      if (nameLin == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = rootView.findViewById(id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = rootView.findViewById(id);
      if (txtConfirm == null) {
        break missingId;
      }

      // All sixteen lookups succeeded; the root must be a LinearLayout for this cast.
      return new ChangeaddressLayoutBinding((LinearLayout) rootView, desktopTaskbar, editArea,
          editDetailaddr, editName, editPhonenum, editPostid, headerLeft, headerText,
          imageViewArea, layArea, layDetailaddr, layPhonenum, layPost, nameLin, shuoming,
          txtConfirm);
    }
    // Example: if lay_post is absent, the first twelve lookups succeed, id is R.id.lay_post when
    // the break fires, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
