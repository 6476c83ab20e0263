/*
 * Exposes the twenty-five views of R.layout.texthomework_layout as final fields on a LinearLayout
 * root. inflate creates the tree detached, adds it to a parent only when asked, and passes it to
 * bind. bind resolves every ID in a fixed order and either builds the binding or throws, naming
 * the first ID it could not find. Several IDs, such as R.id.homeworkstatus, R.id.lay_teacher,
 * R.id.radio and R.id.teachername, also occur in TeachereviewsLayoutBinding, but each lookup
 * searches only this tree.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.TwolevercmtRadioBtn;

public final class TexthomeworkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final EditText editInfo;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView homeworkStatus;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView homeworkStatusImg;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout layModel;

  @NonNull
  public final LinearLayout layTeacher;

  @NonNull
  public final ImageView leftImg;

  /**
   * Typed only as View, so bind accepts any view class under R.id.line_teacher without a cast.
   */
  @NonNull
  public final View lineTeacher;

  /**
   * Found under R.id.radio, the same ID that TeachereviewsLayoutBinding casts to
   * VariableLoudspeaker; the expected type depends on which layout is bound.
   */
  @NonNull
  public final TwolevercmtRadioBtn radio;

  @NonNull
  public final TextView recordHistory;

  /**
   * A RelativeLayout, whereas rightOneImg1 and rightTwoImg are ImageViews; the two rightOne fields
   * are not interchangeable.
   */
  @NonNull
  public final RelativeLayout rightOneImg;

  @NonNull
  public final ImageView rightOneImg1;

  @NonNull
  public final ImageView rightTwoImg;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Bound from R.id.shuoming; the field name and the ID differ, so search for the ID when tracing
   * this view in the layout.
   */
  @NonNull
  public final TextView explanation;

  @NonNull
  public final TextView subHomeworkLay;

  @NonNull
  public final TextView teacherDesc;

  @NonNull
  public final ImageView teacherImg;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView teacherTime;

  @NonNull
  public final TextView teacherTxt;

  /**
   * Private: only bind creates instances, after every lookup has succeeded.
   */
  private TexthomeworkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout desktopTaskbar, @NonNull EditText editInfo,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText,
      @NonNull TextView homeworkStatus, @NonNull ImageView img, @NonNull ImageView homeworkStatusImg,
      @NonNull TextView info, @NonNull LinearLayout layModel, @NonNull LinearLayout layTeacher,
      @NonNull ImageView leftImg, @NonNull View lineTeacher, @NonNull TwolevercmtRadioBtn radio,
      @NonNull TextView recordHistory, @NonNull RelativeLayout rightOneImg,
      @NonNull ImageView rightOneImg1, @NonNull ImageView rightTwoImg,
      @NonNull ScrollView scrollView, @NonNull TextView explanation,
      @NonNull TextView subHomeworkLay, @NonNull TextView teacherDesc, @NonNull ImageView teacherImg,
      @NonNull TextView teacherName, @NonNull TextView teacherTime, @NonNull TextView teacherTxt) {
    this.rootView = rootView;
    this.desktopTaskbar = desktopTaskbar;
    this.editInfo = editInfo;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.homeworkStatus = homeworkStatus;
    this.img = img;
    this.homeworkStatusImg = homeworkStatusImg;
    this.info = info;
    this.layModel = layModel;
    this.layTeacher = layTeacher;
    this.leftImg = leftImg;
    this.lineTeacher = lineTeacher;
    this.radio = radio;
    this.recordHistory = recordHistory;
    this.rightOneImg = rightOneImg;
    this.rightOneImg1 = rightOneImg1;
    this.rightTwoImg = rightTwoImg;
    this.scrollView = scrollView;
    this.explanation = explanation;
    this.subHomeworkLay = subHomeworkLay;
    this.teacherDesc = teacherDesc;
    this.teacherImg = teacherImg;
    this.teacherName = teacherName;
    this.teacherTime = teacherTime;
    this.teacherTxt = teacherTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TexthomeworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TexthomeworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind gets the layout root; letting the inflater
    // attach would make it return parent instead.
    View root = inflater.inflate(R.layout.texthomework_layout, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TexthomeworkLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the missing view.
    int id;
    // Twenty-five lookups run in field order; the first null breaks to the throw, so later IDs are
    // never checked. For example, if R.id.editinfo and R.id.txt_teacher are both missing, the
    // message names only editinfo.
    missingId: {
      id = R.id.desktop_taskbar;
      RelativeLayout desktopTaskbar = (RelativeLayout) rootView.findViewById(id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.editinfo;
      // A view of another class under this ID throws ClassCastException instead of being reported
      // as missing; the same holds for every cast in this block.
      EditText editInfo = (EditText) rootView.findViewById(id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.header_left;
      LinearLayout headerLeft = (LinearLayout) rootView.findViewById(id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = (TextView) rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.homeworkstatus;
      TextView homeworkStatus = (TextView) rootView.findViewById(id);
      if (homeworkStatus == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_homeworkstatus;
      ImageView homeworkStatusImg = (ImageView) rootView.findViewById(id);
      if (homeworkStatusImg == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.lay_model;
      LinearLayout layModel = (LinearLayout) rootView.findViewById(id);
      if (layModel == null) {
        break missingId;
      }

      id = R.id.lay_teacher;
      LinearLayout layTeacher = (LinearLayout) rootView.findViewById(id);
      if (layTeacher == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = (ImageView) rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.line_teacher;
      // No cast is needed because the field type is View.
      View lineTeacher = rootView.findViewById(id);
      if (lineTeacher == null) {
        break missingId;
      }

      id = R.id.radio;
      TwolevercmtRadioBtn radio = (TwolevercmtRadioBtn) rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.record_history;
      TextView recordHistory = (TextView) rootView.findViewById(id);
      if (recordHistory == null) {
        break missingId;
      }

      id = R.id.right_one_img;
      RelativeLayout rightOneImg = (RelativeLayout) rootView.findViewById(id);
      if (rightOneImg == null) {
        break missingId;
      }

      id = R.id.right_one_img1;
      ImageView rightOneImg1 = (ImageView) rootView.findViewById(id);
      if (rightOneImg1 == null) {
        break missingId;
      }

      id = R.id.right_two_img;
      ImageView rightTwoImg = (ImageView) rootView.findViewById(id);
      if (rightTwoImg == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView explanation = (TextView) rootView.findViewById(id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.subhomeworklay;
      TextView subHomeworkLay = (TextView) rootView.findViewById(id);
      if (subHomeworkLay == null) {
        break missingId;
      }

      id = R.id.teacherdesc;
      TextView teacherDesc = (TextView) rootView.findViewById(id);
      if (teacherDesc == null) {
        break missingId;
      }

      id = R.id.teacherimg;
      ImageView teacherImg = (ImageView) rootView.findViewById(id);
      if (teacherImg == null) {
        break missingId;
      }

      id = R.id.teachername;
      TextView teacherName = (TextView) rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.teachertime;
      TextView teacherTime = (TextView) rootView.findViewById(id);
      if (teacherTime == null) {
        break missingId;
      }

      id = R.id.txt_teacher;
      TextView teacherTxt = (TextView) rootView.findViewById(id);
      if (teacherTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even though every
      // child was found.
      return new TexthomeworkLayoutBinding((LinearLayout) rootView, desktopTaskbar, editInfo,
          headerLeft, headerText, homeworkStatus, img, homeworkStatusImg, info, layModel, layTeacher,
          leftImg, lineTeacher, radio, recordHistory, rightOneImg, rightOneImg1, rightTwoImg,
          scrollView, explanation, subHomeworkLay, teacherDesc, teacherImg, teacherName, teacherTime,
          teacherTxt);
    }
    // Builds the message from the resource name of the ID held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
