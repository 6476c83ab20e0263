/*
 * Holds typed references to the activity_msg_detail layout: a LinearLayout root with an included
 * header, title, time and body texts, a detail container and a user icon. inflate creates the tree
 * and calls bind. bind resolves six IDs in order, wraps the header in a LayoutHeaderBinding, and
 * throws naming the first ID that is absent.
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

public final class ActivityMsgDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the ID header_message, not header, so the include in this layout must carry that
   * ID.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final TextView infoMsg;

  @NonNull
  public final LinearLayout layMsgDetail;

  @NonNull
  public final TextView timeMsg;

  @NonNull
  public final TextView titleMsg;

  @NonNull
  public final ImageView userIconMsginfo;

  private ActivityMsgDetailBinding(@NonNull LinearLayout rootView, @NonNull LayoutHeaderBinding header,
      @NonNull TextView infoMsg, @NonNull LinearLayout layMsgDetail, @NonNull TextView timeMsg,
      @NonNull TextView titleMsg, @NonNull ImageView userIconMsginfo) {
    this.rootView = rootView;
    this.header = header;
    this.infoMsg = infoMsg;
    this.layMsgDetail = layMsgDetail;
    this.timeMsg = timeMsg;
    this.titleMsg = titleMsg;
    this.userIconMsginfo = userIconMsginfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout's own root; addView below attaches
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_msg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID still in id.
    int id;
    // header_message is checked first, so if it and user_icon_msginfo are both missing only
    // header_message is named.
    missingId: {
      id = R.id.header_message;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header's inner views are bound here, before the other five lookups run.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.info_msg;
      TextView infoMsg = rootView.findViewById(id);
      if (infoMsg == null) {
        break missingId;
      }

      id = R.id.lay_msg_detail;
      LinearLayout layMsgDetail = rootView.findViewById(id);
      if (layMsgDetail == null) {
        break missingId;
      }

      id = R.id.time_msg;
      TextView timeMsg = rootView.findViewById(id);
      if (timeMsg == null) {
        break missingId;
      }

      id = R.id.title_msg;
      TextView titleMsg = rootView.findViewById(id);
      if (titleMsg == null) {
        break missingId;
      }

      id = R.id.user_icon_msginfo;
      // The assignment casts to ImageView; a view of another class under this ID throws
      // ClassCastException.
      ImageView userIconMsginfo = rootView.findViewById(id);
      if (userIconMsginfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so bind needs the layout root itself,
      // not a parent or child.
      return new ActivityMsgDetailBinding((LinearLayout) rootView, binding_header, infoMsg,
          layMsgDetail, timeMsg, titleMsg, userIconMsginfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
