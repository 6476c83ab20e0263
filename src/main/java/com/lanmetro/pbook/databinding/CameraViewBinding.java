/*
 * Gives typed access to the seven child views of the camera_view layout under a FrameLayout root,
 * including the CaptureLayout and FoucsView custom views. Both inflate overloads route through
 * bind. bind finds each child by id in a fixed order and throws on the first one that is absent,
 * so a returned binding always holds seven non-null views that never change.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.shotview.CaptureLayout;
import com.lanmetro.pbook.customer.shotview.FoucsView;

public final class CameraViewBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout; bind casts to it, so this layout's root must stay a
   * FrameLayout, or a subclass of one.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * Because this field's declared type is CaptureLayout, the view with id capture_layout must be a
   * CaptureLayout or a subclass of it.
   */
  @NonNull
  public final CaptureLayout captureLayout;

  @NonNull
  public final FoucsView focusView;

  @NonNull
  public final ImageView imageFlash;

  @NonNull
  public final ImageView imagePhoto;

  @NonNull
  public final ImageView imageSwitch;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final VideoView videoPreview;

  /**
   * The constructor is private and called only by bind; the four ImageView arguments share a type,
   * so only their position keeps imageFlash, imagePhoto, imageSwitch and ivFinish apart.
   */
  private CameraViewBinding(@NonNull FrameLayout root, @NonNull CaptureLayout captureLayout,
      @NonNull FoucsView focusView, @NonNull ImageView imageFlash, @NonNull ImageView imagePhoto,
      @NonNull ImageView imageSwitch, @NonNull ImageView ivFinish, @NonNull VideoView videoPreview) {
    this.root = root;
    this.captureLayout = captureLayout;
    this.focusView = focusView;
    this.imageFlash = imageFlash;
    this.imagePhoto = imagePhoto;
    this.imageSwitch = imageSwitch;
    this.ivFinish = ivFinish;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent, so the root's XML layout_* attributes produce no layout params until some
   * container adds the view.
   */
  @NonNull
  public static CameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the inflated FrameLayout is returned directly; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.camera_view, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // findViewById is generic, so the assignment casts to the declared type; a view with this id
      // of another class throws ClassCastException instead of reaching the null check.
      id = R.id.capture_layout;
      CaptureLayout captureLayout = rootView.findViewById(id);
      if (captureLayout == null) {
        break missingId;
      }

      // The local variable is named focusView but the lookup uses R.id.fouce_view; the id constant
      // is what has to match the layout.
      id = R.id.fouce_view;
      FoucsView focusView = rootView.findViewById(id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.image_flash;
      ImageView imageFlash = rootView.findViewById(id);
      if (imageFlash == null) {
        break missingId;
      }

      id = R.id.image_photo;
      ImageView imagePhoto = rootView.findViewById(id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.image_switch;
      ImageView imageSwitch = rootView.findViewById(id);
      if (imageSwitch == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.video_preview;
      VideoView videoPreview = rootView.findViewById(id);
      if (videoPreview == null) {
        break missingId;
      }

      // All seven views are present at this point; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new CameraViewBinding((FrameLayout) rootView, captureLayout, focusView, imageFlash,
          imagePhoto, imageSwitch, ivFinish, videoPreview);
    }
    // Example: if video_preview is the only id missing, the six earlier lookups succeed and the
    // message names video_preview in full resource form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
