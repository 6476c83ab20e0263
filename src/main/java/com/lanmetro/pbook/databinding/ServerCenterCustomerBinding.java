/*
 * Wraps the server_center_customer layout so that callers get its views as typed final fields
 * instead of looking each one up themselves. Both inflate overloads end in bind, and a caller may
 * also pass an already inflated root straight to bind. bind searches for each required view by ID
 * under the root and builds the object only when every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first ID it could not find. All fields are final, so a
 * binding always points at the views it was built with.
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

public final class ServerCenterCustomerBinding implements ViewBinding {
  /**
   * The same object as container; getRoot hands it back typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView huiText;

  @NonNull
  public final RelativeLayout layCancel;

  @NonNull
  public final RelativeLayout layFeedback;

  /**
   * Not looked up by ID: bind fills it with the root view itself, cast to RelativeLayout, so this
   * field and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView shareBookIcon;

  @NonNull
  public final ImageView shareBookPlugin;

  @NonNull
  public final TextView shareBookText;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final View vline;

  @NonNull
  public final View voteLine;

  @NonNull
  public final TextView wxkfText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ServerCenterCustomerBinding(@NonNull RelativeLayout rootView, @NonNull TextView huiText,
      @NonNull RelativeLayout layCancel, @NonNull RelativeLayout layFeedback,
      @NonNull RelativeLayout container, @NonNull ImageView shareBookIcon,
      @NonNull ImageView shareBookPlugin, @NonNull TextView shareBookText,
      @NonNull TextView textCancel, @NonNull View vline, @NonNull View voteLine,
      @NonNull TextView wxkfText) {
    this.rootView = rootView;
    this.huiText = huiText;
    this.layCancel = layCancel;
    this.layFeedback = layFeedback;
    this.container = container;
    this.shareBookIcon = shareBookIcon;
    this.shareBookPlugin = shareBookPlugin;
    this.shareBookText = shareBookText;
    this.textCancel = textCancel;
    this.vline = vline;
    this.voteLine = voteLine;
    this.wxkfText = wxkfText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerCenterCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes have no parent to build LayoutParams
    // from, so they are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerCenterCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false, even when attaching, makes the inflater return the
    // layout's own root rather than the parent, which is the view bind must receive; the parent
    // only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.server_center_customer, parent, false);
    // When this is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerCenterCustomerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below. The lookups run in order, so if both lay_cancel and vline are absent,
    // the message names lay_cancel.
    missingId: {
      id = R.id.hui_text;
      TextView huiText = rootView.findViewById(id);
      if (huiText == null) {
        break missingId;
      }

      id = R.id.lay_cancel;
      RelativeLayout layCancel = rootView.findViewById(id);
      if (layCancel == null) {
        break missingId;
      }

      id = R.id.lay_feedback;
      RelativeLayout layFeedback = rootView.findViewById(id);
      if (layFeedback == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a RelativeLayout fails here
      // with ClassCastException, not with the missing-view exception.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.share_book_icon;
      ImageView shareBookIcon = rootView.findViewById(id);
      if (shareBookIcon == null) {
        break missingId;
      }

      id = R.id.share_book_plugin;
      ImageView shareBookPlugin = rootView.findViewById(id);
      if (shareBookPlugin == null) {
        break missingId;
      }

      id = R.id.share_book_text;
      TextView shareBookText = rootView.findViewById(id);
      if (shareBookText == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = rootView.findViewById(id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.vline;
      View vline = rootView.findViewById(id);
      if (vline == null) {
        break missingId;
      }

      id = R.id.vote_line;
      View voteLine = rootView.findViewById(id);
      if (voteLine == null) {
        break missingId;
      }

      id = R.id.wxkf_text;
      TextView wxkfText = rootView.findViewById(id);
      if (wxkfText == null) {
        break missingId;
      }

      return new ServerCenterCustomerBinding((RelativeLayout) rootView, huiText, layCancel,
          layFeedback, container, shareBookIcon, shareBookPlugin, shareBookText, textCancel, vline,
          voteLine, wxkfText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
