/*
 * Bottom bar for a paper detail page. It switches among a collapsed bar (mode 1), a top-level
 * comment input with an optional photo (mode 2), a typed reply input (mode 3) and a voice recorder
 * that keeps mode 3. User actions post JSON or multipart requests to the reading-paper endpoints,
 * and each outcome is reported to the Handler passed in as a numbered message. showCommentInput or
 * showReplyInput must run first, because they store the activity, handler and ids that the
 * requests and listeners read. The static photoPath and pendingComment are shared by all banners,
 * so a value left in them is picked up the next time showCommentInput runs.
 */
package com.lanmetro.pbook.activity.home.pagedetails;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.net.callback.FileUploadCallback;
import app.util.ActionSheetDialogs;
import app.util.AppCache;
import app.util.DrawableUtil;
import app.util.FileUtil;
import app.util.HttpRequestHelper;
import app.util.StoragePaths;
import app.util2.ApiPaths;
import app.helpers.CommonUtils;
import app.util2.FileProviderUtils;
import app.stats.StatisHelper;
import app.logging.Logger;

import com.google.gson.JsonObject;
import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.newspaper.PaperdetailPartrefreshBean;
import com.lanmetro.pbook.bean.newspaper.PicselectorBean;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.widget.audiorecord.AudioRecordButton;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Implements the action sheet listener so both photo dialogs opened from photoButton report the
 * chosen action back to onActionSelected.
 */
public class CommentBanner extends RelativeLayout implements ActionSheetDialogs.DialogActionListener {
	/**
	 * 1 means the collapsed bar, 2 the top-level comment input and 3 the reply input;
	 * handleBackKey consumes Back only in 2 and 3.
	 */
	public int mode;
	private Handler handler;
	private TextView answerText;
	public EditText commentInput;
	private String parentCommentId;
	private String productDetailId;
	private String floorName;
	/**
	 * "1" when the current user has liked the page. The thumbs click compares it with equals, so
	 * refreshThumbsAndHint must set it before that first click.
	 */
	private String thumbsState;
	
	/**
	 * Only a starting value: uploadComment and sendVoiceComment re-read the member from AppCache,
	 * so a login made after construction is seen.
	 */
	private LoginBackVo loginInfo = AppCache.getMember();

	private RelativeLayout showLayout;
	private RelativeLayout showLayout2;
	private RelativeLayout commentLayout;
	private RelativeLayout recordLayout;
	

	public ImageView cancelIcon;

	public ImageView shareButton;
	public ImageView photoButton;
	public ImageView thumbsButton;
	public ImageView commentButton;
	public EditText replyInput;
	
	public LinearLayout recordContainer;
	public AudioRecordButton recordButton;

	public LanneNoActivity activity;
	public InputMethodManager inputManager;
	/**
	 * A non-empty photoPath makes showCommentInput open straight into mode 2 with that photo, and
	 * pendingComment refills the text there; resetInput clears both, and action 3 clears
	 * photoPath.
	 */
	public static String photoPath = "";
	public static String pendingComment;
	public static final String imageDirectory= "huisharing" + File.separator + "images" + File.separator;

	/**
	 * Inflates comment_banner into this view so initViews can find every child by id; the
	 * attribute constructor further down does the same.
	 */
	public CommentBanner(Context context) {
		super(context);
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.comment_banner, this);
		initViews();
	}
	private void initViews() {
		answerText = this.findViewById(R.id.info_ans);
		showLayout = this.findViewById(R.id.lay_show);
		showLayout2 = this.findViewById(R.id.lay_show2);
		recordLayout = this.findViewById(R.id.lay_record);
		commentLayout = this.findViewById(R.id.lay_cmt);
		commentInput = this.findViewById(R.id.info_cmt);
		replyInput = this.findViewById(R.id.info_cmt_show);
		cancelIcon = this.findViewById(R.id.img_show2);
		photoButton = this.findViewById(R.id.img_photo);
		thumbsButton = this.findViewById(R.id.img_thumbs);
		shareButton = this.findViewById(R.id.img_share);
		commentButton = this.findViewById(R.id.img_cmt);
		recordContainer = findViewById(R.id.record);
		recordButton = findViewById(R.id.recordButton);
	}

	/**
	 * 发表评论
	 */
	private void sendSubComment(final String comment) {
		// Posts a reply as JSON with a 10000 timeout. The phone and id are added only when a
		// member is cached, along with the page id and the parent comment id. A failure sends
		// message 21.
		try {
			JSONObject body = new JSONObject();

			LoginBackVo result = AppCache.getMember();
			if (result != null) {
				body.put("customer_phone", result.getCustomer_phone());
				body.put("customer_id", result.getCustomer_id());
			}
			body.put("version", StatisHelper.getVersion());
			body.put("os_type", StatisHelper.platformType);
			body.put("parent_comment_id", parentCommentId);
			body.put("product_detail_id", productDetailId);
			body.put("comment", comment);
			body.put("is_encrypt", "0");
			String url = "/systemutil/readingpaper/subcommentadd.json";
			// The body is sent as built, keeping the escapes inside the comment text.
			String value = body.toString();
			HttpRequestHelper.sendPostJson(url, value, new FileUploadCallback<Object>() {

				@Override
				public void onFailure(String error) {
					handler.sendEmptyMessage(21);
				}

				@Override
				public void postFileResult(Object result, String filePath, String fileUrl) {
					try {
						// handleResponse decides whether the server accepted the request; on false
						// nothing is sent to the handler.
						Boolean success = HttpRequestHelper.handleResponse(CommentBanner.this.activity, result);
						if (!success) {
							return;
						}
						// The submit_add bean carries the page id in cmtid, the parent comment id
						// in subcmtid and the text, and goes to the handler as message 20.
						PaperdetailPartrefreshBean reslut = new PaperdetailPartrefreshBean();
						reslut.type = "submit_add";
						reslut.cmtid = productDetailId;
						reslut.subcmtid = parentCommentId;
						reslut.context = comment;
						Message message = new Message();
						message.what = 20;
						message.obj = reslut;
						handler.sendMessage(message);
					} catch (Exception e) {
						Logger.e(e);
					}
				}
			}, null, 10000);
		} catch (Exception e) {
			Logger.e(e);
		}
	}

	/**
	 * Likes the page with the shared body fields and no comment. On success it sets thumbsState to
	 * "1", sends message 16, then message 52 with true, and shows the filled icon. A failure sends
	 * message 17.
	 */
	private void admire() {
		try {
			JSONObject body = new JSONObject();
			LoginBackVo result = AppCache.getMember();
			if (result != null) {
				body.put("customer_phone", result.getCustomer_phone());
				body.put("customer_id", result.getCustomer_id());
			}
			body.put("version", StatisHelper.getVersion());
			body.put("os_type", StatisHelper.platformType);
			body.put("product_detail_id", productDetailId);
			body.put("is_encrypt", "0");
			String url = "/systemutil/readingpaper/admire.json";
			// Unlike sendSubComment, the serialized body is rewritten: quotes that wrap a nested
			// object are dropped and every backslash is removed, so escaped characters in values
			// lose their escape.
			String value = body.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");
			HttpRequestHelper.sendPostJson(url, value, new FileUploadCallback<Object>() {

				@Override
				public void onFailure(String error) {
					handler.sendEmptyMessage(17);
				}

				@Override
				public void postFileResult(Object result, String filePath, String fileUrl) {
					try {
						Boolean success = HttpRequestHelper.handleResponse(CommentBanner.this.activity, result);
						if (!success) {
							return;
						}
						// thumbsState is updated before the icon changes, so the next thumbs click
						// takes the opposite branch.
						thumbsState = "1";
						handler.sendEmptyMessage(16);
						Message message = new Message();
						message.what = 52;
						message.obj = true;
						handler.sendMessage(message);
						thumbsButton.setImageResource(R.drawable.pdtl_thumbsed);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, null, 10000);
		} catch (Exception e) {
		}
	}

	/**
	 * Mirror of admire against admiredel.json. On success it sets thumbsState to "0", sends 16 and
	 * then 52 with false, and shows the outline icon. A failure also sends message 17.
	 */
	private void cancelAdmire() {
		try {
			JSONObject body = new JSONObject();
			LoginBackVo result = AppCache.getMember();
			if (result != null) {
				body.put("customer_phone", result.getCustomer_phone());
				body.put("customer_id", result.getCustomer_id());
			}
			body.put("version", StatisHelper.getVersion());
			body.put("os_type", StatisHelper.platformType);
			body.put("product_detail_id", productDetailId);
			body.put("is_encrypt", "0");
			String url = "/systemutil/readingpaper/admiredel.json";
			String value = body.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");
			HttpRequestHelper.sendPostJson(url, value, new FileUploadCallback<Object>() {

				@Override
				public void onFailure(String error) {
					handler.sendEmptyMessage(17);
				}

				@Override
				public void postFileResult(Object result, String filePath, String fileUrl) {
					try {
						Boolean success = HttpRequestHelper.handleResponse(CommentBanner.this.activity, result);
						if (!success) {
							return;
						}
						thumbsState = "0";
						handler.sendEmptyMessage(16);
						Message message = new Message();
						message.what = 52;
						message.obj = false;
						handler.sendMessage(message);
						thumbsButton.setImageResource(R.drawable.pdtl_thumbs);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, null, 10000);
		} catch (Exception e) {
		}
	}

	/**
	 * 根据产品Id和登录信息发表评论
	 */
	private void uploadComment(String photo, final String comment) {
		
		// Uploads a top-level comment as multipart with the photo under the field name photo. An
		// empty path passes null as the file.
		File file = null;
		if(!CommonUtils.isStringEmpty(photo)){
			file = new File(photo);
		}
		// The member is re-read on each call. With no login it sends message 15, the same code the
		// failure callback uses, and returns before the loading indicator is shown.
		loginInfo = AppCache.getMember();

		if (loginInfo == null) {
			handler.sendEmptyMessage(15);
			return;
		}

		Map<String, String> param = new HashMap<String, String>();
		param.put("customer_id", loginInfo.getCustomer_id());
		param.put("comment", comment);
		param.put("customer_phone", loginInfo.getCustomer_phone());
		param.put("version", StatisHelper.getVersion());
		param.put("os_type", StatisHelper.platformType);
		param.put("product_detail_id", productDetailId);

		// showLoading is paired with hideLoading in both callbacks.
		activity.showLoading();
		HttpHelper.uploadFileRaw(ApiPaths.prefixBaseUrl("/systemutil/readingpaper/commentadd.json"), "photo", file, param, new AbstractResultCallback() {

			@Override
			public void failure(String error) {
				handler.sendEmptyMessage(15);
				activity.hideLoading();
			}

			@Override
			public void success(JsonObject result) {
				handler.sendEmptyMessage(14);
				// The picker's crop and source photo files are deleted only after success; on
				// failure they are kept.
				FileUtil.deleteRecursive(PicselectorBean.crop4net_filepath);
				FileUtil.deleteRecursive(PicselectorBean.cropfilepath);
				FileUtil.deleteRecursive(PicselectorBean.photosrcuri_filepath);
				activity.hideLoading();
			}
		});
	}

	/**
	 * Collapses any open input and returns true so the caller treats Back as handled; in mode 1 it
	 * returns false and changes nothing.
	 */
	public boolean handleBackKey() {
		if (mode == 2 || mode == 3) {
			resetInput();
			return true;
		} else {
			return false;
		}
	}
	 // 更新点赞和评论提示信息
	public void refreshThumbsAndHint(String thumbsState,String floorName) {
		this.thumbsState = thumbsState;
		this.floorName = floorName;
		if (this.thumbsState.equals("1")) {
			thumbsButton.setImageResource(R.drawable.pdtl_thumbsed);
		} else {
			thumbsButton.setImageResource(R.drawable.pdtl_thumbs);
		}
		
		if(CommonUtils.isStringEmpty(this.floorName)){
			commentInput.setHint("回复 楼主 ");
		}else{
			commentInput.setHint("回复 楼主 "+ this.floorName + ":");
		}
		commentInput.clearFocus();
	}
	// 加载图片
	public void loadPhoto(String path) {
		DrawableUtil.displayFile(photoButton, path);
	}

	/**
	 * Posts a reply as multipart to subcommentaddv2.json with the text as comment, sent as an
	 * empty string when null or empty. Success sends message 20 with a submit_add bean whose
	 * context is the text as passed, which may be null. Failure sends 21. Unlike the other
	 * requests there is no handleResponse check and no loading indicator.
	 */
	public void sendVoiceComment(final String comment) {
		try {
			Map<String, String> params = new HashMap<>();
			loginInfo = AppCache.getMember();
			// getCustomer_id is called on the cached member directly, so a member must be cached
			// when this runs.
			if(loginInfo.getCustomer_id() != null){
				 params.put("customer_id", loginInfo.getCustomer_id());
				  params.put("customer_phone",loginInfo.getCustomer_phone());
			}
			 params.put("version", StatisHelper.getVersion());
			params.put("os_type", StatisHelper.platformType);
			params.put("parent_comment_id", parentCommentId);
			params.put("product_detail_id",productDetailId);
			 if(CommonUtils.isStringNotEmpty(comment)){
			 params.put("comment", comment);
			
			 }else{
					params.put("comment", "");
			 }
			// The recording is attached under voice only if the file exists; otherwise null is
			// passed as the file.
			File file = new File(StoragePaths.recordTempDir, "cmt2.mp3");
			if (!file.exists()) {
				file = null;
			}
			HttpHelper.uploadFileRaw(ApiPaths.prefixBaseUrl("/systemutil/readingpaper/subcommentaddv2.json"), "voice", file, params, new AbstractResultCallback() {
				
				@Override
				public void failure(String error) {
					handler.sendEmptyMessage(21);
				}
				
				@Override
				public void success(JsonObject result) {
					try {
						PaperdetailPartrefreshBean reslut = new PaperdetailPartrefreshBean();
						reslut.type = "submit_add";
						reslut.cmtid = productDetailId;
						reslut.subcmtid = parentCommentId;
						reslut.context = comment;
						Message message = new Message();
						message.what = 20;
						message.obj = reslut;
						handler.sendMessage(message);
					} catch (Exception e) {
						Logger.e(e);
					}
					
				}
			});
		} catch (Exception e) {
			Logger.e(e);
		}
		
	}
	/**
	 * Stores floorName for later hints. answerText is rewritten only while visible, so a hidden
	 * label keeps its old text.
	 */
	public void setFloorHint(String floorName) {
			this.floorName = floorName;
		if(answerText.getVisibility() == View.VISIBLE){
			answerText.setText("回复 楼主 " + this.floorName + ":");
		}
		
	}
	// 显示评论信息
	public void showCommentInput(final LanneNoActivity activity, String productDetailId, final Handler handler) {
		// These three fields feed every request and listener below, so this method or
		// showReplyInput must run before any of them.
		this.activity = activity;
		this.productDetailId = productDetailId;
		this.handler = handler;
		inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

		// With no pending photo the bar opens collapsed in mode 1. With a photo it opens in mode
		// 2, showing the preview and restoring any pendingComment.
		if (CommonUtils.isStringEmpty(photoPath)) {
			showLayout.setVisibility(View.VISIBLE);
			showLayout2.setVisibility(View.GONE);
			commentLayout.setVisibility(View.GONE);
			mode = 1;
		} else {
			showLayout.setVisibility(View.GONE);
			showLayout2.setVisibility(View.VISIBLE);
			mode = 2;
			commentInput.setFocusable(true);
			if(CommonUtils.isStringNotEmpty(pendingComment)){
				commentInput.setText(pendingComment);
			}
			loadPhoto(photoPath);
		}

		if(CommonUtils.isStringEmpty(floorName)){
			commentInput.setHint("回复 楼主 ");
		}else{
			commentInput.setHint("回复 楼主 "+ floorName + ":");
		}
		thumbsButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no member it sends message 25 and makes no request. Otherwise "1" unlikes
				// and any other value likes.
				LoginBackVo result = AppCache.getMember();
				if (result == null) {
					handler.sendEmptyMessage(25);
					return;
				}

				if (thumbsState.equals("1")) {
					cancelAdmire();
				} else {
					admire();
				}
			}
		});
		cancelIcon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				resetInput();
			}
		});
		shareButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Share is only forwarded to the handler as message 23.
				CommentBanner.this.handler.sendEmptyMessage(23);
			}
		});
		photoButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// With a photo set the change dialog opens, where action 3 removes the photo;
				// otherwise the add dialog opens.
				if(CommonUtils.isStringNotEmpty(photoPath)){
					ActionSheetDialogs.showPhotoChangeDialog(CommentBanner.this.activity, CommentBanner.this);
				}else{
					ActionSheetDialogs.showAddPicDialog(CommentBanner.this.activity, CommentBanner.this);
				}
			}
		});

		commentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			// Editor actions without a key event proceed. Of a key press, only the key down proceeds,
			// so one press sends once.

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
					return false;
				}
				if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_NULL) {
					InputMethodManager imm = (InputMethodManager) CommentBanner.this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					// The text is trimmed, so whitespace-only input counts as empty: a toast and
					// false, with the keyboard already hidden. Otherwise uploadComment sends it
					// with the current photoPath.
					String comment = commentInput.getText().toString().trim();
					if (comment == null || "".equals(comment)) {
						CommentBanner.this.activity.showToast("请输入评论");
						return false;
					}
					uploadComment(photoPath, comment);
					return true;
				}
				return false;
			}
		});
		commentInput.clearFocus();
		// 显示下面的评论框
		answerText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opening the input needs a login: without one it sends message 25 and the bar
				// stays collapsed.
				if (AppCache.getMember() == null) {
					CommentBanner.this.handler.sendEmptyMessage(25);
					return;
				}
				showLayout.setVisibility(View.GONE);
				showLayout2.setVisibility(View.VISIBLE);
				mode = 2;
				commentInput.setFocusable(true);
				commentInput.requestFocus();
				// The keyboard is requested 100 ms after requestFocus on the Timer's thread, and
				// the task cancels its Timer after the single run so the thread ends.
				final Timer keyboardTimer = new Timer();
				keyboardTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						inputManager.showSoftInput(commentInput, 0);
						keyboardTimer.cancel();
					}
				}, 100);
				if(CommonUtils.isStringNotEmpty(photoPath)){
					loadPhoto(photoPath);
				}
			}
		});
	}

	/**
	 * 0 opens the Crop library's image picker. 1 starts the camera writing to papercmt.png in the
	 * picker image directory through a FileProvider uri, with request code 1, so the result
	 * reaches the activity's onActivityResult. 3 drops the photo and restores the placeholder
	 * icon. Any other action does nothing.
	 */
	@Override
	public void onActionSelected(int action) {
		switch (action) {
		case 0:
			Crop.pickImage(activity);
			break;
		case 1:
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			Uri uri = FileProviderUtils.getUriForFile(activity, new File(PicselectorBean.getImagePath(), "papercmt.png"));
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			activity.startActivityForResult(intent, 1);
			break;
		case 3:
			photoPath = null;
			photoButton.setImageResource(R.drawable.pdtl_photo);
			break;
		default:
			break;
		}
	}
	
	public CommentBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.comment_banner, this);
		initViews();
	}

	/**
	 * ids holds the parent comment id and the floor name joined by _>GXT<_. For example
	 * "c7_>GXT<_3F" gives parentCommentId "c7" and the hint "回复 楼主 3F:". The separator must be
	 * present so index 1 exists. Only the reply layout is shown, in mode 3, and the keyboard is
	 * requested as in the comment input.
	 */
	public void showReplyInput(final LanneNoActivity activity, final String ids, final Handler handler) {
		this.activity = activity;
		// The input manager comes from the application context here, not from the activity as in
		// showCommentInput.
		this.inputManager = (InputMethodManager) ApplicationController.getInstance().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		parentCommentId = ids.split("_>GXT<_")[0];
		this.handler = handler;
		showLayout.setVisibility(View.GONE);
		showLayout2.setVisibility(View.GONE);
		commentLayout.setVisibility(View.VISIBLE);
		recordLayout.setVisibility(View.GONE);
		mode = 3;
		// Switches to the recorder layout and hides the keyboard. mode stays 3, so Back still
		// resets. The record listeners are bound again on each switch.
		recordContainer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showLayout.setVisibility(View.GONE);
				showLayout2.setVisibility(View.GONE);
				commentLayout.setVisibility(View.GONE);
				recordLayout.setVisibility(View.VISIBLE);
				if(inputManager != null){
					inputManager.hideSoftInputFromWindow(replyInput.getWindowToken(), 0);
				}
				bindRecordButtons(ids, handler);
			}
		});
		// In the reply layout commentButton closes the input.
		commentButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				resetInput();
			}
		});
		replyInput.setHint("回复 楼主 " + ids.split("_>GXT<_")[1] + ":");

		replyInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
					return false;
				}
				if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_NULL) {
					InputMethodManager imm = (InputMethodManager) CommentBanner.this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					String comment = replyInput.getText().toString().trim();
					if (comment == null || "".equals(comment)) {
						CommentBanner.this.activity.showToast("请输入评论");
						return false;
					}
					
					// Deleting any earlier recording leaves sendVoiceComment no file to attach, so
					// a typed reply is sent as text only.
					File mp3File2 = new File(StoragePaths.recordTempDir, "cmt2.mp3");
					if (mp3File2.exists()) {
						mp3File2.delete();
					}
					sendVoiceComment(comment);
					return true;
				}
				return false;
			}
		});
		replyInput.setFocusable(true);
		replyInput.requestFocus();
		final Timer keyboardTimer = new Timer();
		keyboardTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				inputManager.showSoftInput(replyInput, 0);
				keyboardTimer.cancel();
			}
		}, 100);
	}

	/**
	 * Rebinds three controls on each call, replacing earlier listeners. The close icon resets,
	 * backcmt returns to the typed reply with the same ids and handler, and a finished recording
	 * sends a voice-only reply with null text, which goes out as an empty comment.
	 */
	public void bindRecordButtons(final String ids,final Handler handler) {

		try {
			findViewById(R.id.img_record).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					resetInput();
				}
			});

			findViewById(R.id.backcmt).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					showReplyInput(activity, ids, handler);
				}
			});
			recordButton.setAudioFinishRecorderListener(new AudioRecordButton.RecordFinishListener() {
				@Override
				public void onRecordFinished(float second, String filepath) {
					CommonUtils.logDebug("GXT", "时间 " + second + "  " + filepath);
					sendVoiceComment(null);
				}
			});
		} catch (Exception e) {
			CommonUtils.logException(e);
		}
	}

	/**
	 * Returns to mode 1 with only the collapsed bar visible. It clears the text, restores the
	 * floor hint, hides the keyboard through replyInput's window token and clears the shared
	 * photoPath and pendingComment, so the next showCommentInput starts without a photo.
	 */
	public void resetInput() {
		showLayout.setVisibility(View.VISIBLE);
		showLayout2.setVisibility(View.GONE);
		commentLayout.setVisibility(View.GONE);
		recordLayout.setVisibility(View.GONE);
		mode = 1;
		commentInput.setText("");
		if(CommonUtils.isStringEmpty(floorName)){
			commentInput.setHint("回复 楼主 ");
		}else{
			commentInput.setHint("回复 楼主 "+ floorName + ":");
		}
		// inputManager stays null until one of the show methods has run.
		if(inputManager != null){
			inputManager.hideSoftInputFromWindow(replyInput.getWindowToken(), 0);
		}
		photoPath = null;
		photoButton.setImageResource(R.drawable.pdtl_photo);
		pendingComment = null;
	}
}
