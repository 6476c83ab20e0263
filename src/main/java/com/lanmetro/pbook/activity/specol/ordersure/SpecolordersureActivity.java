/*
 * Runs the order confirmation screen for a specol item whose checkout only goes through when a
 * coupon brings the price to zero. The name, image, id, fee type and prices come in as Intent
 * extras and are handed to AddressOrderPresenter through the view getters, while the presenter
 * fills in the address and price widgets. A coupon result arrives either from PromocodeActivity
 * through its static promocodeModel, read in onResume, or from validateCoupon's POST to the coupon
 * endpoint. Both paths set payPrice, the price labels and appliedCouponCode. startSubmit
 * debounces, checks the delivery address, then builds an OrderAddressBean and passes it to
 * SpecolPayDoer.
 */
package com.lanmetro.pbook.activity.specol.ordersure;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.detail.SpecolPayDoer;

import app.dialog.DialogHelper;

import app.logging.Logger;

import app.net.callback.FileUploadCallback;

import app.stats.StatisHelper;

import app.util.AppCache;
import app.util.HttpRequestHelper;

import app.util2.StringUtil;

import app.listener.OnSingleClickListener;
import app.widget.ToastUtil;

import com.kongzue.dialog.util.BaseDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.procode.PromocodeActivity;
import com.lanmetro.pbook.activity.myactivity.AddresschangeActivity;
import com.lanmetro.pbook.bean.course.Localcourseaddress;
import com.lanmetro.pbook.bean.course.OrderAddressBean;
import com.lanmetro.pbook.bean.model.PromocodeModel;
import com.lanmetro.pbook.entity.LoginBackVo;

import order.AddressOrderPresenter;

import org.json.JSONObject;

/**
 * Acts as the view for two collaborators: AddressOrderPresenter reads widgets and order data
 * through the getters, and SpecolPayDoer receives the finished order.
 */
public class SpecolordersureActivity extends BaseActivity
        implements AddressOrderPresenter.AddressView, SpecolPayDoer.SpecolPayView {

    @ViewInject(R.id.name)
    public TextView nametext;

    @ViewInject(R.id.phone)
    public TextView phonetext;

    @ViewInject(R.id.coupondesc)
    public TextView couponDesc;

    @ViewInject(R.id.info_originalprice)
    public TextView priceori;

    @ViewInject(R.id.addr)
    public TextView addr;

    @ViewInject(R.id.lay_addr)
    public RelativeLayout addrLay;

    @ViewInject(value = R.id.lay_addr_no)
    public RelativeLayout addrLayNo;

    @ViewInject(value = R.id.img_pic)
    public ImageView imgpic;

    @ViewInject(value = R.id.couponimg)
    public ImageView couponimg;

    @ViewInject(value = R.id.info_name)
    public TextView coursename;

    @ViewInject(value = R.id.info_taocan)
    public TextView courseTaocan;

    @ViewInject(value = R.id.info_money)
    public TextView priceFive;

    @ViewInject(value = R.id.btn_sure)
    public TextView btn_sure;

    @ViewInject(value = R.id.couponsure)
    public TextView couponsure;

    @ViewInject(value = R.id.discountdesc)
    public TextView discountdesc;

    @ViewInject(value = R.id.couponlay)
    public RelativeLayout couponlay;

    @ViewInject(value = R.id.couponhit)
    public TextView couponhit;

    @ViewInject(value = R.id.trueprice)
    public TextView priceReal;

    @ViewInject(value = R.id.editinfo)
    public EditText editinfo;

    /**
     * Created in initView with this activity as its view, and used only at the end of
     * buildAndSubmitOrder.
     */
    public SpecolPayDoer payDoer;

    /**
     * Cached member read from AppCache in initView, and read again in canSubmitAddress and
     * buildAndSubmitOrder when no local address object is set.
     */
    private LoginBackVo loginVo;

    private String courseName;

    private String courseImage;

    private String courseId;

    private String feeType;

    private String zipCode;

    private String pendingNote;

    /**
     * Price to pay in fen, set as orderPrice minus the coupon discount and floored at zero. It is
     * divided by 100 for the yuan labels and passed as a string to PromocodeActivity.
     */
    private double payPrice;
    /**
     * Order price in fen, set by the presenter through setPriceFen. The coupon code compares
     * discounts against it.
     */
    private Integer orderPrice;

    /**
     * Both come straight from Intent extras and reach the presenter only through
     * getOriginalPriceFen and getDiscountPriceFen.
     */
    public String specolPrice;
    public String specolListPrice;

    /**
     * Filled by the presenter through setCouponCode, and read again in buildAndSubmitOrder.
     */
    public String couponCode = "";

    /**
     * Holds a code only after the server or PromocodeActivity accepted it. Every failure path
     * resets it to "", and it is sent as coupon_code_str only when it is non-empty.
     */
    public String appliedCouponCode = "";

    /**
     * Shared static, so a value set elsewhere is seen here. onDestroy clears it so a later order
     * screen does not reuse it.
     */
    public static Localcourseaddress localcourseaddressObj;

    public PromocodeModel promocodeModel;

    /**
     * True only when the "packageinfo" extra equals "1". It is what hasDefaultAddress returns, so
     * it decides whether the address block is shown and checked.
     */
    public Boolean packageinfo;

    public static final int SUCCESS_COLOR = Color.parseColor("#3dbc65");

    public AddressOrderPresenter presenter;

    /**
     * Debounce flag for startSubmit: cleared on each accepted submit and set back by the handler
     * message 1 about 300 ms later.
     */
    public boolean allow = true;

    // re-enables submitting once the debounce delay has passed
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        allow = true;
                    } catch (Exception e) {
                        Logger.e(e);
                    }
                    break;
            }
        }
    };

    @Override
    public void initView() {

        setContentView(R.layout.courseordersure_layout);

        ViewUtils.inject(this);
        payDoer = new SpecolPayDoer(this);

        loginVo = AppCache.getMember();

        // Both models are reset, including the static one in PromocodeActivity, so onResume does
        // not apply a coupon result left over from an earlier screen.
        promocodeModel = new PromocodeModel();
        PromocodeActivity.promocodeModel = new PromocodeModel();

        Intent intent = getIntent();
        String packageinfo2 = intent.getStringExtra("packageinfo");
        // A missing, empty or other extra value gives false; only the string "1" gives true.
        if (!StringUtil.isStringEmpty(packageinfo2)) {
            if (packageinfo2.equals("1")) {
                packageinfo = true;
            } else {
                packageinfo = false;
            }
        } else {
            packageinfo = false;
        }

        courseName = intent.getStringExtra("coursename");
        courseImage = intent.getStringExtra("imgpic");
        courseId = intent.getStringExtra("courseid");
        feeType = intent.getStringExtra("feetype");
        specolListPrice = intent.getStringExtra("specol_list_price");
        specolPrice = intent.getStringExtra("specol_price");

        // The extras are stored above first, so the getters the presenter receives already return
        // them when init runs.
        presenter = new AddressOrderPresenter(this);
        presenter.init();


        // Submission is allowed only when the total label reads "免费", which the coupon code sets
        // when the discount covers the whole order price. Any other or empty total shows the
        // invalid-coupon toast instead.
        btn_sure.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!StringUtil.isStringEmpty(priceReal.getText().toString())) {
                    if (priceReal.getText().toString().equals("免费")) {
                        startSubmit();
                    } else {
                        ToastUtil.show(SpecolordersureActivity.this, "优惠码不合法");
                    }
                } else {
                    ToastUtil.show(SpecolordersureActivity.this, "优惠码不合法");
                }
            }
        });

        initCouponInput();
    }

    /**
     * Turns the coupon EditText into a tap target that opens PromocodeActivity rather than a field
     * that takes typing.
     */
    private void initCouponInput() {
        // The presenter's watcher is attached before input is disabled below.
        editinfo.addTextChangedListener(presenter.couponWatcher);

        // Passes the course id, both prices and the current text so PromocodeActivity can
        // validate. Its answer comes back through the static promocodeModel when this screen
        // resumes.
        editinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SpecolordersureActivity.this, PromocodeActivity.class);
                intent.putExtra("courseid", courseId);
                intent.putExtra("payprice", String.valueOf(payPrice));
                intent.putExtra("orderprice", String.valueOf(orderPrice));
                intent.putExtra("editinfo", editinfo.getText().toString());
                intent.putExtra("issepcol", "issepcol");
                startActivity(intent);
            }
        });

        // Without focus, cursor and input type, a tap only fires the click listener and no
        // keyboard opens over the field.
        editinfo.setFocusable(false);
        editinfo.setCursorVisible(false);
        editinfo.clearFocus();
        // 关闭软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editinfo.getWindowToken(), 0);
        editinfo.setInputType(InputType.TYPE_NULL);
    }

    /**
     * Cancel in the invalid-coupon dialog: clears isCouponApplied so a later successful validation
     * does not submit on its own.
     */
    private boolean onWaitAgainClick(BaseDialog dialog, View v) {
        presenter.isCouponApplied = false;
        return false;
    }

    /**
     * Order anyway: clears the flag so the submit is not repeated by validateCoupon, then runs the
     * normal submit path without a coupon discount.
     */
    private boolean onOrderAnywayClick(BaseDialog dialog, View v) {
        presenter.isCouponApplied = false;
        startSubmit();
        return false;
    }


    /**
     * Called by the presenter with the code to check; the work and UI updates happen in
     * validateCoupon's callback.
     */
    @Override
    public void submitCoupon(String code) {
        validateCoupon(code);
    }

    @Override
    public void onHandleMessage(Message msg) {

    }

    @Override
    public Context onGetContext() {
        return this;
    }

    @Override
    public String getCourseId() {
        return courseImage;
    }

    @Override
    public TextView getNameText() {
        return nametext;
    }

    @Override
    public TextView getPhoneText() {
        return phonetext;
    }

    /**
     * Backed by the packageinfo extra, not by any address data.
     */
    @Override
    public Boolean hasDefaultAddress() {
        return packageinfo;
    }

    @Override
    public RelativeLayout getNoAddressLayout() {
        return addrLayNo;
    }

    @Override
    public RelativeLayout getAddressLayout() {
        return addrLay;
    }

    @Override
    public TextView getAddressText() {
        return addr;
    }

    @Override
    public ImageView getCourseImage() {
        return imgpic;
    }

    @Override
    public TextView getCourseNameText() {
        return coursename;
    }

    @Override
    public TextView getSelectTypeText() {
        return courseTaocan;
    }

    @Override
    public TextView getPriceText() {
        return priceFive;
    }

    @Override
    public TextView getDiscountHintText() {
        return discountdesc;
    }

    @Override
    public RelativeLayout getCouponLayout() {
        return couponlay;
    }

    @Override
    public ImageView getLeftIcon() {
        return couponimg;
    }

    @Override
    public TextView getCouponHintView() {
        return couponDesc;
    }

    @Override
    public EditText getCouponInput() {
        return editinfo;
    }

    @Override
    public TextView getCouponConfirmButton() {
        return couponsure;
    }

    @Override
    public TextView getTotalText() {
        return priceReal;
    }

    @Override
    public TextView getDiscountView() {
        return priceori;
    }

    @Override
    public void setCouponCode(String code) {
        this.couponCode = code;
    }

    @Override
    public String getSpecolId() {
        return courseId;
    }

    @Override
    public String getSpecolName() {
        return courseName;
    }

    @Override
    public String getOrderType() {
        return feeType;
    }

    /**
     * The presenter supplies the order price here. applyPromoModel and validateCoupon compare
     * discounts against it, so it must be set before a coupon result arrives.
     */
    @Override
    public void setPriceFen(Integer price) {
        this.orderPrice = price;
    }

    @Override
    public String getDiscountPriceFen() {
        return specolListPrice;
    }

    @Override
    public String getOriginalPriceFen() {
        return specolPrice;
    }

    @Override
    public String getCourseName() {
        return courseName;
    }

    /**
     * Clears the shared static address after the base teardown so it does not outlive this screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        localcourseaddressObj = null;
    }

    /**
     * Runs on first show and on every return from PromocodeActivity or AddresschangeActivity, so
     * the address and coupon state are refreshed each time.
     */
    @Override
    public void onResume() {

        super.onResume();

        // Either StatisHelper flag closes the screen. Execution still continues through the rest
        // of this method after finish is called.
        if (StatisHelper.syncing) {
            finish();
        }
        if (StatisHelper.uploading) {
            finish();
        }

        // When hasDefaultAddress is false, both the filled and the empty address layouts are
        // hidden. Otherwise the presenter decides which one to show.
        if (!hasDefaultAddress()) {
            addrLay.setVisibility(View.GONE);
            addrLayNo.setVisibility(View.GONE);
        } else {
            presenter.showAddress();
        }

        // isSendMsg marks that PromocodeActivity produced a result to apply.
        if (null != PromocodeActivity.promocodeModel && PromocodeActivity.promocodeModel.isSendMsg) {
            applyPromoModel();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Copies the static result into a fresh local model, then updates the UI by status: "2" is
     * accepted with a discount, "1" is invalid, "3" is a failed check, and anything else changes
     * nothing.
     */
    private void applyPromoModel() {

        this.promocodeModel = new PromocodeModel();
        PromocodeActivity.promocodeModel.copyToIt(this.promocodeModel);

        switch (promocodeModel.status) {
            case "3":
                appliedCouponCode = "";
                DialogHelper.showPrompt(this, getString(R.string.prompt), "优惠码校验失败");
                // status "3" also shows the invalid-coupon state below
            case "1":
                appliedCouponCode = "";
                couponimg.setVisibility(View.VISIBLE);
                couponDesc.setVisibility(View.VISIBLE);
                editinfo.setText(promocodeModel.codeInfo);
                couponDesc.setText("此优惠码无效");
                couponhit.setText("");
                presenter.updatePriceDisplay();
                break;
            case "2":

                editinfo.setText(promocodeModel.codeInfo);

                String couponDiscount = promocodeModel.discount;

                this.appliedCouponCode = promocodeModel.codeInfo;

                // A null discount leaves the labels unchanged, but the code is still recorded as
                // applied.
                if (couponDiscount != null) {

                    Integer discount = Integer.valueOf(couponDiscount.trim());

                    couponimg.setVisibility(View.VISIBLE);
                    couponDesc.setVisibility(View.VISIBLE);
                    couponDesc.setTextColor(SUCCESS_COLOR);

                    // Example: orderPrice 5000 and discount 1200 give payPrice 3800, shown as 38
                    // yuan with 12 yuan off. A discount of 5000 or more takes the else branch and
                    // shows "免费".
                    if (discount < this.orderPrice) {

                        couponhit.setVisibility(View.VISIBLE);

                        this.payPrice = this.orderPrice - discount;

                        couponDesc.setText("优惠码使用成功，已帮您优惠" + StatisHelper.roundTo2(((double) discount) / 100) + "元");
                        couponhit.setText("已优惠" + StatisHelper.roundTo2(((double) this.orderPrice - this.payPrice) / 100) + "元");
                        priceReal.setText("￥ " + StatisHelper.roundTo2(this.payPrice / 100));
                        priceFive.setText("￥ " + StatisHelper.roundTo2(this.payPrice / 100) + "元");
                    } else {

                        // The pay price is floored at zero, so the savings shown equal the whole
                        // order price rather than the larger discount.
                        this.payPrice = 0;

                        couponhit.setVisibility(View.VISIBLE);
                        couponimg.setVisibility(View.VISIBLE);
                        couponDesc.setVisibility(View.VISIBLE);

                        couponhit.setText("已优惠" + StatisHelper.roundTo2(((double) this.orderPrice - this.payPrice) / 100) + "元");
                        priceFive.setText("￥ " + StatisHelper.roundTo2(this.payPrice / 100) + "元");
                        couponDesc.setText("优惠码使用成功，已帮您优惠" + StatisHelper.roundTo2(((double) this.orderPrice - this.payPrice) / 100) + "元");
                        priceReal.setText("免费");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the member, app version, OS type, code and product id as a JSON POST, then updates the
     * coupon UI from the response. When the presenter's isCouponApplied flag is set, it also
     * continues to submit or asks the user.
     */
    private void validateCoupon(final String couponCode) {

        try {

            JSONObject param = new JSONObject();
            param.put("customer_phone", this.loginVo.getCustomer_phone());
            param.put("customer_id", this.loginVo.getCustomer_id());
            param.put("version", StatisHelper.getVersion());
            param.put("os_type", StatisHelper.platformType);
            param.put("coupon_code_str", couponCode);
            param.put("product_detail_id", this.courseId);
            param.put("is_encrypt", "0");

            String url = "/couponcode/isvalidforspecol.json";

            // Removes quotes around nested braces and all backslashes from the serialized JSON
            // before it is sent.
            String paramString = param.toString().replace("\"{", "{").
                    replace("}\"", "}").replace("\\", "").
                    replace("}\"", "}");

            // The callback is given a 10000 ms limit.
            HttpRequestHelper.sendPostJson(url, paramString,
                    new FileUploadCallback<Object>() {

                        // A transport failure drops any applied code, so the order cannot carry an
                        // unverified coupon.
                        @Override
                        public void onFailure(String err) {

                            hideLoading();
                            appliedCouponCode = "";

                            presenter.isAddressSet = true;
                            DialogHelper.showPrompt(SpecolordersureActivity.this, getString(R.string.prompt), "优惠码校验失败");
                        }

                        @Override
                        public void postFileResult(Object o, String req,
                                                   String extra) {

                            try {

                                // Set at the start of every callback outcome: failure, rejection,
                                // success and parse error.
                                presenter.isAddressSet = true;

                                // Any rlt_code other than "00" after trimming counts as a
                                // rejection: the server message is toasted and the presenter
                                // recomputes the price without a coupon.
                                if (!((JSONObject) o).getString("rlt_code").trim().equals("00")) {

                                    String errorMessage = ((JSONObject) o).getString("rlt_msg");

                                    ToastUtil.show(SpecolordersureActivity.this, errorMessage);
                                    appliedCouponCode = "";

                                    couponimg.setVisibility(View.VISIBLE);
                                    couponDesc.setVisibility(View.VISIBLE);
                                    couponDesc.setText("此优惠码无效");
                                    couponhit.setText("");
                                    presenter.updatePriceDisplay();

                                    // The dialog appears only when this check was started by a
                                    // submit attempt, so the user can choose whether to order
                                    // without the coupon.
                                    if (presenter.isCouponApplied) {
                                        showCouponInvalidDialog();
                                    }
                                    return;
                                }

                                // On success the discount is read as a string from rlt_data and
                                // parsed as whole fen below. A non-numeric value throws into the
                                // catch, which resets the coupon.
                                String couponDiscount =
                                        ((JSONObject) o).getJSONObject("rlt_data").getString("coupon_code_discount");
                                SpecolordersureActivity.this.appliedCouponCode = couponCode;

                                if (couponDiscount != null) {

                                    Integer discount = Integer.valueOf(couponDiscount.trim());

                                    couponimg.setVisibility(View.VISIBLE);
                                    couponDesc.setVisibility(View.VISIBLE);
                                    couponDesc.setTextColor(SUCCESS_COLOR);

                                    // Same pricing rule as applyPromoModel. Example: orderPrice
                                    // 2000 and discount 2000 are not less than each other, so
                                    // payPrice becomes 0 and the total reads "免费".
                                    if (discount < orderPrice) {

                                        couponhit.setVisibility(View.VISIBLE);
                                        payPrice = orderPrice - discount;

                                        couponDesc.setText("优惠码使用成功，已帮您优惠" + StatisHelper.roundTo2(((double) discount) / 100) + "元");
                                        couponhit.setText("已优惠" + StatisHelper.roundTo2(((double) orderPrice - payPrice) / 100) + "元");
                                        priceFive.setText("￥ " + StatisHelper.roundTo2(payPrice / 100) + "元");
                                        priceReal.setText("￥ " + StatisHelper.roundTo2(payPrice / 100));

                                    } else {

                                        payPrice = 0;

                                        couponhit.setVisibility(View.VISIBLE);
                                        couponimg.setVisibility(View.VISIBLE);
                                        couponDesc.setVisibility(View.VISIBLE);

                                        couponhit.setText("已优惠" + StatisHelper.roundTo2(((double) orderPrice - payPrice) / 100) + "元");
                                        priceFive.setText("￥ " + StatisHelper.roundTo2(payPrice / 100) + "元");
                                        couponDesc.setText("优惠码使用成功，已帮您优惠" + StatisHelper.roundTo2(((double) orderPrice - payPrice) / 100) + "元");
                                        priceReal.setText("免费");
                                    }
                                }

                                // A check triggered by a submit continues straight to startSubmit
                                // once the coupon is accepted. The flag is cleared first so it
                                // runs only once.
                                if (presenter.isCouponApplied) {
                                    presenter.isCouponApplied = false;
                                    startSubmit();
                                }

                            } catch (Exception e) {

                                // JSON or number-format errors in the response are treated like a
                                // failed check.
                                appliedCouponCode = "";

                                presenter.isAddressSet = true;
                                DialogHelper.showPrompt(SpecolordersureActivity.this, getString(R.string.prompt), "优惠码校验失败");
                            }
                        }
                    }, null, 10000);

        } catch (Exception e) {
            // Errors while building the request are only logged; the UI is left unchanged.
            Logger.e(e);
        }
    }

    /**
     * Asks whether to order despite an invalid coupon. The two buttons lead to onWaitAgainClick
     * and onOrderAnywayClick.
     */
    private void showCouponInvalidDialog() {

        DialogHelper.build(this).setMessage("无效优惠码,仍然订购么？")
                .setCancelButton("再等等", (dialog, v) -> onWaitAgainClick(dialog, v))
                .setOkButton("订购", (dialog, v) -> onOrderAnywayClick(dialog, v)).show();
    }

    /**
     * Returns true when no address is needed. Otherwise it needs a usable address, either from the
     * static local address object or, if that is null, from the cached member's delivery fields.
     */
    private boolean canSubmitAddress() {

        if (!hasDefaultAddress()) {
            return true;
        }

        Localcourseaddress localcourseaddress =
                SpecolordersureActivity.localcourseaddressObj;

        if (localcourseaddress == null) {

            // Re-reads the member from AppCache, so a profile changed on another screen is picked
            // up. A missing member blocks submission.
            loginVo = AppCache.getMember();

            if (null == loginVo) {
                return false;
            }

            String deliveryName = loginVo.getDelivery_name();
            String deliveryPhone = loginVo.getDelivery_phone();
            String codeArea = loginVo.getCode_area();

            if (StringUtil.isStringEmpty(deliveryName) ||
                    StringUtil.isStringEmpty(deliveryPhone) ||
                    StringUtil.isStringEmpty(codeArea)) {
                return false;
            }

            // Name, phone and area code must all be non-empty, and the phone must also pass
            // isMobileNumber.
            return StringUtil.isMobileNumber(deliveryPhone);

        } else {

            // For a local address only null fields are rejected here, not empty ones, and the
            // phone must still pass isMobileNumber.
            String deliveryName = localcourseaddress.getName();
            String deliveryAddress = localcourseaddress.getAddress();
            String deliveryPhone = localcourseaddress.getPhone();
            boolean flag = true;

            if (deliveryName == null || deliveryAddress == null ||
                    deliveryPhone == null) {
                flag = false;
            }

            if (flag) {
                return StringUtil.isMobileNumber(deliveryPhone);
            }
        }

        // Reached only when a local address field was null.
        return false;
    }

    /**
     * Entry point for every submit: the button, order-anyway and a successful coupon check
     * triggered by submit all call it.
     */
    private void startSubmit() {

        if (!allow) {
            Logger.warn("检测到重复点击了");
            return;
        }

        allow = false;
        // Message 1 re-enables submitting after 300 ms, so a second call within that window is
        // logged and dropped.
        handler.sendEmptyMessageDelayed(1, 300);

        // An unusable address opens AddresschangeActivity with flags asking it to show the missing
        // info. Returning to this screen runs onResume, but the order is not resent automatically.
        if (!canSubmitAddress()) {

            Intent intent = new Intent(this, AddresschangeActivity.class);
            intent.putExtra("INTENT_TYPE_ADDRCHANGEWITHSYNC", 1);
            intent.putExtra("SHOW_ADDMISSINFO", "SHOW_ADDMISSINFO");
            startActivity(intent);

        } else {
            buildAndSubmitOrder();
        }

    }

    /**
     * Fills the delivery fields from the screen, the static address or the cached member, checks
     * the required ones when an address applies, and hands the bean to payDoer. Any exception is
     * logged and nothing is submitted.
     */
    private void buildAndSubmitOrder() {

        try {

            OrderAddressBean orderaddrObj = new OrderAddressBean();

            // An empty phone label falls back to the member's account phone.
            String deliveryPhone = phonetext.getText().toString();

            if (!StringUtil.isStringNotEmpty(deliveryPhone)) {
                deliveryPhone = loginVo.getCustomer_phone();
            } else {
                deliveryPhone = phonetext.getText().toString();
            }

            String deliveryName = this.couponCode;

            if (!StringUtil.isStringNotEmpty(this.couponCode)) {
                deliveryName = loginVo.getCustomer_name();
            }

            String deliveryAddress = null;

            // The local address object wins over the member's stored address.
            if (SpecolordersureActivity.localcourseaddressObj != null) {
                deliveryAddress = SpecolordersureActivity.localcourseaddressObj.getAddress();
            } else {
                deliveryAddress = loginVo.getCustomer_address();
            }

            // An empty zip code falls back to the member's zip code.
            String deliveryZipcode = this.zipCode;

            if (!StringUtil.isStringNotEmpty(this.zipCode)) {
                deliveryZipcode = loginVo.getCustomer_zipcode();
            }

            // Delivery fields are checked and copied into the bean only when hasDefaultAddress is
            // true. Otherwise the bean goes out without them.
            if (hasDefaultAddress()) {

                if (StringUtil.isStringEmpty(deliveryPhone)) {
                    showToast("亲，请填写手机号");
                    return;
                }
                if (StringUtil.isStringEmpty(deliveryName)) {
                    showToast("亲，请填写邮寄姓名");
                    return;
                }
                if (StringUtil.isStringEmpty(deliveryAddress)) {
                    showToast("亲，请填写邮寄地址");
                    return;
                }

                orderaddrObj.delivery_address = deliveryAddress;
                orderaddrObj.delivery_name = deliveryName;
                orderaddrObj.delivery_phone = deliveryPhone;
                orderaddrObj.delivery_post = deliveryZipcode;

                Localcourseaddress localcourseaddress = SpecolordersureActivity.localcourseaddressObj;

                // Region codes come from the local address only when its province code is present.
                // Otherwise they come from a fresh read of the cached member.
                if (localcourseaddress != null &&
                        StringUtil.isStringNotEmpty(localcourseaddress.getProvince_code())) {

                    orderaddrObj.province_code = SpecolordersureActivity.localcourseaddressObj.getProvince_code();
                    orderaddrObj.city_code = SpecolordersureActivity.localcourseaddressObj.getCity_code();
                    orderaddrObj.district_code = SpecolordersureActivity.localcourseaddressObj.getDistrict_code();
                } else {

                    loginVo = AppCache.getMember();

                    orderaddrObj.province_code = loginVo.getProvince_code();
                    orderaddrObj.city_code = loginVo.getCity_code();
                    orderaddrObj.district_code = loginVo.getDistrict_code();
                }
            }


            // A coupon is attached only when validation or PromocodeActivity accepted it.
            if (!StringUtil.isStringEmpty(this.appliedCouponCode)) {
                orderaddrObj.coupon_code_str = this.appliedCouponCode;
            }

            // SpecolPayDoer takes over from here; this activity does not track the result.
            payDoer.submitDeliveryOrder(orderaddrObj);

        } catch (Exception e) {
            Logger.e(e);
        }
    }

}
