/*
 * Collects the nineteen named child views of R.layout.learningrecord into final fields under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind looks each child up by
 * id in a fixed order, leaves the labelled block at the first miss and throws with that id's
 * resource name; otherwise it builds the holder through the private constructor. Every field is
 * assigned once and never changes, so the holder stays tied to the one tree it was bound to.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.MyScrollView;

public final class LearningrecordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given view to LinearLayout at construction time.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cdlImgBack;

  @NonNull
  public final ImageView courseArrow;

  @NonNull
  public final ImageView courseimg;

  @NonNull
  public final TextView coursename;

  @NonNull
  public final RelativeLayout layCourse;

  @NonNull
  public final RelativeLayout layLesson;

  @NonNull
  public final RelativeLayout layPeriod;

  @NonNull
  public final RelativeLayout layRecord;

  /**
   * Declared as plain View, so any view type with id laygreen satisfies bind; it can only fail by
   * being absent, never by type.
   */
  @NonNull
  public final View laygreen;

  @NonNull
  public final ImageView lessonArrow;

  @NonNull
  public final TextView lessonName;

  @NonNull
  public final ImageView lessonimg;

  @NonNull
  public final ImageView lessonlock;

  @NonNull
  public final TextView periodDesc;

  /**
   * bind requires a LinearLayout at R.id.period_img; any other type there throws
   * ClassCastException during the lookup.
   */
  @NonNull
  public final LinearLayout periodImg;

  @NonNull
  public final TextView periodName;

  @NonNull
  public final ImageView periodlock;

  /**
   * bind assigns the view at R.id.scrollview to MyScrollView, so the layout must declare that
   * class or a subclass at that id.
   */
  @NonNull
  public final MyScrollView scrollview;

  /**
   * The view at R.id.web_view must be a WebView; it is held here for the life of this binding.
   */
  @NonNull
  public final WebView webView;

  /**
   * Parameter order must match the call at the end of bind. Many neighbours share a type, such as
   * the ImageView and RelativeLayout runs, so a swap compiles silently but binds the wrong views.
   */
  private LearningrecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView cdlImgBack,
      @NonNull ImageView courseArrow, @NonNull ImageView courseimg, @NonNull TextView coursename,
      @NonNull RelativeLayout layCourse, @NonNull RelativeLayout layLesson,
      @NonNull RelativeLayout layPeriod, @NonNull RelativeLayout layRecord,
      @NonNull View laygreen, @NonNull ImageView lessonArrow, @NonNull TextView lessonName,
      @NonNull ImageView lessonimg, @NonNull ImageView lessonlock, @NonNull TextView periodDesc,
      @NonNull LinearLayout periodImg, @NonNull TextView periodName,
      @NonNull ImageView periodlock, @NonNull MyScrollView scrollview,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.cdlImgBack = cdlImgBack;
    this.courseArrow = courseArrow;
    this.courseimg = courseimg;
    this.coursename = coursename;
    this.layCourse = layCourse;
    this.layLesson = layLesson;
    this.layPeriod = layPeriod;
    this.layRecord = layRecord;
    this.laygreen = laygreen;
    this.lessonArrow = lessonArrow;
    this.lessonName = lessonName;
    this.lessonimg = lessonimg;
    this.lessonlock = lessonlock;
    this.periodDesc = periodDesc;
    this.periodImg = periodImg;
    this.periodName = periodName;
    this.periodlock = periodlock;
    this.scrollview = scrollview;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearningrecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which gives a detached tree whose root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearningrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the return value is this layout's root and can be
    // handed straight to bind.
    View root = inflater.inflate(R.layout.learningrecord, parent, false);
    // If this is true and parent is null, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearningrecordBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id, so that after a break the code below knows which child was
    // absent.
    int id;
    // Lookups run in field order, so when several children are missing only the first in this
    // order is reported.
    missingId: {
      // findViewById searches rootView and all its descendants and returns null when no view has
      // this id, which triggers the break.
      id = R.id.cdl_img_back;
      ImageView cdlImgBack = rootView.findViewById(id);
      if (cdlImgBack == null) {
        break missingId;
      }

      id = R.id.course_arrow;
      ImageView courseArrow = rootView.findViewById(id);
      if (courseArrow == null) {
        break missingId;
      }

      id = R.id.courseimg;
      ImageView courseimg = rootView.findViewById(id);
      if (courseimg == null) {
        break missingId;
      }

      id = R.id.coursename;
      TextView coursename = rootView.findViewById(id);
      if (coursename == null) {
        break missingId;
      }

      id = R.id.lay_course;
      RelativeLayout layCourse = rootView.findViewById(id);
      if (layCourse == null) {
        break missingId;
      }

      id = R.id.lay_lesson;
      RelativeLayout layLesson = rootView.findViewById(id);
      if (layLesson == null) {
        break missingId;
      }

      id = R.id.lay_period;
      RelativeLayout layPeriod = rootView.findViewById(id);
      if (layPeriod == null) {
        break missingId;
      }

      id = R.id.lay_record;
      RelativeLayout layRecord = rootView.findViewById(id);
      if (layRecord == null) {
        break missingId;
      }

      // Any view class is accepted here because the target is a plain View.
      id = R.id.laygreen;
      View laygreen = rootView.findViewById(id);
      if (laygreen == null) {
        break missingId;
      }

      id = R.id.lesson_arrow;
      ImageView lessonArrow = rootView.findViewById(id);
      if (lessonArrow == null) {
        break missingId;
      }

      id = R.id.lesson_name;
      TextView lessonName = rootView.findViewById(id);
      if (lessonName == null) {
        break missingId;
      }

      id = R.id.lessonimg;
      ImageView lessonimg = rootView.findViewById(id);
      if (lessonimg == null) {
        break missingId;
      }

      id = R.id.lessonlock;
      ImageView lessonlock = rootView.findViewById(id);
      if (lessonlock == null) {
        break missingId;
      }

      id = R.id.period_desc;
      TextView periodDesc = rootView.findViewById(id);
      if (periodDesc == null) {
        break missingId;
      }

      id = R.id.period_img;
      LinearLayout periodImg = rootView.findViewById(id);
      if (periodImg == null) {
        break missingId;
      }

      id = R.id.period_name;
      TextView periodName = rootView.findViewById(id);
      if (periodName == null) {
        break missingId;
      }

      id = R.id.periodlock;
      ImageView periodlock = rootView.findViewById(id);
      if (periodlock == null) {
        break missingId;
      }

      id = R.id.scrollview;
      MyScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups succeed; a root that is not a LinearLayout fails with
      // ClassCastException here rather than earlier.
      return new LearningrecordBinding((LinearLayout) rootView, cdlImgBack, courseArrow, courseimg,
          coursename, layCourse, layLesson, layPeriod, layRecord, laygreen, lessonArrow, lessonName,
          lessonimg, lessonlock, periodDesc, periodImg, periodName, periodlock, scrollview, webView);
    }
    // Example: if every view up to course_arrow exists but courseimg is missing, id is
    // R.id.courseimg and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
