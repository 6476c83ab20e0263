/*
 * Starts a course purchase from the course detail screen. Both entry points first require a
 * logged-in member; without one they refresh the view and open login. For a course of type "2"
 * they hand off to CoursePaymentFlow.init(), and this object feeds that flow through its
 * CourseTextSource getters. Other course types open an order-confirm screen (init) or a gift-code
 * screen (startCouponOrder), with the course and package passed as extras.
 */
package app.course.detail;

import android.content.Context;
import android.content.Intent;

import com.lanmetro.pbook.activity.courseactivity.CourseCouponNewActivity;
import com.lanmetro.pbook.activity.courseactivity.CourseordersureActivity;
import com.lanmetro.pbook.bean.course.Ans4Coursedetails;
import com.lanmetro.pbook.bean.course.Courepackage;
import com.lanmetro.pbook.controller.util.BaseDoer;

import app.util.AppCache;
import login.LoginLauncher;

public class CoursePurchaseDoer extends BaseDoer implements CourseTextSource {
    /**
     * Built with this object as its text source, so its id, name and package reads come from
     * getCourseRltData().
     */
    public CoursePaymentFlow paymentFlow;
    public CourseBuyListener courseDetailView;

    public CoursePurchaseDoer(CourseBuyListener mFace) {
        super(mFace);
        this.courseDetailView = mFace;
        paymentFlow = new CoursePaymentFlow(this);
    }

    @Override
    public String getSpecolId() {
        return courseDetailView.getCourseRltData().getCourse_id();
    }

    @Override
    public String getSpecolName() {
        return courseDetailView.getCourseRltData().getCourse_name();
    }

    @Override
    public String getFooterText() {
        // Takes the first package of the list. An empty package list throws
        // IndexOutOfBoundsException, and each entry must be a Courepackage.
        return ((Courepackage) courseDetailView.getCourseRltData().getPackagelist().get(0)).getPackage_id();
    }

    // 课程购买
    @Override
    public void init() {
        // With no member, the view is refreshed and login is opened, and no order step runs.
        if (AppCache.getMember() == null) {
            courseDetailView.refresh();
            LoginLauncher.startLoginActivity(jjBaseContext);
            return;
        }

        if ("2".equals(courseDetailView.getCourseRltData().getCourse_type())) {
            paymentFlow.init();
        } else {
            Intent intent = new Intent(jjBaseContext, CourseordersureActivity.class);
            intent.putExtra("courseid", courseDetailView.getCourseRltData().getCourse_id());
            intent.putExtra("imgpic", courseDetailView.getCourseRltData().getCourse_detail_pic());
            intent.putExtra("coursename", courseDetailView.getCourseRltData().getCourse_name());
            intent.putExtra("feetype", courseDetailView.getCourseRltData().getCourse_type());
            // This path passes the view's getCoursePackage() object; the coupon path and
            // getFooterText use the first list entry instead.
            intent.putExtra("packageinfo", courseDetailView.getCoursePackage());
            jjBaseContext.startActivity(intent);
        }
    }

    /**
     * 礼品码购买
     *
     * @param data
     */
    public void startCouponOrder(Ans4Coursedetails data) {
        if (AppCache.getMember() == null) {
            courseDetailView.refresh();
            LoginLauncher.startLoginActivity(jjBaseContext);
            return;
        }

        if ("2".equals(courseDetailView.getCourseRltData().getCourse_type())) {
            paymentFlow.init();
        } else {
            Intent intent = new Intent(jjBaseContext, CourseCouponNewActivity.class);
            intent.putExtra("courseid", courseDetailView.getCourseRltData().getCourse_id());
            intent.putExtra("coursename", courseDetailView.getCourseRltData().getCourse_name());
            // Uses the same first-package rule as getFooterText.
            intent.putExtra("packageid", ((Courepackage) courseDetailView.getCourseRltData().getPackagelist().get(0)).getPackage_id());
            jjBaseContext.startActivity(intent);
        }
    }

    /**
     * Exposes the base context for callers that need one.
     */
    @Override
    public Context onGetContext() {
        return jjBaseContext;
    }
}
