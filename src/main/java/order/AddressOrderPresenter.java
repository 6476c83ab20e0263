/*
 * Drives the order confirmation screen for a course. init() fills the address, course and price
 * sections of an AddressView and wires click handlers, while showAddress(), updatePriceDisplay()
 * and the coupon text watcher refresh parts of it later. The address comes from
 * CourseordersureActivity's static courseAddress when set, otherwise from the cached member's
 * delivery details. Prices arrive from the view as fen strings and are shown in yuan. init() must
 * run before the coupon confirm button is clicked, because it obtains the InputMethodManager that
 * the click handler uses.
 */
package order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmetro.pbook.activity.courseactivity.CourseordersureActivity;
import com.lanmetro.pbook.activity.myactivity.AddresschangeActivity;
import com.lanmetro.pbook.controller.util.BaseDoer;
import com.lanmetro.pbook.controller.util.IBaseListener;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.util.AppCache;
import app.util.DrawableUtil;

import app.util2.StringUtil;

import app.stats.StatisHelper;

import app.widget.ToastUtil;

public class AddressOrderPresenter extends BaseDoer {
    private LoginBackVo loginVo;
    public AddressView view;
    /**
     * Null until init() assigns it; the coupon confirm click handler calls it without a null
     * check.
     */
    public InputMethodManager inputMethodManager;
    public boolean isAddressSet = false;
    /**
     * Set true only by applyCouponInput when a prefilled coupon is submitted.
     */
    public boolean isCouponApplied = false;

    public AddressOrderPresenter(AddressOrderPresenter.AddressView view) {
        super(view);
        this.view = view;
        isAddressSet = false;
        isCouponApplied = false;
    }

    /**
     * Passes the full name to setCouponCode and returns a display label. Input that StringUtil
     * treats as empty yields "" and clears the code. Names longer than 9 characters keep their
     * first 7 plus an ellipsis, so a 12-character name becomes a 10-character label.
     */
    private String displayName(String name) {
        if (StringUtil.isStringEmpty(name)) {
            view.setCouponCode("");
            return "";
        }
        view.setCouponCode(name);
        if (name.length() > 9) {
            return name.substring(0, 7) + "...";
        }
        return name;
    }

    /**
     * 判断有没有提前填写好优惠券，有的话直接提交
     * @return 没有填写优惠券时返回 true
     */
    public boolean applyCouponInput () {
        // Trims before checking, so input made only of spaces counts as empty and nothing is
        // submitted.
        String couponInput = view.getCouponInput().getText().toString().trim();
        if (StringUtil.isStringNotEmpty(couponInput)) {
            isCouponApplied = true;
            view.submitCoupon(couponInput);
            return false;
        }
        return true;
    }

    public void showAddress() {
        // The static course address takes precedence; member delivery details are read only when
        // it is null.
        if (CourseordersureActivity.courseAddress != null) {
            view.getAddressLayout().setVisibility(View.VISIBLE);
            view.getNoAddressLayout().setVisibility(View.GONE);
            view.getNameText().setText(displayName(CourseordersureActivity.courseAddress.getName()));
            view.getPhoneText().setText(CourseordersureActivity.courseAddress.getPhone());
            view.getAddressText().setText(CourseordersureActivity.courseAddress.getArea_info() + CourseordersureActivity.courseAddress.getAddress());
        } else {
            loginVo = AppCache.getMember();
            // Shows the member address only when the member exists, the name, phone and area code
            // are non-empty, and the phone passes the mobile-number check. If any of these fails,
            // the no-address layout is shown instead.
            if (!(loginVo == null || StringUtil.isStringEmpty(loginVo.getDelivery_name())
                    || StringUtil.isStringEmpty(loginVo.getDelivery_phone())
                    || StringUtil.isStringEmpty(loginVo.getCode_area())
                    || !StringUtil.isMobileNumber(loginVo.getDelivery_phone()))) {
                view.getAddressLayout().setVisibility(View.VISIBLE);
                view.getNoAddressLayout().setVisibility(View.GONE);
                view.getNameText().setText(displayName(loginVo.getDelivery_name()));
                view.getPhoneText().setText(loginVo.getDelivery_phone());
                view.getAddressText().setText(loginVo.getCode_area() + loginVo.getCustomer_address());
            } else {
                view.getAddressLayout().setVisibility(View.GONE);
                view.getNoAddressLayout().setVisibility(View.VISIBLE);
            }
        }
    }

    public TextWatcher couponWatcher = new TextWatcher() {
        private CharSequence lastText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            lastText = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty text takes this branch, and each edit re-registers the confirm click
            // listener, replacing the previous one.
            if (lastText.length() >= 1) {


                view.getCouponConfirmButton().setVisibility(View.INVISIBLE);

                view.getCouponConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides the keyboard only when a focused view with a window token exists,
                        // since hideSoftInputFromWindow needs that token; the casts also require
                        // jjBaseContext to be an Activity.
                        if ((((Activity) jjBaseContext).getCurrentFocus() != null
                            && ((Activity) jjBaseContext).getCurrentFocus().getWindowToken() != null)) {
                            inputMethodManager.hideSoftInputFromWindow(((Activity) jjBaseContext).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        String discount_number = view.getCouponInput().getText().toString().trim();

                        if (discount_number != null && !"".equals(discount_number)) {
                            view.submitCoupon(discount_number);
                        } else {
                            ToastUtil.show(jjBaseContext, "请输入优惠券~");
                        }
                    }
                });


            } else {
                // Clearing the field hides the confirm button, the left icon and the coupon hint
                // together.
                view.getCouponConfirmButton().setVisibility(View.GONE);
                view.getLeftIcon().setVisibility(View.GONE);
                view.getCouponHintView().setVisibility(View.GONE);
            }
        }
    };


    /**
     * 根据现有课程类型（免费/付费）显示正确的价格标签和优惠信息
     */
    public void updatePriceDisplay() {
        // Order type "2" marks a free course. Any other value is priced as paid, and a null type
        // throws NullPointerException.
        if (view.getOrderType().equals("2")) {// 免费课程
            view.getPriceText().setText("免费");
            view.getDiscountView().setVisibility(View.GONE);
            view.getTotalText().setText("免费");
        } else {// 付费课程
            // Integer.valueOf throws NumberFormatException if a fen string is not a whole number,
            // so the view must supply numeric prices.
            view.setPriceFen(Integer.valueOf(view.getOriginalPriceFen()));
            // Fen are divided by 100 as a double before roundTo2, so an original price of "1999"
            // becomes 19.99 before rounding.
            double originalPriceYuan = StatisHelper.roundTo2((Integer.valueOf(view.getOriginalPriceFen()) * 1.0) / 100);//按实际价格显示
            view.getPriceText().setText("￥ " + originalPriceYuan + "元");
            view.getDiscountView().setVisibility(View.VISIBLE);
            view.getDiscountView().setText("￥ " + StatisHelper.roundTo2((Integer.valueOf(view.getDiscountPriceFen()) * 1.0) / 100));
            // The total shows the original price, not the discounted one.
            view.getTotalText().setText("￥ " + originalPriceYuan);
            // String equality of the two fen values decides whether the no-discount hint appears.
            if (view.getDiscountPriceFen().equals(view.getOriginalPriceFen())){
                view.getDiscountHintText().setText("暂无优惠");
            }else {
                // The figure is the discount price minus the original price, converted from fen to
                // yuan.
                view.getDiscountHintText().setText("Maple Learning已经折扣" + StatisHelper.roundTo2((Integer.valueOf(view.getDiscountPriceFen()) * 1.0 - Integer.valueOf(view.getOriginalPriceFen()) * 1.0) / 100) + "元");
            }
        }
    }

    @Override
    public void init() {
        view.getLeftIcon().setVisibility(View.GONE);
        view.getCouponHintView().setVisibility(View.GONE);
        loginVo = AppCache.getMember();
        inputMethodManager = (InputMethodManager) jjBaseContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (!view.hasDefaultAddress()) {
            view.getAddressLayout().setVisibility(View.GONE);
            view.getNoAddressLayout().setVisibility(View.GONE);

        } else {
            showAddress();
        }
        // Coupons apply only to paid courses, so the coupon section is hidden for type "2".
        if (view.getOrderType().equals("2")) {// 免费课程
            view.getCouponLayout().setVisibility(View.GONE);
        } else {// 付费课程
            view.getCouponLayout().setVisibility(View.VISIBLE);
        }
        view.getCourseNameText().setText(view.getCourseName());
        view.getSelectTypeText().setText("选择类型: 无");
        DrawableUtil.displayMemoryCached(view.getCourseImage(), view.getCourseId());
        updatePriceDisplay();
        // Both layouts open the same address editor with INTENT_TYPE_ADDRCHANGEWITHSYNC set to 1,
        // so either tap follows one path.
        view.getAddressLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(jjBaseContext, AddresschangeActivity.class);
                intent.putExtra("INTENT_TYPE_ADDRCHANGEWITHSYNC", 1);
                jjBaseContext.startActivity(intent);
            }
        });
        view.getNoAddressLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(jjBaseContext, AddresschangeActivity.class);
                intent.putExtra("INTENT_TYPE_ADDRCHANGEWITHSYNC", 1);
                jjBaseContext.startActivity(intent);
            }
        });
    }

    /**
     * Screen contract that the presenter reads widgets and order data from. The two price getters
     * return fen amounts as strings that must parse as integers, and submitCoupon receives trimmed
     * text.
     */
    public interface AddressView extends IBaseListener {
        // 地址部分
        Boolean hasDefaultAddress();

        RelativeLayout getAddressLayout();

        RelativeLayout getNoAddressLayout();

        TextView getNameText();

        TextView getPhoneText();

        TextView getAddressText();

        // 课程信息部分
        ImageView getCourseImage();

        TextView getCourseNameText();

        TextView getSelectTypeText();

        void setPriceFen(Integer value);

        String getCourseName();

        String getCourseId();

        String getOrderType(); // "2" 表示免费课程

        // 价格部分
        TextView getPriceText();

        TextView getDiscountView();

        TextView getDiscountHintText();

        TextView getTotalText();

        String getOriginalPriceFen();

        String getDiscountPriceFen();

        // 优惠券部分
        RelativeLayout getCouponLayout();

        EditText getCouponInput();

        TextView getCouponHintView();

        TextView getCouponConfirmButton();

        ImageView getLeftIcon();

        void setCouponCode(String s);

        void submitCoupon(String s);
    }

}
