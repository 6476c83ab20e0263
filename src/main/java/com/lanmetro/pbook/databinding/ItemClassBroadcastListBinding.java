/*
 * Gives typed access to the views of the item_class_broadcast_list layout, a LinearLayout holding
 * a RoundImageView and three text views. inflate builds the tree and passes it to bind, which
 * resolves each child by id or throws with the name of the first absent one.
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
import com.lanmetro.pbook.customer.RoundImageView;

public final class ItemClassBroadcastListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  private ItemClassBroadcastListBinding(@NonNull LinearLayout root, @NonNull RoundImageView avatar,
      @NonNull LinearLayout container, @NonNull TextView content, @NonNull TextView name,
      @NonNull TextView time) {
    this.root = root;
    this.avatar = avatar;
    this.container = container;
    this.content = content;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemClassBroadcastListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassBroadcastListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout params to the inflated root. The
    // root, not the parent, stays the value handed to bind.
    View root = inflater.inflate(R.layout.item_class_broadcast_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassBroadcastListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This lookup comes before the root cast, so when iv is missing the message names iv even if
      // the top view is also the wrong type.
      id = R.id.iv;
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // container is the top view itself, not a looked-up child, so it and getRoot() return the
      // same object, and no id is checked for it.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new ItemClassBroadcastListBinding((LinearLayout) rootView, avatar, container, content,
          name, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
