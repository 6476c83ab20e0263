/*
 * Drives the purchase bar of a course detail screen: init pulls the service, buy and order buttons
 * from a CourseBuyView and wires their clicks, and the course details stored through either setter
 * feed those clicks and getCourseRltData. The buy button sends a visitor with no cached member to
 * login, and otherwise opens the course lesson list. The order button hands the stored details to
 * a CoursePurchaseDoer, which receives this object as its listener. Static helpers pick the
 * cheapest package and format lowest prices from cents, and every contextFor helper returns the
 * same base context.
 */
package app.course.detail;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.coursedetailist.CourseDetaiListActivity;
import com.lanmetro.pbook.bean.course.Ans4Coursedetails;
import com.lanmetro.pbook.bean.course.Courepackage;
import com.lanmetro.pbook.bean.course.CoursedetailsRltData;
import com.lanmetro.pbook.controller.util.BaseDoer;

import login.LoginLauncher;
import app.stats.StatisHelper;
import app.tab.ServiceCenterPopup;
import app.util.AppCache;
import app.listener.OnSingleClickListener;

import java.util.List;

public class CourseBuyDoer extends BaseDoer implements CourseBuyListener {

    /**
     * Set by setCourseDetails or setCourseInfo; it must be non-null before getCourseRltData or a
     * buy or order click, which read it at that moment.
     */
    public Ans4Coursedetails courseDetails;
    public CourseBuyView view;
    /**
     * Created fresh on every init, with this doer passed in as its listener.
     */
    public CoursePurchaseDoer orderDoer;

    private ImageView serviceButton;
    private TextView buyButton, orderButton;

    public CourseBuyDoer(CourseBuyView view) {
        super(view);
        this.view = view;
    }

    public void setCourseDetails(Ans4Coursedetails courseDetails) {
        this.courseDetails = courseDetails;
    }

    /**
     * Does exactly what setCourseDetails does; either one stores the details.
     */
    public void setCourseInfo(Ans4Coursedetails courseDetails){
        this.courseDetails = courseDetails;
    }

    @Override
    public CoursedetailsRltData getCourseRltData() {
        // Throws NullPointerException if no details have been stored yet.
        return courseDetails.getRlt_data();
    }

    @Override
    public Courepackage getCoursePackage() {
        // Always returns null, so a caller gets no package through this listener.
        return null;
    }

    @Override
    public Context onGetContext() {
        return jjBaseContext;
    }

    @Override
    public void refresh() {
        view.refresh();
    }

    // 绑定
    @Override
    public void init() {
        // init must run after the view has created its buttons, since these fields cache whatever
        // the view returns now.
        serviceButton = view.getServiceButton();
        buyButton = view.getBuyButton();
        orderButton = view.getOrderButton();
        orderDoer = new CoursePurchaseDoer(this);

        buyButton.setOnClickListener(new OnSingleClickListener(){
            @Override
            public void onSingleClick(View v) {
                if (AppCache.getMember() == null) {
                    // refresh runs before the login screen opens, while no member is cached.
                    view.refresh();
                    // 未登录则先跳转登录
                    LoginLauncher.startLoginActivity(contextForOrder(CourseBuyDoer.this));
                } else {
                    // The fourth argument is always true; the id, name and show_lesson value come
                    // from the stored details' result data.
                    CourseDetaiListActivity.launch(
                            contextForCourseIntent(CourseBuyDoer.this),
                            courseDetails.getRlt_data().getCourse_id(),
                            courseDetails.getRlt_data().getCourse_name(),
                            true,
                            courseDetails.getRlt_data().getShow_lesson());
                }
            }
        });

        orderButton.setOnClickListener(new OnSingleClickListener(){
            @Override
            public void onSingleClick(View v) {
                // Passes the whole details object, read at click time, to the purchase doer.
                orderDoer.startCouponOrder(courseDetails);
            }
        });

        serviceButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Both the popup's context and the anchor lookup cast the context to Activity; the
                // popup is anchored to the view with id customerservice and shown bottom-centre
                // with no offset.
                new ServiceCenterPopup((Activity) view.onGetContext(), null)
                        .showAtLocation(
                                ((Activity)contextForPopup(CourseBuyDoer.this)).findViewById(R.id.customerservice),
                                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                                0,
                                0);
            }
        });
    }

    // 逻辑方法
    //取出套餐中最低价那个套餐的index
    public static int getMinPricePackageIndex(List<Courepackage> packages){
        //先取出最低价的package
        int minPriceIndex = -1;
        // Keeps the first index whose parsed price is strictly lower than the current best, so
        // ties keep the earlier package: prices 300, 100, 100 give index 1. An empty list gives
        // -1, and a non-numeric price throws NumberFormatException.
        for (int i = 0; i < packages.size(); i++) {
            if (minPriceIndex == -1 || Integer.valueOf(packages.get(minPriceIndex).getPackage_price()) > Integer.valueOf(packages.get(i).getPackage_price())){
                minPriceIndex = i;
            }
        }
        if (minPriceIndex != -1 && minPriceIndex < packages.size()){
            return minPriceIndex;
        }
        return -1;
    }

    //取出套餐中最低价的那个套餐
    public static Courepackage getMinPricePackage(List<Courepackage> packages){
        //先取出最低价的package
        int minPriceIndex = -1;
        // Same scan as getMinPricePackageIndex, but returns the package itself, or null for an
        // empty list.
        for (int i = 0; i < packages.size(); i++) {
            if (minPriceIndex == -1 || Integer.valueOf(packages.get(minPriceIndex).getPackage_price()) > Integer.valueOf(packages.get(i).getPackage_price())){
                minPriceIndex = i;
            }
        }
        if (minPriceIndex != -1 && minPriceIndex < packages.size()){
            return packages.get(minPriceIndex);
        }
        return null;
    }

    // 以标价比较，记下较低的标价，格式化为带￥的金额；列表为空时返回""
    public static String formatMaxListPrice(List<Courepackage> packages){
        int maxPrice = -1;
        for (Courepackage pack : packages) {
            // maxPrice ends up holding the lowest list price: list prices 500 and 300 leave 300.
            if (maxPrice == -1 || maxPrice > Integer.valueOf(pack.getPackage_listprice())){
                maxPrice = Integer.valueOf(pack.getPackage_listprice());
            }
        }
        String maxPriceStr;
        if (maxPrice == -1){
            maxPriceStr = "";
        }else {
            // Prices are in cents: 300 / 100 gives 3.0, which goes through StatisHelper.roundTo2
            // and then gets the ￥ prefix.
            double doublePrice = maxPrice;
            maxPriceStr = "￥" + String.valueOf(StatisHelper.roundTo2(doublePrice/100));
        }
        return maxPriceStr;
    }

    // 取最低售价，格式化为带￥的金额；列表为空时返回""
    public static String formatMaxPrice(List<Courepackage> packages){
        int maxPrice = -1;
        for (Courepackage pack : packages) {
            // Same lowest-value scan as formatMaxListPrice, on the sale price instead of the list
            // price; an empty list yields an empty string.
            if (maxPrice == -1 || maxPrice > Integer.valueOf(pack.getPackage_price())){
                maxPrice = Integer.valueOf(pack.getPackage_price());
            }
        }

        String maxPriceStr;
        if (maxPrice == -1){
            maxPriceStr = "";
        }else {
            double doublePrice = maxPrice;
            maxPriceStr = "￥" + String.valueOf(StatisHelper.roundTo2(doublePrice/100));
        }
        return maxPriceStr;
    }

    // contextFor
    public static Context contextForOrder(CourseBuyDoer doer){
        // All three contextFor helpers return the same base context.
        return doer.jjBaseContext;
    }

    public static Context contextForCourseIntent(CourseBuyDoer doer){
        return doer.jjBaseContext;
    }

    public static Context contextForPopup(CourseBuyDoer doer){
        return doer.jjBaseContext;
    }
}
