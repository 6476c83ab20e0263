/*
 * Binds the item_student_message layout, rooted at a ConstraintLayout, to four typed child views.
 * Inflation goes through bind, which finds each child by ID in a fixed order and builds the
 * instance only when all are present. Otherwise it throws, naming the first missing ID.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RoundImageView;

public final class ItemStudentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  /**
   * Typed as the app's RoundImageView, so the cast in bind fails if the layout puts a different
   * class under this ID.
   */
  @NonNull
  public final RoundImageView ivStudentHeader;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvStudentReply;

  /**
   * Reachable only from bind, after all four lookups have returned non-null views.
   */
  private ItemStudentMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
      @NonNull RoundImageView ivStudentHeader, @NonNull TextView tvStudentName,
      @NonNull TextView tvStudentReply) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivStudentHeader = ivStudentHeader;
    this.tvStudentName = tvStudentName;
    this.tvStudentReply = tvStudentReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done below so that bind
    // gets the item root.
    View root = inflater.inflate(R.layout.item_student_message, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out with id set to the ID that failed; for example, a missing
    // tv_student_name leaves R.id.tv_student_name in id.
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = (ImageView) rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_student_header;
      RoundImageView ivStudentHeader = (RoundImageView) rootView.findViewById(id);
      if (ivStudentHeader == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = (TextView) rootView.findViewById(id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_student_reply;
      TextView tvStudentReply = (TextView) rootView.findViewById(id);
      if (tvStudentReply == null) {
        break missingId;
      }

      return new ItemStudentMessageBinding((ConstraintLayout) rootView, iv1, ivStudentHeader,
          tvStudentName, tvStudentReply);
    }
    // Resolves the failing ID to its resource name so the exception message names the view instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
