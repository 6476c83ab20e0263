/*
 * Maps the views of the myhomework_item_layout resource, whose root is a LinearLayout, onto
 * fourteen public final fields, one of them a TwolevercmtRadioBtn. The inflate methods inflate the
 * layout and pass its root to bind, and bind can also be applied to a root that is already
 * inflated. bind checks each ID in order and throws a NullPointerException naming the first absent
 * view. A binding is built only when every lookup succeeds, so its fields are never null and each
 * refers to a view within getRoot's subtree.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.TwolevercmtRadioBtn;

public final class MyhomeworkItemLayoutBinding implements ViewBinding {
  /**
   * Every bound field is this view or one of its descendants, since bind searches only its
   * subtree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeworkStatus;

  @NonNull
  public final ImageView homeworkType;

  @NonNull
  public final TextView name;

  @NonNull
  public final TwolevercmtRadioBtn radio;

  @NonNull
  public final ImageView scoreimg;

  @NonNull
  public final RelativeLayout scorelay;

  @NonNull
  public final TextView scorenum;

  @NonNull
  public final TextView scorex;

  @NonNull
  public final TextView teacherDesc;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final RelativeLayout teacherlay;

  @NonNull
  public final TextView teachersay;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView unit;

  /**
   * Stores the references unchanged; bind makes sure none is null before calling.
   */
  private MyhomeworkItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeworkStatus, @NonNull ImageView homeworkType, @NonNull TextView name,
      @NonNull TwolevercmtRadioBtn radio, @NonNull ImageView scoreimg,
      @NonNull RelativeLayout scorelay, @NonNull TextView scorenum, @NonNull TextView scorex,
      @NonNull TextView teacherDesc, @NonNull TextView teacherName,
      @NonNull RelativeLayout teacherlay, @NonNull TextView teachersay, @NonNull TextView time,
      @NonNull TextView unit) {
    this.rootView = rootView;
    this.homeworkStatus = homeworkStatus;
    this.homeworkType = homeworkType;
    this.name = name;
    this.radio = radio;
    this.scoreimg = scoreimg;
    this.scorelay = scorelay;
    this.scorenum = scorenum;
    this.scorex = scorex;
    this.teacherDesc = teacherDesc;
    this.teacherName = teacherName;
    this.teacherlay = teacherlay;
    this.teachersay = teachersay;
    this.time = time;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root has no LayoutParams from its layout_ attributes until a
   * container assigns some.
   */
  @NonNull
  public static MyhomeworkItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyhomeworkItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because the inflater would otherwise return parent and not
    // the item root that bind needs. Passing parent alone still supplies fitting LayoutParams.
    View root = inflater.inflate(R.layout.myhomework_item_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. This add happens before bind, so a
      // failed bind leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyhomeworkItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block and is reported.
    int id;
    // Each lookup writes id first, so breaking out leaves id on the missing view. If scorelay is
    // absent, scorenum through unit are never looked up.
    missingId: {
      id = R.id.homework_status;
      TextView homeworkStatus = rootView.findViewById(id);
      if (homeworkStatus == null) {
        break missingId;
      }

      id = R.id.homework_type;
      ImageView homeworkType = rootView.findViewById(id);
      if (homeworkType == null) {
        break missingId;
      }

      id = R.id.name;
      // Short IDs such as name and time are matched by a depth-first search of rootView that stops
      // at the first hit, so a nested view reusing one of these IDs earlier in the tree would be
      // bound instead.
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radio;
      // The assignment casts to TwolevercmtRadioBtn, so a different view type under this ID throws
      // ClassCastException rather than the missing-view exception.
      TwolevercmtRadioBtn radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.scoreimg;
      ImageView scoreimg = rootView.findViewById(id);
      if (scoreimg == null) {
        break missingId;
      }

      id = R.id.scorelay;
      RelativeLayout scorelay = rootView.findViewById(id);
      if (scorelay == null) {
        break missingId;
      }

      id = R.id.scorenum;
      TextView scorenum = rootView.findViewById(id);
      if (scorenum == null) {
        break missingId;
      }

      id = R.id.scorex;
      TextView scorex = rootView.findViewById(id);
      if (scorex == null) {
        break missingId;
      }

      id = R.id.teacher_desc;
      TextView teacherDesc = rootView.findViewById(id);
      if (teacherDesc == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.teacherlay;
      RelativeLayout teacherlay = rootView.findViewById(id);
      if (teacherlay == null) {
        break missingId;
      }

      id = R.id.teachersay;
      TextView teachersay = rootView.findViewById(id);
      if (teachersay == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      // Only reached after fourteen successful lookups; the LinearLayout cast fails if the root is
      // another type.
      return new MyhomeworkItemLayoutBinding((LinearLayout) rootView, homeworkStatus, homeworkType,
          name, radio, scoreimg, scorelay, scorenum, scorex, teacherDesc, teacherName, teacherlay,
          teachersay, time, unit);
    }
    // The resource name gives the message a readable package:type/entry form instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
