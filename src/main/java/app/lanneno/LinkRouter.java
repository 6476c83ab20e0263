/*
 * Turns a link into navigation. route reads a string such as "a=x&b=y&c=z" by position: the first
 * value is the link type, the second the detail id and the third the target URL. It wraps them in
 * a Modelbean for dispatch. dispatch switches on the link type and either starts the paper screen
 * or a web view, or hands the id to one of two openers created in the constructor. Both methods
 * log and swallow any exception.
 */
package app.lanneno;

import android.content.Context;
import android.content.Intent;

import app.course.CourseOrderHandler;
import app.detail.SpecolNavigator;

import com.lanmetro.pbook.activity.WebViewActivity;
import com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity;
import com.lanmetro.pbook.bean.newspaper.Modelbean;
import com.lanmetro.pbook.util.IGxtConstants;

import app.helpers.CommonUtils;

public class LinkRouter implements IGxtConstants
{
    public Context context;
    /** 课程打开器 **/
    private SpecolNavigator courseOpener;
    /** 单卖打开器 **/
    private CourseOrderHandler itemOpener;

    public LinkRouter(Context context)
    {
        this.context = context;
        // 课程打开器
        courseOpener = new SpecolNavigator(context);
        // 单卖打开器
        itemOpener = new CourseOrderHandler(context);
    }

    /**
     * 解析链接参数并打开
     */
    public void route(String url)
    {
        try {
            CommonUtils.logAndToast("链接URL " + url);
            // Keys are ignored and only position counts. For "type=4&id=88&url=", linkType is "4"
            // and details is "88". targetUrl stays null because "url=".split("=") drops the
            // trailing empty string and has length 1. Fewer than three parts throw an exception
            // that is caught below.
            String[] params = url.split("&");

            String linkType = null;
            String details = null;
            String targetUrl = null;

            // A value that itself contains "=" splits into more than two parts and is read as
            // null.
            if (params[0].split("=").length == 2)
                linkType = params[0].split("=")[1];
            if (params[1].split("=").length == 2)
                details = params[1].split("=")[1];
            if (params[2].split("=").length == 2)
                targetUrl = params[2].split("=")[1];

            // Without a link type, nothing is dispatched.
            if (CommonUtils.hasText(linkType)) {
                Modelbean modelbean = new Modelbean();
                modelbean.setLink_type(linkType);
                modelbean.setLink_detail_id(details);
                modelbean.setLink_url(targetUrl);
                dispatch(modelbean);
            }
        }
        catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * 链接打开处理
     */
    public void dispatch(Modelbean target)
    {
        try {
            String type = target.getLink_type();
            // A null type throws in the switch, and the exception is caught below. Unlisted types
            // do nothing.
            switch (type) {

                case "21":
                    // Type "21" passes the detail id to the course opener.
                    courseOpener.checkOrder(target.getLink_detail_id(), null);
                    break;
                case "4":
                    // Type "4" opens the paper screen. The "paperid" extra is the key that
                    // LanneNoDoer.initDetails reads.
                    Intent intent = new Intent(context, LanneNoActivity.class);
                    intent.putExtra("paperid", target.getLink_detail_id());
                    context.startActivity(intent);
                    break;
                case "10":
                    // Type "10" passes the detail id to the single-item opener.
                    itemOpener.queryCourseOrder(target.getLink_detail_id());
                    break;
                case "0":
                    // Type "0" opens the link URL in a web view.
                    intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", target.getLink_url());
                    context.startActivity(intent);
                    break;
            }
        }
        catch (Exception e) {
            CommonUtils.logException(e);
        }
    }
}
