/*
 * Wraps item_learn_list, a LinearLayout root holding a CardView, three icon ImageViews, an
 * operating LinearLayout, four TextViews and a plain divider View. inflate builds the tree and
 * hands it to bind, which resolves ten ids in a fixed order. It throws a NullPointerException
 * naming the first one not found, so no binding exists with a null field. container is the root
 * itself rather than a looked-up child, so it and getRoot() return the same LinearLayout.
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

public final class ItemLearnListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final ImageView modifyIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout operatingLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  /**
   * Typed as plain View, so the view_line element can be any widget class without a cast failing.
   */
  @NonNull
  public final View divider;

  private ItemLearnListBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView deleteIcon, @NonNull ImageView dragIcon, @NonNull ImageView modifyIcon,
      @NonNull LinearLayout container, @NonNull LinearLayout operatingLayout,
      @NonNull TextView contentText, @NonNull TextView headerText, @NonNull TextView nameText,
      @NonNull TextView statusText, @NonNull View divider) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.deleteIcon = deleteIcon;
    this.dragIcon = dragIcon;
    this.modifyIcon = modifyIcon;
    this.container = container;
    this.operatingLayout = operatingLayout;
    this.contentText = contentText;
    this.headerText = headerText;
    this.nameText = nameText;
    this.statusText = statusText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params; the view is added below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_learn_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // The three icons map iv_delete to deleteIcon, iv_drag to dragIcon and iv_modify to
      // modifyIcon; each lookup overwrites id first so the error path reports exactly which one is
      // missing.
      id = R.id.iv_delete;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      ImageView dragIcon = rootView.findViewById(id);
      if (dragIcon == null) {
        break missingId;
      }

      id = R.id.iv_modify;
      ImageView modifyIcon = rootView.findViewById(id);
      if (modifyIcon == null) {
        break missingId;
      }

      // Placed between lookups but not a lookup itself: the cast cannot produce the missing-view
      // error, only a ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_operating;
      LinearLayout operatingLayout = rootView.findViewById(id);
      if (operatingLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      return new ItemLearnListBinding((LinearLayout) rootView, cardView, deleteIcon, dragIcon,
          modifyIcon, container, operatingLayout, contentText, headerText, nameText, statusText,
          divider);
    }
    // Only reached via break; for example, if every view up to tv_name exists but tv_status does
    // not, id is tv_status and the message ends in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
