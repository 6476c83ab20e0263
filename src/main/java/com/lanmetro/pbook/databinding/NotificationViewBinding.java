/*
 * Wraps an inflated notification_view layout whose root is a RelativeLayout and exposes its two
 * image views and two text views. inflate creates the tree and hands it to bind, which looks up
 * the four notification_ ids in order and either builds the binding or throws naming the first
 * missing id.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class NotificationViewBinding implements ViewBinding {
  /**
   * Because the root is a RelativeLayout, getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView largeIcon;

  @NonNull
  public final ImageView smallIcon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind after all four lookups have returned non-null.
   */
  private NotificationViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView largeIcon,
      @NonNull ImageView smallIcon, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.largeIcon = largeIcon;
    this.smallIcon = smallIcon;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so the inflater builds layout params from it but
    // returns the root itself for bind.
    View root = inflater.inflate(R.layout.notification_view, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup so that, after a break, it still names the id that failed.
    missingId: {
      id = R.id.notification_large_icon;
      ImageView largeIcon = rootView.findViewById(id);
      if (largeIcon == null) {
        break missingId;
      }

      id = R.id.notification_small_icon;
      ImageView smallIcon = rootView.findViewById(id);
      if (smallIcon == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the lookups.
      return new NotificationViewBinding((RelativeLayout) rootView, largeIcon, smallIcon, text,
          title);
    }
    // Example: if notification_text is missing, the two icon lookups pass, id is left as
    // R.id.notification_text, and notification_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
