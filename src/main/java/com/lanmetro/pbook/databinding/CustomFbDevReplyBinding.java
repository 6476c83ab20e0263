/*
 * Gives typed access to the views of the custom_fb_dev_reply layout, whose root is a
 * RelativeLayout. The inflate overloads create the tree and pass it to bind. bind looks up six
 * required children and throws a NullPointerException naming the first id that is absent;
 * otherwise it stores them in a new instance along with the root.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class CustomFbDevReplyBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to RelativeLayout, so a tree with another top view type fails
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fbReplyContent;

  @NonNull
  public final TextView fbReplyDate;

  @NonNull
  public final LinearLayout fbReplyLayout;

  @NonNull
  public final ProgressBar fbReplyProgressBar;

  @NonNull
  public final ImageView fbReplyStateFailed;

  @NonNull
  public final ImageView userPortrait;

  private CustomFbDevReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fbReplyContent, @NonNull TextView fbReplyDate,
      @NonNull LinearLayout fbReplyLayout, @NonNull ProgressBar fbReplyProgressBar,
      @NonNull ImageView fbReplyStateFailed, @NonNull ImageView userPortrait) {
    this.rootView = rootView;
    this.fbReplyContent = fbReplyContent;
    this.fbReplyDate = fbReplyDate;
    this.fbReplyLayout = fbReplyLayout;
    this.fbReplyProgressBar = fbReplyProgressBar;
    this.fbReplyStateFailed = fbReplyStateFailed;
    this.userPortrait = userPortrait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFbDevReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFbDevReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent; if attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.custom_fb_dev_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so when several ids are absent only the first, starting from
   * fb_reply_content, is reported. A view of the wrong class under an id throws ClassCastException
   * at its typed assignment.
   */
  @NonNull
  public static CustomFbDevReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fb_reply_content;
      TextView fbReplyContent = rootView.findViewById(id);
      if (fbReplyContent == null) {
        break missingId;
      }

      id = R.id.fb_reply_date;
      TextView fbReplyDate = rootView.findViewById(id);
      if (fbReplyDate == null) {
        break missingId;
      }

      id = R.id.fb_reply_layout;
      LinearLayout fbReplyLayout = rootView.findViewById(id);
      if (fbReplyLayout == null) {
        break missingId;
      }

      id = R.id.fb_reply_progressBar;
      ProgressBar fbReplyProgressBar = rootView.findViewById(id);
      if (fbReplyProgressBar == null) {
        break missingId;
      }

      id = R.id.fb_reply_state_failed;
      ImageView fbReplyStateFailed = rootView.findViewById(id);
      if (fbReplyStateFailed == null) {
        break missingId;
      }

      id = R.id.user_portrait;
      ImageView userPortrait = rootView.findViewById(id);
      if (userPortrait == null) {
        break missingId;
      }

      return new CustomFbDevReplyBinding((RelativeLayout) rootView, fbReplyContent, fbReplyDate,
          fbReplyLayout, fbReplyProgressBar, fbReplyStateFailed, userPortrait);
    }
    // Converts the failed numeric id into its full resource name so the thrown message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
