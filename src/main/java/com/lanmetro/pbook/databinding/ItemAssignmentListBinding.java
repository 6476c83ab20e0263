/*
 * Binds an assignment-list item layout with a LinearLayout root holding four text views and a
 * separator View. inflate loads the layout and hands it to bind, which casts the root first and
 * then checks each child in order, returning a binding only when all five are found. The root is
 * stored both as private rootView for getRoot and as the public container field.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ItemAssignmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWatermark;

  /**
   * Declared as plain View, so any view type under view_line satisfies bind; only its absence
   * fails.
   */
  @NonNull
  public final View viewLine;

  private ItemAssignmentListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvContent, @NonNull TextView tvHeader,
      @NonNull TextView tvName, @NonNull TextView tvWatermark, @NonNull View viewLine) {
    this.rootView = rootView;
    this.container = container;
    this.tvContent = tvContent;
    this.tvHeader = tvHeader;
    this.tvName = tvName;
    this.tvWatermark = tvWatermark;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root; parent only supplies layout
    // params until the explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_assignment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignmentListBinding bind(@NonNull View rootView) {
    // A missing required child view ends in an exception naming its resource id.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws a ClassCastException
      // before a missing child could be reported.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = (TextView) rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_watermark;
      TextView tvWatermark = (TextView) rootView.findViewById(id);
      if (tvWatermark == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast is applied, unlike the text views above, so this lookup can only fail by returning
      // null.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemAssignmentListBinding((LinearLayout) rootView, container, tvContent, tvHeader,
          tvName, tvWatermark, viewLine);
    }
    // id here is the first id in lookup order that was not found; for example, a missing tv_name
    // with tv_watermark present gives a message ending in ":id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
