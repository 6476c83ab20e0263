/*
 * Wires the back, discuss and share buttons that an ActionBarHost supplies for a specol detail
 * screen. init needs the host's buttons to exist already. It also blanks the share id and name, so
 * setShareInfo only takes effect when called after init. The discuss button reads the host's
 * detail bean at click time, so it uses whatever bean the host holds at that moment.
 */
package app.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.pagedetails.LanneNoActivity;
import com.lanmetro.pbook.bean.activity.specol.Ans4SpecoldetailsBean;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.controller.util.IBaseListener;

import app.stats.StatisHelper;
import app.util2.StringUtil;

public class SpecolActionBar extends BaseDoer {

    public interface ActionBarHost extends IBaseListener {

        ImageView getDiscussButton();

        ImageView getBackButton();

        void showMessage(String message);

        ImageView getShareButton();

        Ans4SpecoldetailsBean getDetailBean();
    }

    /**
     * 数据Host
     */
    public ActionBarHost host;

    public SpecolActionBar(ActionBarHost host) {
        super(host);
        this.host = host;
    }

    private String specolId;

    private String specolName;

    /**
     * Call after init, which resets both fields to empty strings.
     */
    public void setShareInfo(String specolId, String specolName) {
        this.specolName = specolName;
        this.specolId = specolId;
    }

    @Override
    public void init() {

        this.specolId = "";
        this.specolName = "";

         /*
                 * 返回事件
                 */
        this.host.getBackButton().setOnClickListener(new View.OnClickListener() {

            // Casts the host context to Activity and finishes it; a context that is not an
            // Activity throws ClassCastException.
            @Override
            public void onClick(View arg0) {
                ((Activity) SpecolActionBar.this.host.onGetContext()).finish();
            }

        });
        /*
         * 讨论事件
         */
        this.host.getDiscussButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens discussion only when the bean, its rlt_data and a non-empty specol_id are
                // all present. Otherwise the period_no_discuss string resource is shown through
                // the host.
                if (null != SpecolActionBar.this.host.getDetailBean() && null != SpecolActionBar.this.host.getDetailBean().getRlt_data()
                        && StringUtil.isStringNotEmpty(SpecolActionBar.this.host.getDetailBean().getRlt_data().getSpecol_id())) {
                    Intent intent = new Intent(getFinishContext(SpecolActionBar.this), LanneNoActivity.class);
                    // The specol id travels under the "paperid" extra key.
                    intent.putExtra("paperid", SpecolActionBar.this.host.getDetailBean().getRlt_data().getSpecol_id());
                    getDetailContext(SpecolActionBar.this).startActivity(intent);
                } else {
                    SpecolActionBar.this.host.showMessage(getDiscussContext(SpecolActionBar.this).getResources().getString(R.string.period_no_discuss));
                }
            }
        });

        /***
         * 分享功能
         */
        this.host.getShareButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareTitle = "我正在「LOVE English」学习《" + getSpecolName(SpecolActionBar.this) + "》";
                String shareUrl = StatisHelper.getMobileUrl() + "/mobile/specol/show_" + getSpecolId(SpecolActionBar.this) + ".do";
            }
        });

    }


    /**
     * The three context getters are interchangeable: each returns the same jjBaseContext field
     * inherited from BaseDoer.
     */
    public static Context getFinishContext(SpecolActionBar specolActionBar) {
        return specolActionBar.jjBaseContext;
    }

    public static Context getDetailContext(SpecolActionBar specolActionBar) {
        return specolActionBar.jjBaseContext;
    }

    public static Context getDiscussContext(SpecolActionBar specolActionBar) {
        return specolActionBar.jjBaseContext;
    }

    /**
     * Return the values given to setShareInfo, or empty strings if only init has run.
     */
    public static String getSpecolName(SpecolActionBar specolActionBar) {
        return specolActionBar.specolName;
    }

    public static String getSpecolId(SpecolActionBar specolActionBar) {
        return specolActionBar.specolId;
    }

}
