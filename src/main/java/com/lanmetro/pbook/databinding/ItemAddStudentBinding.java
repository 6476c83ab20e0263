/*
 * Binds a student item layout whose CardView root holds a RoundImageView, a selection ImageView
 * and two text views. inflate loads the layout and passes it to bind, which casts the root first,
 * then looks up the four children in order and throws for the first missing one. The root is kept
 * both as private rootView for getRoot and as the public cardView field.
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

public final class ItemAddStudentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Typed as the app's RoundImageView, so the iv_header view must be of that class or a subclass
   * for the cast in bind to succeed.
   */
  @NonNull
  public final RoundImageView ivHeader;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvStudentName;

  private ItemAddStudentBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull RoundImageView ivHeader, @NonNull ImageView ivSelect,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivHeader = ivHeader;
    this.ivSelect = ivSelect;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the CardView root, not the parent, comes back; attaching is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddStudentBinding bind(@NonNull View rootView) {
    // A missing required child view ends in an exception naming its resource id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with a
      // ClassCastException even when children are also missing.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_header;
      RoundImageView ivHeader = (RoundImageView) rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = (TextView) rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = (TextView) rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      return new ItemAddStudentBinding((CardView) rootView, cardView, ivHeader, ivSelect,
          tvPhoneNumber, tvStudentName);
    }
    // Reached only by a break, with id set to the first child in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
