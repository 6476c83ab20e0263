/*
 * Collects twenty-four views of the activity_student_work_detail layout, including RecordView and
 * CircleIndicator from com.lanmetro.pbook.customer, behind typed fields. An instance comes either
 * from an inflate method, which inflates the layout and calls bind, or from bind on a tree that
 * already exists. bind walks the ids in field order and keeps the last id tried. It then either
 * constructs the binding with every view found or throws, naming the first id it could not find.
 * After construction the object only hands out these references and keeps no other state.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RecordView;
import com.lanmetro.pbook.customer.circleindicator.CircleIndicator;

public final class ActivityStudentWorkDetailBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so this layout's top element must be one, and getRoot
   * returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAudio;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivApple1;

  @NonNull
  public final ImageView ivApple2;

  @NonNull
  public final ImageView ivApple3;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOriginalSound;

  @NonNull
  public final ImageView ivStudentRecord;

  @NonNull
  public final LinearLayout llOriginalSound;

  @NonNull
  public final LinearLayout llStudentRecord;

  /**
   * Declared with the RecordView class, so a view under record_view of another class makes bind
   * throw ClassCastException rather than report it missing.
   */
  @NonNull
  public final RecordView recordView;

  @NonNull
  public final RelativeLayout rlOriginalSound;

  /**
   * Typed as CircleIndicator, so the view under R.id.tab must be that class or a subclass of it.
   */
  @NonNull
  public final CircleIndicator tab;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDeleteAudio;

  @NonNull
  public final TextView tvOriginalSound;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvStudentRecord;

  @NonNull
  public final TextView tvTitle;

  /**
   * view and view6 are plain View fields, so their lookups accept any widget class and fail only
   * when the id is absent.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view6;

  @NonNull
  public final ViewPager vp;

  /**
   * Called only from bind, with references already checked, and stored without validation. Seven
   * ImageView and seven TextView parameters share types, so arguments swapped in the call in bind
   * would still compile and would bind the wrong fields.
   */
  private ActivityStudentWorkDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAudio, @NonNull EditText et, @NonNull ImageView ivApple1,
      @NonNull ImageView ivApple2, @NonNull ImageView ivApple3, @NonNull ImageView ivAudio,
      @NonNull ImageView ivBack, @NonNull ImageView ivOriginalSound,
      @NonNull ImageView ivStudentRecord, @NonNull LinearLayout llOriginalSound,
      @NonNull LinearLayout llStudentRecord, @NonNull RecordView recordView,
      @NonNull RelativeLayout rlOriginalSound, @NonNull CircleIndicator tab,
      @NonNull TextView tvAudio, @NonNull TextView tvCommit, @NonNull TextView tvDeleteAudio,
      @NonNull TextView tvOriginalSound, @NonNull TextView tvRecord,
      @NonNull TextView tvStudentRecord, @NonNull TextView tvTitle, @NonNull View view,
      @NonNull View view6, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.clAudio = clAudio;
    this.et = et;
    this.ivApple1 = ivApple1;
    this.ivApple2 = ivApple2;
    this.ivApple3 = ivApple3;
    this.ivAudio = ivAudio;
    this.ivBack = ivBack;
    this.ivOriginalSound = ivOriginalSound;
    this.ivStudentRecord = ivStudentRecord;
    this.llOriginalSound = llOriginalSound;
    this.llStudentRecord = llStudentRecord;
    this.recordView = recordView;
    this.rlOriginalSound = rlOriginalSound;
    this.tab = tab;
    this.tvAudio = tvAudio;
    this.tvCommit = tvCommit;
    this.tvDeleteAudio = tvDeleteAudio;
    this.tvOriginalSound = tvOriginalSound;
    this.tvRecord = tvRecord;
    this.tvStudentRecord = tvStudentRecord;
    this.tvTitle = tvTitle;
    this.view = view;
    this.view6 = view6;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached, so the caller must attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it is used only for layout params, because attachToParent is forced
    // to false here. The flag is applied by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_student_work_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentWorkDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so a break carries out exactly the id that failed,
    // and the throw after the block reads it.
    missingId: {
      id = R.id.cl_audio;
      // findViewById covers rootView and all its descendants and returns null on no match. The
      // implicit cast to ConstraintLayout throws ClassCastException if the match is of some other
      // class.
      ConstraintLayout clAudio = rootView.findViewById(id);
      if (clAudio == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      // The three apple image lookups run in numeric order, so if all three are missing only
      // iv_apple1 is reported.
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

      id = R.id.record_view;
      RecordView recordView = rootView.findViewById(id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.rl_original_sound;
      RelativeLayout rlOriginalSound = rootView.findViewById(id);
      if (rlOriginalSound == null) {
        break missingId;
      }

      id = R.id.tab;
      CircleIndicator tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_delete_audio;
      TextView tvDeleteAudio = rootView.findViewById(id);
      if (tvDeleteAudio == null) {
        break missingId;
      }

      id = R.id.tv_original_sound;
      TextView tvOriginalSound = rootView.findViewById(id);
      if (tvOriginalSound == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_student_record;
      TextView tvStudentRecord = rootView.findViewById(id);
      if (tvStudentRecord == null) {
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

      // Reached only when all twenty-four lookups returned non-null, so every constructor argument
      // meets its NonNull mark. rootView goes first, then the views in field order.
      return new ActivityStudentWorkDetailBinding((LinearLayout) rootView, clAudio, et, ivApple1,
          ivApple2, ivApple3, ivAudio, ivBack, ivOriginalSound, ivStudentRecord, llOriginalSound,
          llStudentRecord, recordView, rlOriginalSound, tab, tvAudio, tvCommit, tvDeleteAudio,
          tvOriginalSound, tvRecord, tvStudentRecord, tvTitle, view, view6, vp);
    }
    // Example: with cl_audio, et and the three apple images present but iv_audio absent, id is
    // R.id.iv_audio and the message ends in id/iv_audio. The lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
