/*
 * Gives typed access to the layout_create_question_footview layout. Its LinearLayout root holds a
 * RecordButton, three ImageViews and an inner LinearLayout with id ll_record. inflate builds the
 * tree and passes its root to bind. bind looks up btn_record, iv_hide, iv_record, iv_select_image
 * and ll_record in that order, and throws an exception naming the first one absent. footContainer
 * is the root itself, so it and getRoot() return the same object.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.classmanage.customer.RecordButton;

public final class LayoutCreateQuestionFootviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecordButton btnRecord;

  @NonNull
  public final ImageView hideImage;

  @NonNull
  public final ImageView recordImage;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final LinearLayout footContainer;

  @NonNull
  public final LinearLayout llRecord;

  private LayoutCreateQuestionFootviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecordButton btnRecord, @NonNull ImageView hideImage,
      @NonNull ImageView recordImage, @NonNull ImageView selectImage,
      @NonNull LinearLayout footContainer, @NonNull LinearLayout llRecord) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.hideImage = hideImage;
    this.recordImage = recordImage;
    this.selectImage = selectImage;
    this.footContainer = footContainer;
    this.llRecord = llRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateQuestionFootviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateQuestionFootviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent only sets layout params, so bind below always receives this
    // layout's own root.
    View root = inflater.inflate(R.layout.layout_create_question_footview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateQuestionFootviewBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // Each lookup records its id before searching. For example, if btn_record and iv_hide are
    // found but iv_record is not, the block is left with id naming iv_record, and iv_select_image
    // and ll_record are never searched.
    missingId: {
      id = R.id.btn_record;
      // The view found for btn_record is cast to RecordButton on assignment, so a view of another
      // type with this id throws ClassCastException.
      RecordButton btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      ImageView hideImage = rootView.findViewById(id);
      if (hideImage == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView recordImage = rootView.findViewById(id);
      if (recordImage == null) {
        break missingId;
      }

      id = R.id.iv_select_image;
      ImageView selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      // footContainer comes from the root by a cast rather than a lookup, so no id is set and it
      // cannot be the view reported as missing.
      LinearLayout footContainer = (LinearLayout) rootView;

      id = R.id.ll_record;
      LinearLayout llRecord = rootView.findViewById(id);
      if (llRecord == null) {
        break missingId;
      }

      // The root is passed both as the root and as footContainer; the cast throws
      // ClassCastException if it is not a LinearLayout.
      return new LayoutCreateQuestionFootviewBinding((LinearLayout) rootView, btnRecord, hideImage,
          recordImage, selectImage, footContainer, llRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
