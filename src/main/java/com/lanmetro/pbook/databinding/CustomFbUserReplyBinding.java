/*
 * Gives typed access to the views of the custom_fb_user_reply layout. Both inflate overloads end
 * in bind, which looks up six children by id and passes them, with the RelativeLayout root, to the
 * private constructor. bind also works on a view that was inflated elsewhere. Because instances
 * come only from bind, every public field holds a non-null view once one exists.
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

public final class CustomFbUserReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView replyDate;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final ProgressBar replyProgressBar;

  @NonNull
  public final ImageView replyStateFailed;

  @NonNull
  public final ImageView userPortrait;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all six
   * lookups succeed; the fields are final and never reassigned.
   */
  private CustomFbUserReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView replyContent, @NonNull TextView replyDate,
      @NonNull LinearLayout replyLayout, @NonNull ProgressBar replyProgressBar,
      @NonNull ImageView replyStateFailed, @NonNull ImageView userPortrait) {
    this.rootView = rootView;
    this.replyContent = replyContent;
    this.replyDate = replyDate;
    this.replyLayout = replyLayout;
    this.replyProgressBar = replyProgressBar;
    this.replyStateFailed = replyStateFailed;
    this.userPortrait = userPortrait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFbUserReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFbUserReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means the inflated root is
    // returned rather than the parent, while the parent still supplies layout params;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.custom_fb_user_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFbUserReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fb_reply_content;
      TextView replyContent = rootView.findViewById(id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.fb_reply_date;
      TextView replyDate = rootView.findViewById(id);
      if (replyDate == null) {
        break missingId;
      }

      id = R.id.fb_reply_layout;
      LinearLayout replyLayout = rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.fb_reply_progressBar;
      ProgressBar replyProgressBar = rootView.findViewById(id);
      if (replyProgressBar == null) {
        break missingId;
      }

      id = R.id.fb_reply_state_failed;
      ImageView replyStateFailed = rootView.findViewById(id);
      if (replyStateFailed == null) {
        break missingId;
      }

      id = R.id.user_portrait;
      ImageView userPortrait = rootView.findViewById(id);
      if (userPortrait == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException even
      // when all six children were found.
      return new CustomFbUserReplyBinding((RelativeLayout) rootView, replyContent, replyDate,
          replyLayout, replyProgressBar, replyStateFailed, userPortrait);
    }
    // Reached only through a break, so id holds the first lookup that returned null: if
    // fb_reply_content is found but fb_reply_date is not, the message names fb_reply_date and the
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
