/*
 * Checks whether the course list request (arguments 1, 5 and "9") returns any courses while a
 * loading dialog is shown, and can then open FreeRmdCourseActivity. loadCourses must run first: it
 * stores the activity and creates the dialog that both network callbacks dismiss. hasCourses is
 * set only on success, so a failure leaves it at its previous value. Nothing here opens the
 * activity by itself; callers read getHasCourses and call openFreeRmdCourse.
 */
package app.freecourse;

import android.app.Activity;
import android.content.Intent;

import app.course.ui.LoadingHelper;

import com.lanmetro.pbook.activity.courseactivity.freermd.FreeRmdCourseActivity;
import com.lanmetro.pbook.bean.home.Ans4HotCourseListBean;
import com.lanmetro.pbook.controller.netinfo.CourseNetInfoDoer;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;

/**
 * 查询课程列表是否有数据，并打开免费推荐课程页面；
 */
public class FreeRmdCourseLoader implements INetinfoListener {
    public Activity activity;
    public boolean hasCourses = false;
    /**
     * Built with this object as its listener, so results come back to onSuccessAfterNet or
     * onFailuerAfterNet.
     */
    public CourseNetInfoDoer netInfoDoer = new CourseNetInfoDoer(this);
    public LoadingHelper loadingDialog;

    public void loadCourses(Activity activity) {
        this.activity = activity;
        loadingDialog = new LoadingHelper(activity);
        loadingDialog.show();
        netInfoDoer.net4CourseList(1, 5, "9");
    }

    public boolean getHasCourses() {
        return hasCourses;
    }

    /**
     * Uses the activity stored by loadCourses; before that call it is null and this method throws.
     */
    public void openFreeRmdCourse() {
        Intent it = new Intent(activity, FreeRmdCourseActivity.class);
        activity.startActivity(it);
    }

    @Override
    public void onSuccessAfterNet(String urlString, Object objReturn, Object objOther) {
        loadingDialog.dismiss();
        // The cast throws ClassCastException if the response has another type. A null response
        // counts as having no courses.
        Ans4HotCourseListBean bean = (Ans4HotCourseListBean)objReturn;
        if (bean != null && bean.getRlt_data() != null
                && bean.getRlt_data().getCourseList() != null
                && !bean.getRlt_data().getCourseList().isEmpty()) {
            // One course in rlt_data gives true; an empty or missing list gives false.
            hasCourses = true;
        } else {
            hasCourses = false;
        }


    }

    @Override
    public void onFailuerAfterNet(String urlString, String code, String msg, Object objOther) {
        loadingDialog.dismiss();
    }
}
