/*
 * Exposes the categorised_listview_item layout, a LinearLayout containing a MyImageGridView, a
 * TextView and an ImageView, as final typed fields. The inflate overloads defer to bind. bind
 * resolves the three children by id in order and throws on the first one that is missing. Because
 * only bind constructs instances, every field is non-null and fixed once built.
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
import com.lanmetro.pbook.widget.MyImageGridView;

public final class CategorisedListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Declared as MyImageGridView, so the view with id categorised_gridview must be that class or a
   * subclass of it; any other class throws ClassCastException in bind.
   */
  @NonNull
  public final MyImageGridView categorisedGridview;

  @NonNull
  public final TextView categorisedName;

  @NonNull
  public final ImageView imgCsStar;

  /**
   * The constructor is private and receives only views that bind has checked for null.
   */
  private CategorisedListviewItemBinding(@NonNull LinearLayout root,
      @NonNull MyImageGridView categorisedGridview, @NonNull TextView categorisedName,
      @NonNull ImageView imgCsStar) {
    this.root = root;
    this.categorisedGridview = categorisedGridview;
    this.categorisedName = categorisedName;
    this.imgCsStar = imgCsStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CategorisedListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorisedListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false during inflation, so the call returns this layout's root; parent,
    // when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.categorised_listview_item, parent, false);
    if (attachToParent) {
      // A null parent combined with a true attachToParent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorisedListviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // id is set before each search, so when a lookup fails, the id carried out of the block is
      // always the one that was not found.
      id = R.id.categorised_gridview;
      MyImageGridView categorisedGridview = rootView.findViewById(id);
      if (categorisedGridview == null) {
        break missingId;
      }

      id = R.id.categorised_name;
      TextView categorisedName = rootView.findViewById(id);
      if (categorisedName == null) {
        break missingId;
      }

      // The item layout for the grid uses this same id; findViewById returns the first match found
      // while walking the tree, so this picks up whichever img_cs_star the traversal reaches
      // first.
      id = R.id.img_cs_star;
      ImageView imgCsStar = rootView.findViewById(id);
      if (imgCsStar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new CategorisedListviewItemBinding((LinearLayout) rootView, categorisedGridview,
          categorisedName, imgCsStar);
    }
    // Example: if categorised_name is missing, the message ends with that id's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
