/*
 * Binds the item_student_work_list layout, rooted at a CardView, to typed references for its
 * children. The inflate overloads build the tree, and bind casts the root and then finds eleven
 * children by ID in a fixed order. The private constructor runs only when all of them are present,
 * so each field is non-null. Otherwise an exception names the first missing ID.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RoundImageView;

public final class ItemStudentWorkListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root: bind fills it from the root cast, so it can never be missing.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivApple1;

  @NonNull
  public final ImageView ivApple2;

  @NonNull
  public final ImageView ivApple3;

  @NonNull
  public final RoundImageView ivHeader;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Declared as a plain View, like viewEmpty, so whatever view class the layout uses under view4
   * is accepted without a cast.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View viewEmpty;

  /**
   * Reached only from bind, after the root cast and all eleven lookups have succeeded.
   */
  private ItemStudentWorkListBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivApple1, @NonNull ImageView ivApple2, @NonNull ImageView ivApple3,
      @NonNull RoundImageView ivHeader, @NonNull ImageView ivMark, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvType,
      @NonNull View view4, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivApple1 = ivApple1;
    this.ivApple2 = ivApple2;
    this.ivApple3 = ivApple3;
    this.ivHeader = ivHeader;
    this.ivMark = ivMark;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.view4 = view4;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentWorkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the card is returned without a container and
    // without parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the card, not the parent; a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_student_work_list, parent, false);
    // A null parent here with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentWorkListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    CardView cardView = (CardView) rootView;

    // The root cast above runs before any lookup, so a root that is not a CardView throws
    // ClassCastException before any missing child is reported.
    int id;
    // A failing lookup breaks out of this block with id holding that child's ID; the order of
    // lookups decides which ID is reported when several are absent.
    missingId: {
      id = R.id.iv_apple1;
      ImageView ivApple1 = (ImageView) rootView.findViewById(id);
      if (ivApple1 == null) {
        break missingId;
      }

      id = R.id.iv_apple2;
      ImageView ivApple2 = (ImageView) rootView.findViewById(id);
      if (ivApple2 == null) {
        break missingId;
      }

      id = R.id.iv_apple3;
      ImageView ivApple3 = (ImageView) rootView.findViewById(id);
      if (ivApple3 == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundImageView ivHeader = (RoundImageView) rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = (ImageView) rootView.findViewById(id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as cardView, so getRoot and cardView return the
      // same view.
      return new ItemStudentWorkListBinding((CardView) rootView, cardView, ivApple1, ivApple2,
          ivApple3, ivHeader, ivMark, tvDesc, tvName, tvTime, tvType, view4, viewEmpty);
    }
    // For example, if every view through tv_type is found but view4 is not, id is R.id.view4 and
    // the message ends with its resource name, ":id/view4".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
