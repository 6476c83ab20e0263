/*
 * Wraps the dialog_video_pic layout: a LinearLayout root with four text views. The inflate
 * overloads inflate detached, attach to a parent only on request, and then call bind. bind finds
 * each child by ID and constructs the binding only when all four are found. Every field of a
 * returned binding is therefore non-null, and a missing child raises an exception naming its
 * resource ID.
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

public final class DialogVideoPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final TextView localText;

  private DialogVideoPicBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView tvVideo, @NonNull TextView cameraText, @NonNull TextView localText) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.tvVideo = tvVideo;
    this.cameraText = cameraText;
    this.localText = localText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root, which bind needs; attaching
    // happens through addView instead.
    View root = inflater.inflate(R.layout.dialog_video_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoPicBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookup order is cancel, tv_video, then the two txt_posting_addpic IDs. Only the first
      // missing one is reported.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      // cameraText is filled from txt_posting_addpic_dialog_camera, and localText below from
      // txt_posting_addpic_dialog_local.
      id = R.id.txt_posting_addpic_dialog_camera;
      TextView cameraText = rootView.findViewById(id);
      if (cameraText == null) {
        break missingId;
      }

      id = R.id.txt_posting_addpic_dialog_local;
      TextView localText = rootView.findViewById(id);
      if (localText == null) {
        break missingId;
      }

      // All four lookups succeeded here. The root must be a LinearLayout for the cast.
      return new DialogVideoPicBinding((LinearLayout) rootView, cancel, tvVideo, cameraText,
          localText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
