/*
 * Gives typed, non-null access to the homework detail layout's views: image and text views,
 * several LinearLayouts, a ConstraintLayout, a RelativeLayout, a CircleIndicator and two plain
 * Views. The inflate methods create the tree from the layout resource and pass it to bind. bind
 * resolves twenty-five ids beneath the root in a fixed order, then either builds the instance or
 * throws, naming the first id it could not find. The fields are final and set once, so views
 * swapped into the tree later are not reflected here.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.lanmetro.pbook.R;

public final class ActivityMyHomeworkDetailBinding implements androidx.viewbinding.ViewBinding {

  /**
   * Private and returned only through getRoot; it is typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ConstraintLayout clAudio;

  @NonNull public final ImageView ivApple1;

  @NonNull public final ImageView ivApple2;

  @NonNull public final ImageView ivApple3;

  @NonNull public final ImageView ivAudio;

  @NonNull public final ImageView ivBack;

  @NonNull public final ImageView ivOriginalSound;

  @NonNull public final ImageView ivStudentRecord;

  /** 作业详情页中老师的头像 */
  @NonNull public final com.lanmetro.pbook.customer.RoundImageView ivTeacher;

  @NonNull public final LinearLayout llOriginalSound;

  @NonNull public final LinearLayout llStudentRecord;

  @NonNull public final LinearLayout llTeacher;

  @NonNull public final LinearLayout llTeacherInfo;

  @NonNull public final RelativeLayout rlOriginalSound;

  @NonNull public final com.lanmetro.pbook.customer.circleindicator.CircleIndicator tab;

  @NonNull public final TextView tvAudio;

  @NonNull public final TextView tvDesc;

  @NonNull public final TextView tvOriginalSound;

  @NonNull public final TextView tvStudentRecord;

  @NonNull public final TextView tvTeacher;

  @NonNull public final TextView tvTeacherName;

  @NonNull public final TextView tvTitle;

  /**
   * Declared as a plain View, so bind only checks that something with this id exists, whatever its
   * class.
   */
  @NonNull public final View view;

  /**
   * As with view, any view class with this id satisfies the lookup.
   */
  @NonNull public final View view6;

  @NonNull public final ViewPager vp;

  /**
   * Private; bind is its only caller and calls it only after every lookup has succeeded, which is
   * what keeps every public field non-null. The parameter order must match the argument list in
   * bind: many parameters share a type, so a swap would still compile but wire the wrong view to a
   * field.
   */
  private ActivityMyHomeworkDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAudio, @NonNull ImageView ivApple1, @NonNull ImageView ivApple2,
      @NonNull ImageView ivApple3, @NonNull ImageView ivAudio, @NonNull ImageView ivBack,
      @NonNull ImageView ivOriginalSound, @NonNull ImageView ivStudentRecord,
      @NonNull com.lanmetro.pbook.customer.RoundImageView ivTeacher,
      @NonNull LinearLayout llOriginalSound, @NonNull LinearLayout llStudentRecord,
      @NonNull LinearLayout llTeacher, @NonNull LinearLayout llTeacherInfo,
      @NonNull RelativeLayout rlOriginalSound,
      @NonNull com.lanmetro.pbook.customer.circleindicator.CircleIndicator tab,
      @NonNull TextView tvAudio, @NonNull TextView tvDesc, @NonNull TextView tvOriginalSound,
      @NonNull TextView tvStudentRecord, @NonNull TextView tvTeacher,
      @NonNull TextView tvTeacherName, @NonNull TextView tvTitle, @NonNull View view,
      @NonNull View view6, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.clAudio = clAudio;
    this.ivApple1 = ivApple1;
    this.ivApple2 = ivApple2;
    this.ivApple3 = ivApple3;
    this.ivAudio = ivAudio;
    this.ivBack = ivBack;
    this.ivOriginalSound = ivOriginalSound;
    this.ivStudentRecord = ivStudentRecord;
    this.ivTeacher = ivTeacher;
    this.llOriginalSound = llOriginalSound;
    this.llStudentRecord = llStudentRecord;
    this.llTeacher = llTeacher;
    this.llTeacherInfo = llTeacherInfo;
    this.rlOriginalSound = rlOriginalSound;
    this.tab = tab;
    this.tvAudio = tvAudio;
    this.tvDesc = tvDesc;
    this.tvOriginalSound = tvOriginalSound;
    this.tvStudentRecord = tvStudentRecord;
    this.tvTeacher = tvTeacher;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
    this.view = view;
    this.view6 = view6;
    this.vp = vp;
  }

  /**
   * Returns the exact view that bind received, not the parent it may have been attached to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout's own root. With true the
    // inflater would return parent, and bind would look up ids in, and cast, the parent instead.
    View root = inflater.inflate(R.layout.activity_my_homework_detail, parent, false);
    if (attachToParent) {
      // Adding the view after inflation gives the same tree as attaching during it; parent must be
      // non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHomeworkDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field declaration order, so if both iv_apple2 and tv_title are absent, the
    // exception names iv_apple2 and tv_title is never looked up.
    missingId: {
      id = R.id.cl_audio;
      // findViewById searches the root and all its descendants and returns the first match. An id
      // that appears twice in the tree therefore resolves to whichever view the traversal reaches
      // first.
      ConstraintLayout clAudio = rootView.findViewById(id);
      if (clAudio == null) {
        break missingId;
      }

      id = R.id.iv_apple1;
      ImageView ivApple1 = rootView.findViewById(id);
      if (ivApple1 == null) {
        break missingId;
      }

      id = R.id.iv_apple2;
      ImageView ivApple2 = rootView.findViewById(id);
      if (ivApple2 == null) {
        break missingId;
      }

      id = R.id.iv_apple3;
      ImageView ivApple3 = rootView.findViewById(id);
      if (ivApple3 == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_original_sound;
      ImageView ivOriginalSound = rootView.findViewById(id);
      if (ivOriginalSound == null) {
        break missingId;
      }

      id = R.id.iv_student_record;
      ImageView ivStudentRecord = rootView.findViewById(id);
      if (ivStudentRecord == null) {
        break missingId;
      }

      id = R.id.iv_teacher;
      // The generic findViewById takes its type from the assignment, so a view with this id that
      // is not a RoundImageView fails with ClassCastException here rather than with the
      // missing-view exception.
      com.lanmetro.pbook.customer.RoundImageView ivTeacher = rootView.findViewById(id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.ll_original_sound;
      LinearLayout llOriginalSound = rootView.findViewById(id);
      if (llOriginalSound == null) {
        break missingId;
      }

      id = R.id.ll_student_record;
      LinearLayout llStudentRecord = rootView.findViewById(id);
      if (llStudentRecord == null) {
        break missingId;
      }

      id = R.id.ll_teacher;
      LinearLayout llTeacher = rootView.findViewById(id);
      if (llTeacher == null) {
        break missingId;
      }

      id = R.id.ll_teacher_info;
      LinearLayout llTeacherInfo = rootView.findViewById(id);
      if (llTeacherInfo == null) {
        break missingId;
      }

      id = R.id.rl_original_sound;
      RelativeLayout rlOriginalSound = rootView.findViewById(id);
      if (rlOriginalSound == null) {
        break missingId;
      }

      id = R.id.tab;
      // The CircleIndicator is found like any other view; bind does not connect it to the
      // ViewPager found later.
      com.lanmetro.pbook.customer.circleindicator.CircleIndicator tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_original_sound;
      TextView tvOriginalSound = rootView.findViewById(id);
      if (tvOriginalSound == null) {
        break missingId;
      }

      id = R.id.tv_student_record;
      TextView tvStudentRecord = rootView.findViewById(id);
      if (tvStudentRecord == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root makes
      // bind throw ClassCastException even when every id was found.
      return new ActivityMyHomeworkDetailBinding((LinearLayout) rootView, clAudio, ivApple1,
          ivApple2, ivApple3, ivAudio, ivBack, ivOriginalSound, ivStudentRecord, ivTeacher,
          llOriginalSound, llStudentRecord, llTeacher, llTeacherInfo, rlOriginalSound, tab,
          tvAudio, tvDesc, tvOriginalSound, tvStudentRecord, tvTeacher, tvTeacherName, tvTitle,
          view, view6, vp);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.lanmetro.pbook:id/tv_title, and the exception message carries that string after its
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
