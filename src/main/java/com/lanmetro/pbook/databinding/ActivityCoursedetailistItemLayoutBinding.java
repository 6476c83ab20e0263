/*
 * Binds activity_coursedetailist_item_layout to nine final child-view fields; its root is a
 * RelativeLayout rather than the LinearLayout used by the other bindings here. The inflate
 * overloads produce the tree and hand its root to bind. bind looks up each child by id in
 * declaration order and either builds the instance or throws, naming the first missing id. getRoot
 * is typed RelativeLayout to match.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ActivityCoursedetailistItemLayoutBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so passing a view from a layout with another root
   * type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView desc;

  /**
   * Found under R.id.downingbar; the ids in this layout are lowercase run-together words, unlike
   * the camel-case field names.
   */
  @NonNull
  public final SeekBar downingBar;

  @NonNull
  public final ImageView downingImg;

  @NonNull
  public final RelativeLayout downingLay;

  /**
   * Read from R.id.downloadstatus; an ImageView is required, so a view of another type under that
   * id fails bind.
   */
  @NonNull
  public final ImageView downloadStatus;

  @NonNull
  public final TextView finishRate;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  private ActivityCoursedetailistItemLayoutBinding(@NonNull RelativeLayout root,
      @NonNull TextView desc, @NonNull SeekBar downingBar, @NonNull ImageView downingImg,
      @NonNull RelativeLayout downingLay, @NonNull ImageView downloadStatus,
      @NonNull TextView finishRate, @NonNull ImageView img, @NonNull TextView name,
      @NonNull TextView time) {
    this.root = root;
    this.desc = desc;
    this.downingBar = downingBar;
    this.downingImg = downingImg;
    this.downingLay = downingLay;
    this.downloadStatus = downloadStatus;
    this.finishRate = finishRate;
    this.img = img;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCoursedetailistItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursedetailistItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but never attached by the inflater; attaching,
    // if requested, is done by addView right after.
    View root = inflater.inflate(R.layout.activity_coursedetailist_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursedetailistItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups, each preceded by assigning id, so whichever fails first is the one reported.
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.downingbar;
      SeekBar downingBar = rootView.findViewById(id);
      if (downingBar == null) {
        break missingId;
      }

      id = R.id.downingimg;
      ImageView downingImg = rootView.findViewById(id);
      if (downingImg == null) {
        break missingId;
      }

      id = R.id.downinglay;
      RelativeLayout downingLay = rootView.findViewById(id);
      if (downingLay == null) {
        break missingId;
      }

      id = R.id.downloadstatus;
      ImageView downloadStatus = rootView.findViewById(id);
      if (downloadStatus == null) {
        break missingId;
      }

      // Checked sixth; if downloadstatus and finishrate were both absent, only downloadstatus
      // would be named.
      id = R.id.finishrate;
      TextView finishRate = rootView.findViewById(id);
      if (finishRate == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Reached only after all nine views are found; the root cast is the last check.
      return new ActivityCoursedetailistItemLayoutBinding((RelativeLayout) rootView, desc,
          downingBar, downingImg, downingLay, downloadStatus, finishRate, img, name, time);
    }
    // Resource name of the failed id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
