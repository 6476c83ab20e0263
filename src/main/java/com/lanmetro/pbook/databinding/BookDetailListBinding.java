/*
 * Exposes the fourteen child views of book_detail_list (two ImageViews and twelve TextViews) as
 * final typed fields. The two inflate overloads inflate the layout and hand the root to bind. bind
 * resolves every child by id, strictly in the order the fields are listed, and raises on the first
 * one that is absent. Because construction only happens through bind, every field of a returned
 * binding is non-null, and the object never changes after it is built.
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

public final class BookDetailListBinding implements ViewBinding {
  /**
   * The cast to LinearLayout happens in bind, so this field always holds the exact view that bind
   * was given.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView allContentImg;

  @NonNull
  public final TextView bookAllContent;

  @NonNull
  public final TextView bookBrief;

  @NonNull
  public final TextView borrowBookName;

  @NonNull
  public final ImageView borrowBooksIcon;

  @NonNull
  public final TextView borrowBooksAuthor;

  @NonNull
  public final TextView infoTag;

  @NonNull
  public final TextView isbnTitle;

  @NonNull
  public final TextView isbnValue;

  @NonNull
  public final TextView pressTimeTitle;

  @NonNull
  public final TextView pressTimeValue;

  @NonNull
  public final TextView pressTitle;

  @NonNull
  public final TextView pressValue;

  @NonNull
  public final TextView tagTitle;

  /**
   * The constructor is private and only does assignments; bind passes its arguments in the same
   * order as the lookups, which keeps adjacent same-typed arguments such as isbnTitle and
   * isbnValue matched to the right fields.
   */
  private BookDetailListBinding(@NonNull LinearLayout root, @NonNull ImageView allContentImg,
      @NonNull TextView bookAllContent, @NonNull TextView bookBrief,
      @NonNull TextView borrowBookName, @NonNull ImageView borrowBooksIcon,
      @NonNull TextView borrowBooksAuthor, @NonNull TextView infoTag, @NonNull TextView isbnTitle,
      @NonNull TextView isbnValue, @NonNull TextView pressTimeTitle,
      @NonNull TextView pressTimeValue, @NonNull TextView pressTitle, @NonNull TextView pressValue,
      @NonNull TextView tagTitle) {
    this.root = root;
    this.allContentImg = allContentImg;
    this.bookAllContent = bookAllContent;
    this.bookBrief = bookBrief;
    this.borrowBookName = borrowBookName;
    this.borrowBooksIcon = borrowBooksIcon;
    this.borrowBooksAuthor = borrowBooksAuthor;
    this.infoTag = infoTag;
    this.isbnTitle = isbnTitle;
    this.isbnValue = isbnValue;
    this.pressTimeTitle = pressTimeTitle;
    this.pressTimeValue = pressTimeValue;
    this.pressTitle = pressTitle;
    this.pressValue = pressValue;
    this.tagTitle = tagTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Without a parent, the root's layout_* attributes produce no layout params, so whatever
   * container later adds this view decides its sizing.
   */
  @NonNull
  public static BookDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to LayoutInflater is always false, so the inflated root comes back
    // whatever attachToParent says, and the parent only contributes layout params.
    View root = inflater.inflate(R.layout.book_detail_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDetailListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom, and id always holds the constant of the step in progress, so a
      // break carries out exactly the id that was not found.
      id = R.id.all_content_img;
      ImageView allContentImg = rootView.findViewById(id);
      if (allContentImg == null) {
        break missingId;
      }

      id = R.id.book_all_content;
      TextView bookAllContent = rootView.findViewById(id);
      if (bookAllContent == null) {
        break missingId;
      }

      id = R.id.book_brief;
      TextView bookBrief = rootView.findViewById(id);
      if (bookBrief == null) {
        break missingId;
      }

      id = R.id.borrow_book_name;
      TextView borrowBookName = rootView.findViewById(id);
      if (borrowBookName == null) {
        break missingId;
      }

      // This id and the next mix their casing differently from the field names; lookup uses only
      // the R.id constant, so renaming an id in the XML means changing the constant used here too.
      id = R.id.borrow_booksIcon;
      ImageView borrowBooksIcon = rootView.findViewById(id);
      if (borrowBooksIcon == null) {
        break missingId;
      }

      id = R.id.borrow_booksauthor;
      TextView borrowBooksAuthor = rootView.findViewById(id);
      if (borrowBooksAuthor == null) {
        break missingId;
      }

      id = R.id.info_tag;
      TextView infoTag = rootView.findViewById(id);
      if (infoTag == null) {
        break missingId;
      }

      id = R.id.isbn_title;
      TextView isbnTitle = rootView.findViewById(id);
      if (isbnTitle == null) {
        break missingId;
      }

      id = R.id.isbn_value;
      TextView isbnValue = rootView.findViewById(id);
      if (isbnValue == null) {
        break missingId;
      }

      id = R.id.press_time_title;
      TextView pressTimeTitle = rootView.findViewById(id);
      if (pressTimeTitle == null) {
        break missingId;
      }

      id = R.id.press_time_value;
      TextView pressTimeValue = rootView.findViewById(id);
      if (pressTimeValue == null) {
        break missingId;
      }

      id = R.id.press_title;
      TextView pressTitle = rootView.findViewById(id);
      if (pressTitle == null) {
        break missingId;
      }

      id = R.id.press_value;
      TextView pressValue = rootView.findViewById(id);
      if (pressValue == null) {
        break missingId;
      }

      id = R.id.tag_title;
      TextView tagTitle = rootView.findViewById(id);
      if (tagTitle == null) {
        break missingId;
      }

      // All fourteen views were found when control gets here; a root view that is not a
      // LinearLayout throws ClassCastException at this cast.
      return new BookDetailListBinding((LinearLayout) rootView, allContentImg, bookAllContent,
          bookBrief, borrowBookName, borrowBooksIcon, borrowBooksAuthor, infoTag, isbnTitle,
          isbnValue, pressTimeTitle, pressTimeValue, pressTitle, pressValue, tagTitle);
    }
    // Example: if every view up to isbn_title exists but isbn_value does not, id is
    // R.id.isbn_value and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
