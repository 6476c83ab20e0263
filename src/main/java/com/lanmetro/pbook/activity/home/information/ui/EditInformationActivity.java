/*
 * Profile screen that reloads the cached member into its labels on every resume, masking the phone
 * number, or sends the user to login when no member is cached. Row taps open editor screens and
 * pass them current values. A tap on the avatar requests camera and storage permission and then
 * shows an add-picture sheet. A picked or captured image is chosen by crop and compress state and
 * uploaded as a form, and the returned member replaces the cached one. Logout asks for
 * confirmation, then clears the cache, sends a broadcast, finishes and opens login.
 */
package com.lanmetro.pbook.activity.home.information.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.myactivity.ChangeInfoActivity;
import com.lanmetro.pbook.activity.myactivity.ChangePwdSetActivity;
import com.lanmetro.pbook.activity.myactivity.ModBirthDay2Activity;
import com.lanmetro.pbook.activity.myactivity.ModSexActivity;
import com.lanmetro.pbook.activity.myactivity.phonechange.PhoneBindPwd;
import com.lanmetro.pbook.activity.myactivity.phonechange.PhoneBindSms;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.response.PhotoResponse;
import com.lanmetro.pbook.common.MvpBaseActivity;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.customer.RoundImageView;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;

import app.util.ActionSheetDialogs;
import app.util.AppCache;

import app.helpers.CommonUtils;

import app.util2.StringUtil;

import java.io.File;
import java.util.List;

import com.luck.picture.lib.listener.OnResultCallbackListener;

import app.permission.PermissionRequester;

import permission.PermissionListener;

import picker.ImagePicker;

public class EditInformationActivity extends MvpBaseActivity implements ActionSheetDialogs.DialogActionListener, INetinfo2Listener {
  @BindView(R.id.view)
  public View view;
  @BindView(R.id.iv_back)
  public ImageView ivBack;
  @BindView(R.id.iv_header)
  public RoundImageView ivHeader;
  @BindView(R.id.tv_name)
  public TextView tvName;
  @BindView(R.id.ll_name)
  public LinearLayout llName;
  @BindView(R.id.tv_gender)
  public TextView tvGender;
  @BindView(R.id.ll_gender)
  public LinearLayout llGender;
  @BindView(R.id.tv_birthday)
  public TextView tvBirthday;
  @BindView(R.id.ll_birthday)
  public LinearLayout llBirthday;
  @BindView(R.id.tv_phone_number)
  public TextView tvPhoneNumber;
  @BindView(R.id.ll_change_number)
  public LinearLayout llChangeNumber;
  @BindView(R.id.ll_modify_pwd)
  public LinearLayout llModifyPwd;
  @BindView(R.id.cv_out)
  public CardView cvOut;
  private ImmersionBar immersionBar;
  /**
   * Set from AppCache on each resume and replaced by a successful upload response. It is null when
   * no member is cached.
   */
  private LoginBackVo currentUser;

  private void refreshUserInfo() {
    // Running from onResume means edits made in the editor screens show when the user returns.
    currentUser = AppCache.getMember();
    if (currentUser != null) {
      tvName.setText(currentUser.getCustomer_name());
      tvBirthday.setText(currentUser.getCustomer_birthday());
      if (currentUser.getCustomer_gender() != null) {
        // "2" shows woman and any other non-null value shows man. A null gender leaves the label
        // unchanged.
        tvGender.setText(getString(currentUser.getCustomer_gender().equals("2") ? R.string.woman : R.string.man));
      }
      tvPhoneNumber.setText(currentUser.getCustomer_phone());
      if (StringUtil.isStringNotEmpty(currentUser.getCustomer_phone())) {
        String customerPhone = currentUser.getCustomer_phone();
        // Keeps the first 3 characters and everything from index 7 on, so "12345678901" becomes
        // "123****8901". The number needs at least 7 characters.
        tvPhoneNumber.setText(customerPhone.substring(0, 3) + "****" + customerPhone.substring(7, customerPhone.length()));
      }
      CommonUtils.loadImageWithErrorRes(this, ivHeader, currentUser.getCustomer_photo(), R.drawable.icon_default_header);
    } else {
      // No cached member means there is nothing to show, so the login screen is opened instead.
      gotoLogin();
    }
  }

  private void uploadPhoto(String path) {
    File file = new File(path);
    if (!file.exists()) {
      // The toast text ends with "false", because exists() is false on this path.
      showToast("文件为空" + file.exists());
      return;
    }
    HttpParams params = new HttpParams();
    // When no member is cached, empty values are sent.
    params.put("customer_id", currentUser != null ? currentUser.getCustomer_id() : "");
    params.put("customer_phone", currentUser != null ? currentUser.getCustomer_phone() : "");
    params.put("photo", file);
    // Posts the form, including the file part, to the photo path. The reply comes back to
    // onAfterNet with "" as user data.
    CommonUtils.modelCache.postForm("user/changephoto.json", params, PhotoResponse.class, this, "");
  }

  @Override
  public void onAfterNet(String url, Response resp, NetErrorBean err, Object userData) {
    // Any other response type, including a null response on error, shows the upload-failed
    // message.
    if (resp instanceof PhotoResponse) {
      currentUser = ((PhotoResponse) resp).getRlt_data();
      // The appended millisecond query makes the URL differ from the previous one, so image
      // loading does not reuse a cached old avatar. The result has the form
      // "<photo>?random=<millis>".
      currentUser.setCustomer_photo(currentUser.getCustomer_photo() + "?random=" + System.currentTimeMillis());
      // Saving here makes the next refreshUserInfo show the new member data.
      AppCache.saveMember(currentUser);
      CommonUtils.loadImageWithErrorRes(this, ivHeader, currentUser.getCustomer_photo(), R.drawable.icon_default_header);
    } else {
      showToast(getString(R.string.upload_failed));
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_information);
    ButterKnife.bind(this);
    immersionBar = ImmersionBar.with(this);
    immersionBar.statusBarView(view)
        .statusBarDarkFont(true, 0.2f)
        .init();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    refreshUserInfo();
  }

  @OnClick({R.id.iv_back, R.id.ll_name, R.id.ll_gender, R.id.ll_birthday,
      R.id.ll_change_number, R.id.ll_modify_pwd, R.id.iv_header, R.id.cv_out})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_header:
        // The action sheet appears only if both permissions are granted. A denial does nothing.
        PermissionRequester.request(this, new PermissionListener() {
          @Override
          public void onGranted(List<String> grantedPermissions) {
            ActionSheetDialogs.showAddPicSimpleDialog(EditInformationActivity.this, EditInformationActivity.this);
          }

          @Override
          public void onDenied(List<String> deniedPermissions) {
          }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        break;
      case R.id.iv_back:
        finish();
        break;
      case R.id.ll_name:
        Intent nameIntent = new Intent(EditInformationActivity.this, ChangeInfoActivity.class);
        nameIntent.putExtra("type", "customer_name");
        // The displayed name is sent as "txt" so the editor can start from it.
        nameIntent.putExtra("txt", tvName.getText().toString());
        startActivity(nameIntent);
        break;
      case R.id.ll_gender:
        Intent genderIntent = new Intent(EditInformationActivity.this, ModSexActivity.class);
        genderIntent.putExtra("type", "customer_gender");
        startActivity(genderIntent);
        break;
      case R.id.ll_birthday:
        Intent birthdayIntent = new Intent(EditInformationActivity.this, ModBirthDay2Activity.class);
        // The current birthday travels under the "type" key, or "" when no member is cached.
        birthdayIntent.putExtra("type", currentUser != null ? currentUser.getCustomer_birthday() : "");
        startActivity(birthdayIntent);
        break;
      case R.id.ll_change_number:
        // A has_pwd of "0" leads to the SMS flow, and any other value to the password flow.
        if ("0".equals(currentUser.getHas_pwd())) {
          startActivity(new Intent(EditInformationActivity.this, PhoneBindSms.class));
        } else {
          startActivity(new Intent(EditInformationActivity.this, PhoneBindPwd.class));
        }
        break;
      case R.id.ll_modify_pwd:
        startActivity(new Intent(EditInformationActivity.this, ChangePwdSetActivity.class));
        break;
      case R.id.cv_out:
        // The cache is read directly here, not currentUser.
        if (AppCache.getMember() == null) {
          showToast(getString(R.string.out_login_warn));
        } else {
          showDialog(getString(R.string.prompt), getString(R.string.sureloginout), getString(R.string.cancel), null, getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The cache is cleared first, then the broadcast is sent, this screen finishes and
              // login opens.
              AppCache.clearAll();
              Intent intent = new Intent();
              intent.setAction("com.huisharing.pbook.intent.INTENT_TYPE_STARTCOURSERES_STATIS");
              sendBroadcast(intent);
              finish();
              gotoLogin();
            }
          });
        }
        break;
    }
  }

  @Override
  public void onActionSelected(int index) {
    // index of the item picked in the add-picture action sheet
    switch (index) {
      // 0 opens the album and 1 the camera; any other index does nothing.
      case 0:
        ImagePicker.openAlbum(this, new ImagePickCallback());
        break;
      case 1:
        ImagePicker.openCamera(this, new ImagePickCallback());
        break;
    }
  }

  public class ImagePickCallback implements OnResultCallbackListener<LocalMedia> {

    /**
     * Only this activity creates the callback.
     */
    private ImagePickCallback() {}

    @Override
    public void onResult(List<LocalMedia> result) {
      // Only the first selected item is used.
      if (result == null || result.size() == 0) {
        return;
      }
      LocalMedia media = result.get(0);
      if (media != null) {
        String path;
        // Crop without compression uses the crop path, and any compressed item uses the compress
        // path. Otherwise the original path is used; for example, a cropped and compressed image
        // gives the compress path.
        if (media.isCut() && !media.isCompressed()) {
          path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
          path = media.getCompressPath();
        } else {
          path = media.getPath();
        }
        // uploadPhoto checks that the file exists before sending.
        uploadPhoto(path);
      }

    }

    @Override
    public void onCancel() {

    }
  }
}
