/*
 * Holds typed references to the views of the repeatread_layout resource, so callers reach them
 * without lookups of their own. Both inflate overloads end in bind. bind finds each required child
 * by ID under the root, in a fixed order, and either builds an instance holding all of them or
 * throws, naming the first ID it could not find. The fields are final and set once in the private
 * constructor, so a binding never changes after it is created.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.TwolevercmtRadioBtn;

/**
 * Instances come only from bind, because the constructor is private. Every public field is
 * therefore non-null: bind refuses any layout that lacks one of these views.
 */
public final class RepeatreadLayoutBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout. It is the outer container, not one of
   * the looked-up children, and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final LinearLayout dotLays;

  @NonNull
  public final LinearLayout gensoundlay;

  @NonNull
  public final TextView gensoundtxt;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView homeworkstatus;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgHomeworkstatus;

  @NonNull
  public final LinearLayout layTeacher;

  @NonNull
  public final LinearLayout layTrybuy;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ViewPager pager;

  /**
   * The type is the app's own view class. The layout must declare that class at this ID, or the
   * implicit cast from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final TwolevercmtRadioBtn radio;

  @NonNull
  public final ImageView rightOneImg1;

  @NonNull
  public final ImageView rightTwoImg;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final LinearLayout subhomeworklay;

  @NonNull
  public final TextView teacherdesc;

  @NonNull
  public final ImageView teacherimg;

  @NonNull
  public final TextView teachername;

  @NonNull
  public final TextView teachertime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the arguments, because every null check happens in bind before this point. The
   * parameter order must match the constructor call at the end of bind.
   */
  private RepeatreadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout desktopTaskbar, @NonNull LinearLayout dotLays,
      @NonNull LinearLayout gensoundlay, @NonNull TextView gensoundtxt,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText,
      @NonNull TextView homeworkstatus, @NonNull ImageView imageView2,
      @NonNull ImageView imgHomeworkstatus, @NonNull LinearLayout layTeacher,
      @NonNull LinearLayout layTrybuy, @NonNull ImageView leftImg, @NonNull ViewPager pager,
      @NonNull TwolevercmtRadioBtn radio, @NonNull ImageView rightOneImg1,
      @NonNull ImageView rightTwoImg, @NonNull ScrollView scrollview, @NonNull TextView shuoming,
      @NonNull LinearLayout subhomeworklay, @NonNull TextView teacherdesc,
      @NonNull ImageView teacherimg, @NonNull TextView teachername, @NonNull TextView teachertime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.desktopTaskbar = desktopTaskbar;
    this.dotLays = dotLays;
    this.gensoundlay = gensoundlay;
    this.gensoundtxt = gensoundtxt;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.homeworkstatus = homeworkstatus;
    this.imageView2 = imageView2;
    this.imgHomeworkstatus = imgHomeworkstatus;
    this.layTeacher = layTeacher;
    this.layTrybuy = layTrybuy;
    this.leftImg = leftImg;
    this.pager = pager;
    this.radio = radio;
    this.rightOneImg1 = rightOneImg1;
    this.rightTwoImg = rightTwoImg;
    this.scrollview = scrollview;
    this.shuoming = shuoming;
    this.subhomeworklay = subhomeworklay;
    this.teacherdesc = teacherdesc;
    this.teacherimg = teacherimg;
    this.teachername = teachername;
    this.teachertime = teachertime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatreadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent. LayoutInflater then has no container to build the root's layout parameters
    // from, and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatreadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root rather than the
    // parent. A non-null parent is still used to generate layout parameters for the root.
    View root = inflater.inflate(R.layout.repeatread_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached. A missing view therefore throws while the root
    // already sits in the parent.
    return bind(root);
  }

  @NonNull
  public static RepeatreadLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup at each step. After a break, it still names the view that
    // was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below. Reaching the return means
    // every lookup succeeded.
    missingId: {
      id = R.id.desktop_taskbar;
      // findViewById searches the root and all its descendants and returns the first view with a
      // matching ID, or null if there is none.
      RelativeLayout desktopTaskbar = rootView.findViewById(id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.dot_lays;
      LinearLayout dotLays = rootView.findViewById(id);
      if (dotLays == null) {
        break missingId;
      }

      id = R.id.gensoundlay;
      LinearLayout gensoundlay = rootView.findViewById(id);
      if (gensoundlay == null) {
        break missingId;
      }

      id = R.id.gensoundtxt;
      TextView gensoundtxt = rootView.findViewById(id);
      if (gensoundtxt == null) {
        break missingId;
      }

      id = R.id.header_left;
      LinearLayout headerLeft = rootView.findViewById(id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.homeworkstatus;
      TextView homeworkstatus = rootView.findViewById(id);
      if (homeworkstatus == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_homeworkstatus;
      ImageView imgHomeworkstatus = rootView.findViewById(id);
      if (imgHomeworkstatus == null) {
        break missingId;
      }

      id = R.id.lay_teacher;
      LinearLayout layTeacher = rootView.findViewById(id);
      if (layTeacher == null) {
        break missingId;
      }

      id = R.id.lay_trybuy;
      LinearLayout layTrybuy = rootView.findViewById(id);
      if (layTrybuy == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.radio;
      TwolevercmtRadioBtn radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.right_one_img1;
      ImageView rightOneImg1 = rootView.findViewById(id);
      if (rightOneImg1 == null) {
        break missingId;
      }

      id = R.id.right_two_img;
      ImageView rightTwoImg = rootView.findViewById(id);
      if (rightTwoImg == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = rootView.findViewById(id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.subhomeworklay;
      LinearLayout subhomeworklay = rootView.findViewById(id);
      if (subhomeworklay == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException,
      // even after all lookups have succeeded.
      return new RepeatreadLayoutBinding((LinearLayout) rootView, desktopTaskbar, dotLays,
          gensoundlay, gensoundtxt, headerLeft, headerText, homeworkstatus, imageView2,
          imgHomeworkstatus, layTeacher, layTrybuy, leftImg, pager, radio, rightOneImg1,
          rightTwoImg, scrollview, shuoming, subhomeworklay, teacherdesc, teacherimg, teachername,
          teachertime, tvTitle);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry. For example,
    // if only the last lookup failed, the name ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. The message carries only the first
    // missing ID, even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
