/*
 * Binds the item_repeat_homeworksubmit layout, a LinearLayout root holding three TextViews and
 * three RelativeLayouts, to typed final fields. Callers either inflate, which builds the view tree
 * and hands it to bind, or call bind directly on a tree they already hold. Both routes end in one
 * bind pass that looks each view up once, so later reads do no further searching. A tree missing
 * any of the six ids fails inside bind, not later when a field is first used.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ItemRepeatHomeworksubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNogenSubmit;

  @NonNull
  public final TextView btnRecinfo;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final RelativeLayout layBottom;

  @NonNull
  public final RelativeLayout layGenlay;

  @NonNull
  public final RelativeLayout layNogenlay;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ItemRepeatHomeworksubmitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNogenSubmit, @NonNull TextView btnRecinfo, @NonNull TextView btnSubmit,
      @NonNull RelativeLayout layBottom, @NonNull RelativeLayout layGenlay,
      @NonNull RelativeLayout layNogenlay) {
    this.rootView = rootView;
    this.btnNogenSubmit = btnNogenSubmit;
    this.btnRecinfo = btnRecinfo;
    this.btnSubmit = btnSubmit;
    this.layBottom = layBottom;
    this.layGenlay = layGenlay;
    this.layNogenlay = layNogenlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepeatHomeworksubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build LayoutParams from,
    // and the returned view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepeatHomeworksubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the layout root rather than the
    // parent. Here parent only supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_repeat_homeworksubmit, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepeatHomeworksubmitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order. The first id not found leaves the block with id still set to it,
    // so only one missing view is reported even when several are absent.
    missingId: {
      id = R.id.btn_nogen_submit;
      TextView btnNogenSubmit = rootView.findViewById(id);
      if (btnNogenSubmit == null) {
        break missingId;
      }

      id = R.id.btn_recinfo;
      TextView btnRecinfo = rootView.findViewById(id);
      if (btnRecinfo == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      RelativeLayout layBottom = rootView.findViewById(id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_genlay;
      RelativeLayout layGenlay = rootView.findViewById(id);
      if (layGenlay == null) {
        break missingId;
      }

      id = R.id.lay_nogenlay;
      RelativeLayout layNogenlay = rootView.findViewById(id);
      if (layNogenlay == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ItemRepeatHomeworksubmitBinding((LinearLayout) rootView, btnNogenSubmit,
          btnRecinfo, btnSubmit, layBottom, layGenlay, layNogenlay);
    }
    // Example: if btn_recinfo is absent but btn_nogen_submit is present, id is R.id.btn_recinfo
    // here, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
