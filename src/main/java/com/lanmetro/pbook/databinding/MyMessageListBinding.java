/*
 * Binds the my_message_list layout and exposes seven required child views: two image views, four
 * text views and a FrameLayout. Both inflate overloads end in bind. bind checks the ids in a fixed
 * order and either builds the binding from all of them or throws, naming the first missing id.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class MyMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delFlag;

  /**
   * Despite its name, this field holds a FrameLayout, the type bind requests for the id
   * relativeItem.
   */
  @NonNull
  public final FrameLayout relativeItem;

  @NonNull
  public final TextView timeMessage;

  @NonNull
  public final TextView titleMessage;

  /**
   * Bound from the id unreadmsg; the field name does not match the resource id.
   */
  @NonNull
  public final TextView unreadMessage;

  @NonNull
  public final ImageView userIconMessage;

  @NonNull
  public final TextView userTitleMessage;

  private MyMessageListBinding(@NonNull LinearLayout rootView, @NonNull ImageView delFlag,
      @NonNull FrameLayout relativeItem, @NonNull TextView timeMessage,
      @NonNull TextView titleMessage, @NonNull TextView unreadMessage,
      @NonNull ImageView userIconMessage, @NonNull TextView userTitleMessage) {
    this.rootView = rootView;
    this.delFlag = delFlag;
    this.relativeItem = relativeItem;
    this.timeMessage = timeMessage;
    this.titleMessage = titleMessage;
    this.unreadMessage = unreadMessage;
    this.userIconMessage = userIconMessage;
    this.userTitleMessage = userTitleMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is forced to false, which makes inflate return the layout
    // root, not the parent; the root is what bind must receive.
    View root = inflater.inflate(R.layout.my_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMessageListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // del_flag is checked first. If it and time_message are both absent, the message names only
      // del_flag, in the package-qualified form package:id/del_flag.
      id = R.id.del_flag;
      ImageView delFlag = rootView.findViewById(id);
      if (delFlag == null) {
        break missingId;
      }

      id = R.id.relativeItem;
      // If the view at relativeItem is not a FrameLayout, this assignment throws
      // ClassCastException before the null check is reached.
      FrameLayout relativeItem = rootView.findViewById(id);
      if (relativeItem == null) {
        break missingId;
      }

      id = R.id.time_message;
      TextView timeMessage = rootView.findViewById(id);
      if (timeMessage == null) {
        break missingId;
      }

      id = R.id.title_message;
      TextView titleMessage = rootView.findViewById(id);
      if (titleMessage == null) {
        break missingId;
      }

      id = R.id.unreadmsg;
      TextView unreadMessage = rootView.findViewById(id);
      if (unreadMessage == null) {
        break missingId;
      }

      id = R.id.user_icon_message;
      ImageView userIconMessage = rootView.findViewById(id);
      if (userIconMessage == null) {
        break missingId;
      }

      id = R.id.user_title_message;
      TextView userTitleMessage = rootView.findViewById(id);
      if (userTitleMessage == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new MyMessageListBinding((LinearLayout) rootView, delFlag, relativeItem, timeMessage,
          titleMessage, unreadMessage, userIconMessage, userTitleMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
