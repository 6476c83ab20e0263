/*
 * Provides typed access to the three views of the activity_spell_words layout. Inflating goes
 * through bind, which finds the views in field order and builds the instance only when none is
 * missing. As a result, getRoot and the fields of a built instance are never null.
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
import com.lanmetro.pbook.widget.NoScrollViewPager;

public final class ActivitySpellWordsBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a layout with another root type ends in
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final NoScrollViewPager vp;

  private ActivitySpellWordsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvTime, @NonNull NoScrollViewPager vp) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTime = tvTime;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpellWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpellWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. The addView below does the attaching when asked, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_spell_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpellWordsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vp;
      // The local is typed as NoScrollViewPager, so a plain ViewPager under this id fails the
      // assignment with ClassCastException.
      NoScrollViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new ActivitySpellWordsBinding((LinearLayout) rootView, ivClose, tvTime, vp);
    }
    // Reached only after a break, where id holds the first id not found. For example, it is
    // R.id.tv_time when iv_close was found but tv_time was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
