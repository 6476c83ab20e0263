/*
 * Binds a homework submission to a row: course and period names, upload date, teacher name and
 * comment, score count, a status label, and either a text comment or a teacher voice player.
 * Status "4" switches the row to the commented colour set and the selected background; every other
 * status uses the grey set. The audio player gets the handler and service passed to initRadioInfo,
 * which stay null until it is called. Automatic-test step types are checked last and override the
 * teacher name, the comment and the status label.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.TwolevercmtRadioBtn;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.course.Getmycoursehomeworkinfo;
import com.lanmetro.pbook.util.IGxtConstants;

import app.radio.RadioService;

import app.ui.holder.ViewHolder;

import app.util2.StringUtil;

import java.util.List;

public class MyhomeworkAdapter extends MyBaseAdapter<Getmycoursehomeworkinfo>
        implements IGxtConstants {
    /**
     * Used to resolve the string resources that build labels while binding.
     */
    public Context mContext;
    public Handler mHanler;
    public RadioService mService;

    public MyhomeworkAdapter(Context context, int resourceId,
                             List<Getmycoursehomeworkinfo> list) {
        super(context, resourceId, list);
        this.mContext = context;

    }

    /**
     * Rows bound before this call pass a null handler and service to the audio player.
     */
    public void initRadioInfo(Handler mHanler, RadioService mService) {
        this.mHanler = mHanler;
        this.mService = mService;
    }

    @Override
    public void setConvert(ViewHolder helper, Getmycoursehomeworkinfo item) {
        TextView name = helper.findView(R.id.name);
        TextView time = helper.findView(R.id.time);
        TextView unit = helper.findView(R.id.unit);
        TextView teacher_desc = helper.findView(R.id.teacher_desc);
        TextView teachersay = helper.findView(R.id.teachersay);
        TextView teacher_name = helper.findView(R.id.teacher_name);
        TextView homework_status = helper.findView(R.id.homework_status);
        ImageView scoreimg = helper.findView(R.id.scoreimg);
        TextView scorex = helper.findView(R.id.scorex);
        TextView scorenum = helper.findView(R.id.scorenum);
        RelativeLayout teacherlay = helper.findView(R.id.teacherlay);
        TwolevercmtRadioBtn radio = helper.findView(R.id.radio);
        // An empty course name clears the text already in the reused view.
        if (StringUtil.isStringNotEmpty(item.getCourse_name())) {
            name.setText(item.getCourse_name());
        } else {
            name.setText("");
        }
        time.setText(item.getUpload_date());
        unit.setText(item.getPeriod_name());
        // A missing teacher comment shows the label followed by the notask string, with a space
        // after the colon that the filled case lacks.
        if (StringUtil.isStringNotEmpty(item.getTeacher_desc())) {
            teacher_desc.setText(mContext.getString(R.string.teachercomment) + ":" + item.getTeacher_desc());
        } else {
            teacher_desc.setText(mContext.getString(R.string.teachercomment) + ": " + mContext.getString(R.string.notask));
        }
        if (StringUtil.isStringEmpty(item.getTeacher_name())) {

            teacher_name.setText("");
        } else {
            teacher_name.setText(item.getTeacher_name());
        }
        // A teacher audio file replaces the text comment with the player and its caption. Without
        // one, the player and caption are hidden and the text comment is shown.
        if(StringUtil.isStringNotEmpty(item.getTeacher_file_path())) {
            radio.setVisibility(View.VISIBLE);
            teachersay.setVisibility(View.VISIBLE);
            teacher_desc.setVisibility(View.GONE);
            radio.bind(item.getTeacher_file_path(), mHanler,
                    mService);
            radio.setProgramType(5);
        }else {
            radio.setVisibility(View.GONE);
            teachersay.setVisibility(View.GONE);
            teacher_desc.setVisibility(View.VISIBLE);
        }

        // An empty score count and "0" both display "0".
        if (StringUtil.isStringEmpty(item.getScore_count())
                || item.getScore_count().equals("0")) {
            scorenum.setText("0");

        } else {
            scorenum.setText(item.getScore_count());
        }
        
        // Status "1" or "2" means submitted, "3" awaiting comment and "4" commented, while "0" is
        // labelled after the colour block. Statuses outside 0 to 4 keep whatever label the reused
        // view held.
        if (item.getStatus().equals("1") || item.getStatus().equals("2")) {
            homework_status.setText(mContext.getString(R.string.submited));
        }
        if (item.getStatus().equals("3")) {
            homework_status.setText(mContext.getString(R.string.waitcomment));
        }
        // The else branch restores the grey colours and the plain background, so every reused row
        // receives one complete colour set.
        if (item.getStatus().equals("4")) {
            homework_status.setText(mContext.getString(R.string.commented));
            homework_status.setTextColor(Color.parseColor("#FFFFFF"));
            teacher_name.setTextColor(Color.parseColor("#FFFFFF"));

            teacher_desc.setTextColor(Color.parseColor("#333333"));
            scorenum.setTextColor(Color.parseColor("#333333"));
            scorex.setTextColor(Color.parseColor("#333333"));
            teachersay.setTextColor(Color.parseColor("#333333"));


            name.setTextColor(Color.parseColor("#333333"));
            unit.setTextColor(Color.parseColor("#333333"));
            scoreimg.setImageResource(R.drawable.redfruit);
            teacherlay.setBackgroundResource(R.drawable.myhomework_bottom_selected_style_shape);
        } else {
            teacher_desc.setTextColor(Color.parseColor("#B6B6B6"));
            scorenum.setTextColor(Color.parseColor("#B6B6B6"));
            scorex.setTextColor(Color.parseColor("#B6B6B6"));
            name.setTextColor(Color.parseColor("#B6B6B6"));
            scoreimg.setImageResource(R.drawable.redfruit_gray);
            homework_status.setTextColor(Color.parseColor("#b6b6b6"));
            unit.setTextColor(Color.parseColor("#b6b6b6"));
            teacher_name.setTextColor(Color.parseColor("#b6b6b6"));
            teachersay.setTextColor(Color.parseColor("#b6b6b6"));
            teacherlay.setBackgroundResource(R.drawable.myhomework_bottom_style_shape);
        }
        if (item.getStatus().equals("0")) {
            homework_status.setText(mContext.getString(R.string.waitsubmit));
        }


        // 自动测评类型的作业不显示老师信息
        if (item.getStep_type().equals("18") || item.getStep_type().equals("19") || item.getStep_type().equals("22") || item.getStep_type().equals("23") || item.getStep_type().equals("24")) {
            // Because this check runs after the status labels, these step types always show the
            // automatic-test label with the teacher name and comment cleared, whatever the status;
            // colours still follow the status.
            teacher_name.setText("");
            homework_status.setText(mContext.getString(R.string.autotests));
            teacher_desc.setText("");
        }

    }
}
