/*
 * Wires the back, empty and share icons of a share screen to click actions. setShareInfo stores
 * the id and title that the share click reads when it fires. init resets both values to empty
 * strings, so setShareInfo has to be called after init. If it runs before init, the shared text
 * and link are built from empty values. Because the message and link are built at click time, each
 * click uses the latest values set.
 */
package app.share;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.controller.util.IBaseListener;

import app.helpers.CommonUtils;
import app.stats.StatisHelper;

/**
 * 统一[分享]界面的控制器
 */
public class ShareDoer extends BaseDoer {

    /** 上层视图对象 */
    public ShareView view;

    /** 当前的界面所属的分享标题 */
    private String title;

    /** 当前的界面所属的分享编号 */
    private String shareId;

    /**
     * 构造函数
     * @param view      上层视图对象
     */
    public ShareDoer(final ShareView view) {
        super(view);
        // The view is kept as ShareView so the click listeners can reach its icon getters. The
        // base class receives the same object.
        this.view = view;
    }

    /**
     * 因应外部传入的分享内容,更改当前的分享界面
     * @param shareId       待分享的分享编号
     * @param title         待分享的标题
     */
    public void setShareInfo(final String shareId, final String title) {
        this.title = title;
        this.shareId = shareId;
    }

    /**
     * 完成界面初始化工作
     */
    @Override
    public void init() {
        title = shareId = "";
        // The back icon finishes the hosting screen. onGetContext must return an Activity, or the
        // cast throws ClassCastException.
        view.getBackIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)view.onGetContext()).finish();
            }
        });
        view.getEmptyIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        view.getShareIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text and link are assembled on every click. For example, shareId "12" gives
                // the mobile base URL followed by "/mobile/specol/show_12.do", and the title is
                // inserted between the book-title marks of the message.
                String wxShareInfo = "我正在「绘分享」学习《" + title + "》";
                String wxShareLink = StatisHelper.getMobileUrl()
                    + "/mobile/specol/show_" + shareId + ".do";
                Log.d("GXT", "作业分享URL " + wxShareLink);
                CommonUtils.appHelper.showShare((Activity) view.onGetContext(), wxShareInfo, StatisHelper.getSlogan(), wxShareLink, 0);
            }
        });
    }

    /**
     * 控制器所指向到视图接口
     */
    public static interface ShareView extends IBaseListener {

        /**
         * 显示信息
         * @param msgCode               信息代码
         */
        void showMessage(String msgCode);

        /**
         * @return          大图标的返回键
         */
        ImageView getBackIcon();

        /**
         * @return          大图标的空按键
         */
        ImageView getEmptyIcon();

        /**
         * @return          大图标的分享按键
         */
        ImageView getShareIcon();
    }

}
