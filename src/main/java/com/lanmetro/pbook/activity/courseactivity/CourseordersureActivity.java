/*
 * Runs the screen where a user confirms buying a course package. It reads the package, course
 * name, image, id and fee type from the launching intent and injects its views. It then exposes
 * that data and those views through getters to an OrderConfirmDoer presenter, and runs coupon
 * checks through applyCoupon. A coupon result comes either from the server check in validateCoupon
 * or from the static model PromocodeActivity holds, which onResume applies; both paths set
 * couponCode, the payable amount and the price labels. An order goes from submitOrder, with its
 * double-tap guard and address check, to sendOrder, which builds an OrderAddressBean and hands it
 * to CoursePaymentFlow.
 */
package com.lanmetro.pbook.activity.courseactivity;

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

import com.kongzue.dialog.util.BaseDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.procode.PromocodeActivity;
import com.lanmetro.pbook.activity.myactivity.AddresschangeActivity;
import com.lanmetro.pbook.bean.course.Courepackage;
import com.lanmetro.pbook.bean.course.Localcourseaddress;
import com.lanmetro.pbook.bean.course.OrderAddressBean;
import com.lanmetro.pbook.bean.model.PromocodeModel;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.dialog.DialogHelper;

import app.util.AppCache;
import app.util.HttpRequestHelper;

import app.util2.StringUtil;

import app.stats.StatisHelper;

import app.logging.Logger;

import app.listener.OnSingleClickListener;
import app.widget.ToastUtil;

import org.json.JSONObject;

import app.net.callback.FileUploadCallback;

import app.course.detail.CoursePaymentFlow;
import app.course.detail.OrderConfirmDoer;
import app.course.detail.OrderConfirmView;
import app.course.detail.CourseTextSource;

/**
 * 购买课包确认的界面
 *
 */
public class CourseordersureActivity extends BaseActivity implements OrderConfirmView, CourseTextSource {

    /**
     * Coupon views injected by ViewUtils.inject in initLayout; they are null until then, as are
     * all injected views below.
     */
    @ViewInject(R.id.couponsure)
    public TextView couponSure;
    @ViewInject(R.id.discountdesc)
    public TextView discountDesc;

    @ViewInject(R.id.couponlay)
    public RelativeLayout couponLayout;

    /**
     * Package from the "packageinfo" extra; a delivery status of "0" means nothing is mailed,
     * which passes the address check, skips the address fields in sendOrder and hides the address
     * layouts in onResume.
     */
    public Courepackage coursePackage;
    private String courseName;
    private String imagePath;
    private String courseId;
    /**
     * List price in hundredths of a yuan, since every display divides by 100.0 before appending 元;
     * set through setPackagePrice and compared against by both coupon paths, so it must be set
     * before a coupon result arrives.
     */
    private Integer orderPrice;
    private String feeType;

    private String remarks;

    /**
     * Green applied to couponDesc when a coupon succeeds.
     */
    public static final int themeColor = Color.parseColor("#3dbc65");

    /**
     * Holds the amount left to pay after a coupon, in the same units as orderPrice: a 3000 coupon
     * on a 10000 price stores 7000, and a coupon at or above the price stores 0.
     */
    private double discountAmount;
    /**
     * Created in initLayout; its couponSubmitted flag marks an order waiting on a coupon check,
     * and hasCoupon is set once a server check replies or fails.
     */
    public OrderConfirmDoer presenter;


    /**
     * Getters for OrderConfirmView and CourseTextSource return the intent data and injected views;
     * the view getters return null until initLayout has run the injection.
     */
    @Override
    public String getImageUrl() {
        return imagePath;
    }

    @Override
    public String getCourseName() {
        return courseName;
    }

    @Override
    public String getPriceType() {
        return feeType;
    }

    /**
     * The footer text is the package id, so coursePackage must be non-null when this is called.
     */
    @Override
    public String getFooterText() {
        return coursePackage.getPackage_id();
    }

    @Override
    public ImageView getProductImage() {
        return imgPic;
    }

    @Override
    public TextView getCouponSubmitButton() {
        return couponSure;
    }

    @Override
    public String getSpecolId() {
        return courseId;
    }

    @Override
    public TextView getDiscountView() {
        return discountDesc;
    }

    @ViewInject(R.id.trueprice)
    public TextView truePrice;
    @ViewInject(R.id.editinfo)
    public EditText editInfo;

    @Override
    public TextView getCouponPanel() {
        return couponDesc;
    }

    @Override
    public String getSpecolName() {
        return null;
    }

    @Override
    public TextView getPriceView() {
        return infoMoney;
    }

    @Override
    public EditText getCouponInput() {
        return editInfo;
    }

    @Override
    public RelativeLayout getPriceLayout() {
        return couponLayout;
    }

    /**
     * The price stored here becomes the base for the coupon arithmetic in applyPromocode and
     * validateCoupon.
     */
    @Override
    public void setPackagePrice(Integer pricef) {
        orderPrice = pricef;
    }

    private String zipCode;
    private LoginBackVo loginInfo;
    @Override
    public Courepackage getSelectedPackage() {
        return coursePackage;
    }
    /**
     * Chosen order address, held statically so it outlives this instance; when null, the member
     * profile from AppCache supplies the address instead. onDestroy clears it.
     */
    public static Localcourseaddress courseAddress;

    /**
     * The "订购" choice clears the pending-coupon flag and submits; when reached from
     * validateCoupon's failure branch, couponCode is already empty, so the order goes out without
     * a coupon.
     */
    private boolean onOrderDialogClick(BaseDialog dialog, View view) {
        presenter.couponSubmitted = false;
        submitOrder();
        return false;
    }
    /**
     * The "再等等" choice only clears the pending flag, leaving the user on this screen to pick
     * another code.
     */
    private boolean onRetryDialogClick(BaseDialog dialog, View view) {
        presenter.couponSubmitted = false;
        return false;
    }
    private void showInvalidCouponDialog() {
        DialogHelper.build(this)
                .setMessage("无效优惠码,仍然订购么？")
                .setCancelButton("再等等", (dialog, view) -> onRetryDialogClick(dialog, view))
                .setOkButton("订购", (dialog, view) -> onOrderDialogClick(dialog, view))
                .show();
    }

    /**
     * Decides whether sendOrder may run without first visiting the address screen. A package with
     * delivery status "0" passes. Otherwise a courseAddress needs non-null name, address and
     * phone, with the phone passing isMobileNumber. Without one, the member profile is re-read
     * from AppCache and needs a non-empty delivery name, delivery phone and area code, plus a
     * mobile-format phone.
     */
    private boolean isAddressValid() {
        if (coursePackage != null && coursePackage.getPackage_delivery_status () != null && coursePackage.getPackage_delivery_status().equals("0")) {
            return true;
        } else {
            if (courseAddress == null ) {
                loginInfo = AppCache.getMember();
                if (loginInfo != null
                        && !StringUtil.isStringEmpty(loginInfo.getDelivery_name())
                        && !StringUtil.isStringEmpty(loginInfo.getDelivery_phone()) && !StringUtil.isStringEmpty(loginInfo.getCode_area())
                        && StringUtil.isMobileNumber(loginInfo.getDelivery_phone())) {
                    return true;
                } else {
                    return false;
                }
            } else {
                if (courseAddress.getName() != null && courseAddress.getAddress() != null && courseAddress.getPhone() != null
                        && StringUtil.isMobileNumber(courseAddress.getPhone())) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }
    /**
     * Static wrappers that take the activity as a parameter; the anonymous callbacks and listeners
     * below call them to reach its members.
     */
    public static void submitOrderAction(CourseordersureActivity self) {
        self.submitOrder();
    }
    public static Integer getOrderPrice(CourseordersureActivity self) {
        return self.orderPrice;
    }
    public static double getDiscountAmount(CourseordersureActivity self) {
        return self.discountAmount;
    }
    public static double setDiscountAmount(CourseordersureActivity self, double discountAmount) {
        return self.discountAmount = discountAmount;
    }

    public static void showCouponDialog(CourseordersureActivity self) {
        self.showInvalidCouponDialog();
    }
    public static String getCourseId(CourseordersureActivity self) {
        return self.courseId;
    }
    public PromocodeModel promocodeModel;
    public CoursePaymentFlow orderSubmitter;

    /**
     * Applies the result PromocodeActivity left in its static model, copied first into this
     * screen's own promocodeModel. Status "1" marks the code invalid, clears couponCode and lets
     * presenter.bindPrice restore the price. Status "2" carries the code and a discount, applied
     * with the same arithmetic as validateCoupon. Any other status changes nothing.
     */
    private void applyPromocode () {
        promocodeModel = new PromocodeModel();
        PromocodeActivity.promocodeModel.copyToIt(promocodeModel);
        switch (promocodeModel.status) {
            case "3":
                couponCode = "";
                DialogHelper.showPrompt(CourseordersureActivity.this, getString(R.string.prompt), "优惠码校验失败");
                // 校验失败时同样按无效优惠码处理
            case "1":
                couponCode = "";
                couponImg.setVisibility(View.VISIBLE);
                couponDesc.setVisibility(View.VISIBLE);
                // setText fires presenter.couponWatcher, attached in initCouponInput, even though
                // the field cannot be typed into.
                editInfo.setText(promocodeModel.codeInfo);
                couponDesc.setText("此优惠码无效");
                couponHit.setText("");
                presenter.bindPrice();
                break;
            case "2":
                editInfo.setText(promocodeModel.codeInfo);
                String TempDis = promocodeModel.discount;
                couponCode = promocodeModel.codeInfo;
                if (TempDis != null) {
                    Integer Pricef = Integer.valueOf(TempDis.trim());
                    couponImg.setVisibility(View.VISIBLE);
                    couponDesc.setVisibility(View.VISIBLE);
                    couponDesc.setTextColor(themeColor);
                    // Example: orderPrice 10000 and a discount of 3000 give discountAmount 7000,
                    // so couponHit shows 30 yuan saved while infoMoney and truePrice show 70,
                    // formatted by roundTo2.
                    if (Pricef < orderPrice) {//说明课包有优惠
                        couponHit.setVisibility(View.VISIBLE);
                        discountAmount = orderPrice-Pricef;
                        couponDesc.setText("优惠码使用成功，已帮您优惠"+StatisHelper.roundTo2(Pricef/100.0)+"元");
                        couponHit.setText("已优惠"+StatisHelper.roundTo2((orderPrice - discountAmount) / 100.0) +"元");
                        infoMoney.setText("￥ "+StatisHelper.roundTo2(discountAmount/100.0)+"元");
                        truePrice.setText("￥ "+StatisHelper.roundTo2(discountAmount/100.0));
                    } else {//优惠码抵扣全部金额
                        discountAmount = 0;
                        couponHit.setVisibility(View.VISIBLE);
                        couponImg.setVisibility(View.VISIBLE);
                        couponDesc.setVisibility(View.VISIBLE);
                        couponHit.setText("已优惠"+StatisHelper.roundTo2((orderPrice - discountAmount) / 100.0) +"元");
                        infoMoney.setText("￥ "+StatisHelper.roundTo2(discountAmount/100.0)+"元");
                        couponDesc.setText("优惠码使用成功，已帮您优惠"+StatisHelper.roundTo2((orderPrice - discountAmount) / 100.0)+"元");
                        truePrice.setText("免费");
                    }
                }
                break;
        }

    }

    /**
     * Code accepted by the latest check; sendOrder attaches it only when non-empty. Each invalid,
     * error and failure path here resets it to empty, so a rejected code is not sent.
     */
    public String couponCode = "";
    /**
     * 验证优惠码
     */
    private void validateCoupon(String coupon) {
        // Asks the server whether the code applies to courseId for the logged-in customer.
        // loginInfo must be non-null here; otherwise the exception is caught and logged, and no
        // request is sent.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("customer_phone", loginInfo.getCustomer_phone());
            jsonObject.put("customer_id", loginInfo.getCustomer_id());
            jsonObject.put("version", StatisHelper.getVersion());
            jsonObject.put("os_type", StatisHelper.platformType);
            jsonObject.put("coupon_code_str", coupon);
            jsonObject.put("product_detail_id", courseId);
            jsonObject.put("is_encrypt", "0");
            FileUploadCallback<Object> callbackp = new FileUploadCallback<Object>() {

                @Override
                public void postFileResult(Object result, String fileName, String checkInfo) {
                    // Each reply, accepted or not, sets hasCoupon. rlt_code "00" means the code is
                    // accepted and rlt_data.coupon_code_discount holds its value; any other code
                    // shows rlt_msg as a toast and marks the code invalid.
                    try {
                        presenter.hasCoupon = true;
                        if (((JSONObject) result).getString("rlt_code").trim().equals("00")) {
                            JSONObject resultObj = ((JSONObject) result).getJSONObject("rlt_data");
                            String TempDis = resultObj.getString("coupon_code_discount");//优惠码优惠金额
                            couponCode = coupon;
                            if (TempDis != null) {
                                Integer Pricef = Integer.valueOf(TempDis.trim());
                                couponImg.setVisibility(View.VISIBLE);
                                couponDesc.setVisibility(View.VISIBLE);
                                couponDesc.setTextColor(themeColor);
                                // Same arithmetic as applyPromocode: discountAmount becomes the
                                // amount left to pay, and orderPrice minus it recovers the
                                // discount for the savings labels.
                                if (Pricef < orderPrice) {//说明课包有优惠
                                    couponHit.setVisibility(View.VISIBLE);
                                    discountAmount = orderPrice-Pricef;
                                    couponHit.setText("已优惠"+StatisHelper.roundTo2((orderPrice - discountAmount) / 100.0) +"元");
                                    infoMoney.setText("￥ "+StatisHelper.roundTo2(discountAmount/100.0)+"元");
                                    couponDesc.setText("优惠码使用成功，已帮您优惠"+StatisHelper.roundTo2((orderPrice - discountAmount) / 100.0)+"元");
                                    truePrice.setText("￥ "+StatisHelper.roundTo2(discountAmount/100.0));
                                } else {//优惠码抵扣全部金额
                                    discountAmount = 0;
                                    couponHit.setVisibility(View.VISIBLE);
                                    couponImg.setVisibility(View.VISIBLE);
                                    couponDesc.setVisibility(View.VISIBLE);
                                    couponHit.setText("已优惠"+StatisHelper.roundTo2((orderPrice - discountAmount) / 100.0) +"元");
                                    infoMoney.setText("￥ "+StatisHelper.roundTo2(discountAmount/100.0)+"元");
                                    couponDesc.setText("优惠码使用成功，已帮您优惠"+StatisHelper.roundTo2((orderPrice - discountAmount) / 100.0)+"元");
                                    truePrice.setText("免费");
                                }
                            }

                        } else {
                            String payment_info = ((JSONObject) result).getString("rlt_msg");

                            ToastUtil.showToast(CourseordersureActivity.this, payment_info);
                            couponCode = "";
                            couponImg.setVisibility(View.VISIBLE);
                            couponDesc.setVisibility(View.VISIBLE);
                            couponDesc.setText("此优惠码无效");
                            couponHit.setText("");
                            presenter.bindPrice();
                            // If the user already pressed order while the check ran, ask whether
                            // to order anyway instead of submitting without the coupon silently.
                            if (presenter.couponSubmitted) {
                                showCouponDialog(CourseordersureActivity.this);
                            }
                            return;
                        }
                        // A pending order resumes only after an accepted code, with the flag
                        // cleared first so a later check does not submit again.
                        if (presenter.couponSubmitted) {
                            presenter.couponSubmitted = false;
                            submitOrderAction(CourseordersureActivity.this);
                        }
                    } catch (Exception e) {
                        couponCode = "";
                        presenter.hasCoupon = true;
                        DialogHelper.showPrompt(CourseordersureActivity.this, getString(R.string.prompt), "优惠码校验失败");
                    }

                }

                @Override
                public void onFailure(String errorMsg) {
                    hideLoading();
                    couponCode = "";
                    presenter.hasCoupon = true;
                    DialogHelper.showPrompt(CourseordersureActivity.this, getString(R.string.prompt), "优惠码校验失败");
                }
            };
            // Removes quotes around brace-delimited values and every backslash, so a value that
            // was itself JSON text goes out as a nested object rather than an escaped string;
            // backslashes in ordinary values are stripped too.
            String contentString = jsonObject.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "")
                    .replace("}\"", "}");
            HttpRequestHelper.sendPostJson("/couponcode/isvalidforcourse.json",contentString, callbackp, null, 10000);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * Receiver name set through setReceiverName; sendOrder falls back to the member's customer
     * name when it is empty.
     */
    public String customerName = "";
    @ViewInject(R.id.name)
    public TextView nameText;
    @ViewInject(R.id.phone)
    public TextView phoneText;
    @ViewInject(R.id.coupondesc)
    public TextView couponDesc;
    @ViewInject(R.id.info_originalprice)
    public TextView originalPriceText;
    @ViewInject(R.id.addr)
    public TextView addrText;
    @ViewInject(R.id.lay_addr)
    public RelativeLayout layAddr;
    @ViewInject(R.id.lay_addr_no)
    public RelativeLayout layAddrNo;
    @ViewInject(R.id.img_pic)
    public ImageView imgPic;
    @ViewInject(R.id.couponimg)
    public ImageView couponImg;
    @ViewInject(R.id.info_name)
    public TextView infoName;
    @ViewInject(R.id.info_taocan)
    public TextView infoPackage;
    @ViewInject(R.id.info_money)
    public TextView infoMoney;
    @ViewInject(R.id.couponhit)
    public TextView couponHit;
    /**
     * 提交按钮
     */
    @ViewInject(R.id.btn_sure)
    public TextView btnSure;

    /**
     * Read from the "showlesson" extra and copied into each OrderAddressBean.
     */
    public String showLesson;
    /**
     * Double-tap guard: submitOrder clears it and mHandler sets it again 300 ms later, so a second
     * call inside that window is logged and ignored.
     */
    public boolean canSubmit = true;

    /**
     * Created in a field initializer on the main thread, so message 0x01 re-enables submission on
     * that thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x01:
                    try {
                        canSubmit = true;
                    } catch (Exception e) {
                        Logger.e(e);
                    }
                    break;
            }
        }
    };

    /**
     * 下单
     */
    private void submitOrder() {
        if (!canSubmit) {
            Logger.debug("检测到重复点击了");
            return;
        }
        canSubmit = false;
        mHandler.sendEmptyMessageDelayed(0x01, 300);
        // When the address check fails, AddresschangeActivity opens with its two extras and
        // nothing is submitted; the user has to submit again after returning.
        boolean isAble = isAddressValid();
        if (isAble) {
            sendOrder();
        } else {
            Intent intent = new Intent(CourseordersureActivity.this, AddresschangeActivity.class);
            intent.putExtra("INTENT_TYPE_ADDRCHANGEWITHSYNC", 1);
            intent.putExtra("SHOW_ADDMISSINFO", "SHOW_ADDMISSINFO");
            startActivity(intent);
        }

    }

    @Override
    public void onHandleMessage(Message msg) {

    }

    /**
     * Fills an OrderAddressBean and passes it to orderSubmitter. Each contact field prefers what
     * this screen holds (phone label, customerName, courseAddress, zipCode) and otherwise takes
     * the member profile value. Packages with delivery status "0" skip the address fields. Any
     * exception is logged and the order is dropped.
     */
    private void sendOrder() {
        try {
            OrderAddressBean mOrderAddressBean = new OrderAddressBean();
            mOrderAddressBean.showlesson = showLesson;
            String Phones = "";
            if (StringUtil.isStringNotEmpty(phoneText.getText().toString())) {
                Phones = phoneText.getText().toString();
            } else {
                Phones = loginInfo.getCustomer_phone();
            }

            String Name = "";
            if (StringUtil.isStringNotEmpty(customerName)) {
                Name = customerName;
            } else {
                Name = loginInfo.getCustomer_name();
            }

            String Address = "";
            if (courseAddress != null) {
                Address = courseAddress.getAddress();
            } else {
                Address = loginInfo.getCustomer_address();
            }

            String ZipCode = "";
            if (StringUtil.isStringNotEmpty(zipCode)) {
                ZipCode = zipCode;
            } else {
                ZipCode = loginInfo.getCustomer_zipcode();
            }

            if (coursePackage != null && coursePackage.getPackage_delivery_status () != null && coursePackage.getPackage_delivery_status().equals("0") ) {

            } else {
                // Phone, name and address are checked in that order, and the first empty one stops
                // the order with a toast; the zip code is not checked.
                if (StringUtil.isStringEmpty(Phones)) {// 手机号
                    showToastMessage("亲，请填写手机号");
                    return;
                }
                if (StringUtil.isStringEmpty(Name)) {// 收件人姓名
                    showToastMessage("亲，请填写邮寄姓名");
                    return;
                }
                if (StringUtil.isStringEmpty(Address)) {// 收件人详细地址
                    showToastMessage("亲，请填写邮寄地址");
                    return;
                }
                mOrderAddressBean.delivery_address = Address;
                mOrderAddressBean.delivery_name = Name;
                mOrderAddressBean.delivery_phone = Phones;
                mOrderAddressBean.delivery_post = ZipCode;
                // Region codes come from courseAddress only when it has a province code; otherwise
                // the member profile is re-read from AppCache for all three codes.
                if (courseAddress != null && StringUtil.isStringNotEmpty(courseAddress.getProvince_code())) {
                    mOrderAddressBean.province_code = courseAddress.getProvince_code();
                    mOrderAddressBean.city_code = courseAddress.getCity_code();
                    mOrderAddressBean.district_code = courseAddress.getDistrict_code();
                } else {
                    loginInfo = AppCache.getMember();
                    mOrderAddressBean.province_code = loginInfo.getProvince_code();
                    mOrderAddressBean.city_code = loginInfo.getCity_code();
                    mOrderAddressBean.district_code = loginInfo.getDistrict_code();
                }
            }

            if (!StringUtil.isStringEmpty(couponCode)) {
                mOrderAddressBean.coupon_code_str = couponCode;
            }
            orderSubmitter.submitOrder(mOrderAddressBean);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    /**
     * Turns the coupon field into a button: typing is blocked (no focus, no cursor, keyboard
     * hidden, TYPE_NULL input), and a tap opens PromocodeActivity. Text still changes through
     * setText, which couponWatcher observes.
     */
    private void initCouponInput() {

        editInfo.addTextChangedListener(presenter.couponWatcher);
        editInfo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent grideIntent = new Intent(CourseordersureActivity.this, PromocodeActivity.class);
                grideIntent.putExtra("courseid", getCourseId(CourseordersureActivity.this));
                // payprice is the double discountAmount as a string, such as "7000.0", while
                // orderprice is the Integer as a string, such as "10000".
                grideIntent.putExtra("payprice", String.valueOf(getDiscountAmount(CourseordersureActivity.this)));
                grideIntent.putExtra("orderprice", String.valueOf(getOrderPrice(CourseordersureActivity.this)));
                grideIntent.putExtra("editinfo", editInfo.getText().toString());
                startActivity(grideIntent);

            }
        });
        editInfo.setFocusable(false);
        editInfo.setCursorVisible(false);
        editInfo.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editInfo.getWindowToken(), 0);
        editInfo.setInputType(InputType.TYPE_NULL);
    }
    @Override
    public TextView getAddressView() {
        return addrText;
    }

    @Override
    public TextView getListPriceView() {
        return originalPriceText;
    }

    @Override
    public TextView getPackageTypeView() {
        return infoPackage;
    }

    @Override
    public RelativeLayout getAddressLayout() {
        return layAddr;
    }

    @Override
    public RelativeLayout getAddChangeLayout() {
        return layAddrNo;
    }

    @Override
    public TextView getCourseNameView() {
        return infoName;
    }

    @Override
    public TextView getPhoneView() {
        return phoneText;
    }

    @Override
    public TextView getReceiverNameView() {
        return nameText;
    }

    @Override
    public void setReceiverName(String customerNameT) {
        this.customerName = customerNameT;
    }

    @Override
    public ImageView getCouponClearIcon() {
        return couponImg;
    }

    @Override
    public TextView getPayAmountView() {
        return truePrice;
    }

    @Override
    public Context onGetContext() {
        return this;
    }
    /**
     * Interface entry point that runs the server check in validateCoupon for the given code.
     */
    @Override
    public void applyCoupon(String coupon) {
        validateCoupon(coupon);
    }


    /**
     * Views are injected and extras read before the presenter is built and init runs, because its
     * getters return those fields and views. The static PromocodeActivity.promocodeModel is
     * replaced with a fresh one, so a result left by an earlier visit is gone before onResume
     * checks it.
     */
    @Override
    public void initLayout() {
        setContentView(R.layout.courseordersure_layout);
        ViewUtils.inject(CourseordersureActivity.this);
        orderSubmitter = new CoursePaymentFlow(this);
        loginInfo = AppCache.getMember();
        promocodeModel = new PromocodeModel();
        PromocodeActivity.promocodeModel = new PromocodeModel();
        Intent intent = getIntent();
        coursePackage = (Courepackage) intent.getSerializableExtra("packageinfo");
        courseName = intent.getStringExtra("coursename");
        imagePath = intent.getStringExtra("imgpic");
        courseId = intent.getStringExtra("courseid");
        feeType = intent.getStringExtra("feetype");
        showLesson = intent.getStringExtra("showlesson");

        presenter = new OrderConfirmDoer(this);
        presenter.init();

        btnSure.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void onSingleClick(View v) {
                // Only a fully covered order, with truePrice reading 免费, can be submitted from
                // this button; any other state, including no coupon at all, only shows the toast.
                if(!StringUtil.isStringEmpty(truePrice.getText().toString())&&truePrice.getText().toString().equals("免费")){
                    submitOrderAction(CourseordersureActivity.this);
                }else{
                    ToastUtil.showToast(CourseordersureActivity.this, "优惠码不合法");
                }
            }
        });
        initCouponInput();
    }

    /**
     * Clears the static address so a later instance of this screen falls back to the member
     * profile.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        courseAddress = null;
    }

    @Override
    public void onResume() {

        // Runs on first show and again on return from PromocodeActivity or the address screen.
        // finish does not return early, so the steps below still run after a syncing or uploading
        // flag closes the screen. Otherwise the address area is hidden for delivery status "0" or
        // rebound by the presenter, and a waiting promo result is applied.
        super.onResume();
        if (StatisHelper.syncing) {
            finish();
        }
        if (StatisHelper.uploading) {
            this.finish();
        }
        if (coursePackage != null && coursePackage.getPackage_delivery_status() != null && coursePackage.getPackage_delivery_status().equals("0")) {
            layAddr.setVisibility(View.GONE);
            layAddrNo.setVisibility(View.GONE);
        } else {
            presenter.bindAddress();
        }
        if(PromocodeActivity.promocodeModel != null && PromocodeActivity.promocodeModel.isSendMsg) {
            applyPromocode();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
