/*
 * Wraps item_my_class, a CardView root with three ImageViews and three TextViews. inflate builds
 * the tree and calls bind, which first casts the root into cardView. It then resolves iv,
 * iv_arrow, iv_count, tv_class_name, tv_count and tv_jg_name in that order, throwing a
 * NullPointerException naming the first id not found. cardView and getRoot() return the same
 * CardView.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ItemMyClassBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root itself, not a nested card; no id is looked up for it.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView countIcon;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView countText;

  /**
   * Bound to id tv_jg_name.
   */
  @NonNull
  public final TextView organizationName;

  private ItemMyClassBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView icon, @NonNull ImageView arrowIcon, @NonNull ImageView countIcon,
      @NonNull TextView className, @NonNull TextView countText,
      @NonNull TextView organizationName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icon = icon;
    this.arrowIcon = arrowIcon;
    this.countIcon = countIcon;
    this.className = className;
    this.countText = countText;
    this.organizationName = organizationName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's layout_* attributes are not applied until the caller attaches the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before any lookup and outside the id checks, so a non-CardView root fails with
      // ClassCastException before id is ever assigned; each break below runs only after id is set.
      CardView cardView = (CardView) rootView;

      id = R.id.iv;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_count;
      ImageView countIcon = rootView.findViewById(id);
      if (countIcon == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView className = rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_jg_name;
      TextView organizationName = rootView.findViewById(id);
      if (organizationName == null) {
        break missingId;
      }

      return new ItemMyClassBinding((CardView) rootView, cardView, icon, arrowIcon, countIcon,
          className, countText, organizationName);
    }
    // For example, if iv, iv_arrow and iv_count exist but tv_class_name does not, id is
    // tv_class_name and the message ends in id/tv_class_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
