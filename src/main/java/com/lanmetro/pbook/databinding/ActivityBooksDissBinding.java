/*
 * Holds typed references to the views of the activity_books_diss layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind, or
 * bind is called directly on a tree that already exists. bind looks up every required id in a
 * fixed order, throws on the first one that is absent, and only then calls the private
 * constructor. The resulting object never changes: each field is final and set once, and the
 * header field wraps an included layout through its own binding class.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.MyHorizontalScrollView;

/**
 * The constructor is private and called only from bind after all fifteen child lookups succeed, so
 * no public field is null on a built instance.
 */
public final class ActivityBooksDissBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar actAssesRatingBar;

  @NonNull
  public final TextView booksBackTime;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText eidtPostReplyDiss;

  /**
   * Holds a binding for the included header rather than a view, built by passing the header view
   * to LayoutHeaderBinding.bind.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final TextView hub;

  @NonNull
  public final LinearLayout idGallery;

  @NonNull
  public final MyHorizontalScrollView idHorizontalScrollView;

  @NonNull
  public final ImageView imageActivityMore;

  @NonNull
  public final LinearLayout layoutSharing;

  @NonNull
  public final TextView returnBooksTime;

  @NonNull
  public final TextView returnTime;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView textBookName;

  @NonNull
  public final TextView textHuiLife;

  private ActivityBooksDissBinding(@NonNull LinearLayout rootView, @NonNull RatingBar actAssesRatingBar,
      @NonNull TextView booksBackTime, @NonNull Button confirmButton,
      @NonNull EditText eidtPostReplyDiss, @NonNull LayoutHeaderBinding header,
      @NonNull TextView hub, @NonNull LinearLayout idGallery,
      @NonNull MyHorizontalScrollView idHorizontalScrollView,
      @NonNull ImageView imageActivityMore, @NonNull LinearLayout layoutSharing,
      @NonNull TextView returnBooksTime, @NonNull TextView returnTime,
      @NonNull ScrollView scrollview, @NonNull TextView textBookName,
      @NonNull TextView textHuiLife) {
    this.rootView = rootView;
    this.actAssesRatingBar = actAssesRatingBar;
    this.booksBackTime = booksBackTime;
    this.confirmButton = confirmButton;
    this.eidtPostReplyDiss = eidtPostReplyDiss;
    this.header = header;
    this.hub = hub;
    this.idGallery = idGallery;
    this.idHorizontalScrollView = idHorizontalScrollView;
    this.imageActivityMore = imageActivityMore;
    this.layoutSharing = layoutSharing;
    this.returnBooksTime = returnBooksTime;
    this.returnTime = returnTime;
    this.scrollview = scrollview;
    this.textBookName = textBookName;
    this.textHuiLife = textHuiLife;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityBooksDissBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBooksDissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false even when true was asked for: the parent
    // still supplies matching layout params, and attaching is done by addView below, so the view
    // handed to bind is the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_books_diss, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException; only the
    // one-argument overload guarantees false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBooksDissBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the resource id
    // whose lookup just failed.
    int id;
    // Each lookup sets id first, then searches rootView and its descendants; the first null breaks
    // out, so only the earliest missing view in this order is reported, e.g. with both hub and
    // scrollview absent the message names hub.
    missingId: {
      id = R.id.act_asses_rating_bar;
      // The cast assumes the view carrying this id is a RatingBar; a different widget type with
      // the same id throws ClassCastException instead of the missing-view error.
      RatingBar actAssesRatingBar = (RatingBar) rootView.findViewById(id);
      if (actAssesRatingBar == null) {
        break missingId;
      }

      id = R.id.books_back_time;
      TextView booksBackTime = (TextView) rootView.findViewById(id);
      if (booksBackTime == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = (Button) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.eidt_post_reply_diss;
      EditText eidtPostReplyDiss = (EditText) rootView.findViewById(id);
      if (eidtPostReplyDiss == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The id check above proves only that the include exists; the views inside it are resolved
      // by LayoutHeaderBinding.bind.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.hub;
      TextView hub = (TextView) rootView.findViewById(id);
      if (hub == null) {
        break missingId;
      }

      id = R.id.id_gallery;
      LinearLayout idGallery = (LinearLayout) rootView.findViewById(id);
      if (idGallery == null) {
        break missingId;
      }

      id = R.id.id_horizontalScrollView;
      MyHorizontalScrollView idHorizontalScrollView = (MyHorizontalScrollView) rootView.findViewById(id);
      if (idHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.image_activity_more;
      ImageView imageActivityMore = (ImageView) rootView.findViewById(id);
      if (imageActivityMore == null) {
        break missingId;
      }

      id = R.id.layout_sharing;
      LinearLayout layoutSharing = (LinearLayout) rootView.findViewById(id);
      if (layoutSharing == null) {
        break missingId;
      }

      id = R.id.return_booksTime;
      TextView returnBooksTime = (TextView) rootView.findViewById(id);
      if (returnBooksTime == null) {
        break missingId;
      }

      id = R.id.return_time;
      TextView returnTime = (TextView) rootView.findViewById(id);
      if (returnTime == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = (ScrollView) rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.text_book_name;
      TextView textBookName = (TextView) rootView.findViewById(id);
      if (textBookName == null) {
        break missingId;
      }

      id = R.id.text_hui_life;
      TextView textHuiLife = (TextView) rootView.findViewById(id);
      if (textHuiLife == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded.
      return new ActivityBooksDissBinding((LinearLayout) rootView, actAssesRatingBar,
          booksBackTime, confirmButton, eidtPostReplyDiss, binding_header, hub, idGallery,
          idHorizontalScrollView, imageActivityMore, layoutSharing, returnBooksTime, returnTime,
          scrollview, textBookName, textHuiLife);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the view's name makes a layout that lacks a required id fail at bind time,
    // instead of leaving a null field for later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
