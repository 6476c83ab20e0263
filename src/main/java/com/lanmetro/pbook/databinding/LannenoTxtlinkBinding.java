/*
 * Gives typed access to the views of the lanneno_txtlink layout: a card, a container, one image
 * and three text views. inflate creates the tree and delegates to bind. bind resolves the children
 * in a fixed order, then either builds an instance holding all of them or throws
 * NullPointerException for the first id it cannot find. The resulting object keeps only final view
 * references and is tied to that one tree.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

/**
 * Holds the views of R.layout.lanneno_txtlink. Only bind calls the private constructor, so
 * all six views are non-null whenever an instance exists.
 */
public final class LannenoTxtlinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView img;

  /**
   * Comes from R.id.txt1; the three text fields map in order to txt1, txt2 and txt3.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private LannenoTxtlinkBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout container, @NonNull ImageView img, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.img = img;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LannenoTxtlinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no parent-generated layout params and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LannenoTxtlinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent create matching layout params while
    // inflate still returns the inflated root that bind expects.
    View root = inflater.inflate(R.layout.lanneno_txtlink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LannenoTxtlinkBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cardView;
      // findViewById searches rootView itself and its descendants. The result is cast to CardView
      // on assignment, so a view of another type under this id throws ClassCastException rather
      // than reaching the null check.
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      // R.id.txt2 is an app-wide id also used by lanneno_imagelink; the view type it names depends
      // only on the layout being bound.
      id = R.id.txt2;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      return new LannenoTxtlinkBinding((LinearLayout) rootView, cardView, container, img,
          firstText, secondText, thirdText);
    }
    // Reached only by a break, never after the return. getResourceName gives the
    // package:type/entry form, so when only the third text view is missing the message ends in
    // id/txt3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
