/*
 * Drives the top bar of a course screen. Back finishes the host activity, and the paper icon opens
 * the course's paper when the view's details carry a paper id. Share builds a title and a mobile
 * link from the stored name and id. setCourseIdAndName must run after init, because init resets
 * the id to an empty string, and before a share click, which reads both fields at that moment.
 */
package app.course.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity;
import com.lanmetro.pbook.controller.util.BaseDoer;

import app.helpers.CommonUtils;
import app.stats.StatisHelper;
import app.util2.StringUtil;

public class CourseShareDoer extends BaseDoer {

    public CourseShareView view;

    private String courseName, courseId;

    public CourseShareDoer(CourseShareView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void init() {
        // A share click before setCourseIdAndName builds a link with an empty id.
        courseId = "";
        view.getBackIcon().setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ((Activity)view.onGetContext()).finish();
            }
        });
        // Hidden at init; nothing else in this class changes the icon's visibility.
        view.getEmptyIcon().setVisibility(View.GONE);
        view.getEmptyIcon().setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Needs the details, their result data and a non-empty paper id; if any is
                // missing, it shows the period_no_discuss string instead.
                if ((view.getCourseDetails() != null)
                        && (view.getCourseDetails().getRlt_data() != null)
                        && StringUtil.isStringNotEmpty(view.getCourseDetails().getRlt_data().getPaper_id())){
                    Intent intent = new Intent(contextForShareIntent(CourseShareDoer.this), LanneNoActivity.class);
                    intent.putExtra("paperid", view.getCourseDetails().getRlt_data().getPaper_id());
                    contextForPaperStart(CourseShareDoer.this).startActivity(intent);
                } else {
                    view.showMessage(contextForFinish(CourseShareDoer.this).getResources().getString(R.string.period_no_discuss));
                }
            }
        });

        view.getShareIcon().setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // A course named X gives 我正在「书香阁」学习《X》; courseName is null until it is set, and a
                // null name is concatenated as the text null.
                String title = "我正在「书香阁」学习《"+courseName + "》";
                // Course id 42 gives the mobile URL followed by /mobile/course/show_42.do?share=,
                // with nothing after share=.
                String link = StatisHelper.getMobileUrl() + "/mobile/course/show_" + courseId + ".do?share=";
                // Casts the view's context to Activity; the last argument is passed as 0.
                CommonUtils.appHelper.showShare((Activity) view.onGetContext(), title, StatisHelper.getSlogan(), link, 0);
            }
        });
    }

    // 逻辑方法
    public void setCourseIdAndName(String courseId, String courseName){
        this.courseId = courseId;
        this.courseName = courseName;
    }

    // contextFor
    public static Context contextForShareIntent(CourseShareDoer doer){
        // The contextFor helpers all return the base context; getCourseName and getCourseId below
        // expose the stored fields.
        return doer.jjBaseContext;
    }

    public static Context contextForPaperStart(CourseShareDoer doer){
        return doer.jjBaseContext;
    }

    public static Context contextForFinish(CourseShareDoer doer){
        return doer.jjBaseContext;
    }

    public static String getCourseName(CourseShareDoer doer){
        return doer.courseName;
    }

    public static String getCourseId(CourseShareDoer doer){
        return doer.courseId;
    }

}
