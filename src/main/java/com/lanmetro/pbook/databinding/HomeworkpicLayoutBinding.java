/*
 * Gives the fourteen views of the photo homework layout as typed final fields, so a screen reaches
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an inflated root to bind, and both paths end in bind. bind finds each
 * view by id and stops at the first one that is absent. The constructor then takes the found views
 * by array position, so the id array in bind and the index order in the constructor must stay in
 * step.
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
import com.lanmetro.pbook.activity.home.TwolevercmtRadioBtn;

/**
 * Holds the views of homeworkpic_layout (the photo homework step), whose root is a LinearLayout.
 */
public final class HomeworkpicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView records;

  @NonNull
  public final LinearLayout stepsLayout;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final ImageView teacherAvatar;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView teacherDate;

  @NonNull
  public final TextView teacherDesc;

  @NonNull
  public final TwolevercmtRadioBtn teacherVoice;

  @NonNull
  public final LinearLayout submit;

  /**
   * Takes views in the order of the id array in bind and casts each index to its field's type.
   * Reordering either side gives a ClassCastException or a view in the wrong field; for example,
   * views[12] must be the teacher_voice view.
   */
  private HomeworkpicLayoutBinding(@NonNull LinearLayout rootView, View[] views) {
    this.rootView = rootView;
    this.title = (TextView) views[0];
    this.back = (ImageView) views[1];
    this.records = (TextView) views[2];
    this.stepsLayout = (LinearLayout) views[3];
    this.hintLayout = (LinearLayout) views[4];
    this.statusImage = (ImageView) views[5];
    this.statusText = (TextView) views[6];
    this.commentLayout = (LinearLayout) views[7];
    this.teacherAvatar = (ImageView) views[8];
    this.teacherName = (TextView) views[9];
    this.teacherDate = (TextView) views[10];
    this.teacherDesc = (TextView) views[11];
    this.teacherVoice = (TwolevercmtRadioBtn) views[12];
    this.submit = (LinearLayout) views[13];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkpicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkpicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own LinearLayout root
    // rather than parent, and bind needs that root; the view is added by hand only when asked.
    // Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.homeworkpic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up each view by its id, in field order; a missing one is reported by name. */
  @NonNull
  public static HomeworkpicLayoutBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.title, R.id.back, R.id.records, R.id.steps_layout, R.id.hint_layout, R.id.status_image, R.id.status_text, R.id.comment_layout, R.id.teacher_avatar, R.id.teacher_name, R.id.teacher_date, R.id.teacher_desc, R.id.teacher_voice, R.id.submit};
    View[] views = new View[ids.length];
    // Stops at the first id not found under rootView and puts its resource name in the exception;
    // for example, a layout without submit fails after the other thirteen lookups succeed.
    for (int k = 0; k < ids.length; k++) {
      views[k] = rootView.findViewById(ids[k]);
      if (views[k] == null) {
        String missingId = rootView.getResources().getResourceName(ids[k]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // rootView must be the layout's LinearLayout root itself, not a parent container, or this cast
    // throws.
    return new HomeworkpicLayoutBinding((LinearLayout) rootView, views);
  }
}
