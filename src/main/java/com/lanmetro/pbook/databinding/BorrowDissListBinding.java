/*
 * Wraps the borrow_diss_list layout, a LinearLayout with three TextViews and one ImageView, in
 * final typed fields. The inflate overloads build the tree and defer to bind. bind resolves the
 * four children by id one after another and aborts with an exception on the first one that is not
 * found. Since bind is the only caller of the constructor, no binding exists with a null field.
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

public final class BorrowDissListBinding implements ViewBinding {
  /**
   * Set from the view given to bind, once the cast to LinearLayout has succeeded.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView bookDissContent;

  @NonNull
  public final TextView bookDissTime;

  @NonNull
  public final TextView bookDissUser;

  @NonNull
  public final ImageView borrowDissIcon;

  /**
   * The constructor is private, so every instance comes from bind and every argument is non-null;
   * the three TextView arguments share a type, so their order must match the call in bind.
   */
  private BorrowDissListBinding(@NonNull LinearLayout root, @NonNull TextView bookDissContent,
      @NonNull TextView bookDissTime, @NonNull TextView bookDissUser,
      @NonNull ImageView borrowDissIcon) {
    this.root = root;
    this.bookDissContent = bookDissContent;
    this.bookDissTime = bookDissTime;
    this.bookDissUser = bookDissUser;
    this.borrowDissIcon = borrowDissIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BorrowDissListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BorrowDissListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent directly, so the call returns the layout's own root;
    // parent, if present, only shapes that root's layout params.
    View root = inflater.inflate(R.layout.borrow_diss_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent may not be null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BorrowDissListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Each step stores its id before searching, so the id that reaches the exception is the
      // first one whose view is missing, e.g. R.id.book_diss_time when only book_diss_content
      // exists.
      id = R.id.book_diss_content;
      TextView bookDissContent = rootView.findViewById(id);
      if (bookDissContent == null) {
        break missingId;
      }

      id = R.id.book_diss_time;
      TextView bookDissTime = rootView.findViewById(id);
      if (bookDissTime == null) {
        break missingId;
      }

      id = R.id.book_diss_user;
      TextView bookDissUser = rootView.findViewById(id);
      if (bookDissUser == null) {
        break missingId;
      }

      id = R.id.borrow_dissIcon;
      ImageView borrowDissIcon = rootView.findViewById(id);
      if (borrowDissIcon == null) {
        break missingId;
      }

      // Reached when all four lookups succeed; a non-LinearLayout root throws ClassCastException
      // here.
      return new BorrowDissListBinding((LinearLayout) rootView, bookDissContent, bookDissTime,
          bookDissUser, borrowDissIcon);
    }
    // The exception carries the id's full package:type/entry name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
