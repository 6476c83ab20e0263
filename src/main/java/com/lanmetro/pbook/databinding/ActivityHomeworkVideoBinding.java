/*
 * Binds the activity_homework_video layout, a LinearLayout root, to thirty-four typed child views,
 * including the project widgets TwolevercmtRadioBtn, MyGridView, MyScrollView and
 * NoScrollListView. inflate produces the tree and passes its root to bind. bind looks up each
 * required ID in turn and stops at the first one missing, reporting its resource name in a
 * NullPointerException. Only when every lookup succeeds does bind call the private constructor
 * with the views in positional order. Several IDs are spelled differently from their fields
 * (flowerimg1 for flowerImg1, noScrollgridview for noScrollGridView), so a field name does not
 * reliably give the layout ID.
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
import com.lanmetro.pbook.widget.MyGridView;
import com.lanmetro.pbook.widget.MyScrollView;
import com.lanmetro.pbook.widget.NoScrollListView;

public final class ActivityHomeworkVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RelativeLayout desktopTaskbar;

    @NonNull
    public final ImageView flowerImg1;

    @NonNull
    public final ImageView flowerImg2;

    @NonNull
    public final RelativeLayout flowerLay;

    @NonNull
    public final RelativeLayout flowerLayIt;

    /**
     * flowerLine, flowerLine2 and flowerLine3 are held as plain View, so callers can use only View
     * methods on them unless they cast.
     */
    @NonNull
    public final View flowerLine;

    @NonNull
    public final View flowerLine2;

    @NonNull
    public final View flowerLine3;

    @NonNull
    public final TextView flowerTxt;

    @NonNull
    public final LinearLayout headerLeft;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView homeworkStatus;

    @NonNull
    public final ImageView imgHomeworkStatus;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivShooting;

    /**
     * layLine is also a plain View, so nothing beyond the View API is available without a cast.
     */
    @NonNull
    public final View layLine;

    @NonNull
    public final LinearLayout layTeacher;

    @NonNull
    public final ImageView leftImg;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final LinearLayout llHint;

    @NonNull
    public final MyGridView noScrollGridView;

    /**
     * Typed as the project class TwolevercmtRadioBtn. The element under ID radio must be that
     * class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TwolevercmtRadioBtn radio;

    @NonNull
    public final TextView recordHistory;

    /**
     * rightOneImg is a RelativeLayout, while rightOneImg1 is the ImageView. They come from IDs
     * right_one_img and right_one_img1, so the two are easy to swap by mistake.
     */
    @NonNull
    public final RelativeLayout rightOneImg;

    @NonNull
    public final ImageView rightOneImg1;

    @NonNull
    public final MyScrollView scrollView;

    @NonNull
    public final TextView shuoming;

    @NonNull
    public final TextView subhomeworklay;

    /**
     * A NoScrollListView from the widget package, filled from the ID teacherate.
     */
    @NonNull
    public final NoScrollListView teacherate;

    @NonNull
    public final TextView teacherdesc;

    @NonNull
    public final ImageView teacherimg;

    @NonNull
    public final TextView teachername;

    @NonNull
    public final TextView teachertime;

    @NonNull
    public final TextView tvHint;

    /**
     * Private, so only bind creates instances, and only after all thirty-four lookups return
     * non-null. Every argument is positional, and many share a type (TextView, ImageView, View). A
     * reordered argument list would still compile but would attach views to the wrong fields.
     */
    private ActivityHomeworkVideoBinding(@NonNull LinearLayout root, @NonNull RelativeLayout desktopTaskbar,
            @NonNull ImageView flowerImg1, @NonNull ImageView flowerImg2, @NonNull RelativeLayout flowerLay,
            @NonNull RelativeLayout flowerLayIt, @NonNull View flowerLine, @NonNull View flowerLine2,
            @NonNull View flowerLine3, @NonNull TextView flowerTxt, @NonNull LinearLayout headerLeft,
            @NonNull TextView headerText, @NonNull TextView homeworkStatus, @NonNull ImageView imgHomeworkStatus,
            @NonNull ImageView ivPlay, @NonNull ImageView ivShooting, @NonNull View layLine,
            @NonNull LinearLayout layTeacher, @NonNull ImageView leftImg, @NonNull LinearLayout llEdit,
            @NonNull LinearLayout llHint, @NonNull MyGridView noScrollGridView, @NonNull TwolevercmtRadioBtn radio,
            @NonNull TextView recordHistory, @NonNull RelativeLayout rightOneImg, @NonNull ImageView rightOneImg1,
            @NonNull MyScrollView scrollView, @NonNull TextView shuoming, @NonNull TextView subhomeworklay,
            @NonNull NoScrollListView teacherate, @NonNull TextView teacherdesc, @NonNull ImageView teacherimg,
            @NonNull TextView teachername, @NonNull TextView teachertime, @NonNull TextView tvHint) {
        this.root = root;
        this.desktopTaskbar = desktopTaskbar;
        this.flowerImg1 = flowerImg1;
        this.flowerImg2 = flowerImg2;
        this.flowerLay = flowerLay;
        this.flowerLayIt = flowerLayIt;
        this.flowerLine = flowerLine;
        this.flowerLine2 = flowerLine2;
        this.flowerLine3 = flowerLine3;
        this.flowerTxt = flowerTxt;
        this.headerLeft = headerLeft;
        this.headerText = headerText;
        this.homeworkStatus = homeworkStatus;
        this.imgHomeworkStatus = imgHomeworkStatus;
        this.ivPlay = ivPlay;
        this.ivShooting = ivShooting;
        this.layLine = layLine;
        this.layTeacher = layTeacher;
        this.leftImg = leftImg;
        this.llEdit = llEdit;
        this.llHint = llHint;
        this.noScrollGridView = noScrollGridView;
        this.radio = radio;
        this.recordHistory = recordHistory;
        this.rightOneImg = rightOneImg;
        this.rightOneImg1 = rightOneImg1;
        this.scrollView = scrollView;
        this.shuoming = shuoming;
        this.subhomeworklay = subhomeworklay;
        this.teacherate = teacherate;
        this.teacherdesc = teacherdesc;
        this.teacherimg = teacherimg;
        this.teachername = teachername;
        this.teachertime = teachertime;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityHomeworkVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root gets no parent-generated layout params and is not
        // attached anywhere; the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeworkVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. Attaching during inflation would make
        // inflate return the parent, and bind needs the layout's own LinearLayout root, so
        // attachment happens afterwards with addView.
        View root = inflater.inflate(R.layout.activity_homework_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeworkVideoBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the view that was not found.
        int id;
        missingId: {
            // The report names the first missing ID in this sequence. If both flowerline2 and
            // tv_hint are absent, the message names flowerline2, and tv_hint is never looked up.
            id = R.id.desktop_taskbar;
            RelativeLayout desktopTaskbar = rootView.findViewById(id);
            if (desktopTaskbar == null) {
                break missingId;
            }

            // Locals keep the ID spelling (flowerimg1), and the constructor maps them onto
            // camelCase fields (flowerImg1) by position, not by name.
            id = R.id.flowerimg1;
            ImageView flowerimg1 = rootView.findViewById(id);
            if (flowerimg1 == null) {
                break missingId;
            }

            id = R.id.flowerimg2;
            ImageView flowerimg2 = rootView.findViewById(id);
            if (flowerimg2 == null) {
                break missingId;
            }

            id = R.id.flowerlay;
            RelativeLayout flowerlay = rootView.findViewById(id);
            if (flowerlay == null) {
                break missingId;
            }

            id = R.id.flowerlayit;
            RelativeLayout flowerlayit = rootView.findViewById(id);
            if (flowerlayit == null) {
                break missingId;
            }

            // All three flowerline lookups accept any View subclass, so the layout can use any
            // element type under these IDs without breaking bind.
            id = R.id.flowerline;
            View flowerline = rootView.findViewById(id);
            if (flowerline == null) {
                break missingId;
            }

            id = R.id.flowerline2;
            View flowerline2 = rootView.findViewById(id);
            if (flowerline2 == null) {
                break missingId;
            }

            id = R.id.flowerline3;
            View flowerline3 = rootView.findViewById(id);
            if (flowerline3 == null) {
                break missingId;
            }

            id = R.id.flowertxt;
            TextView flowertxt = rootView.findViewById(id);
            if (flowertxt == null) {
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

            // The ID is lowercase homeworkstatus, but the field is homeworkStatus; the same holds
            // for img_homeworkstatus and imgHomeworkStatus.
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

            id = R.id.iv_play;
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_shooting;
            ImageView ivShooting = rootView.findViewById(id);
            if (ivShooting == null) {
                break missingId;
            }

            id = R.id.lay_line;
            View layLine = rootView.findViewById(id);
            if (layLine == null) {
                break missingId;
            }

            id = R.id.lay_teacher;
            LinearLayout layTeacher = rootView.findViewById(id);
            if (layTeacher == null) {
                break missingId;
            }

            id = R.id.left_img;
            ImageView leftImg = rootView.findViewById(id);
            if (leftImg == null) {
                break missingId;
            }

            id = R.id.ll_edit;
            LinearLayout llEdit = rootView.findViewById(id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.ll_hint;
            LinearLayout llHint = rootView.findViewById(id);
            if (llHint == null) {
                break missingId;
            }

            // The ID noScrollgridview fills the field noScrollGridView, and the view must be a
            // MyGridView or a subclass.
            id = R.id.noScrollgridview;
            MyGridView noScrollgridview = rootView.findViewById(id);
            if (noScrollgridview == null) {
                break missingId;
            }

            id = R.id.radio;
            TwolevercmtRadioBtn radio = rootView.findViewById(id);
            if (radio == null) {
                break missingId;
            }

            id = R.id.record_history;
            TextView recordHistory = rootView.findViewById(id);
            if (recordHistory == null) {
                break missingId;
            }

            id = R.id.right_one_img;
            RelativeLayout rightOneImg = rootView.findViewById(id);
            if (rightOneImg == null) {
                break missingId;
            }

            id = R.id.right_one_img1;
            ImageView rightOneImg1 = rootView.findViewById(id);
            if (rightOneImg1 == null) {
                break missingId;
            }

            // The ID scrollview fills the field scrollView, and the element must be a MyScrollView
            // or a subclass.
            id = R.id.scrollview;
            MyScrollView scrollview = rootView.findViewById(id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.shuoming;
            TextView shuoming = rootView.findViewById(id);
            if (shuoming == null) {
                break missingId;
            }

            id = R.id.subhomeworklay;
            TextView subhomeworklay = rootView.findViewById(id);
            if (subhomeworklay == null) {
                break missingId;
            }

            // The element under teacherate must be a NoScrollListView; any other type fails the
            // implicit generic cast with ClassCastException.
            id = R.id.teacherate;
            NoScrollListView teacherate = rootView.findViewById(id);
            if (teacherate == null) {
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

            id = R.id.tv_hint;
            TextView tvHint = rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check. The thirty-four arguments must
            // stay in the same order as the constructor parameters, because several of them share
            // a type.
            return new ActivityHomeworkVideoBinding((LinearLayout) rootView, desktopTaskbar, flowerimg1, flowerimg2,
                    flowerlay, flowerlayit, flowerline, flowerline2, flowerline3, flowertxt, headerLeft, headerText,
                    homeworkstatus, imgHomeworkstatus, ivPlay, ivShooting, layLine, layTeacher, leftImg, llEdit, llHint,
                    noScrollgridview, radio, recordHistory, rightOneImg, rightOneImg1, scrollview, shuoming,
                    subhomeworklay, teacherate, teacherdesc, teacherimg, teachername, teachertime, tvHint);
        }
        // getResourceName returns the ID in package:type/entry form. If the ID has no name, it
        // throws Resources.NotFoundException, which replaces the intended NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
