/*
 * Fills an order confirmation screen for one selected course package. init hides the coupon
 * widgets, decides whether to show a delivery address, then binds the course name, package type,
 * image and price. bindAddress prefers the address held in CourseordersureActivity's static field,
 * falls back to the cached member's delivery details, and otherwise shows the add-address entry.
 * Prices arrive as cent strings and are parsed and divided by 100 for display, while the raw cent
 * value goes back to the view through setPackagePrice. The coupon watcher and submitCoupon both
 * forward a trimmed, non-empty code to applyCoupon.
 */
package app.course.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lanmetro.pbook.activity.courseactivity.CourseordersureActivity;
import com.lanmetro.pbook.activity.myactivity.AddresschangeActivity;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.DrawableUtil;
import app.util2.StringUtil;
import app.widget.ToastUtil;

public class OrderConfirmDoer extends BaseDoer {

    /**
     * Fetched in init, and the coupon submit click uses it to hide the soft keyboard, so init must
     * run before that click.
     */
    public InputMethodManager inputMethodManager;

    public OrderConfirmView view;

    /**
     * The cached member from AppCache; bindAddress reads it again on each call.
     */
    private LoginBackVo loginInfo;

    /**
     * Set to true by submitCoupon once a code is passed on; nothing in this class resets it.
     */
    public boolean couponSubmitted;
    public boolean hasCoupon;

    public OrderConfirmDoer(OrderConfirmView view) {
        super(view);
        this.view =  view;
        hasCoupon = false;
        couponSubmitted = false;
    }

    @Override
    public void init() {
        // The coupon clear icon and panel start hidden, and the watcher hides them again when the
        // input is emptied.
        view.getCouponClearIcon().setVisibility(View.GONE);
        view.getCouponPanel().setVisibility(View.GONE);

        loginInfo = AppCache.getMember();
        inputMethodManager = (InputMethodManager)jjBaseContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        // 配送状态为"0"时不显示地址
        if (view.getSelectedPackage() != null
                && view.getSelectedPackage().getPackage_delivery_status() != null
                && view.getSelectedPackage().getPackage_delivery_status().equals("0")){
            // Both address layouts go GONE, so neither an address nor the add-address entry
            // appears; any other or missing status goes to bindAddress.
            view.getAddressLayout().setVisibility(View.GONE);
            view.getAddChangeLayout().setVisibility(View.GONE);
        }else {
            bindAddress();
        }

        if (view.getPriceType().equals("2")) { //价格类型"2"为免费
            view.getPriceLayout().setVisibility(View.GONE);
        } else {
            view.getPriceLayout().setVisibility(View.VISIBLE);
        }

        view.getCourseNameView().setText(view.getCourseName());
        // Requires a selected package at this point, unlike the delivery check above.
        view.getPackageTypeView().setText("选择类型: " + view.getSelectedPackage().getPackage_name());
        DrawableUtil.displayMemoryCached(view.getProductImage(), view.getImageUrl());
        // bindPrice runs after the price layout's visibility is set and fills its texts in both
        // cases.
        bindPrice();

        view.getAddressLayout().setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // The address row and the add-address row both open the same address screen, with
                // the sync extra set to 1.
                Intent intent = new Intent(contextForAddressIntent(OrderConfirmDoer.this), AddresschangeActivity.class);
                intent.putExtra("INTENT_TYPE_ADDRCHANGEWITHSYNC", 1);
                contextForAddressStart(OrderConfirmDoer.this).startActivity(intent);
            }
        });

        view.getAddChangeLayout().setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(contextForChangeIntent(OrderConfirmDoer.this), AddresschangeActivity.class);
                intent.putExtra("INTENT_TYPE_ADDRCHANGEWITHSYNC", 1);
                contextForChangeStart(OrderConfirmDoer.this).startActivity(intent);
            }
        });
    }

    // 逻辑方法
    public void bindAddress(){
        // A picked address wins over the member's saved one, even when the member has complete
        // delivery data.
        if (CourseordersureActivity.courseAddress != null){ //picked address
            view.getAddressLayout().setVisibility(View.VISIBLE);
            view.getAddChangeLayout().setVisibility(View.GONE);

            // shortenName also stores the full name on the view before it truncates.
            view.getReceiverNameView().setText(shortenName(CourseordersureActivity.courseAddress.getName()));
            view.getPhoneView().setText(CourseordersureActivity.courseAddress.getPhone());
            view.getAddressView().setText(CourseordersureActivity.courseAddress.getArea_info() + CourseordersureActivity.courseAddress.getAddress());
        }else { // default address
            loginInfo = AppCache.getMember();
            // Falls back to the member only if the name, phone and area are all non-empty and the
            // phone passes isMobileNumber.
            if (loginInfo != null
                    && !StringUtil.isStringEmpty(loginInfo.getDelivery_name())
                    && !StringUtil.isStringEmpty(loginInfo.getDelivery_phone())
                    && !StringUtil.isStringEmpty(loginInfo.getCode_area())
                    && StringUtil.isMobileNumber(loginInfo.getDelivery_phone())){

                view.getAddressLayout().setVisibility(View.VISIBLE);
                view.getAddChangeLayout().setVisibility(View.GONE);

                view.getReceiverNameView().setText(shortenName(loginInfo.getDelivery_name()));
                view.getPhoneView().setText(loginInfo.getDelivery_phone());
                view.getAddressView().setText(loginInfo.getCode_area() + loginInfo.getCustomer_address());
            }else {
                // Without usable data the add-address row is shown instead, so exactly one of the
                // two layouts is visible after every bindAddress.
                view.getAddressLayout().setVisibility(View.GONE);
                view.getAddChangeLayout().setVisibility(View.VISIBLE);
            }
        }
    }

    public void bindPrice(){
        // Free packages show 免费 for both the price and the pay amount and hide the list price; the
        // discount text is left as it was.
        if (view.getPriceType().equals("2")) { //价格类型"2"为免费
            view.getPriceView().setText("免费");
            view.getListPriceView().setVisibility(View.GONE);
            view.getPayAmountView().setText("免费");
        }else {
            // The raw cent value goes to the view before any division.
            view.setPackagePrice(Integer.valueOf(view.getSelectedPackage().getPackage_price()));
            // For example, price 1990 becomes 19.9 before roundTo2 and shows as ￥ 19.9元, and a
            // list price of 2990 shows as ￥ 29.9.
            double doublePrice =  Integer.valueOf(view.getSelectedPackage().getPackage_price());
            doublePrice = StatisHelper.roundTo2(doublePrice/100);
            view.getPriceView().setText("￥" + " " + doublePrice + "元");
            view.getListPriceView().setVisibility(View.VISIBLE);
            double listPrice = Integer.valueOf(view.getSelectedPackage().getPackage_listprice());
            listPrice = StatisHelper.roundTo2(listPrice/100);
            view.getListPriceView().setText("￥ " + listPrice);
            view.getPayAmountView().setText("￥ " + doublePrice);
            // Compares the raw strings, so only identical text counts as no discount; otherwise
            // the difference in cents is shown, e.g. 2990 minus 1990 gives 1000, which shows as
            // 10.0元.
            if (view.getSelectedPackage().getPackage_listprice().equals(view.getSelectedPackage().getPackage_price())){
                view.getDiscountView().setText("暂无优惠");
            } else {
                double discountPrice = Integer.valueOf(view.getSelectedPackage().getPackage_listprice()) - Integer.valueOf(view.getSelectedPackage().getPackage_price());
                discountPrice = StatisHelper.roundTo2(discountPrice/100);
                view.getDiscountView().setText("书香阁已经折扣" + discountPrice + "元");
            }
        }
    }

    /**
     * An empty name clears the stored receiver name; otherwise the full name is stored and the
     * displayed form is cut when it is longer than 9 characters.
     */
    private String shortenName(String name){
        if (StringUtil.isStringEmpty(name)){
            view.setReceiverName("");
            return "";
        } else {
            view.setReceiverName(name);
            // A 10-character name shows its first 7 characters plus ..., 10 characters in all; a
            // 9-character name is kept whole.
            if (name.length() > 9) {
                return name.substring(0, 7) + "...";
            } else {
                return name;
            }
        }
    }

    /**
     * Trims the input; a non-empty code sets couponSubmitted, goes to applyCoupon and returns
     * false, while a blank field returns true and changes nothing.
     */
    public boolean submitCoupon(){
        String coupon = view.getCouponInput().getText().toString().trim();
        if(StringUtil.isStringNotEmpty(coupon)){
            couponSubmitted = true;
            view.applyCoupon(coupon);
            return false;
        }
        return true;
    }

    /**
     * Takes effect only once it is added to a text input; onTextChanged stores the text so that
     * afterTextChanged can test its length, relying on Android calling the two in that order.
     */
    public TextWatcher couponWatcher = new TextWatcher() {
        private CharSequence temp;
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            temp = charSequence;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Each change that leaves text in the input sets the submit button's visibility again
            // and replaces its click listener.
            if (temp.length() >= 1) {
                view.getCouponSubmitButton().setVisibility(View.INVISIBLE);
                view.getCouponSubmitButton().setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        // The keyboard is hidden only when there is a focused view with a window
                        // token; all three contexts are cast to Activity.
                        if (((Activity)contextForCouponClick(OrderConfirmDoer.this)).getCurrentFocus() != null) {
                            if (((Activity)contextForCouponInput(OrderConfirmDoer.this)).getCurrentFocus().getWindowToken() != null) {
                                inputMethodManager.hideSoftInputFromWindow(((Activity)contextForCouponWatch(OrderConfirmDoer.this)).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                        // Reads the input again at click time, so the code sent is the trimmed
                        // current text; blank text shows a toast instead.
                        String coupon = view.getCouponInput().getText().toString().trim();
                        if((coupon != null) && (!"".equals(coupon))) {
                            view.applyCoupon(coupon);
                        } else {
                            ToastUtil.show(contextForCouponToast(OrderConfirmDoer.this), "请输入优惠券~");
                        }
                    }
                });

            } else {
                // Empty input hides the submit button, the clear icon and the coupon panel
                // together.
                view.getCouponSubmitButton().setVisibility(View.GONE);
                view.getCouponClearIcon().setVisibility(View.GONE);
                view.getCouponPanel().setVisibility(View.GONE);
            }
        }
    };

    // contextFor
    public static Context contextForCouponToast(OrderConfirmDoer doer){
        // Every contextFor helper returns the same base context.
        return doer.jjBaseContext;
    }

    public static Context contextForAddressIntent(OrderConfirmDoer doer){
        return doer.jjBaseContext;
    }

    public static Context contextForAddressStart(OrderConfirmDoer doer){
        return doer.jjBaseContext;
    }

    public static Context contextForChangeIntent(OrderConfirmDoer doer){
        return doer.jjBaseContext;
    }

    public static Context contextForChangeStart(OrderConfirmDoer doer){
        return doer.jjBaseContext;
    }

    public static Context contextForCouponClick(OrderConfirmDoer doer){
        return doer.jjBaseContext;
    }

    public static Context contextForCouponInput(OrderConfirmDoer doer){
        return doer.jjBaseContext;
    }

    public static Context contextForCouponWatch(OrderConfirmDoer doer){
        return doer.jjBaseContext;
    }

}
