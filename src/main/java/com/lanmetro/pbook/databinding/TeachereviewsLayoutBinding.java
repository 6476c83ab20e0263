/*
 * Holds typed references to the eleven views of R.layout.teachereviews_layout under a LinearLayout
 * root. Callers either inflate the layout through one of the two inflate overloads, which both end
 * in bind, or pass an already inflated tree straight to bind. bind looks up each ID in a fixed
 * order and builds the binding only when every lookup succeeds; otherwise it throws, naming the
 * first missing ID. All fields are final, so a binding keeps pointing at the views of the tree it
 * was built from.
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
import com.lanmetro.pbook.widget.NoScrollListView;
import com.lanmetro.pbook.widget.audiov2.VariableLoudspeaker;

public final class TeachereviewsLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeworkStatus;

  @NonNull
  public final ImageView homeworkStatusImg;

  @NonNull
  public final LinearLayout layNoHomework;

  @NonNull
  public final LinearLayout layTeacher;

  @NonNull
  public final LinearLayout lineLay;

  /**
   * Custom widget bound from R.id.radio; the cast in bind throws ClassCastException if the layout
   * puts a different view type under that ID.
   */
  @NonNull
  public final VariableLoudspeaker radio;

  @NonNull
  public final NoScrollListView teacherRate;

  @NonNull
  public final TextView teacherDesc;

  @NonNull
  public final ImageView teacherImg;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView teacherTime;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private TeachereviewsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeworkStatus, @NonNull ImageView homeworkStatusImg,
      @NonNull LinearLayout layNoHomework, @NonNull LinearLayout layTeacher,
      @NonNull LinearLayout lineLay, @NonNull VariableLoudspeaker radio,
      @NonNull NoScrollListView teacherRate, @NonNull TextView teacherDesc,
      @NonNull ImageView teacherImg, @NonNull TextView teacherName,
      @NonNull TextView teacherTime) {
    this.rootView = rootView;
    this.homeworkStatus = homeworkStatus;
    this.homeworkStatusImg = homeworkStatusImg;
    this.layNoHomework = layNoHomework;
    this.layTeacher = layTeacher;
    this.lineLay = lineLay;
    this.radio = radio;
    this.teacherRate = teacherRate;
    this.teacherDesc = teacherDesc;
    this.teacherImg = teacherImg;
    this.teacherName = teacherName;
    this.teacherTime = teacherTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeachereviewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeachereviewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would make it return the
    // parent instead of the layout root that bind needs. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.teachereviews_layout, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if bind throws, the root stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeachereviewsLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, so reaching the
    // return means all eleven views were found. Lookup order decides which ID is reported: with
    // both R.id.radio and R.id.teachertime absent, only radio is named.
    missingId: {
      id = R.id.homeworkstatus;
      // findViewById checks rootView itself and then its descendants.
      TextView homeworkStatus = (TextView) rootView.findViewById(id);
      if (homeworkStatus == null) {
        break missingId;
      }

      id = R.id.img_homeworkstatus;
      ImageView homeworkStatusImg = (ImageView) rootView.findViewById(id);
      if (homeworkStatusImg == null) {
        break missingId;
      }

      id = R.id.lay_nohomework;
      LinearLayout layNoHomework = (LinearLayout) rootView.findViewById(id);
      if (layNoHomework == null) {
        break missingId;
      }

      id = R.id.lay_teacher;
      LinearLayout layTeacher = (LinearLayout) rootView.findViewById(id);
      if (layTeacher == null) {
        break missingId;
      }

      id = R.id.linelay;
      LinearLayout lineLay = (LinearLayout) rootView.findViewById(id);
      if (lineLay == null) {
        break missingId;
      }

      id = R.id.radio;
      VariableLoudspeaker radio = (VariableLoudspeaker) rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.teacherate;
      NoScrollListView teacherRate = (NoScrollListView) rootView.findViewById(id);
      if (teacherRate == null) {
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

      // The root cast throws ClassCastException if bind is given a tree whose root is not a
      // LinearLayout.
      return new TeachereviewsLayoutBinding((LinearLayout) rootView, homeworkStatus,
          homeworkStatusImg, layNoHomework, layTeacher, lineLay, radio, teacherRate, teacherDesc,
          teacherImg, teacherName, teacherTime);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
