/*
 * Gives typed access to the twenty required views of the myhomeworkrecord_item_layout tree, among
 * them custom AudioImageView, MyGridView, VariableLoudspeaker and NoScrollListView widgets.
 * inflate creates the tree and passes it to bind, and bind can also wrap a tree built elsewhere.
 * bind resolves ids in the same order as the fields are declared and throws NullPointerException
 * naming the first missing id, so no field of a returned binding is null. The root must be a
 * LinearLayout for the final cast to succeed.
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
import com.lanmetro.pbook.widget.MyGridView;
import com.lanmetro.pbook.widget.NoScrollListView;
import com.lanmetro.pbook.widget.audiorecord.widget.AudioImageView;
import com.lanmetro.pbook.widget.audiov2.VariableLoudspeaker;

public final class MyhomeworkrecordItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom AudioImageView; the lookup in bind casts to it, so a plain view under id
   * audio_img fails with ClassCastException.
   */
  @NonNull
  public final AudioImageView audioImg;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final RelativeLayout homeworkAudioInfo;

  @NonNull
  public final RelativeLayout homeworkInfo;

  /**
   * Bound to id homework_status. homeworkstatus below is a separate view with id homeworkstatus,
   * and the two field names differ only in the case of one letter, so they are easy to mix up.
   */
  @NonNull
  public final TextView homeworkStatus;

  @NonNull
  public final TextView homeworkText;

  @NonNull
  public final ImageView homeworkType;

  /**
   * Bound to id homeworkstatus, with no underscore, unlike homeworkStatus above.
   */
  @NonNull
  public final TextView homeworkstatus;

  @NonNull
  public final ImageView imgHomeworkstatus;

  @NonNull
  public final LinearLayout layNohomework;

  /**
   * layTeacher and layTeacherAll come from the distinct ids lay_teacher and lay_teacher_all; bind
   * fails if either one is absent.
   */
  @NonNull
  public final LinearLayout layTeacher;

  @NonNull
  public final RelativeLayout layTeacherAll;

  /**
   * The field keeps the mixed-case id noScrollgridview, while its type is MyGridView.
   */
  @NonNull
  public final MyGridView noScrollgridview;

  /**
   * Bound to id radio and typed as VariableLoudspeaker; the cast happens at lookup time in bind.
   */
  @NonNull
  public final VariableLoudspeaker radio;

  /**
   * Bound to id teacherate and typed as NoScrollListView rather than a plain ListView.
   */
  @NonNull
  public final NoScrollListView teacherate;

  @NonNull
  public final RelativeLayout teacherbottomlay;

  @NonNull
  public final TextView teacherdesc;

  @NonNull
  public final ImageView teacherimg;

  @NonNull
  public final TextView teachername;

  @NonNull
  public final TextView teachertime;

  /**
   * Takes all twenty views in field order, and bind passes them in that order. Adding a view means
   * changing the field list, this signature, the assignments and the call in bind together.
   */
  private MyhomeworkrecordItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AudioImageView audioImg, @NonNull TextView audioTime,
      @NonNull RelativeLayout homeworkAudioInfo, @NonNull RelativeLayout homeworkInfo,
      @NonNull TextView homeworkStatus, @NonNull TextView homeworkText,
      @NonNull ImageView homeworkType, @NonNull TextView homeworkstatus,
      @NonNull ImageView imgHomeworkstatus, @NonNull LinearLayout layNohomework,
      @NonNull LinearLayout layTeacher, @NonNull RelativeLayout layTeacherAll,
      @NonNull MyGridView noScrollgridview, @NonNull VariableLoudspeaker radio,
      @NonNull NoScrollListView teacherate, @NonNull RelativeLayout teacherbottomlay,
      @NonNull TextView teacherdesc, @NonNull ImageView teacherimg, @NonNull TextView teachername,
      @NonNull TextView teachertime) {
    this.rootView = rootView;
    this.audioImg = audioImg;
    this.audioTime = audioTime;
    this.homeworkAudioInfo = homeworkAudioInfo;
    this.homeworkInfo = homeworkInfo;
    this.homeworkStatus = homeworkStatus;
    this.homeworkText = homeworkText;
    this.homeworkType = homeworkType;
    this.homeworkstatus = homeworkstatus;
    this.imgHomeworkstatus = imgHomeworkstatus;
    this.layNohomework = layNohomework;
    this.layTeacher = layTeacher;
    this.layTeacherAll = layTeacherAll;
    this.noScrollgridview = noScrollgridview;
    this.radio = radio;
    this.teacherate = teacherate;
    this.teacherbottomlay = teacherbottomlay;
    this.teacherdesc = teacherdesc;
    this.teacherimg = teacherimg;
    this.teachername = teachername;
    this.teachertime = teachertime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyhomeworkrecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent is given, so layout params declared on the root element are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyhomeworkrecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching happens separately below, so bind
    // always receives the item's own root rather than the parent that an attaching inflate would
    // return. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.myhomeworkrecord_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyhomeworkrecordItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the first lookup that came back null; it is read only after a break leaves
    // the labeled block.
    int id;
    missingId: {
      // Lookups run in declaration order and each failure skips the rest, so with several ids
      // missing only the earliest is reported, for example audio_img ahead of teachertime.
      AudioImageView audioImg = rootView.findViewById(R.id.audio_img);
      if (audioImg == null) {
        id = R.id.audio_img;
        break missingId;
      }

      TextView audioTime = rootView.findViewById(R.id.audio_time);
      if (audioTime == null) {
        id = R.id.audio_time;
        break missingId;
      }

      RelativeLayout homeworkAudioInfo = rootView.findViewById(R.id.homework_audio_info);
      if (homeworkAudioInfo == null) {
        id = R.id.homework_audio_info;
        break missingId;
      }

      RelativeLayout homeworkInfo = rootView.findViewById(R.id.homework_info);
      if (homeworkInfo == null) {
        id = R.id.homework_info;
        break missingId;
      }

      TextView homeworkStatus = rootView.findViewById(R.id.homework_status);
      if (homeworkStatus == null) {
        id = R.id.homework_status;
        break missingId;
      }

      TextView homeworkText = rootView.findViewById(R.id.homework_text);
      if (homeworkText == null) {
        id = R.id.homework_text;
        break missingId;
      }

      ImageView homeworkType = rootView.findViewById(R.id.homework_type);
      if (homeworkType == null) {
        id = R.id.homework_type;
        break missingId;
      }

      TextView homeworkstatus = rootView.findViewById(R.id.homeworkstatus);
      if (homeworkstatus == null) {
        id = R.id.homeworkstatus;
        break missingId;
      }

      ImageView imgHomeworkstatus = rootView.findViewById(R.id.img_homeworkstatus);
      if (imgHomeworkstatus == null) {
        id = R.id.img_homeworkstatus;
        break missingId;
      }

      LinearLayout layNohomework = rootView.findViewById(R.id.lay_nohomework);
      if (layNohomework == null) {
        id = R.id.lay_nohomework;
        break missingId;
      }

      LinearLayout layTeacher = rootView.findViewById(R.id.lay_teacher);
      if (layTeacher == null) {
        id = R.id.lay_teacher;
        break missingId;
      }

      RelativeLayout layTeacherAll = rootView.findViewById(R.id.lay_teacher_all);
      if (layTeacherAll == null) {
        id = R.id.lay_teacher_all;
        break missingId;
      }

      MyGridView noScrollgridview = rootView.findViewById(R.id.noScrollgridview);
      if (noScrollgridview == null) {
        id = R.id.noScrollgridview;
        break missingId;
      }

      VariableLoudspeaker radio = rootView.findViewById(R.id.radio);
      if (radio == null) {
        id = R.id.radio;
        break missingId;
      }

      NoScrollListView teacherate = rootView.findViewById(R.id.teacherate);
      if (teacherate == null) {
        id = R.id.teacherate;
        break missingId;
      }

      RelativeLayout teacherbottomlay = rootView.findViewById(R.id.teacherbottomlay);
      if (teacherbottomlay == null) {
        id = R.id.teacherbottomlay;
        break missingId;
      }

      TextView teacherdesc = rootView.findViewById(R.id.teacherdesc);
      if (teacherdesc == null) {
        id = R.id.teacherdesc;
        break missingId;
      }

      ImageView teacherimg = rootView.findViewById(R.id.teacherimg);
      if (teacherimg == null) {
        id = R.id.teacherimg;
        break missingId;
      }

      TextView teachername = rootView.findViewById(R.id.teachername);
      if (teachername == null) {
        id = R.id.teachername;
        break missingId;
      }

      TextView teachertime = rootView.findViewById(R.id.teachertime);
      if (teachertime == null) {
        id = R.id.teachertime;
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new MyhomeworkrecordItemLayoutBinding((LinearLayout) rootView, audioImg, audioTime,
          homeworkAudioInfo, homeworkInfo, homeworkStatus, homeworkText, homeworkType, homeworkstatus,
          imgHomeworkstatus, layNohomework, layTeacher, layTeacherAll, noScrollgridview, radio,
          teacherate, teacherbottomlay, teacherdesc, teacherimg, teachername, teachertime);
    }
    // getResourceName turns the numeric id into its package:type/name form. When radio is the
    // first absent view, the message is Missing required view with ID: followed by
    // package:id/radio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
