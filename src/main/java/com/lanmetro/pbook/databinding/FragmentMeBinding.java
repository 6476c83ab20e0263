/*
 * Inflates or wraps the fragment_me layout and keeps typed references to its LinearLayout root and
 * seven child views. Both inflate overloads end in bind, which looks each child up by id under the
 * root and either builds the binding or throws for the first id it could not find. Fields are
 * filled once, in the constructor, and never change.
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

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as R.id.tv_account; the avatar below comes from R.id.iv and briviVel from
   * R.id.ll_course_music.
   */
  @NonNull
  public final TextView account;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final LinearLayout briviVel;

  @NonNull
  public final LinearLayout courseVideo;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final LinearLayout myHomework;

  @NonNull
  public final LinearLayout setting;

  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull TextView account,
      @NonNull RoundImageView avatar, @NonNull LinearLayout briviVel,
      @NonNull LinearLayout courseVideo, @NonNull LinearLayout info,
      @NonNull LinearLayout myHomework, @NonNull LinearLayout setting) {
    this.rootView = rootView;
    this.account = account;
    this.avatar = avatar;
    this.briviVel = briviVel;
    this.courseVideo = courseVideo;
    this.info = info;
    this.myHomework = myHomework;
    this.setting = setting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach forced to false lets the inflater derive layout params
    // from parent without adding the view; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    int id;
    // After a break, id still holds the id that failed. If iv and ll_course_music resolve but
    // ll_course_video does not, id is R.id.ll_course_video and the later views are never looked
    // up.
    missingId: {
      id = R.id.iv;
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ll_course_music;
      LinearLayout briviVel = rootView.findViewById(id);
      if (briviVel == null) {
        break missingId;
      }

      id = R.id.ll_course_video;
      LinearLayout courseVideo = rootView.findViewById(id);
      if (courseVideo == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ll_my_homework;
      LinearLayout myHomework = rootView.findViewById(id);
      if (myHomework == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentMeBinding((LinearLayout) rootView, account, avatar, briviVel,
          courseVideo, info, myHomework, setting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
