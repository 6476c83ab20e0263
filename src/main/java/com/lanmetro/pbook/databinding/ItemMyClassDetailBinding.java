/*
 * Wraps item_my_class_detail, a CardView root holding a RoundImageView, an ImageView, a SeekBar
 * and three TextViews. inflate creates the tree and passes it to bind, which casts the root into
 * cardView. It then resolves iv_header, iv_modify, seek_progress, tv_progress, tv_student_age and
 * tv_student_name in that order, throwing a NullPointerException naming the first id not found.
 * Every field is therefore set when a binding is returned, and cardView is the same object as
 * getRoot().
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RoundImageView;

public final class ItemMyClassDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RoundImageView headerImage;

  @NonNull
  public final ImageView modifyIcon;

  /**
   * Typed SeekBar despite the field name, bound to id seek_progress; the separate tv_progress
   * TextView is progressText.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView progressText;

  /**
   * ageText and nameText come from tv_student_age and tv_student_name respectively.
   */
  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView nameText;

  private ItemMyClassDetailBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull RoundImageView headerImage, @NonNull ImageView modifyIcon,
      @NonNull SeekBar progressBar, @NonNull TextView progressText, @NonNull TextView ageText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.headerImage = headerImage;
    this.modifyIcon = modifyIcon;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.ageText = ageText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; the view is attached to parent only by the addView below.
    View root = inflater.inflate(R.layout.item_my_class_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyClassDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a non-CardView root fails with ClassCastException rather than
      // the missing-view message.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_header;
      RoundImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.iv_modify;
      ImageView modifyIcon = rootView.findViewById(id);
      if (modifyIcon == null) {
        break missingId;
      }

      id = R.id.seek_progress;
      SeekBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tv_student_age;
      TextView ageText = rootView.findViewById(id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemMyClassDetailBinding((CardView) rootView, cardView, headerImage, modifyIcon,
          progressBar, progressText, ageText, nameText);
    }
    // id names the lookup that failed; if everything up to seek_progress is found but tv_progress
    // is not, the message ends in id/tv_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
