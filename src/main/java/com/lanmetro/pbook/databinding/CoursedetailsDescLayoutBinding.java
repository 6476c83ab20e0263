/*
 * Wraps the coursedetails_desc_layout tree, a LinearLayout root, with ten typed child references:
 * text views, three image views and a NoScrollListView. inflate builds the tree and passes it to
 * bind. bind resolves the children one ID at a time and stops at the first gap, so a returned
 * binding never holds a null field. Lookups search the root and its descendants. A layout that
 * reuses an ID therefore binds whichever match findViewById returns.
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
import com.lanmetro.pbook.widget.NoScrollListView;

public final class CoursedetailsDescLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyNum;

  @NonNull
  public final TextView descMore;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final NoScrollListView listView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleDesc;

  @NonNull
  public final TextView txtDesc;

  private CoursedetailsDescLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyNum, @NonNull TextView descMore, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull NoScrollListView listView,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView titleDesc,
      @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.buyNum = buyNum;
    this.descMore = descMore;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.listView = listView;
    this.subtitle = subtitle;
    this.title = title;
    this.titleDesc = titleDesc;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursedetailsDescLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursedetailsDescLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to derive layout params, and attachToRoot stays false.
    // Attachment, if requested, happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.coursedetails_desc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursedetailsDescLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching. A break therefore leaves id pointing at the failed
    // view. For example, if img2 is absent, buynum, desc_more and img1 succeed, and the error
    // names img2.
    missingId: {
      id = R.id.buynum;
      TextView buyNum = rootView.findViewById(id);
      if (buyNum == null) {
        break missingId;
      }

      id = R.id.desc_more;
      TextView descMore = rootView.findViewById(id);
      if (descMore == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.list_view;
      NoScrollListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The subtitle field is filled from the view whose ID is titile2, so renaming that ID in the
      // layout must be matched here.
      id = R.id.titile2;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titledesc;
      TextView titleDesc = rootView.findViewById(id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.txtdesc;
      TextView txtDesc = rootView.findViewById(id);
      if (txtDesc == null) {
        break missingId;
      }

      // The constructor argument order differs from the lookup order above, so adding a view means
      // updating the constructor and this call together.
      return new CoursedetailsDescLayoutBinding((LinearLayout) rootView, buyNum, descMore, image1,
          image2, image3, listView, subtitle, title, titleDesc, txtDesc);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // reads as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
