/*
 * Wraps the classelect_listview_item layout, whose LinearLayout root contains one required
 * ClasselectGridView with id categorised_gridview. The no-parent inflate delegates to the
 * three-argument form, which inflates the layout, attaches it if asked, and calls bind to find
 * that view.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.ClasselectGridView;

public final class ClasselectListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The grid held by this list item. Because the field type is ClasselectGridView, the layout
   * element must be a ClasselectGridView or a subclass of it.
   */
  @NonNull
  public final ClasselectGridView categorisedGridview;

  private ClasselectListviewItemBinding(@NonNull LinearLayout root,
      @NonNull ClasselectGridView categorisedGridview) {
    this.root = root;
    this.categorisedGridview = categorisedGridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ClasselectListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClasselectListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classelect_listview_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClasselectListviewItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.categorised_gridview;
      ClasselectGridView categorisedGridview = rootView.findViewById(id);
      if (categorisedGridview == null) {
        break missingId;
      }

      // Reached only when the grid view was found.
      return new ClasselectListviewItemBinding((LinearLayout) rootView, categorisedGridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
