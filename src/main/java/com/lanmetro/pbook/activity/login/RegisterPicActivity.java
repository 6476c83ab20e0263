/*
 * Collects a nickname and an avatar for a newly registered member and sends them to the server.
 * Confirm validates the nickname, stores the current minute as Unix seconds and calls sendStep(0);
 * handleMessage routes step 0 through handleStep to sendStep(1), and step 1 to submitProfile,
 * which posts the profile and then opens the birthday screen. Choosing an avatar sets imagePath,
 * then runs a gallery pick or camera capture, a 200x200 crop and an upload whose reply refreshes
 * the cached member and the avatar view. loginInfo starts from AppCache and is replaced by each
 * accepted server reply.
 */
package com.lanmetro.pbook.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.response.PhotoResponse;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.entity.Secret;
import com.lanmetro.pbook.widget.WithClearEditText;

import app.util.ActionSheetDialogs;
import app.net.http.HttpHelper;
import app.util.DrawableUtil;
import app.util.JsonUtil;
import app.util.HashUtil;
import util.CropHelper;
import app.util.AppCache;
import app.util.FileUtil;
import app.util.HttpRequestHelper;
import app.util2.FileProviderUtils;
import app.util2.ApiPaths;
import app.net.http.AbstractResultCallback;
import app.net.callback.FileUploadCallback;
import app.stats.StatisHelper;
import app.freecourse.FreeRmdCourseLoader;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is also its own action-sheet listener, so the photo source choice arrives in
 * onActionSelected.
 */
public class RegisterPicActivity extends BaseActivity implements ActionSheetDialogs.DialogActionListener{
	public TextView nextButton;
	public TextView tipView;
	private ImageView avatarView;
	/**
	 * Set by SecretCallback after a successful step-0 reply; while null, submitProfile leaves out
	 * the secret field.
	 */
	private Secret secret;
	/**
	 * Seconds left on the code button, decremented once per timer tick on the UI thread.
	 */
	private int countdown=60;
	/**
	 * Unix seconds taken on confirm; submitProfile both sends it and hashes it into the secret
	 * key.
	 */
	private long timestamp;

	private WithClearEditText nameEdit;
	private WithClearEditText codeEdit;
	
	private LoginBackVo loginInfo;
	/**
	 * Target of the cropped avatar. onActionSelected must set it before the crop result arrives,
	 * or uploadPhoto finds no file and stops.
	 */
	private String imagePath="";
	/**
	 * Source file for the crop: the camera output, or the copy made from a gallery pick.
	 */
	private String captureFilePath="";
	private PhotoResponse photoResponse;
	
	
	private static final String imageDir = "huisharing" + File.separator + "images";
	public static final int PICK_REQUEST = 0;
	public static final int CAMERA_REQUEST = 1;
    public static final int CROP_REQUEST = 2;
    /**
     * Static, so it is shared by every instance; onResume clears it and finishes the screen when
     * it is set.
     */
    public static boolean finishFlag;
	public FreeRmdCourseLoader presenter;
	public TimerTask countdownTask;
	private Timer timer=new Timer();
	private Button codeButton;
	
	/**
	 * Message codes for handleMessage: 0 leads to sendStep(1), 1 runs submitProfile.
	 */
	private static final int STEP_SEND_CODE=0,STEP_UPLOAD=1;

	private final int startPage = 1;

	
	/**
	 * Only STEP_SEND_CODE is handled; an exception from sendStep is printed and dropped.
	 */
	private void handleStep(int step) {
		switch (step) {
		case STEP_SEND_CODE:
			try {
				sendStep(1);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		
		}
	}

	/**
	 * Reads the cached member first, because onActionSelected and submitProfile dereference
	 * loginInfo.
	 */
	private void initViews() {
		loginInfo=AppCache.getMember();
		setHeaderTitle("完善个人资料");
		initTopBar();
		avatarView = findViewById(R.id.user_icon);
		avatarView.setOnClickListener(this);

		nameEdit=findViewById(R.id.edit_login_name);
		nameEdit.setOnClickListener(this);
		nameEdit.editText.setHint("请输入2-12位昵称");
	}

	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;
		switch (what) {
		case STEP_SEND_CODE:
			handleStep(0);
			break;
		case STEP_UPLOAD:
			submitProfile();
			break;
		default:
			break;
		}
	}

	@Override
	public void initContent() {
		setContentView(R.layout.register_headpic);
		presenter = new FreeRmdCourseLoader();
		presenter.loadCourses(this);
		initViews();
	}

	@Override
	public void setHeaderTitle(String headerTitle) {
		TextView header_text =  findViewById(R.id.header_text);
		header_text.setText(headerTitle);
		header_text.setClickable(true);
	}

	@Override
	public void initTopBar() {
		TextView register_close = findViewById(R.id.register_close);
		register_close.setVisibility(View.VISIBLE);
		register_close.setOnClickListener(this);

		nextButton=findViewById(R.id.txt_confirm);
		nextButton.setVisibility(View.VISIBLE);
		nextButton.setText("下一步");
		nextButton.setOnClickListener(this);
	}
	
	/**
	 * A new formatter per call keeps this free of shared SimpleDateFormat state.
	 */
	public static String getCurrentTime() {
		SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(new Date());
	}

	@Override
	public long toTimestamp(String time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		long returntime=0 ;
		try {
			Date timeformate = sdf.parse(time);
			Calendar timeStamp=Calendar.getInstance();

			timeStamp.setTime(timeformate);
			returntime = timeStamp.getTimeInMillis()/1000;
		} catch (ParseException e) {
			e.printStackTrace();

		}


		return returntime;
	}

	/**
	 * The background step does no work and returns 1, so onPostExecute runs almost at once on the
	 * UI thread.
	 */
	public class SendCodeTask extends AsyncTask<Integer, Integer, Integer>{
		private String phoneNumber;

		@Override
		public Integer doInBackground(Integer... arg0) {
			return 1;


		}


		@Override
		public void onPostExecute(Integer result) {
			Toast.makeText(getApplicationContext(), "我们已发送一条验证短信到您的手机,请注意查收",Toast.LENGTH_SHORT).show();
			codeButton.setEnabled(false);
			codeButton.setBackgroundResource(R.drawable.daojishi);
			// Fires every 1000 ms; each tick hops to the UI thread because the Timer thread must
			// not touch views.
			countdownTask=new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {

							// From 60, the ticks show 60 down to 1; the 61st tick sees 0, restores
							// the button and cancels this task.
							if(countdown<=0){
								codeButton.setEnabled(true);
								codeButton.setBackgroundResource(R.drawable.btn_yangzhengma_selector); //重置
								codeButton.setTextColor(Color.parseColor("#454545"));

								codeButton.setText("获取验证码");
								countdownTask.cancel();
							}else{
								codeButton.setText(countdown+"秒后重试");
								codeButton.setTextColor(Color.rgb(125, 125, 125));
							}
							countdown--;
						}
					});
				};
			};
			// Reset before scheduling because an earlier countdown leaves the value at -1.
			countdown=60; //重置
			timer.schedule(countdownTask,0 ,1000);


			sendStep(0 );
		}


	}

	// 修改昵称
	private void submitProfile(){
		// Any exception escaping the inner block, such as a null loginInfo, is swallowed here with
		// no message.
		try {
			JSONObject postData=new JSONObject();
			if (secret!=null) {
				// The key is hash(hash(seed) + timestamp), so the server can recompute it from the
				// seed and timestamp sent beside it.
				String secretkey=HashUtil.hash(HashUtil.hash(secret.getSeed())+timestamp);
				JSONObject encode=new JSONObject();
				encode.put("seed", secret.getSeed());
				encode.put("timestamp", timestamp+"");
				encode.put("secretkey", secretkey);
				postData.put("secret", encode.toString().replace("\"\":", ""));
			}


			try {
				postData.put("customer_phone", loginInfo.getCustomer_phone());
				postData.put("customer_id", loginInfo.getCustomer_id());
				// Sent untrimmed, although validateNickname checks the trimmed length.
				postData.put("customer_name", nameEdit.editText.getText().toString());

				postData.put("version", StatisHelper.getVersion());
				postData.put("os_type", StatisHelper.platformType);
				postData.put("is_encrypt", "0"); //未加密	

				// The last argument, 10*1000, is the request timeout passed to the helper.
				HttpRequestHelper.sendPostJson("user/changedata.json", postData.toString(), new FileUploadCallback<Object>() {
					@Override
					public void postFileResult(Object result, String filePath, String fileName) {
						try {
							// The birthday screen opens only when handleResponse accepts the
							// result. Only the accepted path reads rlt_data and updates the cache.
							if(!HttpRequestHelper.handleResponse(RegisterPicActivity.this, result)){
								dismissProgress();
								return;
							}
							// rlt_code is only logged here; acceptance was decided by
							// handleResponse.
							String rtlInfo = ((JSONObject)result).getString("rlt_code");
							Log.d("GXT","[CHECKCODE] ans [" + rtlInfo + "].");
							final String rtlValue = ((JSONObject)result).getString("rlt_data");
							// A reply that parses to null leaves the cache as it was but still
							// moves on to the birthday screen.
							loginInfo=JsonUtil.fromJsonType(rtlValue, new TypeToken<LoginBackVo>(){}.getType());
							if(loginInfo!=null){
								AppCache.saveMember(loginInfo);
								Toast.makeText(RegisterPicActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
							}
							Intent intent = new  Intent(RegisterPicActivity.this, RegisterBirthDayActivity.class);
							startActivity(intent);
							dismissProgress();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(String errorInfo) {
						dismissProgress();
						showToast(errorInfo);
					}
				}, null, 10*1000);
			} catch (JSONException e1) {
				e1.printStackTrace();
			} 
		} catch (Exception e1) {
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case PICK_REQUEST:
			if(data == null){
				return;
			}
			switch (resultCode) {
			case RESULT_OK:
				// Without mounted external storage the picked image is not copied or cropped.
				if (!Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					return;
				}

				// 把图库中选择的图片复制到拍照文件后再裁剪
				Uri uri = data.getData(); // 获取用户所选择图片uri
				String path = FileUtil.getPathFromUri(uri,
						RegisterPicActivity.this);
				File pickFile = new File(path);
				// Only the camera sets captureFilePath; a pick gets a file of its own in the same folder.
				captureFilePath = new File(FileUtil.basePath, "pick" + System.currentTimeMillis()).getAbsolutePath();
				File captureFile = new File(captureFilePath);
				// The crop then works on the copy under FileUtil.basePath.
				FileUtil.copyFile2(pickFile, captureFile);
				CropHelper.startCrop(this, captureFile, 200, 200,
						CROP_REQUEST, true);
				break;
			}
			break;
		case CAMERA_REQUEST:
			switch (resultCode) {
			case RESULT_OK:

				if (!Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					return;
				}

				// 裁剪拍照的图片
				CropHelper.startCrop(this, new File(captureFilePath), 200, 200,
						CROP_REQUEST, true);
				break;
			}

			break;
		case CROP_REQUEST:
			// Only a null intent stops a crop; resultCode is not checked here.
			if (data == null) {
				return;
			}
			// Saves into the same path uploadPhoto then reads.
			CropHelper.saveCropResult(data,imagePath);
			uploadPhoto(imagePath);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_close:
			finish();
			break;
		case R.id.txt_confirm:
			if(!validateNickname()){
				return ;
			}

			timestamp= toTimestamp(getCurrentTime());	 /*获取本地时间戳*/
			// Progress is hidden by the submit and secret callbacks.
			showProgress();

			sendStep(0);

			break;
		case R.id.user_icon: 
			// The chosen button comes back through onActionSelected.
			ActionSheetDialogs.showAddPicSimpleDialog(RegisterPicActivity.this,RegisterPicActivity.this);
			break;
		}
	}

public boolean validateNickname(){
	// Accepts 2 to 12 characters after trimming: " a " trims to 1 and is rejected, as is a
	// 13-character name.
	if(nameEdit.editText.getText()==null||nameEdit.editText.getText().toString().trim().length()==0){
		Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
		return false;
	}
	if(nameEdit.editText.getText().toString().trim().length()<2||nameEdit.editText.getText().toString().trim().length()>12){
		Toast.makeText(this, "请输入2-12位昵称", Toast.LENGTH_SHORT).show();
		return false;
	}
	return true;
}

	@Override
	public void onResume() {
		super.onResume();
		if (finishFlag) {
			finishFlag = false;
			this.finish();
		}
	}

	@SuppressLint("SimpleDateFormat")
	private void openCamera() {
		// 从相机获取
		final File captureFile = new File(FileUtil.basePath);
		if (!captureFile.exists()) {
			captureFile.mkdirs();
		}

		SimpleDateFormat timeFormat = new SimpleDateFormat("yyMMddHHmmss");
		String fileName = timeFormat.format(new java.util.Date());

		File picFile = new File(captureFile, fileName);
        // 将File对象转换为Uri并启动照相程序
        Uri imageUri = FileProviderUtils.getUriForFile(this, picFile);
		// Remembered so the CAMERA_REQUEST result knows which file to crop.
		captureFilePath = picFile.getAbsolutePath();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		startActivityForResult(intent, CAMERA_REQUEST);
	}


	/**
	 * Handles the step-0 secret request: on success it stores the Secret and moves on to step 1.
	 */
	public class SecretCallback implements FileUploadCallback<Object> {

		private final RegisterPicActivity activity;
		private final int step;

		public SecretCallback(RegisterPicActivity act, int what) {
			this.activity = act;
			this.step = what;
		}

		@Override
		public void postFileResult(Object result, String filePath, String fileName) {
			try {
				String rtlInfo = ((JSONObject) result).getString("rlt_code");
				// Only rlt_code "00" counts as success; anything else hides the progress and
				// stops.
				if (rtlInfo == null || !rtlInfo.equals("00")) {
					activity.dismissProgress();
					return;
				}
				final String returnVal = ((JSONObject) result).getString("rlt_data");
				Log.d("GXT", "+++returnVal");
				// Replies for other steps are read but not used.
				if (step == STEP_SEND_CODE) {
					activity.secret=JsonUtil.fromJsonType(returnVal, new TypeToken<Secret>(){}.getType()); 
					activity.sendStep(1);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(String errorInfo) {
		}

	}


	@Override
	public void onActionSelected(int whichButton) {
		switch (whichButton) {
		case 0:
			// 从相册获取
			if (!FileUtil.directoryExists(imageDir)) {
				FileUtil.getDirectory(imageDir);
			}
			// Needs a cached member, since loginInfo is dereferenced here.
			imagePath = FileUtil.basePath + imageDir + "headImg"
					+ loginInfo.getCustomer_id()	+ System.currentTimeMillis() + ".png";
			Intent getImage = new Intent(Intent.ACTION_PICK, null);
			getImage.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					"image/*");

			startActivityForResult(getImage, PICK_REQUEST);
			break;
		case 1:
			// 从相机获取
			if (!FileUtil.directoryExists(imageDir)) {
				FileUtil.getDirectory(imageDir);
			}
			imagePath = FileUtil.basePath + imageDir + "headImg"
					+ loginInfo.getCustomer_id() + System.currentTimeMillis() + ".png";

			openCamera();
			break;
		default:
			break;
		}
	}

	
	/**
	 * Uploads the cropped file as multipart field "photo" together with the member id and phone.
	 */
	private void uploadPhoto(String imagePath){
		File file = new File(imagePath);
		if(!file.exists()){
			// The toast text always ends in "false" because the file is known to be missing here.
			showToast("文件为空"+file.exists());
			
			return;
		}
		
		Map<String,String> params = new HashMap<>();
		
		// Empty id and phone are sent when no member is cached.
		params.put("customer_id",loginInfo!=null?loginInfo.getCustomer_id():"");
		params.put("customer_phone",loginInfo!=null?loginInfo.getCustomer_phone():"");
		
		HttpHelper.uploadFile(ApiPaths.prefixBaseUrl("user/changephoto.json"), "photo", file, params, new AbstractResultCallback() {
			
			@Override
			public void success(JsonObject data) {
				photoResponse = JsonManage.getGson().fromJson(data, PhotoResponse.class);
				if(photoResponse!=null&&photoResponse.getRlt_data()!=null){
					loginInfo =photoResponse.getRlt_data();
					
					// The millis suffix gives each upload a new avatar URL, so an image cache
					// keyed by URL does not return the old picture.
					loginInfo.setCustomer_photo(loginInfo.getCustomer_photo()+"?random="+System.currentTimeMillis());
					AppCache.saveMember(loginInfo);
					Message message = new Message();
					// what 1 goes to the private handler below, not to the activity's
					// handleMessage, so it does not start submitProfile even though STEP_UPLOAD is
					// also 1.
					message.what = 1;
					handler.sendMessage(message);
				}else{
					showToast("上传图像失败");
				}
			}
			
			@Override
			public void failure(String msg) {
				showToast(msg);
			}
		});
	}
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			if(msg.what==1){
				DrawableUtil.displayAvatar(avatarView,loginInfo.getCustomer_photo());
			}
		}
	};

}
