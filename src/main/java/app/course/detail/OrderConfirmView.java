/*
 * Screen contract for OrderConfirmDoer: getters for the address, price and coupon widgets, plus
 * the order data the doer reads and the callbacks it feeds.
 */
package app.course.detail;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmetro.pbook.bean.course.Courepackage;
import com.lanmetro.pbook.controller.util.IBaseListener;

public interface OrderConfirmView extends IBaseListener {

    public RelativeLayout getAddChangeLayout();

    public RelativeLayout getAddressLayout();

    public RelativeLayout getPriceLayout();

    public ImageView getProductImage();

    public TextView getCourseNameView();

    public TextView getPackageTypeView();

    public TextView getReceiverNameView();

    public TextView getPhoneView();

    public TextView getAddressView();

    public TextView getPriceView();

    public TextView getListPriceView();

    public TextView getDiscountView();

    public TextView getPayAmountView();

    public ImageView getCouponClearIcon();

    public TextView getCouponPanel();

    public EditText getCouponInput();

    public TextView getCouponSubmitButton();

    /**
     * The doer treats a value of "2" as a free package.
     */
    public String getPriceType();

    public Courepackage getSelectedPackage();

    /**
     * Receives the selected package's price in cents, parsed from its string.
     */
    public void setPackagePrice(Integer price);

    public String getImageUrl();

    public String getCourseName();

    /**
     * Receives the full, untruncated receiver name, or an empty string.
     */
    public void setReceiverName(String rec);

    /**
     * Receives a trimmed, non-empty coupon code.
     */
    public void applyCoupon(String code);

}
