/*
 * Binds item_repeatread_teachere_layout, a LinearLayout root holding text, image and layout
 * children plus one VariableLoudspeaker, to typed final fields. inflate builds the tree and passes
 * it to bind. bind looks up ten views by id, in field order, and throws naming the first one
 * absent. The root is also stored a second time as rootLay.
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
import com.lanmetro.pbook.widget.audiov2.VariableLoudspeaker;

public final class ItemRepeatreadTeachereLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeworkstatus;

  @NonNull
  public final ImageView imgHomeworkstatus;

  @NonNull
  public final LinearLayout layNohomework;

  @NonNull
  public final LinearLayout layTeacher;

  @NonNull
  public final LinearLayout linelay;

  /**
   * VariableLoudspeaker is an app view class. The radio view in the layout must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VariableLoudspeaker radio;

  @NonNull
  public final TextView teacherdesc;

  @NonNull
  public final ImageView teacherimg;

  @NonNull
  public final TextView teachername;

  @NonNull
  public final TextView teachertime;

  /**
   * Holds the same LinearLayout object as rootView. It is not looked up by id, so it can never be
   * the cause of a missing-view error.
   */
  @NonNull
  public final LinearLayout rootLay;

  /**
   * Private, so instances come only from bind once every looked-up view is non-null.
   */
  private ItemRepeatreadTeachereLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeworkstatus, @NonNull ImageView imgHomeworkstatus,
      @NonNull LinearLayout layNohomework, @NonNull LinearLayout layTeacher,
      @NonNull LinearLayout linelay, @NonNull VariableLoudspeaker radio,
      @NonNull TextView teacherdesc, @NonNull ImageView teacherimg, @NonNull TextView teachername,
      @NonNull TextView teachertime, @NonNull LinearLayout rootLay) {
    this.rootView = rootView;
    this.homeworkstatus = homeworkstatus;
    this.imgHomeworkstatus = imgHomeworkstatus;
    this.layNohomework = layNohomework;
    this.layTeacher = layTeacher;
    this.linelay = linelay;
    this.radio = radio;
    this.teacherdesc = teacherdesc;
    this.teacherimg = teacherimg;
    this.teachername = teachername;
    this.teachertime = teachertime;
    this.rootLay = rootLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepeatreadTeachereLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepeatreadTeachereLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives LayoutParams from the parent while returning
    // the layout root itself.
    View root = inflater.inflate(R.layout.item_repeatread_teachere_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepeatreadTeachereLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups go in field order and stop at the first id not found, with id left set to it for the
    // message below.
    missingId: {
      id = R.id.homeworkstatus;
      TextView homeworkstatus = rootView.findViewById(id);
      if (homeworkstatus == null) {
        break missingId;
      }

      id = R.id.img_homeworkstatus;
      ImageView imgHomeworkstatus = rootView.findViewById(id);
      if (imgHomeworkstatus == null) {
        break missingId;
      }

      id = R.id.lay_nohomework;
      LinearLayout layNohomework = rootView.findViewById(id);
      if (layNohomework == null) {
        break missingId;
      }

      id = R.id.lay_teacher;
      LinearLayout layTeacher = rootView.findViewById(id);
      if (layTeacher == null) {
        break missingId;
      }

      id = R.id.linelay;
      LinearLayout linelay = rootView.findViewById(id);
      if (linelay == null) {
        break missingId;
      }

      id = R.id.radio;
      VariableLoudspeaker radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.teacherdesc;
      TextView teacherdesc = rootView.findViewById(id);
      if (teacherdesc == null) {
        break missingId;
      }

      id = R.id.teacherimg;
      ImageView teacherimg = rootView.findViewById(id);
      if (teacherimg == null) {
        break missingId;
      }

      id = R.id.teachername;
      TextView teachername = rootView.findViewById(id);
      if (teachername == null) {
        break missingId;
      }

      id = R.id.teachertime;
      TextView teachertime = rootView.findViewById(id);
      if (teachertime == null) {
        break missingId;
      }

      // The root is reused here instead of being searched for. The cast throws ClassCastException
      // before the constructor runs if the root is not a LinearLayout.
      LinearLayout rootLay = (LinearLayout) rootView;

      // rootView and rootLay get the same reference, so getRoot() and rootLay return one object.
      return new ItemRepeatreadTeachereLayoutBinding((LinearLayout) rootView, homeworkstatus,
          imgHomeworkstatus, layNohomework, layTeacher, linelay, radio, teacherdesc, teacherimg,
          teachername, teachertime, rootLay);
    }
    // Example: if lay_teacher is absent while homeworkstatus, img_homeworkstatus and
    // lay_nohomework are present, id is R.id.lay_teacher here, and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
