/*
 * Drives the header of a specol detail screen, meaning its enter, order and customer-service
 * buttons, and provides static helpers that pick and format course package prices. The header acts
 * as the SpecolDetailView for its own SpecolDetailDoer: it feeds the doer the stored detail bean
 * and answers login requests by refreshing the host. setDetailBean, or updateDetailBean which does
 * the same, must run before the enter button is tapped or the doer asks for details, since both
 * dereference detailBean. Prices are integer strings divided by 100 for display.
 */
package app.detail;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.specol.specoldetails.SpecolTabAcitivity;
import com.lanmetro.pbook.bean.activity.specol.Ans4SpecoldetailsBean;
import com.lanmetro.pbook.bean.activity.specol.SpecolDetailItemBean;
import com.lanmetro.pbook.bean.course.Courepackage;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.controller.util.IBaseListener;

import app.stats.StatisHelper;
import app.tab.ServiceCenterPopup;
import app.listener.OnSingleClickListener;
import app.util.AppCache;
import login.LoginLauncher;

import java.util.List;

public class SpecolDetailHeader extends BaseDoer implements SpecolDetailDoer.SpecolDetailView {

    public interface HeaderViews extends IBaseListener {

         ImageView getServiceButton();

         TextView getOrderButton();

         void refresh();

         TextView getEnterButton();
    }

    public HeaderViews host;
    private ImageView serviceButton;
    private TextView orderButton;
    private TextView enterButton;
    public SpecolDetailDoer payHelper;
    public Ans4SpecoldetailsBean detailBean;

    public SpecolDetailHeader(HeaderViews host) {
        super(host);
        this.host = host;
    }

    public void setDetailBean(Ans4SpecoldetailsBean detailBean) {
        this.detailBean = detailBean;
    }

    public void updateDetailBean(Ans4SpecoldetailsBean detailBean) {
        this.detailBean = detailBean;
    }

    @Override
    public SpecolDetailItemBean getSpecolDetail() {
        // Throws NullPointerException if no bean has been set yet.
        return this.detailBean.getRlt_data();
    }

    @Override
    public Courepackage getCoursePackage() {
        // Always null here.
        return null;
    }

    @Override
    public void requireLogin() {
        // Only refreshes the host; unlike the enter button, it does not open the login screen.
        this.host.refresh();
    }

    @Override
    public void init() {
        this.serviceButton = this.host.getServiceButton();
        this.enterButton = this.host.getEnterButton();
        this.orderButton = this.host.getOrderButton();

        // A new doer is created on each init call, and the order button always uses the current
        // field.
        this.payHelper = new SpecolDetailDoer(this);

        this.enterButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Without a logged-in member, the host is refreshed and the login screen opens
                // instead of the tab screen.
                if (AppCache.getMember() == null) {
                    SpecolDetailHeader.this.host.refresh();
                    LoginLauncher.startLoginActivity(SpecolDetailHeader.this.getEnterContext(SpecolDetailHeader.this));
                    return;
                }

                // Passes the specol id, the name and the literal "1" as the last argument.
                SpecolTabAcitivity.start(SpecolDetailHeader.this.getEnterContext(SpecolDetailHeader.this),
                        detailBean.getRlt_data().getSpecol_id(), detailBean.getRlt_data().getSpecol_name(), "1");
            }
        });
        this.orderButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                payHelper.init();
            }
        });

        this.serviceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anchors the popup at bottom centre, with no offset, to the view with id
                // customerservice in the host activity; the context must be an Activity.
                new ServiceCenterPopup((Activity) SpecolDetailHeader.this.host.onGetContext(),
                        null).showAtLocation(((Activity) getServiceContext(SpecolDetailHeader.this))
                        .findViewById(R.id.customerservice), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    @Override
    public Context onGetContext() {
        return getHeaderContext(this);
    }

    public static Context getHeaderContext(SpecolDetailHeader specolDetailHeader) {
        return specolDetailHeader.jjBaseContext;
    }

    public static Context getEnterContext(SpecolDetailHeader specolDetailHeader) {
        return specolDetailHeader.jjBaseContext;
    }

    public static Context getServiceContext(SpecolDetailHeader specolDetailHeader) {
        return specolDetailHeader.jjBaseContext;
    }

    /***
     * 根据课程包获取价格最低的课程包
     */
    public static Courepackage getMaxPricePackage(List<Courepackage> packages) {
        // Finds the index of the lowest-priced package. The strict comparison keeps the earliest
        // package on ties, so prices "500","300","300" give index 1. An empty list returns null,
        // and a non-numeric or null price throws NumberFormatException.
        int maxPrice = -1;
        for (int i = 0; i < packages.size(); i++) {
            if (maxPrice == -1 || Integer.valueOf(packages.get(maxPrice).getPackage_price()) > Integer.valueOf(packages.get(i).getPackage_price())) {
                maxPrice = i;
            }
        }
        if (maxPrice != -1 && maxPrice < packages.size()) {
            return packages.get(maxPrice);
        }
        return null;
    }

    /***
     * 根据课程包获取价格最低的Index
     */
    public static int indexOfMaxPrice(List<Courepackage> packages) {
        // Same scan as getMaxPricePackage, but returns the index, or -1 for an empty list.
        int maxPrice = -1;
        for (int i = 0; i < packages.size(); i++) {
            if (maxPrice == -1 || Integer.valueOf(packages.get(maxPrice).getPackage_price()) > Integer.valueOf(packages.get(i).getPackage_price())) {
                maxPrice = i;
            }
        }
        if (maxPrice != -1 && maxPrice < packages.size()) {
            return maxPrice;
        }
        return -1;
    }

    /**
     * 返回课程包中的最小价格
     */
    public static String formatPackagePrice(List<Courepackage> packages) {
        // -1 marks that no price has been read yet; an empty list leaves it at -1 and returns an
        // empty string. Prices "1990" and "990" give 990, formatted as "￥" plus roundTo2(9.9).
        int package_price = -1;
        for (Courepackage item : packages) {
            if (package_price == -1 || package_price > Integer.valueOf(item.getPackage_price())) {
                package_price = Integer.valueOf(item.getPackage_price());
            }
        }
        if (package_price == -1) {
            return "";
        } else {
            return "￥" + StatisHelper.roundTo2((double) package_price / 100d);
        }
    }

    /**
     * Formats a single price with the plain "¥" sign rather than the full-width "￥". Input "-1"
     * gives an empty string, and "1250" becomes "¥" plus roundTo2(12.5).
     */
    public static String formatPriceText(String specol_price) {
        int temp = Integer.valueOf(specol_price);
        if (temp == -1) {
            return "";
        } else {
            return "¥" + StatisHelper.roundTo2((double) temp / 100d);
        }
    }

}
