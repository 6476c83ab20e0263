/*
 * Shows one activity's details, lets the user enrol, save or unsave it, and read or add paged
 * comments. initLayout builds detailRequest from the intent's activityId and any cached login.
 * Each onResume then sends the whatDetail code, and all network work runs inside handleMessage,
 * which switches on the four what codes. A successful detail response stores activityData, fills
 * the views through populateDetail, and starts comment paging through prepareCommentRequest. The
 * click handlers and the comment dialog read activityData, loginInfo and pageId. They trigger
 * further requests by sending the same what codes.
 */
package com.lanmetro.pbook.activity.foundactivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.callback.FileUploadCallback;
import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.stats.StatisHelper;
import app.util.ActivityUtil;
import app.util.AppCache;
import app.util.DrawableUtil;
import app.util.HttpRequestHelper;
import app.util2.ApiPaths;
import app.util2.StringUtil;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.MapLocationActivity;
import com.lanmetro.pbook.activity.WebViewActivity;
import com.lanmetro.pbook.adapter.indexapt.ActivityCommentAdapter;
import com.lanmetro.pbook.bean.ActivityComments;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.data.ActivitydetailRltData;
import com.lanmetro.pbook.bean.request.ActivityCollectionCancelRequest;
import com.lanmetro.pbook.bean.request.ActivityCommentlistRequest;
import com.lanmetro.pbook.bean.request.ActivitydetailRequest;
import com.lanmetro.pbook.bean.response.ActivityCommentListResponse;
import com.lanmetro.pbook.bean.response.ActivitydetailResponse;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.NoScrollListView;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class ActiveDetailActivity extends BaseActivity {
   /**
    * Built once in initLayout, with the login's phone and id or with nulls for a guest. It serves
    * both the activitydetail fetch and the storeadd (collect) request.
    */
   private ActivitydetailRequest detailRequest;
   private ActivitydetailResponse detailResponse;
   /**
    * Stays null until the detail response arrives; the collect, enroll and phone handlers check
    * for that before reading it.
    */
   private ActivitydetailRltData activityData;
   /**
    * Rebuilt on every cancel click, so it always carries the current login and activityId.
    */
   private ActivityCollectionCancelRequest cancelRequest;
   /**
    * Null for a guest; onResume and the whatCollect branch re-read it from AppCache.
    */
   private LoginBackVo loginInfo;
   private ImageView photoView;
   private ImageView collectIcon;
   private TextView photoTitleText;
   private TextView timeText;
   private TextView ageText;
   private TextView phoneText;
   private TextView enrollTimeText;
   private TextView addressText;
   private TextView titleText;
   private TextView peopleNumsText;
   private TextView feeText;
   private LinearLayout addressLayout;
   private LinearLayout phoneLayout;
   public String appTitle = "Storybook App";
   /**
    * Starts as the app slogan and is replaced by a prefixed activity title once the detail loads;
    * shareUrl is filled at the same point.
    */
   public String shareTitle = StatisHelper.getSlogan();
   private TextView infoText;
   private TextView myCommentText;
   public String shareUrl = "";
   private TextView tipText;
   private TextView allContentText;
   private ImageView allContentArrow;
   private NoScrollListView commentListView;
   private ActivityCommentAdapter commentAdapter;
   private ActivityCommentlistRequest commentRequest;
   private ActivityCommentListResponse commentResponse;
   private LinearLayout headerLeft;

   private Button shareButton;
   private Button enrollButton;
   private LinearLayout contentLayout;
   private ImageView peopleFullIcon;
   /**
    * Message codes that handleMessage switches on: 0 fetches the detail, 1 fetches a comment page,
    * 2 removes the saved mark, 3 adds it.
    */
   private final int whatDetail = 0;
   private final int whatCommentList = 1;
   private final int whatCollectCancel = 2;
   private final int whatCollect = 3;
   /**
    * Replaced in initLayout by the "activityId" intent extra, which is null when the extra is
    * absent.
    */
   private String activityId = "1";
   private String selectedColor = "#ec6941";
   private String unselectedColor = "#b5b5b5";
   /**
    * Nothing in this class changes these from 0.0, so the detail request sends "0.0" for both
    * coordinates.
    */
   private double userLatitude = 0.0D;
   private double userLongitude = 0.0D;
   /**
    * Collects event tags separated by " : ", for example "pagein : collect : ".
    */
   private StringBuffer logBuffer = new StringBuffer(128);
   /**
    * Number of characters of the activity content shown before it is cut short.
    */
   private final int summaryLength = 216;
   /**
    * dateParser reads the leading yyyy-MM-dd part of a server date, and dateFormatter writes it
    * back in Chinese year, month and day form.
    */
   private SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd");
   private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy年MM月dd日");

   /**
    * Comments are fetched five per page; pageId is the 1-based page the next comment request will
    * ask for.
    */
   private final int pageSize = 5;
   private int pageId = 1;

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
      case R.id.activityshareit:
         // Sharing only records a tag here; no share action is started.
         this.logBuffer.append("shareit").append(" : ");
         break;
      case R.id.app_set:
         // A guest is handed to ActivityUtil.initServices and nothing is saved.
         if (this.loginInfo == null) {
            ActivityUtil.initServices(this.getThis());
            return;
         }

         if (this.activityData != null) {
            // A store_status of "1" marks the activity as saved, so the click toggles: saved sends
            // the cancel request, anything else sends the add request.
            if ("1".equals(this.activityData.getStore_status())) {
               this.cancelRequest = new ActivityCollectionCancelRequest(this.loginInfo.getCustomer_phone(), this.loginInfo.getCustomer_id(), this.activityId);
               this.sendHandlerMessage(this.whatCollectCancel);
            } else {
               // The add request reuses detailRequest, which handleMessage fills with the login
               // identity.
               this.sendHandlerMessage(this.whatCollect);
            }
         }
         break;
      case R.id.button_activity_enroll:
         // A limit of "0" means unlimited, so only a nonzero limit equal to the signup count,
         // compared as raw strings, blocks enrollment. Otherwise, once the detail has loaded, the
         // sign-up screen opens.
         if (this.activityData == null) {
            return;
         }
         if (StringUtil.isStringNotEmpty(this.activityData.getLimit_num()) && !this.activityData.getLimit_num().equals("0") && this.activityData.getLimit_num().equals(this.activityData.getSignup_num())) {
            this.showToast("当前报名名额已满");
            return;
         }
         this.startActivity(new Intent(this, ActivitySubmit.class).putExtra("activityId", this.activityId));
         break;
      // Case order does not matter in a switch; default only catches view ids not listed.
      default:
         break;
      case R.id.header_left:
         this.finish();
         break;
      case R.id.lin_address:
         Intent mapIntent = new Intent(this, MapLocationActivity.class);
         Bundle bundle = new Bundle();

         // If either coordinate fails to parse, a toast shows and the map screen still opens with
         // no coordinate extras.
         try {
            double latitude = Double.parseDouble(this.activityData.getActivity_latitude());
            double longitude = Double.parseDouble(this.activityData.getActivity_longitude());
            bundle.putDouble("latitude", latitude);
            bundle.putDouble("longitude", longitude);
            mapIntent.putExtras(bundle);
         } catch (Exception e) {
            this.showToast("获取自提点坐标失败");
         }

         this.startActivity(mapIntent);
         break;
      case R.id.lin_phone:
         if (this.activityData == null) {
            break;
         }
         String phone1 = this.activityData.getActivity_phone();
         // A null or empty phone gets a toast; otherwise the trimmed number opens the dialer
         // through a tel: URI without placing the call.
         if (phone1 != null && !"".equals(phone1)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone1.trim()));
            this.startActivity(intent);
         } else {
            this.showToast("暂无联系电话");
         }
         break;
      case R.id.text_activity_mycomment:
         this.showCommentDialog();
         break;
      case R.id.text_activity_more:
         // Requests the page at pageId, which is already one past the last page loaded.
         if (this.hasMoreComments()) {
            this.sendHandlerMessage(this.whatCommentList);
         } else {
            this.showToast("没有评论啦");
         }
      }

   }

   private boolean hasMoreComments() {
      if (this.commentResponse != null && this.commentResponse.getRlt_data().getComments().size() != 0) {
         // Counts as more only when the page about to be requested starts before the total.
         // pageId has already been advanced past the loaded pages, so with 5 per page, pageId 2
         // and 12 comments, 10 - 12 = -2 < 5 is true; pageId 3 and 10 comments gives 5, which is
         // not. An empty last response always yields false.
         return this.pageId * this.pageSize - this.commentResponse.getRlt_data().getTotal() < this.pageSize;
      } else {
         return false;
      }
   }

   /**
    * Keeps the first ten characters (the date part) and reformats them. If parsing fails, those
    * ten characters are returned unchanged.
    */
   private String formatSignupDate(String dateStr) {
      String tempDateStr = dateStr.substring(0, 10);

      try {
         Date date = this.dateParser.parse(tempDateStr);
         tempDateStr = this.dateFormatter.format(date);
      } catch (ParseException e) {
         ;
      }

      return tempDateStr;
   }

   /**
    * The label text doubles as the expanded or collapsed state: the collapsed label expands to the
    * full content, and any other label cuts the content back to summaryLength characters.
    */
   private void toggleFullContent() {
      if (this.allContentText.getText().equals("查看全部简介")) {
         this.infoText.setText(this.activityData.getActivity_content());
         this.allContentArrow.setImageResource(R.drawable.arrowicon1);
         this.allContentText.setText("收起");
      } else {
         this.infoText.setText(this.activityData.getActivity_content().substring(0, this.summaryLength));
         this.allContentArrow.setImageResource(R.drawable.arrowup);
         this.allContentText.setText("查看全部简介");
      }
   }

   /**
    * Picks the selector drawable for a saved activity and the plain one otherwise.
    */
   private void setCollectedIcon(boolean collected) {
      this.collectIcon.setImageResource(collected ? R.drawable.collection_selector : R.drawable.collection);
   }

   /**
    * The request is created on the first detail load. Later detail loads, such as each onResume,
    * keep the current pageId, so the next unloaded page is requested and appended rather than
    * starting again from page 1.
    */
   private void prepareCommentRequest() {
      if (this.commentRequest == null) {
         this.commentRequest = new ActivityCommentlistRequest(this.activityId, this.pageId, this.pageSize);
      } else {
         this.commentRequest.setPage_id(this.pageId);
      }

      this.sendHandlerMessage(this.whatCommentList);
   }

   private void populateDetail() {
      this.shareButton.setVisibility(View.VISIBLE);
      // Sharing uses the activity's own title and URL once they are known.
      this.shareTitle = "阅读乐," + this.activityData.getActivity_title();
      this.shareUrl = this.activityData.getActivity_url();
      DrawableUtil.displayMemoryCached(this.photoView, this.activityData.getActivity_photo());
      this.setCollectedIcon("1".equals(this.activityData.getStore_status()));
      this.photoTitleText.setText(this.activityData.getActivity_title());
      // Both ends go through formatSignupDate and are joined by a hyphen.
      String signupRange = this.formatSignupDate(this.activityData.getSignup_rangefrom()) + "-" + this.formatSignupDate(this.activityData.getSignup_rangeto());
      this.timeText.setText(this.activityData.getTime_range());
      this.enrollTimeText.setText(signupRange);
      this.ageText.setText(this.activityData.getAge_range());
      this.phoneText.setText(this.activityData.getActivity_phone());
      this.addressText.setText(this.activityData.getActivity_address());
      this.titleText.setText(this.activityData.getActivity_title());
      String summary = this.activityData.getActivity_content();
      // Content longer than 216 characters is cut, and tapping the content area then opens the
      // full page (activity_basic_url) in WebViewActivity. Shorter content gets no tap handler.
      if (summary.length() > this.summaryLength) {
         summary = summary.substring(0, this.summaryLength);
         this.allContentArrow.setImageResource(R.drawable.arrowup);
         this.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent = new Intent(ActiveDetailActivity.this, WebViewActivity.class);
               intent.putExtra("url", ActiveDetailActivity.this.activityData.getActivity_basic_url());
               ActiveDetailActivity.this.startActivity(intent);
            }
         });
      }

      // The "view all" label is always shown and opens the same web page, whatever the content
      // length.
      this.allContentText.setVisibility(View.VISIBLE);
      this.allContentText.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            Intent intent = new Intent(ActiveDetailActivity.this, WebViewActivity.class);
            intent.putExtra("url", ActiveDetailActivity.this.activityData.getActivity_basic_url());
            ActiveDetailActivity.this.startActivity(intent);
         }
      });
      this.infoText.setText(summary);
      this.tipText.setText(this.activityData.getActivity_tip());
      // Type "1" hides the enroll button; any other type shows it as an active button in
      // selectedColor.
      if (this.activityData.getActivity_type().equals("1")) {
         this.enrollButton.setClickable(false);
         this.enrollButton.setVisibility(View.GONE);
      } else {
         this.enrollButton.setVisibility(View.VISIBLE);
         this.enrollButton.setText("立即报名");
         this.enrollButton.setClickable(true);
         this.enrollButton.setBackgroundColor(Color.parseColor(this.selectedColor));
      }

      // A trimmed limit of "0" reads as unlimited, for example; any other value is shown followed
      // by the counter suffix.
      if (StringUtil.isStringNotEmpty(this.activityData.getLimit_num())) {
         if (this.activityData.getLimit_num().trim().equals("0")) {
            this.peopleNumsText.setText("无限制");
         } else {
            this.peopleNumsText.setText(this.activityData.getLimit_num().trim() + "位");
         }

         // The full badge uses the same rule as the enroll check: a nonzero limit equal to the
         // signup count as strings. A limit of "20" with "20" signed up shows it, and "20" with
         // "19" hides it.
         if (StringUtil.isStringNotEmpty(this.activityData.getSignup_num()) && !this.activityData.getLimit_num().equals("0") && this.activityData.getLimit_num().equals(this.activityData.getSignup_num())) {
            this.peopleFullIcon.setVisibility(View.VISIBLE);
         } else {
            this.peopleFullIcon.setVisibility(View.GONE);
         }
      }

      // A fee of "0" reads as free. Any other value is passed through
      // StatisHelper.percentToDecimalString and given a per-portion yuan suffix.
      if (StringUtil.isStringNotEmpty(this.activityData.getActivity_fee())) {
         if (this.activityData.getActivity_fee().trim().equals("0")) {
            this.feeText.setText("免费");
         } else {
            this.feeText.setText(StatisHelper.percentToDecimalString(this.activityData.getActivity_fee().trim()) + "元/每份");
         }
      }

   }

   /**
    * A guest is routed to ActivityUtil.initServices instead of seeing the comment dialog.
    */
   public void showCommentDialog() {
      if (this.loginInfo == null) {
         ActivityUtil.initServices(this.getThis());
      } else {
         LayoutInflater inflater = LayoutInflater.from(this);
         View layout = inflater.inflate(R.layout.active_dialog_comment, null);
         Display display = this.getWindowManager().getDefaultDisplay();
         final Dialog commentDialog = new Dialog(this, R.style.ppraDialogTheme);
         commentDialog.setContentView(layout);
         WindowManager.LayoutParams tempDialogLayoutParams = commentDialog.getWindow().getAttributes();
         tempDialogLayoutParams.width = display.getWidth();
         // The dialog spans the display width and 24.5% of its height, truncated; on a
         // 1920-pixel-high display that is (int)470.4 = 470.
         tempDialogLayoutParams.height = (int)((double)display.getHeight() * 0.245D);
         commentDialog.getWindow().setAttributes(tempDialogLayoutParams);
         final EditText editComment = commentDialog.findViewById(R.id.edit_comment);
         editComment.requestFocus();
         commentDialog.show();
         ((LinearLayout)commentDialog.findViewById(R.id.btn_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               commentDialog.dismiss();
            }
         });
         ((Button)commentDialog.findViewById(R.id.btn_close_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               commentDialog.dismiss();
            }
         });
         ((LinearLayout)commentDialog.findViewById(R.id.btn_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ActiveDetailActivity.this.submitComment(commentDialog, editComment);
            }
         });
         ((Button)commentDialog.findViewById(R.id.btn_submit_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ActiveDetailActivity.this.submitComment(commentDialog, editComment);
            }
         });
      }
   }

   private void submitComment(final Dialog commentDialog, EditText editComment) {
      try {
         this.logBuffer.append("writecomment").append(" : ");
         // A blank comment stops with a toast before the loading indicator appears, so there is
         // nothing to hide.
         if (StringUtil.isStringEmpty(editComment.getText().toString())) {
            this.showToast("还没有输入评价内容奥");
            return;
         }

         // From here on, the callbacks and the catch block each call hideLoading, whichever way
         // the request ends.
         this.showLoading();
         JSONObject tempObject = new JSONObject();
         tempObject.put("customer_phone", this.loginInfo.getCustomer_phone());
         tempObject.put("customer_id", this.loginInfo.getCustomer_id());
         // Every comment is sent with a fixed score of "1".
         tempObject.put("comment_score", "1");
         tempObject.put("activity_id", this.activityData.getActivity_id());
         tempObject.put("version", StatisHelper.getVersion());
         tempObject.put("os_type", StatisHelper.platformType);
         String tempCommentStr = "";

         try {
            // Android's default charset is UTF-8, so this round trip yields the same trimmed text.
            tempCommentStr = new String(editComment.getText().toString().trim().getBytes(), "UTF-8");
         } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
         }

         tempObject.put("comment", tempCommentStr);
         tempObject.put("is_encrypt", "0");
         // posts the serialized JSON request body as is
         HttpRequestHelper.sendPostJson("/activity/commentadd.json", tempObject.toString(), new FileUploadCallback<Object>() {
            @Override
            public void postFileResult(Object result, String fileUrl, String indexPath) {
               ActiveDetailActivity.this.hideLoading();
               // When handleResponse returns false, the dialog just closes and the list stays as
               // it is.
               if (!HttpRequestHelper.handleResponse(ActiveDetailActivity.this, result)) {
                  commentDialog.dismiss();
               } else {
                  ActiveDetailActivity.this.logBuffer.append("addcommentsuccess").append(" : ");
                  ActiveDetailActivity.this.showToast(ActiveDetailActivity.this.getString(R.string.successcmt));
                  commentDialog.dismiss();
                  // After a successful post the list is emptied and paging restarts at page 1, so
                  // the new comment appears in a fresh first page. This relies on commentRequest,
                  // which exists once the detail has loaded.
                  ActiveDetailActivity.this.commentAdapter.clear();
                  ActiveDetailActivity.this.commentAdapter.notifyDataSetChanged();
                  ActiveDetailActivity.this.pageId = 1;
                  ActiveDetailActivity.this.commentRequest.setPage_id(ActiveDetailActivity.this.pageId);
                  ActiveDetailActivity.this.sendHandlerMessage(ActiveDetailActivity.this.whatCommentList);
               }
            }

            @Override
            public void onFailure(String error) {
               ActiveDetailActivity.this.hideLoading();
               commentDialog.dismiss();
               ActiveDetailActivity.this.showToast(error);
            }
         }, null, 10000);
      } catch (Exception e) {
         this.hideLoading();
         this.showToast("评论失败，请稍后再试");
         commentDialog.dismiss();
      }

   }

   @Override
   public void handleMessage(Message msg) {
      // whatCommentList and whatCollectCancel rely on commentRequest and cancelRequest having been
      // built before the message is sent.
      switch (msg.what) {
      case whatCommentList:
         // Version, platform and encryption flags are set again before each page request.
         this.commentRequest.setVersion(StatisHelper.getVersion());
         this.commentRequest.setOs_type(StatisHelper.platformType);
         this.commentRequest.setIs_encrypt("0");
         String commentListJson = JsonManage.getRequestJson(this.commentRequest);
         HttpHelper.postJson(ApiPaths.prefixBaseUrl("activity/commentlist.json"), commentListJson, new AbstractResultCallback() {
            @Override
            public void success(JsonObject jsonObj) {
               ActiveDetailActivity.this.commentResponse = JsonManage.getGson().fromJson(jsonObj, ActivityCommentListResponse.class);
               if (ActiveDetailActivity.this.commentResponse != null && ActiveDetailActivity.this.commentResponse.getRlt_data() != null) {
                  // Each page is appended to the adapter and pageId moves on. After the first
                  // page, pageId is 2, and hasMoreComments and the next request use that value.
                  ActiveDetailActivity.this.commentAdapter.addAll(ActiveDetailActivity.this.commentResponse.getRlt_data().getComments());
                  ActiveDetailActivity.this.pageId++;
                  ActiveDetailActivity.this.commentRequest.setPage_id(ActiveDetailActivity.this.pageId);
               } else {
                  // A response with no result data shows a "no comments" toast and leaves pageId
                  // where it is.
                  ActiveDetailActivity.this.showToast("暂未评论");
               }

            }

            @Override
            public void failure(String error) {
               ActiveDetailActivity.this.showToast(error);
            }
         }, 1000L);
         break;
      case whatCollectCancel:
         this.cancelRequest.setIs_encrypt("0");
         String requestJson = JsonManage.getRequestJson(this.cancelRequest);
         HttpHelper.postJson(ApiPaths.prefixBaseUrl("activity/storebatchdel.json"), requestJson, new AbstractResultCallback() {
            @Override
            public void success(JsonObject jsonObj) {
               ActiveDetailActivity.this.logBuffer.append("collectcancel").append(" : ");
               // Setting the status locally makes the next tap on the collect icon take the add
               // branch without reloading the detail.
               ActiveDetailActivity.this.activityData.setStore_status("0");
               ActiveDetailActivity.this.setCollectedIcon(false);
            }

            @Override
            public void failure(String error) {
               ActiveDetailActivity.this.showToast(error);
            }
         }, 1000L);
         break;
      case whatCollect:
         // Picks up a login that happened after the screen opened. The identity is written onto
         // detailRequest, so later detail fetches carry it too.
         if (this.loginInfo == null) {
            this.loginInfo = AppCache.getMember();
         }

         if (this.loginInfo != null) {
            this.detailRequest.setCustomer_id(this.loginInfo.getCustomer_id());
            this.detailRequest.setCustomer_phone(this.loginInfo.getCustomer_phone());
         }

         this.detailRequest.setIs_encrypt("0");
         String collectJson = JsonManage.getRequestJson(this.detailRequest);
         HttpHelper.postJson(ApiPaths.prefixBaseUrl("activity/storeadd.json"), collectJson, new AbstractResultCallback() {
            @Override
            public void success(JsonObject jsonObj) {
               ActiveDetailActivity.this.logBuffer.append("collect").append(" : ");
               // The local status flips to saved, so the next tap sends the cancel request.
               ActiveDetailActivity.this.activityData.setStore_status("1");
               ActiveDetailActivity.this.setCollectedIcon(true);
            }

            @Override
            public void failure(String error) {
               ActiveDetailActivity.this.showToast(error);
            }
         }, 1000L);
         break;
      case whatDetail:
         // Location, version, platform and encryption flags are refreshed on each detail fetch.
         this.detailRequest.setUser_latitude(String.valueOf(this.userLatitude));
         this.detailRequest.setUser_longitude(String.valueOf(this.userLongitude));
         this.detailRequest.setVersion(StatisHelper.getVersion());
         this.detailRequest.setOs_type(StatisHelper.platformType);
         this.detailRequest.setIs_encrypt("0");
         String detailJson = JsonManage.getRequestJson(this.detailRequest);
         HttpHelper.postJson(ApiPaths.prefixBaseUrl("activity/activitydetail.json"), detailJson, new AbstractResultCallback() {
            @Override
            public void success(JsonObject jsonObj) {
               ActiveDetailActivity.this.detailResponse = JsonManage.getGson().fromJson(jsonObj, ActivitydetailResponse.class);
               if (ActiveDetailActivity.this.detailResponse != null && ActiveDetailActivity.this.detailResponse.getRlt_data() != null) {
                  // activityData is assigned before populateDetail and prepareCommentRequest,
                  // because both read it.
                  ActiveDetailActivity.this.activityData = ActiveDetailActivity.this.detailResponse.getRlt_data();
                  ActiveDetailActivity.this.populateDetail();
                  ActiveDetailActivity.this.prepareCommentRequest();
               } else {
                  // With no result data the activity is treated as missing, and the screen closes
                  // after the toast.
                  ActiveDetailActivity.this.showToast("活动不存在");
                  ActiveDetailActivity.this.finish();
               }

            }

            @Override
            public void failure(String error) {
               // A failed detail fetch also closes the screen, so the views are never left
               // half-filled.
               ActiveDetailActivity.this.showToast(error);
               ActiveDetailActivity.this.finish();
            }
         }, 1000L);
      }

   }

   @Override
   public void initLayout() {
      // The login and activityId must be read before detailRequest is built, because the request's
      // constructor takes both.
      this.setContentView(R.layout.activity_detail);
      this.loginInfo = AppCache.getMember();
      this.logBuffer.append("pagein").append(" : ");
      this.activityId = this.getIntent().getStringExtra("activityId");
      if (this.loginInfo != null) {
         this.detailRequest = new ActivitydetailRequest(this.loginInfo.getCustomer_phone(), this.loginInfo.getCustomer_id(), this.activityId);
      } else {
         this.detailRequest = new ActivitydetailRequest(null, null, this.activityId);
      }

      this.detailRequest.setOs_type(StatisHelper.platformType);
      this.detailRequest.setVersion(StatisHelper.getVersion());
      this.initViews();
   }

   private void initViews() {
      this.setHeaderTitle("活动详情");
      this.headerLeft = this.findViewById(R.id.header_left);
      this.contentLayout = this.findViewById(R.id.layout_content_show);
      this.headerLeft.setVisibility(View.VISIBLE);
      this.addressLayout = this.findViewById(R.id.lin_address);
      this.phoneLayout = this.findViewById(R.id.lin_phone);
      this.addressLayout.setOnClickListener(this);
      this.phoneLayout.setOnClickListener(this);
      this.headerLeft.setOnClickListener(this);
      this.photoView = this.findViewById(R.id.img_activity_item_photo);
      this.collectIcon = this.findViewById(R.id.app_set);
      this.peopleFullIcon = this.findViewById(R.id.img_peo_nums);
      this.allContentArrow = this.findViewById(R.id.all_content_img);
      this.collectIcon.setVisibility(View.VISIBLE);
      this.collectIcon.setOnClickListener(this);
      this.photoTitleText = this.findViewById(R.id.text_activity_photo_title);
      this.timeText = this.findViewById(R.id.text_activity_time);
      this.ageText = this.findViewById(R.id.text_activity_age);
      this.phoneText = this.findViewById(R.id.text_activity_phone);
      this.enrollTimeText = this.findViewById(R.id.enroll_activity_time);
      this.addressText = this.findViewById(R.id.text_activity_address);
      this.titleText = this.findViewById(R.id.text_activity_title);
      this.peopleNumsText = this.findViewById(R.id.info_peo_nums);
      this.feeText = this.findViewById(R.id.info_fee);
      this.infoText = this.findViewById(R.id.text_activity_info);
      this.myCommentText = this.findViewById(R.id.text_activity_mycomment);
      this.myCommentText.setOnClickListener(this);
      this.tipText = this.findViewById(R.id.hui_life_tip);
      this.allContentText = this.findViewById(R.id.text_activity_all_content);
      this.enrollButton = this.findViewById(R.id.button_activity_enroll);
      this.enrollButton.setOnClickListener(this);
      this.shareButton = this.findViewById(R.id.activityshareit);
      this.shareButton.setOnClickListener(this);
      this.commentListView = this.findViewById(R.id.list_activity_comment);
      // The adapter starts with an empty list sized for one page; comment pages are appended as
      // they arrive.
      ArrayList<ActivityComments> tempList = new ArrayList<>(this.pageSize);
      this.commentAdapter = new ActivityCommentAdapter(this.getThis(), R.layout.borrow_diss_list, tempList);
      this.commentListView.setAdapter(this.commentAdapter);
   }

   @Override
   public void onPause() {
      super.onPause();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Picks up a login made while this screen was in the background.
      if (this.loginInfo == null) {
         this.loginInfo = AppCache.getMember();
      }

      // The detail is fetched on every resume, so returning to the screen refills the views and,
      // through prepareCommentRequest, requests another comment page.
      this.sendHandlerMessage(this.whatDetail);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
   }
}
