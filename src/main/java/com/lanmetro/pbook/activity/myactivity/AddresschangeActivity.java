/*
 * initView fills the form from a static address field of the calling order screen, or else from
 * the cached member. save() checks the input, posts to one of two endpoints whose field names
 * differ, and keeps the new address only after a successful reply. On success it writes the
 * address back into that same static field so the calling screen can read it on return. On the
 * member path it also stores the member data that the reply returns.
 */
package com.lanmetro.pbook.activity.myactivity;

import android.content.Intent;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.CourseordersureActivity;
import com.lanmetro.pbook.activity.courseactivity.CourseorderwaitActivity;
import com.lanmetro.pbook.bean.course.Localcourseaddress;
import com.lanmetro.pbook.databinding.ChangeaddressLayoutBinding;
import com.lanmetro.pbook.entity.LoginBackVo;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.callback.FileUploadCallback;
import app.stats.StatisHelper;
import app.util.AppCache;
import app.util.HttpRequestHelper;
import app.util.JsonUtil;
import app.util2.StringUtil;

/**
 * Changes the delivery address of an order. Opened with INTENT_TYPE_ADDRCHANGEWITHSYNC from the
 * order confirmation (the address is picked for the order about to be placed and kept as the
 * member's delivery address), or with INTENT_TYPE_WAITCHANGEWITHSYNC and the courseid from a
 * pending order (the order's address is changed on the server). SHOW_ADDMISSINFO shows why the
 * address is asked for.
 */
public class AddresschangeActivity extends BaseActivity {
    private ChangeaddressLayoutBinding binding;
    /**
     * True only when the intent extra equals 1. Every other opening takes the member path and
     * posts to user/changedata.json.
     */
    private boolean forPendingOrder;
    private String courseId;

    @Override
    public void initView() {
        binding = ChangeaddressLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        forPendingOrder = intent.getIntExtra("INTENT_TYPE_WAITCHANGEWITHSYNC", 0) == 1;
        courseId = intent.getStringExtra("courseid");
        // Any non-null value, even an empty one, shows the explanation.
        binding.shuoming.setVisibility(intent.getStringExtra("SHOW_ADDMISSINFO") != null ? View.VISIBLE : View.GONE);
        binding.editPhonenum.setPhoneInputType();
        binding.editPostid.setNumberInputType();

        // the address shown first: the one being changed, else the member's
        Localcourseaddress shown = forPendingOrder ? CourseorderwaitActivity.localAddress : CourseordersureActivity.courseAddress;
        LoginBackVo member = AppCache.getMember();
        // The member fallback is the only place the zip code is filled. An address taken from the
        // static field leaves the zip field empty.
        if (shown == null && member != null) {
            shown = new Localcourseaddress();
            shown.setName(member.getDelivery_name());
            shown.setPhone(member.getDelivery_phone());
            shown.setArea_info(member.getCode_area());
            shown.setAddress(member.getCustomer_address());
            binding.editPostid.editText.setText(member.getCustomer_zipcode());
        }
        if (shown != null) {
            binding.editName.editText.setText(shown.getName());
            binding.editPhonenum.editText.setText(shown.getPhone());
            binding.editArea.setText(shown.getArea_info());
            binding.editDetailaddr.editText.setText(shown.getAddress());
        }
        binding.txtConfirm.setOnClickListener(v -> save());
        binding.headerLeft.setOnClickListener(v -> finish());
    }

    private void save() {
        String name = binding.editName.editText.getText().toString().trim();
        String phone = binding.editPhonenum.editText.getText().toString().trim();
        String address = binding.editDetailaddr.editText.getText().toString().trim();
        // Name and detail address are required. Zip code and area may be empty.
        if (StringUtil.isStringEmpty(name) || StringUtil.isStringEmpty(address)) {
            showToast("参数为空，请重新修改");
            return;
        }
        if (!StringUtil.isMobileNumber(phone)) {
            showToast("手机参数不正确，请重新修改");
            return;
        }
        // Built before the request is sent, but only written back to a screen once the reply
        // succeeds.
        Localcourseaddress picked = new Localcourseaddress();
        picked.setName(name);
        picked.setPhone(phone);
        picked.setAddress(address);
        String zipcode = binding.editPostid.editText.getText().toString().trim();
        picked.setZipcode(zipcode);
        picked.setArea_info(binding.editArea.getText().toString());
        LoginBackVo member = AppCache.getMember();
        // A missing member stops the save after validation and before any request is sent.
        if (member == null) {
            showToast("请先登录");
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("customer_phone", member.getCustomer_phone());
            json.put("customer_id", member.getCustomer_id());
            json.put("version", StatisHelper.getVersion());
            json.put("os_type", StatisHelper.platformType);
            json.put("is_encrypt", "0");
            json.put("delivery_name", name);
            json.put("delivery_phone", phone);
            // The keys differ by path. A pending order takes delivery_address, delivery_post and
            // course_id, while the member path takes customer_address and customer_zipcode.
            json.put(forPendingOrder ? "delivery_address" : "customer_address", address);
            json.put(forPendingOrder ? "delivery_post" : "customer_zipcode", zipcode);
            json.put("code_area", picked.getArea_info());
            if (forPendingOrder) {
                json.put("course_id", courseId);
            }
            showLoading();
            HttpRequestHelper.sendPostJson(forPendingOrder ? "/course/updatedelivery.json" : "user/changedata.json",
                    json.toString(), new FileUploadCallback<Object>() {
                        @Override
                        public void onFailure(String message) {
                            hideLoading();
                            showToast("修改失败");
                        }

                        @Override
                        public void postFileResult(Object result, String httpUrl, String filename) {
                            hideLoading();
                            // On a reply that is not a success, loading is already hidden and the
                            // screen stays open for another try.
                            if (!HttpRequestHelper.isSuccessResponse(AddresschangeActivity.this, result)) {
                                return;
                            }
                            if (forPendingOrder) {
                                // The calling screen reads this static field, so it sees the new
                                // address when this screen finishes.
                                CourseorderwaitActivity.localAddress = picked;
                            } else {
                                CourseordersureActivity.courseAddress = picked;
                                try {
                                    // The member path expects updated member data in rlt_data. If
                                    // parsing throws, the cache is left as it was, but the address
                                    // is still applied and success is shown.
                                    LoginBackVo back = (LoginBackVo) JsonUtil.fromJsonType(((JSONObject) result).getString("rlt_data"),
                                            new TypeToken<LoginBackVo>() {
                                            }.getType());
                                    if (back != null) {
                                        AppCache.saveMember(back);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            showToast("修改成功");
                            finish();
                        }
                    }, null, 10000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
