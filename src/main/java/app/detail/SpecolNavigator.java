/*
 * Routes the user to the right course-series screen based on the state of their order. checkOrder
 * skips the lookup for a logged-out user and opens the detail page. Otherwise it shows a loader
 * and asks SpecolNetInfoDoer for the order. Replies come back through onSuccessAfterNet or
 * onFailuerAfterNet, keyed by action path. An unpaid order that has expired triggers a second
 * cancel request, whose reply then opens the detail page. The loader is shared state: it is shown
 * once per lookup and dismissed by whichever callback handles the reply.
 */
package app.detail;

import android.content.Context;
import android.content.Intent;

import com.lanmetro.pbook.activity.specol.SpecoldetaisActivity;
import com.lanmetro.pbook.activity.specol.specoldetails.SpecolTabAcitivity;
import com.lanmetro.pbook.activity.specol.waitpay.SpecolorderwaitActivity;
import com.lanmetro.pbook.bean.home.Query4CourseCancleBean;
import com.lanmetro.pbook.bean.home.Query4orderBean;
import com.lanmetro.pbook.controller.netinfo.INetinfoListener;
import com.lanmetro.pbook.controller.netinfo.SpecolNetInfoDoer;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.util.IGxtConstants;

import app.course.ui.LoadingHelper;
import app.widget.ToastUtil;
import app.util.AppCache;

/**
 * 用于导航到系列课相关的UI页面
 */
public class SpecolNavigator implements INetinfoListener, IGxtConstants {

    /**
     * Shared by the loader and every navigation intent started here.
     */
    public Context context;
    /**
     * Constructed with this object as listener, so its query and cancel replies arrive in the two
     * callbacks below.
     */
    public SpecolNetInfoDoer netInfoDoer;
    public LoadingHelper loader;

    public SpecolNavigator(Context context) {
        this.context = context;
        netInfoDoer = new SpecolNetInfoDoer(this);
        loader = new LoadingHelper(context);
    }

    /**
     * 检查订单状态并导航到相应的页面
     *
     * @param courseId   系列课的ID
     * @param courseName 系列课的名称
     */
    public void checkOrder(String courseId, String courseName) {
        // Logged-out users go straight to the detail page; no loader is shown on this path.
        LoginBackVo localLoginBackVo = AppCache.getMember();
        if (localLoginBackVo == null) {
            Intent courseinfoIntent = new Intent(context, SpecoldetaisActivity.class);
            courseinfoIntent.putExtra("courseid", courseId);
            courseinfoIntent.putExtra("coursename", courseName);
            context.startActivity(courseinfoIntent);
        } else {
            // Dismissed by handleOrderStatus on a successful query or by onFailuerAfterNet on any
            // failure.
            loader.show();
            netInfoDoer.handleQrycourseorder(courseId);
        }
    }

    @Override
    public void onSuccessAfterNet(String action, Object result, Object extra) {
        switch (action) {
            case "/specol/qryspecolorder.json":
                // 返回了订单属性信息，由 handleOrderStatus 关闭等待dialog并跳转
                Query4orderBean orderBean = (Query4orderBean) result;
                handleOrderStatus(orderBean);
                break;
            case "/specol/cancleorder.json":
                // 结束等待dialog
                loader.dismiss();
                // The cast assumes SpecolNetInfoDoer delivers a Query4CourseCancleBean for this
                // action. Its id, name and age fields are forwarded as extras, the age under the
                // key "courserage".
                Query4CourseCancleBean m_query4orderBean = (Query4CourseCancleBean) result;
                // 订单已取消，进入详情页面
                Intent localIntent = new Intent(context, SpecoldetaisActivity.class);
                localIntent.putExtra("courseid", m_query4orderBean.m_courseid);
                localIntent.putExtra("coursename", m_query4orderBean.m_coursename);
                localIntent.putExtra("courserage", m_query4orderBean.m_courseage);
                context.startActivity(localIntent);
                break;
            default:
                break;
        }

    }

    /**
     * 根据订单的状态来展示相应的页面
     */
    private void handleOrderStatus(Query4orderBean orderBean) {
        // A null course_order_status makes the String switch below throw NullPointerException.
        String orderStatus = orderBean.course_order_status;
        String courseId = orderBean.courseid;
        String course_name = orderBean.coursename;
        String order_id = orderBean.order_id;
        String left_second = orderBean.left_second;
        // Dismissed before branching, so the cancel request in the expired case runs without the
        // loader. The cancel reply still calls dismiss again.
        loader.dismiss();
        switch (orderStatus) {
            case "0": {
                // 订单已创建、需要支付
                if (Integer.valueOf(left_second) < 0) {
                    // 订单已过期，发送取消订单请求
                    netInfoDoer.handleCanclecourseorder(courseId, course_name, "", order_id);
                } else {
                    // 订单可支付状态
                    Intent waitintent = new Intent(context, SpecolorderwaitActivity.class);
                    waitintent.putExtra("courseid", courseId);
                    waitintent.putExtra("coursename", course_name);
                    context.startActivity(waitintent);
                }
                break;
            }
            // Status "2" only shows a toast and leaves the user on the current screen.
            case "2": {
                ToastUtil.show(context, "课程已过期");
                break;
            }
            case "-1": {
                Intent detailIntent = new Intent(context, SpecoldetaisActivity.class);
                detailIntent.putExtra("courseid", courseId);
                detailIntent.putExtra("coursename", course_name);
                context.startActivity(detailIntent);
                break;
            }
            // Any other status, for example "1", opens the tab page with the trial flag set to
            // "-1".
            default:
                Intent courseinfoIntent = new Intent(context, SpecolTabAcitivity.class);
                courseinfoIntent.putExtra("SPECOL_ID", courseId);
                courseinfoIntent.putExtra("SPECOL_NAME", course_name);
                courseinfoIntent.putExtra("SPECOL_ISTRIAL", "-1");
                context.startActivity(courseinfoIntent);
                break;
        }
    }

    @Override
    public void onFailuerAfterNet(String action, String errorCode, String errorMsg, Object extra) {
        // Dismissed first for every action, so no failure path leaves the loader showing.
        loader.dismiss();
        switch (action) {
            case "/specol/qryspecolorder.json":
                // 业务异常的时候才需要进入详情页面
                if (errorCode.trim().equals("01")) {
                    Intent localIntent = new Intent(context, SpecoldetaisActivity.class);
                    localIntent.putExtra("courseid", (String) extra);
                    context.startActivity(localIntent);
                }
                break;
            // Cancel failures do nothing beyond dismissing the loader.
            case "/specol/cancleorder.json":
            default:
                break;

        }
    }

}
