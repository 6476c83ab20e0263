/*
 * Gives typed access to the layout_comment_reply layout: a LinearLayout root holding a reply
 * EditText, three ImageViews, two inner LinearLayouts and an AudioRecordButton. inflate builds the
 * tree and passes its root to bind. bind looks up seven children by id in a fixed order and throws
 * an exception naming the first one that is absent. editContainer is the root itself, so it and
 * getRoot() return the same object.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.audiorecord.AudioRecordButton;

public final class LayoutCommentReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cutEditImage;

  @NonNull
  public final ImageView cutRecordImage;

  @NonNull
  public final LinearLayout editContainer;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final AudioRecordButton recordButton;

  private LayoutCommentReplyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cutEditImage, @NonNull ImageView cutRecordImage,
      @NonNull LinearLayout editContainer, @NonNull EditText etReply,
      @NonNull ImageView likeImage, @NonNull LinearLayout llRecord, @NonNull LinearLayout llText,
      @NonNull AudioRecordButton recordButton) {
    this.rootView = rootView;
    this.cutEditImage = cutEditImage;
    this.cutRecordImage = cutRecordImage;
    this.editContainer = editContainer;
    this.etReply = etReply;
    this.likeImage = likeImage;
    this.llRecord = llRecord;
    this.llText = llText;
    this.recordButton = recordButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the root is left to the attachToParent check
    // so that bind gets this layout's root.
    View root = inflater.inflate(R.layout.layout_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentReplyBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // Each lookup sets id first, so a break leaves the id of the view that was not found. For
    // example, if et_reply and iv_cut_edit are found but iv_cut_record is not, the exception names
    // iv_cut_record and iv_like and the later ids are never searched.
    missingId: {
      id = R.id.et_reply;
      EditText etReply = rootView.findViewById(id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.iv_cut_edit;
      ImageView cutEditImage = rootView.findViewById(id);
      if (cutEditImage == null) {
        break missingId;
      }

      id = R.id.iv_cut_record;
      ImageView cutRecordImage = rootView.findViewById(id);
      if (cutRecordImage == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView likeImage = rootView.findViewById(id);
      if (likeImage == null) {
        break missingId;
      }

      // editContainer is taken from the root by a cast, with no id set, so it cannot be missing
      // and cannot be the id the error reports.
      LinearLayout editContainer = (LinearLayout) rootView;

      id = R.id.ll_record;
      LinearLayout llRecord = rootView.findViewById(id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.recordButton;
      // The found view is cast to AudioRecordButton on assignment, so a view with this id of
      // another type throws ClassCastException instead of returning null.
      AudioRecordButton recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      // The constructor takes its arguments in a different order than the lookups run; each value
      // is stored in the field of the same name.
      return new LayoutCommentReplyBinding((LinearLayout) rootView, cutEditImage, cutRecordImage,
          editContainer, etReply, likeImage, llRecord, llText, recordButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
