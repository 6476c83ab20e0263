/*
 * Drives the buy step of a course-series page. It first checks that a member is cached; if none
 * is, it tells the view and opens login. Otherwise the specol type picks the route: type "2" hands
 * off to a SpecolPayDoer, which submits the order directly, and any other type opens a separate
 * screen. The object also acts as the SpecolPayView of its own pay helper, answering name and id
 * from the view's detail item at each call. All navigation uses jjBaseContext inherited from
 * BaseDoer.
 */
package app.detail;

import android.content.Context;
import android.content.Intent;

import com.lanmetro.pbook.activity.courseactivity.CourseCouponNewActivity;
import com.lanmetro.pbook.activity.specol.ordersure.SpecolordersureActivity;
import com.lanmetro.pbook.bean.activity.specol.Ans4SpecoldetailsBean;
import com.lanmetro.pbook.bean.activity.specol.SpecolDetailItemBean;
import com.lanmetro.pbook.bean.course.Courepackage;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.controller.util.IBaseListener;
import com.lanmetro.pbook.entity.LoginBackVo;

import login.LoginLauncher;
import app.util.AppCache;

/**
 * 系列课购买相关流程
 */
public class SpecolDetailDoer extends BaseDoer implements SpecolPayDoer.SpecolPayView {

    public SpecolDetailView detailView;
    /**
     * Created in the constructor with this object as its view, so it exists before buy or init can
     * run.
     */
    public SpecolPayDoer payDoer;

    public SpecolDetailDoer(SpecolDetailView detailView) {
        super(detailView);
        this.detailView = detailView;
        payDoer = new SpecolPayDoer(this);
    }

    @Override
    public String getSpecolName() {
        // Read fresh from the view on every call, so the pay helper sees whatever detail item the
        // view holds at that moment.
        return detailView.getSpecolDetail().getSpecol_name();
    }

    @Override
    public String getSpecolId() {
        return detailView.getSpecolDetail().getSpecol_id();
    }

    @Override
    public Context onGetContext() {
        return jjBaseContext;
    }


    /**
     * All data comes from detailView.getSpecolDetail(); the same login gate as init runs first,
     * and the method returns without navigating when no member is cached.
     */
    public void buy(Ans4SpecoldetailsBean Ans4CourseDetail) {
        LoginBackVo localLoginBackVo = AppCache.getMember();
        if (localLoginBackVo == null) {
            detailView.requireLogin();
            LoginLauncher.startLoginActivity(jjBaseContext);
            return;
        }
        // Calling equals on the type throws NullPointerException when the specol type is null;
        // init compares with the constant first instead. Type "2" submits the order through
        // payDoer.init, while any other type opens the coupon screen with the series id and name.
        if (detailView.getSpecolDetail().getSpecol_type().equals("2")) {
            payDoer.init();
        } else {
            Intent courseinfoIntent = new Intent(jjBaseContext, CourseCouponNewActivity.class);
            courseinfoIntent.putExtra("courseid", detailView.getSpecolDetail().getSpecol_id());
            courseinfoIntent.putExtra("coursename", detailView.getSpecolDetail().getSpecol_name());
            courseinfoIntent.putExtra("packageid", "packageid");
            courseinfoIntent.putExtra("issepcol", "issepcol");
            jjBaseContext.startActivity(courseinfoIntent);
        }
    }


    /**
     * Same login gate and type-"2" path as buy, but other types open the order confirmation
     * screen. That screen receives picture, fee type, delivery flag and both prices as extras.
     */
    @Override
    public void init() {
        LoginBackVo user = AppCache.getMember();
        if (user == null) {
            detailView.requireLogin();
            LoginLauncher.startLoginActivity(jjBaseContext);
            return;
        }
        // 先走创建订单
        if ("2".equals(detailView.getSpecolDetail().getSpecol_type())) {
            payDoer.init();
        } else {
            // 创建一个Intent对象
            Intent innerIntent = new Intent(jjBaseContext, SpecolordersureActivity.class);
            innerIntent.putExtra("courseid", detailView.getSpecolDetail().getSpecol_id());
            innerIntent.putExtra("imgpic", detailView.getSpecolDetail().getSpecol_detail_pic());
            innerIntent.putExtra("coursename", detailView.getSpecolDetail().getSpecol_name());
            innerIntent.putExtra("feetype", detailView.getSpecolDetail().getSpecol_type());
            innerIntent.putExtra("packageinfo", detailView.getSpecolDetail().getIs_delivery());
            innerIntent.putExtra("specol_list_price", detailView.getSpecolDetail().getSpecol_list_price());
            innerIntent.putExtra("specol_price", detailView.getSpecolDetail().getSpecol_price());
            jjBaseContext.startActivity(innerIntent);
        }

    }


    /**
     * Implemented by the page that shows the series; getSpecolDetail must return a non-null item
     * whenever buy or init is called, since every path dereferences it.
     */
    public interface SpecolDetailView extends IBaseListener {

        SpecolDetailItemBean getSpecolDetail();

        Courepackage getCoursePackage();

        void requireLogin();

    }

}
