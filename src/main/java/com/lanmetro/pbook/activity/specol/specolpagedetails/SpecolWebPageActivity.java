/*
 * Shows one paper's detail page with a paginated, sortable comment list and audio controls that
 * follow a bound playback service. initView reads the intent extras, wires the pull-to-refresh
 * list, the comment bar and the title-bar buttons, then builds the comment request and loads the
 * first page. Later work mostly arrives as messages on mHandler, from the adapter, the comment
 * bar, the list and the playback callbacks. loadCommentPageOf fills mCommentList from the current
 * rltPageId, sortMode, startFloor and commentId; on a refresh, index 0 holds a header row that
 * carries mPaperdetailBean. Playback state comes from a service bound and a receiver registered
 * between onResume and onPause, and drives a progress tick of roughly one second.
 */
package com.lanmetro.pbook.activity.specol.specolpagedetails;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.home.HomeActivity;
import com.lanmetro.pbook.activity.home.TwolevercmtRadioBtn;
import com.lanmetro.pbook.activity.myactivity.MyNewspaperListActivity;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.data.PapercommentRltData;
import com.lanmetro.pbook.bean.newspaper.CommentBean;
import com.lanmetro.pbook.bean.newspaper.CommentList;
import com.lanmetro.pbook.bean.newspaper.Modelbean;
import com.lanmetro.pbook.bean.newspaper.Papercmt;
import com.lanmetro.pbook.bean.newspaper.PaperdetailBean;
import com.lanmetro.pbook.bean.newspaper.PaperdetailPartrefreshBean;
import com.lanmetro.pbook.bean.newspaper.PicselectorBean;
import com.lanmetro.pbook.bean.request.PapercommentRequest;
import com.lanmetro.pbook.bean.response.PapercommentResponse;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.service.RadioPlaybackService;
import com.lanmetro.pbook.widget.PullToRefreshBase;
import com.lanmetro.pbook.widget.PullToRefreshListView;
import com.soundcloud.android.crop.Crop;

import app.util.ActionSheetDialogs;
import app.util.AppCache;
import app.util.DrawableUtil;
import app.util.FileUtil;
import app.util.HttpRequestHelper;
import app.util.JsonUtil;
import app.util2.ApiPaths;
import app.util2.StringUtil;
import app.stats.StatisHelper;
import app.radio.RadioBroadcaster;
import app.radio.RadioService;
import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.net.callback.FileUploadCallback;
import app.file.ResourceSizeParser;
import app.logging.Logger;
import app.widget.ToastUtil;
import login.LoginLauncher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the action-sheet listener so that the delete, sort and floor dialogs opened from this
 * screen report the chosen action back to onActionSelected.
 */
public class SpecolWebPageActivity extends BaseActivity implements ActionSheetDialogs.DialogActionListener
{

	/**
	 * Pull-to-refresh wrapper around the comment list; its pull direction decides whether a
	 * refresh or a load-more request is sent.
	 */
	private PullToRefreshListView mDiscussList;

	/**
	 * Inner ListView taken from mDiscussList, used for the adapter and for scrolling back to the
	 * top after a floor jump.
	 */
	private ListView discussLV;

	/**
	 * Comment-list request that is reused for every page; loadCommentPageOf rewrites its page,
	 * order, floor and comment fields before each send, and returns early while this is still
	 * null.
	 */
	private PapercommentRequest mPapercommentRequest;

	/**
	 * Last parsed comment-list response; canLoadMore decides from it whether another page can
	 * exist.
	 */
	private PapercommentResponse mPapercommentResponse;

	private LoginBackVo loginInfo;

	/**
	 * Looks up a drawable id by resource name in this app's package; getIdentifier gives 0 when no
	 * drawable of that name exists.
	 */
	public int getDrawableId(String name)
	{
		Context context = getBaseContext();
		return getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/**
	 * Sent with a Papercmt in obj when a comment is long-pressed or tapped for deletion; handled
	 * by storing it and opening the delete sheet.
	 */
	public static final int MSG_SHOW_COMMENT_DIALOG = 41;

	public static final int MSG_RESERVED_42 = 42;

	/**
	 * Restarts the progress tick through scheduleRadioProgress.
	 */
	public static final int MSG_REFRESH_RADIO = 51;

	/**
	 * One-based page index sent as page_id; reset to 1 on every refresh or mode change and raised
	 * by one for each allowed load-more.
	 */
	private int rltPageId = 1;

	/**
	 * Number of comments asked for per page; canLoadMore and deleteComment also use it to work out
	 * page counts.
	 */
	private final int PAGE_SIZE = 6;

	/**
	 * Rows shown by mAdapter; after a normal refresh, index 0 is a header row holding
	 * mPaperdetailBean and index 1 may be a placeholder flagged empty when there are no comments.
	 */
	private List<CommentList> mCommentList = new ArrayList<CommentList>(5);

	private PaperCommentAdapter mAdapter;

	/**
	 * Playback service proxy; set in onServiceConnected and cleared in onServiceDisconnected, so
	 * every use checks it for null first.
	 */
	public RadioService radioService;

	/**
	 * Second-level (reply) voice button that is active at the moment; message 60 switches it and
	 * the playback callbacks animate or reset it.
	 */
	public TwolevercmtRadioBtn currentTwoLevelBtn;

	/**
	 * Central dispatcher for UI work requested by the adapter, the comment bar, the list and
	 * network callbacks; created with the no-argument constructor, it runs on the looper of the
	 * thread that builds the activity.
	 */
	public Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case MSG_LOGIN_REQUIRED:
				LoginLauncher.startLoginActivity(SpecolWebPageActivity.this);
				break;
			// Keeps the chosen comment in currentComment, because onActionSelected reads it when
			// the user confirms deletion.
			case MSG_SHOW_COMMENT_DIALOG:
				currentComment = (Papercmt) msg.obj;
				ActionSheetDialogs.showCommentDeleteDialog(SpecolWebPageActivity.this, SpecolWebPageActivity.this);
				break;
			// Code 322 falls through to the bind case; binding with flags 0 attaches to the
			// service only if it is already running and does not create it.
			case 322:
			case MSG_RADIO_BIND:
				if (radioService == null)
				{
					Intent intent = new Intent(SpecolWebPageActivity.this, RadioPlaybackService.class);
					bindService(intent, mServiceConnection, 0);
				}
				break;
			// Progress tick: updates the labels, then keeps polling every 900 ms while nothing
			// plays; removeMessages first prevents two tick chains from running at once.
			case MSG_RADIO_TICK:
				try
				{
					updateRadioProgress();
					//未在播放时继续轮询
					if (radioService == null || !radioService.isPlaying())
					{
						mHandler.removeMessages(MSG_RADIO_TICK);
						mHandler.sendEmptyMessageDelayed(MSG_RADIO_TICK, 900);
						return;
					}
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
				}
				// While playing, hands over to scheduleRadioProgress, which aligns the next tick
				// to the playback position.
				scheduleRadioProgress();
				break;
			case MSG_SHOW_PAPER_VIEW:
			{
				Animation inAnim = AnimationUtils.loadAnimation(SpecolWebPageActivity.this, R.anim.in_paper_animation);
				headLayout.startAnimation(inAnim);
				headLayout.setVisibility(View.VISIBLE);
				break;
			}
			case MSG_HIDE_PAPER_VIEW:
			{
				Animation outAnim = AnimationUtils.loadAnimation(SpecolWebPageActivity.this, R.anim.out_paper_animation);
				// The header is hidden only when the slide-out animation ends, so it stays visible
				// while the animation runs.
				outAnim.setAnimationListener(new Animation.AnimationListener()
				{
					@Override
					public void onAnimationEnd(Animation animation)
					{
						headLayout.setVisibility(View.GONE);
					}

					@Override
					public void onAnimationRepeat(Animation animation)
					{
					}

					@Override
					public void onAnimationStart(Animation animation)
					{
					}
				});
				headLayout.startAnimation(outAnim);
				break;
			}
			case MSG_INIT_PAPER_DETAIL:
				fetchPaperDetail();
				break;
			// After a posted comment, deletes the pending photo file, returns to page 1 and runs a
			// full refresh (argument 0), then clears the comment bar.
			case MSG_COMMENT_SUCCESS:
			{
				Toast.makeText(SpecolWebPageActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
				String path = CommentBanner.pendingPhotoPath;
				if (path != null)
				{
					FileUtil.deleteFile(path);
				}
				// Must be reset before the load, because loadCommentPageOf copies rltPageId into
				// the request.
				rltPageId = 1;
				loadCommentPageOf(0);
				commentBanner.resetCommentBar();
				break;
			}
			case MSG_COMMENT_FAILED:
				Toast.makeText(SpecolWebPageActivity.this, "评论失败，请稍后再试", Toast.LENGTH_SHORT).show();
				break;
			case MSG_ADMIRE_SUCCESS:
				// Admiration status is kept as the string "1" for liked and "0" for not liked.
				mPaperdetailBean.setPaper_admiration_status("1");
				break;
			case MSG_ADMIRE_FAILED:
				Toast.makeText(SpecolWebPageActivity.this, "点赞失败，请稍后再试", Toast.LENGTH_SHORT).show();
				break;
			case MSG_CANCEL_ADMIRE_SUCCESS:
				mPaperdetailBean.setPaper_admiration_status("0");
				break;
			case MSG_CANCEL_ADMIRE_FAILED:
				Toast.makeText(SpecolWebPageActivity.this, "取消点赞失败，请稍后再试", Toast.LENGTH_SHORT).show();
				break;
			// Reply success: clears the bar and input, then refreshes only the thread named in the
			// PaperdetailPartrefreshBean instead of reloading the whole list.
			case MSG_COMMENT_REFRESH_SUCCESS:
				Toast.makeText(SpecolWebPageActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
				commentBanner.resetCommentBar();
				commentBanner.cmtShowInput.setText("");
				handlePartRefresh((PaperdetailPartrefreshBean) msg.obj);
				break;
			case MSG_COMMENT_REFRESH_FAILED:
				Toast.makeText(SpecolWebPageActivity.this, "评论失败，请稍后再试", Toast.LENGTH_SHORT).show();
				break;
			case MSG_OPEN_COMMENT_INPUT:
				// Opening the reply input needs a logged-in member; otherwise login is started and
				// nothing else happens.
				if (AppCache.getMember() == null)
				{
					LoginLauncher.startLoginActivity(SpecolWebPageActivity.this);
					return;
				}
				commentBanner.openSubCommentMode(SpecolWebPageActivity.this, (String) msg.obj, mHandler);
				break;
			case MSG_REFRESH_RADIO:
				scheduleRadioProgress();
				break;
			// obj is a Boolean: true adds one, false subtracts one but never goes below zero. For
			// example "3" with false becomes "2", while "0" with false stays "0". The count is
			// stored as a string and parsed with Integer.valueOf each time.
			case MSG_UPDATE_ADMIRE_COUNT:
				if ((Boolean) msg.obj)
				{
					//赞环节
					mPaperdetailBean.setPaper_admiration_count(
					                String.valueOf(Integer.valueOf(mPaperdetailBean.getPaper_admiration_count()) + 1));
				}
				else
				{
					if (Integer.valueOf(mPaperdetailBean.getPaper_admiration_count()) <= 0)
					{
						mPaperdetailBean.setPaper_admiration_count("0");
					}
					else
					{
						//取消赞环节
						mPaperdetailBean.setPaper_admiration_count(
						                String.valueOf(Integer.valueOf(mPaperdetailBean.getPaper_admiration_count()) - 1));
					}
				}
				// The new count is written straight into the adapter's admiration label so the
				// header row updates without a reload.
				mAdapter.cur_info_agree_homepage_bottom.setText(mPaperdetailBean.getPaper_admiration_count());
				break;
			case MSG_FLOOR_INPUT_ERROR:
				showToast("请正确输入楼层，亲");
				break;
			// Floor jump: obj is the floor text. commentId is cleared so the floor decides the
			// start position, and the list restarts at page 1 with a refresh.
			case MSG_SWITCH_FLOOR:
			{
				startFloor = (String) msg.obj;
				commentId = "";
				rltPageId = 1;
				if (mPapercommentRequest != null)
				{
					mPapercommentRequest.setPage_id(rltPageId);
				}
				Message refreshMsg = new Message();
				refreshMsg.what = PAPERCOMMENT;
				refreshMsg.arg1 = 0;
				notifyUIChange(refreshMsg);
				// mRequestMode is read in the load's success callback, not when the request is
				// sent; a value of 1 makes that response skip the header row.
				mRequestMode = 1;
				discussLV.setSelection(0);
				break;
			}
			case MSG_RELOAD_PAPER_DETAIL:
				fetchPaperDetail();
				break;
			case MSG_FREQUENT_CLICK:
				ToastUtil.show(getThis(), "点击过于频繁，请稍后再试");
				break;
			case MSG_SHOW_LOADING:
				showLoading();
				break;
			case MSG_HIDE_LOADING:
				hideLoading();
				break;
			case MSG_SEND_VOICE_COMMENT:
				commentBanner.uploadVoiceComment(null);
				break;
			// arg1 is the view id of the reply voice button just tapped; if a different button was
			// active, its wave is reset before the new one is looked up by that id.
			case 60:
			{
				//切换当前的二级评论语音按钮
				int viewId = msg.arg1;
				if (currentTwoLevelBtn != null && currentTwoLevelBtn.getId() != viewId)
				{
					currentTwoLevelBtn.resetWave();
				}
				currentTwoLevelBtn = findViewById(viewId);
				break;
			}
			// Shows the service's current duration on the active reply button; any failure is only
			// logged.
			case MSG_UPDATE_DURATION:
				try
				{
					if (currentTwoLevelBtn != null && radioService != null)
					{
						long duration = radioService.getDuration();
						currentTwoLevelBtn.showDuration(duration);
					}
				}
				catch (Exception e)
				{
					Log.e("PaperDetail", e.getMessage());
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void initView()
	{
		// Sets up the screen. Intent extras are read first because the comment bar setup and the
		// requests below need paperid.
		setContentView(R.layout.specol_web_paper_detail);
		StatisHelper.networkAvailable = true;
		// Created here but registered only in onResume and unregistered in onPause.
		radioReceiver = new RadioReceiver();
		Intent intent = getIntent();
		if (intent.hasExtra("paperid"))
		{
			paperid = intent.getStringExtra("paperid");
		}
		// Raises MyNewspaperListActivity.needsReload whenever the extra is present, whatever its
		// value.
		if (intent.hasExtra("isfrompapercollect"))
		{
			MyNewspaperListActivity.needsReload = true;
		}
		if (intent.hasExtra("INTENT_LANNENO_INTEND"))
		{
			mRequestMode = 1;
			commentId = intent.getStringExtra("INTENT_LANNENO_INTEND");

		}
		headLayout = findViewById(R.id.lay_head);

		//正文参数初始化
		collectImage = findViewById(R.id.right_img);
		centerImage = findViewById(R.id.center_img);

		centerImage.setImageResource(R.drawable.papercmd_positive);
		// The comment bar receives the paper id and this handler, and reports results back through
		// the MSG_ codes.
		commentBanner = findViewById(R.id.lay_comment);
		commentBanner.setupCommentBar(this, paperid, mHandler);

		mDiscussList = findViewById(R.id.discuss_list);
		mDiscussList.setHandler(mHandler);
		
		// The adapter is given whatever radioService holds at this moment; later values reach it
		// through initRadioSrevice in the service connection.
		mAdapter = new PaperCommentAdapter(this, R.layout.specol_papercomment_item, mCommentList, radioService,
		                mHandler);

		discussLV = mDiscussList.getRefreshableView();
		discussLV.setAdapter(mAdapter);

		// Pull-down sends a refresh of page 1 (arg1 0). Pull-up sends a load-more (arg1 1) only
		// when canLoadMore allows it and then advances the page; otherwise the spinner stops and a
		// no-more-data toast is shown.
		mDiscussList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				Message msg = new Message();
				msg.what = PAPERCOMMENT;
				if (mDiscussList.isPullDown())
				{
					msg.arg1 = 0;
					rltPageId = 1;

				}
				else
				{
					msg.arg1 = 1;
					if (canLoadMore())
					{
						rltPageId++;
					}
					else
					{
						mDiscussList.onRefreshComplete();
						showToast(getThis().getString(R.string.nomoredata));
						return;
					}
				}
				// The spinner is closed right after the request is issued, not when the response
				// arrives.
				notifyUIChange(msg);
				mDiscussList.onRefreshComplete();
			}
		});

		// Queued on the main looper, so fetchPaperDetail runs only after initView returns, by
		// which time loadPaperDetail below has created the mPaperdetailBean that its callback
		// writes into.
		mHandler.sendEmptyMessage(MSG_INIT_PAPER_DETAIL);

		loadPaperDetail();

		findViewById(R.id.left_img).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// 从电台进入时，返回时启动对应的应用
				if (getIntent().hasExtra("isfromraio"))
				{
					PackageManager pm = getPackageManager();
					// 获取手机内安装的应用
					List<PackageInfo> packs = pm.getInstalledPackages(0);

					for (int i = 0; i < packs.size(); i++)
					{
						PackageInfo p = packs.get(i);

						CharSequence c = pm.getApplicationLabel(p.applicationInfo);
						if (c.toString().equals("LOVE English"))
						{

							// 获取到所以应用的包名
							String pckName = p.packageName;
							Intent LENintent = new Intent();

							LENintent = pm.getLaunchIntentForPackage(pckName);

							SpecolWebPageActivity.this.startActivity(LENintent);
						}
					}
				}
				exitPage();
			}

		});
		collectImage.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Without a logged-in member this asks for login; otherwise a store status of "1"
				// means stored, so a tap removes it, and any other value adds it.
				if (AppCache.getMember() == null)
				{
					mHandler.sendEmptyMessage(MSG_LOGIN_REQUIRED);
				}
				else if (mPaperdetailBean != null)
				{
					//点击收藏图标的时候
					if (mPaperdetailBean.getPaper_store_status().equals("1"))
					{
						cancelCollectPaper();
					}
					else
					{
						//点击 收藏的动作
						collectPaper();
					}

				}
			}

		});

		centerImage.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Opens the order or floor sheet with the current sortMode so that the dialog can
				// show the active choice.
				ActionSheetDialogs.showCommentViewModeDialog(SpecolWebPageActivity.this, SpecolWebPageActivity.this,
				                sortMode);

			}

		});
		// Trial value "1" hides the comment bar and the collect icon and lets the list fill its
		// parent with no margins, and the adapter is put in trial mode. Every other case also
		// hides the collect icon but shows the comment bar.
		if (getIntent().hasExtra("SPECOL_INTENT_ISSTRIAL")
		                && (getIntent().getStringExtra("SPECOL_INTENT_ISSTRIAL").equals("1")))
		{
			commentBanner.setVisibility(View.GONE);
			collectImage.setVisibility(View.GONE);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
			                FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
			lp.setMargins(0, 0, 0, 0);
			mDiscussList.setLayoutParams(lp);
			mAdapter.mIsTry = true;
		}
		else
		{
			mAdapter.mIsTry = false;
			collectImage.setVisibility(View.GONE);
			commentBanner.setVisibility(View.VISIBLE);
		}

	}

	// ===================旋转并裁剪图片==================
	@SuppressWarnings("deprecation")
	private void cropPhoto(Uri uri)
	{

		// Reads the EXIF orientation tag and rotates by 90, 180 or 270 degrees for the standard
		// values 6, 3 and 8, then saves the rotated copy to photosrcuri_filepath. The square crop
		// starts outside the try block, so it runs even if reading or rotating throws.
		try
		{
			//读取照片时的角度
			ExifInterface exifInterface = new ExifInterface(uri.getPath());

			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
			                ExifInterface.ORIENTATION_NORMAL);

			Matrix matrix = new Matrix();

			matrix.reset();

			if (orientation == 6)
			{
				matrix.postRotate(90);
			}

			if (orientation == 3)
			{
				matrix.postRotate(180);
			}

			if (orientation == 8)
			{
				matrix.postRotate(270);
			}

			Bitmap bitmap = null;

			try (InputStream in = getContentResolver().openInputStream(uri))
			{
				BitmapFactory.Options options = new BitmapFactory.Options();

				// RGB_565 uses 2 bytes per pixel instead of 4, which halves memory for the decoded
				// photo.
				options.inPreferredConfig = Bitmap.Config.RGB_565;

				options.inPurgeable = true;

				options.inInputShareable = true;

				// A sample size of 4 divides each side by 4, so a 4000×3000 photo decodes as
				// 1000×750.
				options.inSampleSize = 4;

				bitmap = BitmapFactory.decodeStream(in, null, options);

			}
			catch (IOException e)
			{
				e.printStackTrace();
			}

			// Applies the orientation matrix while copying; filtering smooths the rotated pixels.
			Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

			ResourceSizeParser.saveBitmap(resizedBitmap, PicselectorBean.photosrcuri_filepath);

			// Both bitmaps are recycled once the file is written; recycleBitmap skips any bitmap
			// that is already recycled.
			recycleBitmap(resizedBitmap);

			recycleBitmap(bitmap);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		Crop.of(uri, PicselectorBean.cropuri).asSquare().start(this);
	}

	private Bitmap decodeBitmap(Uri uri)
	{
		// Decodes at full size with no options; the stream closes through try-with-resources, and
		// null is returned on IOException.
		try (InputStream in = getContentResolver().openInputStream(uri))
		{
			return BitmapFactory.decodeStream(in);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private void handleCrop(int resultCode, Intent result)
	{
		// On success, decodes the cropped image, shrinks it to at most 300 KB, saves it to the
		// upload path and shows it in the comment bar, recording that path both here and in
		// WebCommentBanner.photoPath.
		if (resultCode == RESULT_OK)
		{
			Log.d("PaperDetail", Crop.getOutput(result).toString());
			Bitmap bitmap = decodeBitmap(PicselectorBean.cropuri);
			Bitmap scaledBitmap = DrawableUtil.compressToMaxKb(bitmap, 300);
			ResourceSizeParser.saveBitmap(scaledBitmap, PicselectorBean.crop4net_filepath);
			commentBanner.loadPhoto(PicselectorBean.crop4net_filepath);
			WebCommentBanner.photoPath = photoPath = PicselectorBean.crop4net_filepath;
			recycleBitmap(bitmap);
			recycleBitmap(scaledBitmap);
		}
		else if (resultCode == Crop.RESULT_ERROR)
		{
			// Crop failures show the error message from the crop library.
			Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
		}
		else if (resultCode == RESULT_CANCELED)
		{
			//取消裁剪时恢复默认图标并清理临时文件
			commentBanner.photoImage.setImageResource(R.drawable.pdtl_photo);
			// On cancel, the three temporary photo files are removed after the bar's photo icon is
			// restored.
			FileUtil.deleteFile(PicselectorBean.crop4net_filepath);
			FileUtil.deleteFile(PicselectorBean.cropfilepath);
			FileUtil.deleteFile(PicselectorBean.photosrcuri_filepath);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("PaperDetail", requestCode + "<--->" + resultCode + "<--->");
		// Request 1 with success clears any pending photo path and sends the captured image
		// through rotation and cropping.
		if (requestCode == 1)
		{
			if (resultCode == RESULT_OK)
			{
				CommentBanner.pendingPhotoPath = "";
				photoPath = "";
				cropPhoto(PicselectorBean.photosrcuri);
			}
		}
		else if (requestCode == 3)
		{
			if (data == null)
			{
				return;
			}
			photoPath = CommentBanner.pendingPhotoPath;
			ResourceSizeParser.saveBitmap(decodeBitmap(PicselectorBean.photosrcuri), photoPath);
			commentBanner.loadPhoto(photoPath);
		}
		else if (requestCode == Crop.REQUEST_CROP)
		{
			handleCrop(resultCode, data);
		}
		else if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK)
		{
			cropPhoto(data.getData());
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Drops every pending message and callback so that progress or duration ticks cannot run
		// after the activity is gone.
		mHandler.removeCallbacksAndMessages(null);
		Log.d("PaperDetail", "日报详情销毁中");
		if (radioService != null)
		{
			try
			{
				// Sends a stop broadcast only when the service reports a program count of 4;
				// failures here are ignored.
				if (radioService.getProgramCount() == 4)
				{
					RadioBroadcaster.sendStop(this);
				}

			}
			catch (Exception e)
			{
			}
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Undoes the receiver registration and service bind made in onResume, keeping the two
		// calls paired.
		unregisterReceiver(radioReceiver);
		unbindService(mServiceConnection);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Binds without BIND_AUTO_CREATE and listens for the program-changed, playing-status and
		// completion broadcasts.
		bindService(new Intent(this, RadioPlaybackService.class), mServiceConnection, 0);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.huisharing.pbook.intent.action.PROGRAM_CHANGED");
		filter.addAction("com.huisharing.pbook.intent.action.PLAYING_STATUS_CHANGED");
		filter.addAction("com.huisharing.pbook.intent.action.COMPLETE");
		registerReceiver(radioReceiver, filter);
	}

	public void recycleBitmap(Bitmap biBitmap)
	{

		// Guards against null and against recycling twice, so it can be called on a bitmap that
		// compressImage has already returned or recycled. After recycling it asks for a garbage
		// collection.
		if (biBitmap != null && !biBitmap.isRecycled())
		{

			biBitmap.recycle();

			Log.d("PaperDetail", "释放bitmap");

			System.gc();

		}
	}

	public Bitmap compressImage(Bitmap image, int maxSizeKb)
	{
		// Encodes the bitmap as JPEG at quality 100. A result over 1,500,000 bytes makes the next
		// step start from quality 50. Quality then drops by 10 while the size, in whole kilobytes,
		// is above maxSizeKb. With a limit of 300, an output of 308,223 bytes counts as 300 KB and
		// stops the loop. If no recompression was needed, the input bitmap is returned unchanged;
		// otherwise a new bitmap is decoded and the input is recycled.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int quality = 100;
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		System.out.println("压缩前质量压缩到原来的100%时大小为：" + baos.toByteArray().length + "byte");
		if (baos.toByteArray().length > 1500000)
		{
			quality = 50;
		}
		boolean compressed = false;
		//逐步降低质量直到小于指定大小
		while (baos.toByteArray().length / 1024 > maxSizeKb)
		{
			quality -= 10;
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			System.out.println("质量压缩到原来的" + quality + "%时大小为：" + baos.toByteArray().length + "byte");
			compressed = true;
		}
		System.out.println("图片压缩后大小：" + baos.toByteArray().length + "byte");
		if (compressed)
		{
			Bitmap result = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
			recycleBitmap(image);
			return result;
		}
		return image;
	}

	public void setRadioService(RadioService service)
	{
		radioService = service;
	}

	/**
	 * Handles the playback broadcasts, each of which carries the Program under the extra
	 * "program"; the action decides which of the three branches runs.
	 */
	public class RadioReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			Program p = (Program) intent.getSerializableExtra("program");
			Log.i("PaperDetail", "接收到音乐广播信息: " + p.info.intentype + "--->" + intent.getAction());

			//正在播放， 则设置暂停按钮
			if (intent.getAction().equals("com.huisharing.pbook.intent.action.PROGRAM_CHANGED"))
			{
				updatePlayState(p, true);
			}

			if (intent.getAction().equals("com.huisharing.pbook.intent.action.PLAYING_STATUS_CHANGED"))
			{
				// The playing flag defaults to true when the extra is missing.
				boolean playing = intent.getBooleanExtra("is_playing", true);
				Log.i("PaperDetail", "音乐播放状态： " + playing);
				updatePlayState(p, playing);
				handlePlayingStatus(p, playing);
			}

			if (intent.getAction().equals("com.huisharing.pbook.intent.action.COMPLETE"))
			{
				//音乐播放完成时
				int radiotype = p.info.intentype;
				// On completion, type 4 reloads the active reply button's duration, and type 2
				// restores the adapter's play icon and resets its timeline.
				if (radiotype == 4)
				{
					if (currentTwoLevelBtn != null)
					{
						currentTwoLevelBtn.loadDuration();
					}
				}
				if (radiotype == 2 && mAdapter.curRadioBtn != null)
				{
					mAdapter.curRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
					mAdapter.curRadioBtn.getTimeline().reset();
				}

			}

		}
	}

	/**
	 * Comment picked for deletion; the delete requests read its ids, and it is cleared after a
	 * successful delete that finds its entry.
	 */
	private Papercmt currentComment = null;

	protected void scheduleRadioProgress()
	{
		// Returns without a service. Otherwise it replaces any pending tick. If the position has
		// not moved since the last tick, the timeline's buffering animation starts; if it has
		// moved, the timeline is reset.
		try
		{
			if (radioService == null)
			{
				Log.d("PaperDetail", "下一步测试环节 关闭中");
				return;
			}

			mHandler.removeMessages(MSG_RADIO_TICK);
			long p = radioService.getPosition();
			if (p == mAdapter.curRadioBtn.lastPosition)
			{
				//播放缓冲期间，转圈圈
				mAdapter.curRadioBtn.getTimeline().start();
			}
			else
			{
				mAdapter.curRadioBtn.getTimeline().reset();
			}
			mAdapter.curRadioBtn.lastPosition = (int) p;
			// Aligns the next tick to just before the next whole second of playback. At position
			// 12,340 ms the remainder is 340, so the tick fires after 560 ms. At 12,950 ms the
			// delay is −50, which Handler treats as zero.
			p %= 1000;
			long nextUpdate = 900 - p;
			mHandler.sendEmptyMessageDelayed(MSG_RADIO_TICK, nextUpdate);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			Log.e("PaperDetail", "nextUpdate");
		}
	}

	private void updateRadioProgress()
	{
		// Updates the labels only while playing and with a known duration, since a duration of 0
		// returns early before setMax. Times are formatted with timeFormat, so 75,000 ms shows as
		// 01:15.
		try
		{
			if (radioService == null)
			{
				return;
			}
			if (radioService.isPlaying())
			{
				long position = radioService.getPosition();
				long duration = radioService.getDuration();
				if (duration == 0)
				{
					return;
				}
				if (mAdapter.curRadioBtn != null)
				{
					mAdapter.curRadioBtn.getTimeline().setProgress((int) position);
					mAdapter.curRadioBtn.getTimeline().setMax((int) duration);
					mAdapter.curRadioBtn.getStartime().setText(timeFormat.format(new Date(position)));
					mAdapter.curRadioBtn.getEndtime().setText(timeFormat.format(new Date(duration)));
				}
			}
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}

	private void handlePlayingStatus(Program p, boolean isPlaying)
	{
		// Ignores a null program and asks for a bind when there is no service. Type 4 playing
		// schedules one duration refresh 500 ms later, replacing any pending one; type 2 playing
		// starts the progress tick.
		if (p == null)
		{
			return;
		}
		try
		{
			if (radioService == null)
			{
				mHandler.sendEmptyMessage(MSG_RADIO_BIND);
			}
			int radiotype = p.info.intentype;
			if (radiotype == 4 && isPlaying)
			{
				mHandler.removeMessages(MSG_UPDATE_DURATION);
				mHandler.sendEmptyMessageDelayed(MSG_UPDATE_DURATION, 500);
			}

			if (radiotype == 2 && isPlaying)
			{
				scheduleRadioProgress();
			}
		}
		catch (Exception e)
		{
			Log.e("PaperDetail", e.getMessage());
		}
	}

	private void updatePlayState(Program p, boolean isPlaying)
	{
		// Types 2 and 4 react in opposite ways. Type 2 playing, or type 4 stopped, puts the
		// rbt_stop image on the adapter's button and resets the reply wave. Type 2 stopped, or
		// type 4 playing, restores rbt_play, resets the timeline, cancels ticks and starts the
		// reply button animation.
		int radiotype = p.info.intentype;
		if (radiotype == 2 && isPlaying || radiotype == 4 && !isPlaying)
		{
			if (mAdapter.curRadioBtn != null)
			{
				mAdapter.curRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_stop);
			}

			if (currentTwoLevelBtn != null)
			{
				currentTwoLevelBtn.resetWave();
			}
		}

		if (radiotype == 2 && !isPlaying || radiotype == 4 && isPlaying)
		{
			if (mAdapter.curRadioBtn != null)
			{
				mAdapter.curRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
				mAdapter.curRadioBtn.getTimeline().reset();
				mHandler.removeMessages(MSG_RADIO_TICK);
			}

			if (currentTwoLevelBtn != null)
			{
				currentTwoLevelBtn.startAnimation();
			}
		}
	}

	// 纸质报纸的集合Bean
	private PaperdetailBean mPaperdetailBean;

	/**
	 * Taken from the "paperid" extra; it stays null when that extra is absent.
	 */
	private String paperid;

	private RelativeLayout headLayout;

	private ImageView collectImage;

	private ImageView centerImage;

	/**
	 * Returns false without a response, or when the last page held fewer than PAGE_SIZE items.
	 * Otherwise it compares PAGE_SIZE × rltPageId with total + 1. With a total of 20 and page 3,
	 * that is 18 − 21 = −3, which allows another page. At page 5 it is 30 − 21 = 9, which is above
	 * 6, so loading stops.
	 */
	protected boolean canLoadMore()
	{
		if ((mPapercommentResponse != null) && (mPapercommentResponse.getRlt_data() != null))
		{
			PapercommentRltData data = mPapercommentResponse.getRlt_data();
			int items = data.getCommentList().size();
			int rltPage = data.getPage_id();
			int currentPage = rltPageId;
			int maxCurrentPage;
			maxCurrentPage = data.getTotal() + 1;
			if ((items == 0) || (items < PAGE_SIZE))
			{
				return false;
			}
			int max = PAGE_SIZE * currentPage;
			if (max - maxCurrentPage > PAGE_SIZE)
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * The connection keeps radioService, the adapter and the active reply button in step with the
	 * bound service.
	 */
	private ServiceConnection mServiceConnection = new ServiceConnection()
	{
		@Override
		public void onServiceDisconnected(ComponentName name)
		{
			// On disconnect, the adapter's controls return to 00:00 with a disabled timeline whose
			// maximum is 100, and the adapter is told the service is gone.
			Log.d("PaperDetail", "服务连接关闭");
			if (mAdapter.curRadioBtn != null)
			{
				mAdapter.curRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
				mAdapter.curRadioBtn.getTimeline().reset();
				mAdapter.curRadioBtn.getStartime().setText("00:00");
				mAdapter.curRadioBtn.getTimeline().setMax(100);
				mAdapter.curRadioBtn.getTimeline().setEnabled(false);
				mAdapter.curRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
				mAdapter.curRadioBtn.getTimeline().setProgress(0);
				mAdapter.curRadioBtn.getEndtime().setText("00:00");
			}
			radioService = null;
			mAdapter.initRadioSrevice(radioService);
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service)
		{
			Log.d("PaperDetail", "服务建立连接");
			// Wraps the binder in the AIDL stub interface, passes it to the adapter and the active
			// reply button, and starts the progress tick.
			radioService = RadioService.RadioServiceStub.asInterface(service);
			mAdapter.initRadioSrevice(radioService);
			if (currentTwoLevelBtn != null)
			{
				currentTwoLevelBtn.setPlayer(radioService);
			}
			scheduleRadioProgress();
		}
	};

	/**
	 * Both this and stop ignore their View argument.
	 */
	public void unbind(View source)
	{
		unbindService(mServiceConnection);
	}

	public void stop(View source)
	{
		Intent intent = new Intent(this, RadioPlaybackService.class);
		stopService(intent);
	}

	public static final int SORT_REVERSE = 2;

	/**
	 * These MSG_ values are the what codes handled by mHandler. A code without a case, such as the
	 * reserved ones, falls to default and does nothing.
	 */
	public static final int MSG_LOGIN_REQUIRED = 25;

	public static final int MSG_RADIO_TICK = 31;

	public static final int MSG_RADIO_BIND = 32;

	public static final int MSG_RESERVED_23 = 23;

	public static final int MSG_RESERVED_24 = 24;

	public static final int MSG_UPDATE_ADMIRE_COUNT = 52;

	public static final int MSG_FLOOR_INPUT_ERROR = 53;

	public static final int MSG_SWITCH_FLOOR = 54;

	public static final int MSG_RELOAD_PAPER_DETAIL = 55;

	public static final int MSG_FREQUENT_CLICK = 56;

	public static final int MSG_SHOW_LOADING = 57;

	public static final int MSG_HIDE_LOADING = 58;

	public static final int MSG_SEND_VOICE_COMMENT = 59;

	private void handlePartRefresh(PaperdetailPartrefreshBean refreshbean)
	{
		// Ignores a null bean. Only the "submit_add" type is acted on: the top-level comment whose
		// id equals subcmtid gets its replies reloaded. An id that is not found changes nothing.
		if (refreshbean == null)
		{
			return;
		}
		String type = refreshbean.type;
		switch (type)
		{

		case "submit_add":
			int position = -1;

			for (int i = 0; i < mCommentList.size(); i++)
			{
				if (StringUtil.isStringNotEmpty(mCommentList.get(i).getComment_id())
				                && mCommentList.get(i).getComment_id().equals(refreshbean.subcmtid))
				{
					position = i;
					break;
				}
			}
			if (position != -1)
			{
				loadSubComments(mCommentList.get(position), position);
			}
			break;
		default:
			break;
		}

	}

	private void fetchPaperDetail()
	{
		try
		{
			// Fetches the paper detail. The member's phone and id are added only when someone is
			// logged in, and a loading indicator shows until the callback runs.
			JSONObject jsonobj = new JSONObject();
			LoginBackVo memberVo = AppCache.getMember();
			if (null != memberVo)
			{
				jsonobj.put("customer_phone", memberVo.getCustomer_phone());
				jsonobj.put("customer_id", memberVo.getCustomer_id());
			}
			jsonobj.put("version", StatisHelper.getVersion());
			jsonobj.put("os_type", StatisHelper.platformType);
			jsonobj.put("count", "1");
			jsonobj.put("paper_id", paperid);
			jsonobj.put("is_encrypt", "0");
			showLoading();
			String readparam = jsonobj.toString();
			// These replacements unwrap values that were nested JSON text quoted as strings and
			// remove every backslash, so the body is sent without escaping; the other request
			// builders here do the same.
			readparam = readparam.replace("\"{", "{");

			readparam = readparam.replace("}\"", "}");

			readparam = readparam.replace("\\", "");

			readparam = readparam.replace("}\"", "}");
			HttpRequestHelper.sendPostJson("/readingpaper/paperdetail.json", readparam,
			                new FileUploadCallback<Object>()
			                {

				                @Override
				                public void onFailure(String message)
				                {
					                hideLoading();
				                }

				                @Override
				                public void postFileResult(Object result, String cmd, String uploadfileFullName)
				                {
					                try
					                {
						                hideLoading();
						                // handleResponse returning false stops processing, and the
						                // loading indicator has already been hidden either way.
						                if (!HttpRequestHelper.handleResponse(SpecolWebPageActivity.this, result))
						                {
							                return;
						                }
						                PaperdetailBean bean = (PaperdetailBean) JsonUtil.fromJsonType(
						                                ((JSONObject) result).getString("rlt_data"),
						                                new TypeToken<PaperdetailBean>()
						                                {
						                                }.getType());
						                // Store status is copied into mPaperdetailBean, and the
						                // collect icon switched, only when the trial extra equals
						                // "-1"; the icon is also hidden in that case.
						                if (bean != null && getIntent().hasExtra("SPECOL_INTENT_ISSTRIAL")
						                                && getIntent().getStringExtra("SPECOL_INTENT_ISSTRIAL").equals("-1"))
						                {
							                collectImage.setVisibility(View.GONE);
							                if (StringUtil.isStringNotEmpty(bean.getPaper_store_status())
							                                && bean.getPaper_store_status().equals("1"))
							                {
								                mPaperdetailBean.setPaper_store_status("1");
								                collectImage.setImageResource(R.drawable.pdtl_collected);
							                }
							                else
							                {
								                mPaperdetailBean.setPaper_store_status("0");
								                collectImage.setImageResource(R.drawable.pdtl_collect);
							                }
						                }
					                }
					                catch (JSONException e)
					                {
						                hideLoading();
						                Logger.error(e);
					                }
				                }
			                }, null, 10000);
		}
		catch (Exception e)
		{
			hideLoading();
		}
	}

	private void collectPaper()
	{
		// Adds the paper to the store list using product_detail_id. The local status and icon
		// change only after the server response passes handleResponse.
		try
		{
			JSONObject jsonobj = new JSONObject();
			LoginBackVo memberVo = AppCache.getMember();
			if (null != memberVo)
			{
				jsonobj.put("customer_phone", memberVo.getCustomer_phone());
				jsonobj.put("customer_id", memberVo.getCustomer_id());
			}
			jsonobj.put("version", StatisHelper.getVersion());
			jsonobj.put("os_type", StatisHelper.platformType);
			jsonobj.put("product_detail_id", paperid);
			jsonobj.put("is_encrypt", "0");
			String readparam = jsonobj.toString();
			readparam = readparam.replace("\"{", "{");

			readparam = readparam.replace("}\"", "}");

			readparam = readparam.replace("\\", "");

			readparam = readparam.replace("}\"", "}");
			HttpRequestHelper.sendPostJson("/systemutil/readingpaper/storeadd.json", readparam,
			                new FileUploadCallback<Object>()
			                {

				                @Override
				                public void postFileResult(Object result, String cmd, String uploadfileFullName)
				                {
					                try
					                {
						                if (!HttpRequestHelper.handleResponse(SpecolWebPageActivity.this, result))
						                {
							                return;
						                }
						                ((JSONObject) result).getString("rlt_data");
						                mPaperdetailBean.setPaper_store_status("1");
						                collectImage.setImageResource(R.drawable.pdtl_collected);
						                ToastUtil.show(getThis(), "收藏成功");
					                }
					                catch (JSONException e)
					                {
						                e.printStackTrace();
					                }
				                }

				                @Override
				                public void onFailure(String message)
				                {
				                }
			                }, null, 10000);
		}
		catch (Exception e)
		{

		}
	}

	private void cancelCollectPaper()
	{
		// Mirror of collectPaper against the delete endpoint; success sets the status to "0" and
		// shows the uncollected icon.
		try
		{
			JSONObject jsonobj = new JSONObject();
			LoginBackVo memberVo = AppCache.getMember();
			if (null != memberVo)
			{
				jsonobj.put("customer_phone", memberVo.getCustomer_phone());
				jsonobj.put("customer_id", memberVo.getCustomer_id());
			}
			jsonobj.put("version", StatisHelper.getVersion());
			jsonobj.put("os_type", StatisHelper.platformType);
			jsonobj.put("product_detail_id", paperid);
			jsonobj.put("is_encrypt", "0");
			String readparam = jsonobj.toString();
			readparam = readparam.replace("\"{", "{");

			readparam = readparam.replace("}\"", "}");

			readparam = readparam.replace("\\", "");

			readparam = readparam.replace("}\"", "}");
			HttpRequestHelper.sendPostJson("/systemutil/readingpaper/storedel.json", readparam,
			                new FileUploadCallback<Object>()
			                {

				                @Override
				                public void postFileResult(Object result, String cmd, String uploadfileFullName)
				                {
					                try
					                {
						                if (!HttpRequestHelper.handleResponse(SpecolWebPageActivity.this, result))
						                {
							                return;
						                }
						                ((JSONObject) result).getString("rlt_data");
						                mPaperdetailBean.setPaper_store_status("0");
						                collectImage.setImageResource(R.drawable.pdtl_collect);
						                ToastUtil.show(getThis(), "取消收藏成功");
					                }
					                catch (JSONException e)
					                {
						                e.printStackTrace();
					                }
				                }

				                @Override
				                public void onFailure(String message)
				                {
				                }
			                }, null, 10000);
		}
		catch (Exception e)
		{

		}
	}

	private CommentBean createCommentBean(String customerName, String comment)
	{
		CommentBean bean = new CommentBean();
		bean.setCustomer_name(customerName);
		bean.setComment(comment);
		return bean;
	}

	private void deleteSubComment()
	{
		// Deletes the reply in currentComment, sending both its own id and its parent's id.
		try
		{
			JSONObject jsonobj = new JSONObject();
			LoginBackVo memberVo = AppCache.getMember();
			if (null != memberVo)
			{
				jsonobj.put("customer_phone", memberVo.getCustomer_phone());
				jsonobj.put("customer_id", memberVo.getCustomer_id());
			}
			jsonobj.put("version", StatisHelper.getVersion());
			jsonobj.put("os_type", StatisHelper.platformType);
			jsonobj.put("comment_id", currentComment.getComment_id());
			jsonobj.put("parent_comment_id", currentComment.getParent_comment_id());
			jsonobj.put("is_encrypt","0");
			String readparam = jsonobj.toString();
			readparam = readparam.replace("\"{", "{");

			readparam = readparam.replace("}\"", "}");

			readparam = readparam.replace("\\", "");

			readparam = readparam.replace("}\"", "}");
			HttpRequestHelper.sendPostJson("/systemutil/readingpaper/subcommentdel.json",
			                readparam, new FileUploadCallback<Object>()
			                {

				                @Override
				                public void postFileResult(Object result, String cmd, String uploadfileFullName)
				                {
					                try
					                {
						                if (HttpRequestHelper.handleResponse(SpecolWebPageActivity.this, result))
						                {
							                showToast("评论删除成功");
							                // On success, finds the parent row by
							                // parent_comment_id and then the reply inside its list
							                // by comment_id; only when both are found is the reply
							                // removed and the parent's count lowered by one.
							                int mPosition = -1;
							                for (int i = 0; i < mCommentList.size(); i++)
							                {
								                if (StringUtil.isStringNotEmpty(mCommentList.get(i).getComment_id())
								                                && mCommentList.get(i).getComment_id()
								                                                .equals(currentComment
								                                                                .getParent_comment_id()))
								                {
									                mPosition = i;
									                break;
								                }
							                }
							                if (mPosition != -1)
							                {
								                int mpos = -1;
								                for (int i = 0; i < mCommentList.get(mPosition).getCommentBean().size(); i++)
								                {
									                if (StringUtil.isStringNotEmpty(
									                                ((CommentBean) mCommentList.get(mPosition)
									                                                .getCommentBean().get(i)).getComment_id())
									                                && ((CommentBean) mCommentList.get(mPosition)
									                                                .getCommentBean().get(i)).getComment_id()
									                                .equals(currentComment.getComment_id()))
									                {
										                mpos = i;
										                break;
									                }
								                }
								                if (mpos != -1)
								                {
									                CommentList unit = mCommentList.get(mPosition);
									                unit.setSub_comment_count(unit.getSub_comment_count()-1);
									                unit.getCommentBean().remove(mpos);
								                }
								                mAdapter.notifyDataSetChanged();
								                currentComment = null;
							                }
						                }
					                }
					                catch (Exception e)
					                {
						                e.printStackTrace();
					                }
				                }

				                @Override
				                public void onFailure(String message)
				                {
				                }
			                }, null, 10000);

		}
		catch (Exception e)
		{

		}

	}

	private void deleteComment()
	{
		// Deletes the top-level comment in currentComment and, on success, removes its row locally
		// without reloading.
		try
		{
			JSONObject jsonobj = new JSONObject();
			LoginBackVo memberVo = AppCache.getMember();
			if (null != memberVo)
			{
				jsonobj.put("customer_phone", memberVo.getCustomer_phone());
				jsonobj.put("customer_id", memberVo.getCustomer_id());
			}
			jsonobj.put("version", StatisHelper.getVersion());
			jsonobj.put("os_type", StatisHelper.platformType);
			jsonobj.put("comment_id", currentComment.getComment_id());
			jsonobj.put("is_encrypt","0");
			String readparam = jsonobj.toString();
			readparam = readparam.replace("\"{", "{");

			readparam = readparam.replace("}\"", "}");

			readparam = readparam.replace("\\", "");

			readparam = readparam.replace("}\"", "}");
			HttpRequestHelper.sendPostJson(
			                "/systemutil/readingpaper/commentdel.json", readparam,
			                new FileUploadCallback<Object>()
			                {

				                @Override
				                public void postFileResult(Object result, String cmd, String uploadfileFullName)
				                {
					                try
					                {
						                if (HttpRequestHelper.handleResponse(SpecolWebPageActivity.this, result))
						                {
							                showToast("评论删除成功");
							                int position = -1;
							                for (int i = 0; i < mCommentList.size(); i++)
							                {
								                if (StringUtil.isStringNotEmpty(mCommentList.get(i).getComment_id())
								                                && mCommentList.get(i).getComment_id()
								                                                .equals(currentComment.getComment_id()))
								                {
									                position = i;
									                break;
								                }
							                }
							                if (position != -1)
							                {
								                mCommentList.remove(position);
								                // Recomputes rltPageId from the rows left, not
								                // counting the header. For example, 13 rows leave 12
								                // comments, giving page 2; 14 rows leave 13, giving
								                // page 3.
								                if (mCommentList.size() > 1)
								                {
									                int itemCount = mCommentList.size() - 1;
									                if (itemCount % PAGE_SIZE == 0)
									                {
										                rltPageId = itemCount / PAGE_SIZE;
									                }
									                else
									                {
										                rltPageId = itemCount / PAGE_SIZE + 1;
									                }
								                }
								                else
								                {
									                // When only the header is left, an empty placeholder
									                // goes back in at index 1 and paging restarts at
									                // page 1.
									                CommentList unit = new CommentList();
									                unit.setIsEmpty(true);
									                mCommentList.add(1, unit);
									                rltPageId = 1;
								                }
								                mAdapter.notifyDataSetChanged();
								                currentComment = null;
							                }
						                }
					                }
					                catch (Exception e)
					                {
						                e.printStackTrace();
					                }

				                }

				                @Override
				                public void onFailure(String message)
				                {
				                }
			                }, null, 10000);

		}
		catch (Exception e)
		{

		}
	}

	private void loadSubComments(final CommentList unit, final int position)
	{
		// Requests the first page of up to 3 replies for one top-level comment, then replaces that
		// row's reply list and its count with the result.
		try
		{

			JSONObject jsonobj = new JSONObject();

			LoginBackVo memberVo = AppCache.getMember();
			jsonobj.put("customer_phone", memberVo.getCustomer_phone());
			jsonobj.put("customer_id", memberVo.getCustomer_id());
			jsonobj.put("version", StatisHelper.getVersion());
			jsonobj.put("os_type", StatisHelper.platformType);
			jsonobj.put("count", "3");
			jsonobj.put("parent_comment_id", unit.getComment_id());
			jsonobj.put("page_id", 1);
			jsonobj.put("is_encrypt","0");
			String readparam = jsonobj.toString();
			readparam = readparam.replace("\"{", "{");

			readparam = readparam.replace("}\"", "}");

			readparam = readparam.replace("\\", "");

			readparam = readparam.replace("}\"", "}");
			HttpRequestHelper.sendPostJson(
			                "/systemutil/readingpaper/subcommentlist.json", readparam,
			                new FileUploadCallback<Object>()
			                {

				                @Override
				                public void postFileResult(Object result, String cmd, String uploadfileFullName)
				                {
					                try
					                {
						                if (HttpRequestHelper.handleResponse(SpecolWebPageActivity.this, result))
						                {
							                JSONObject obj = ((JSONObject) result).getJSONObject("rlt_data");
							                if (null != obj)
							                {
								                // The reply total arrives as a string and is parsed
								                // before being stored.
								                unit.setSub_comment_count(Integer.valueOf(obj.getString("total")));
								                JSONArray commentlist = obj.getJSONArray("commentList");
								                // An empty result only shows a toast and leaves the
								                // existing replies in place.
								                if (commentlist.length() <= 0)
								                {
									                Toast.makeText(SpecolWebPageActivity.this, "没有更多评论了,亲~",
									                                Toast.LENGTH_SHORT).show();
									                return;
								                }
								                //包成对象封装
								                List<CommentBean> addlist = new ArrayList<CommentBean>();
								                for (int i = 0; i < commentlist.length(); i++)
								                {

									                JSONObject test = (JSONObject) commentlist.get(i);
									                CommentBean item = new CommentBean();
									                item.setComment(test.getString("comment"));
									                item.setComment_id(test.getString("comment_id"));
									                item.setCustomer_name(test.getString("customer_name"));
									                item.setCustomer_id(test.getString("customer_id"));
									                item.setComment_voice(test.getString("comment_voice"));
									                addlist.add(item);

								                }
								                unit.setCommentpage(1);
								                unit.setCommentBean(addlist);
								                mAdapter.notifyDataSetChanged();

							                }

						                }
					                }
					                catch (JSONException e)
					                {
						                e.printStackTrace();
					                }
				                }

				                @Override
				                public void onFailure(String message)
				                {
				                }
			                }, null, 10000);

		}
		catch (Exception e)
		{

		}

	}

	private void loadPaperDetail()
	{
		// Starts a new detail bean holding only the paper id; any text model of type "2" supplies
		// shareText, cut to its first 99 characters when it is 100 or longer.
		mPaperdetailBean = new PaperdetailBean();
		mPaperdetailBean.setPaper_id(paperid);

		//将title 和content 的截取保存下来。
		if (mPaperdetailBean.getModelbean() != null && !mPaperdetailBean.getModelbean().isEmpty())
		{
			for (Modelbean bean : mPaperdetailBean.getModelbean())
			{
				if (bean.getPaper_model_type().equals("2"))
				{
					if (StringUtil.isStringNotEmpty(bean.getPaper_model_text()))
					{
						if (bean.getPaper_model_text().length() >=100) {
							shareText = bean.getPaper_model_text().substring(0, 99);
						} else {
							shareText = bean.getPaper_model_text();
						}

					}
					break;
				}
			}
		}
		// Share link built from the mobile base URL and the paper id.
		shareUrl= StatisHelper.getMobileUrl() +"/mobile/paper/show_"+paperid+".do";
		loadrequestcomment();

		// If a header row is already present and no direct jump is pending, it is pointed at the
		// new detail bean.
		if (mCommentList != null && mCommentList.size() >= 1 && mCommentList.get(0).getPaperdetailBean() != null
		                && mRequestMode != 1)
		{

			mCommentList.get(0).setPaperdetailBean(mPaperdetailBean);
			mAdapter.notifyDataSetChanged();

		}

	}

	//初始化 评论请求的集合
	private void loadrequestcomment()
	{
		// 初始化自己登录的账号信息
		loginInfo = AppCache.getMember();

		// 初始化评论
		mPapercommentRequest = new PapercommentRequest();

		// A new request is built on each call. Customer fields are set only when both the phone
		// and the id are non-empty. The call ends by sending a refresh (arg1 0) for the current
		// page.
		mPapercommentRequest.setProduct_detail_id(paperid);

		mPapercommentRequest.setOs_type(StatisHelper.platformType);

		mPapercommentRequest.setVersion(StatisHelper.getVersion());

		if (null != loginInfo && StringUtil.isStringNotEmpty(loginInfo.getCustomer_phone())
		                && StringUtil.isStringNotEmpty(loginInfo.getCustomer_id()))
		{
			mPapercommentRequest.setCustomer_phone(loginInfo.getCustomer_phone());

			mPapercommentRequest.setCustomer_id(loginInfo.getCustomer_id());

		}

		mPapercommentRequest.setCount(PAGE_SIZE);

		mPapercommentRequest.setPage_id(rltPageId);

		Message msg = new Message();

		msg.what = PAPERCOMMENT;

		msg.arg1 = 0;

		notifyUIChange(msg);
	}

	/**
	 * The what value used for comment loads; notifyUIChange looks only at arg1.
	 */
	private static final int PAPERCOMMENT = 0;

	@Override
	public void notifyUIChange(Message msg)
	{
		//arg1: 0 刷新，1 加载更多
		switch (msg.arg1)
		{
		// arg1 0 replaces the list and 1 appends to it; any other value is ignored.
		case 0:
			loadCommentPageOf(msg.arg1);
			break;
		case 1:
			loadCommentPageOf(msg.arg1);
			break;
		default:
			break;
		}
	}

	/**
	 * Share text defaults to the app slogan until loadPaperDetail finds article text.
	 */
	public String shareText = StatisHelper.getSlogan();
	public String shareTitle="示例应用";
	public String shareUrl = "";

	public String sortMode = "1";		//排序模式：1 正序，2 倒序，3 跳转楼层
	public String lastSortMode = "1";   //记录排序模式，指定楼层时使用
	public String startFloor = "";		//指定楼层标识位
	public String commentId = "";		//指定评论的标识位
	/**
	 * Comment total from the last ordered load; it is updated only in modes "1" and "2", so the
	 * floor dialog receives the total from before the jump.
	 */
	private int total;

	private void loadCommentPageOf(final int pos)
	{
		// Order "1" or "2" sets pos. A non-empty startFloor sends the floor with lastSortMode as
		// pos, and a non-empty commentId then forces pos "1". For example, sortMode "3",
		// lastSortMode "2" and startFloor "15" send pos "2" with start_floor "15". Mode "3" alone
		// does not change pos.
		if (mPapercommentRequest == null)
		{
			return;
		}
		// 设置请求第几页内容
		mPapercommentRequest.setPage_id(rltPageId);
		//修改排序发送到网络后台的参数
		if (sortMode.equals("1"))
		{
			mPapercommentRequest.setPos("1");
		}
		if (sortMode.equals("2"))
		{
			mPapercommentRequest.setPos("2");
		}

		//判断点击跳转楼层或者进入界面的时候是否有指定楼层的标识，有的话，添加指定位置
		if (StringUtil.isStringNotEmpty(startFloor))
		{
			mPapercommentRequest.setStart_floor(startFloor);
			mPapercommentRequest.setPos(lastSortMode);
		}
		else
		{
			mPapercommentRequest.setStart_floor(null);
		}

		//添加指定评论的ID
		if (StringUtil.isStringNotEmpty(commentId))
		{
			mPapercommentRequest.setComment_id(commentId);
			mPapercommentRequest.setPos("1");
		}
		else
		{
			mPapercommentRequest.setComment_id(null);
		}

		mPapercommentRequest.setIs_encrypt("0");

		// 组装请求
		final String pathParms = JsonManage.getRequestJson(mPapercommentRequest);
		// The base URL is prefixed to the comment-list path, and the request body is the JSON
		// built from mPapercommentRequest.
		String url = ApiPaths.prefixBaseUrl("/systemutil/readingpaper/commentlist.json");

		HttpHelper.postJson(url, pathParms, new AbstractResultCallback()
		{

			@Override
			public void success(JsonObject json)
			{
				try
				{
					// 请求的json解析
					mPapercommentResponse = JsonManage.getGson().fromJson(json, PapercommentResponse.class);

					//记录当前总共的评论条数
					if (mPapercommentResponse != null && mPapercommentResponse.getRlt_data() != null
					                && mPapercommentResponse.getRlt_data().getCommentList() != null
					                && mPapercommentResponse.getRlt_data().getCommentList().size() != 0)
					{
						if (sortMode.equals("1") || sortMode.equals("2"))
						{
							total = mPapercommentResponse.getRlt_data().getTotal();
						}
					}
					else
					{
						if (sortMode.equals("1") || sortMode.equals("2"))
						{
							total = 0;
						}
					}

					//判断是否需要加空评论提示头部 并且添加头部评论的文本数据
					if (pos == 0)
					{
						if (mPapercommentResponse != null && mPapercommentResponse.getRlt_data() != null
						                && mPapercommentResponse.getRlt_data().getCommentList() != null
						                && mPapercommentResponse.getRlt_data().getCommentList().size() != 0)

						{
							//直接定位评论时不插入头部占位
							if (mRequestMode == 1)
							{
								mRequestMode = 2;
							}
							else
							{
								CommentList unit = new CommentList();
								unit.setPaperdetailBean(mPaperdetailBean);
								mPapercommentResponse.getRlt_data().getCommentList().add(0, unit);
							}
						}
						else
						{
							// With no comments, the header and an empty placeholder are inserted
							// at index 0 and 1. A missing rlt_data or list is first replaced by an
							// empty page 1 with total 0.
							CommentList unit = new CommentList();
							unit.setIsEmpty(true);
							if (mPapercommentResponse.getRlt_data() == null
							                || mPapercommentResponse.getRlt_data().getCommentList() == null)
							{
								mPapercommentResponse = new PapercommentResponse();
								PapercommentRltData data = new PapercommentRltData();
								data.setPage_id(1);
								data.setTotal(0);
								data.setCommentList(new ArrayList<CommentList>());
								mPapercommentResponse.setRlt_data(data);

								//直接定位评论时不插入头部占位
								if (mRequestMode == 1)
								{
									mRequestMode = 2;
								}
								else
								{
									CommentList unit1 = new CommentList();
									unit1.setPaperdetailBean(mPaperdetailBean);
									mPapercommentResponse.getRlt_data().getCommentList().add(0, unit1);
									mPapercommentResponse.getRlt_data().getCommentList().add(1, unit);
								}
							}
							else
							{

								//直接定位评论时不插入头部占位
								if (mRequestMode == 1)
								{
									mRequestMode = 2;
								}
								else
								{
									CommentList unit1 = new CommentList();
									unit1.setPaperdetailBean(mPaperdetailBean);
									mPapercommentResponse.getRlt_data().getCommentList().add(0, unit1);
									mPapercommentResponse.getRlt_data().getCommentList().add(1, unit);
								}
							}
						}
					}
					else
					{
						// On load-more, a leftover empty placeholder at index 1 is removed once
						// real comments arrive.
						if (mPapercommentResponse != null && mPapercommentResponse.getRlt_data() != null
						                && mPapercommentResponse.getRlt_data().getCommentList() != null
						                && mPapercommentResponse.getRlt_data().getCommentList().size() > 0
						                && mCommentList.size() >= 2 && mAdapter.getItem(1).isEmpty())
						{
							mCommentList.remove(1);
						}
					}
					if (pos == 0)
					{
						// A refresh replaces every row; load-more appends the new page to the end.
						mCommentList.clear();
						mCommentList.addAll(mPapercommentResponse.getRlt_data().getCommentList());
						mAdapter.notifyDataSetChanged();
					}
					else
					{
						if (mPapercommentResponse != null && mPapercommentResponse.getRlt_data() != null
						                && mPapercommentResponse.getRlt_data().getCommentList() != null)
						{
							mCommentList.addAll(mPapercommentResponse.getRlt_data().getCommentList());
							mAdapter.notifyDataSetChanged();
						}
					}
				}
				catch (Exception e)
				{
					Log.e("PaperDetail", e.getMessage());
				}
			}

			@Override
			public void failure(String message)
			{
				// 数据请求错误
				hideLoading();
				Log.e("PaperDetail", message);
				finish();
			}
		}, 1000L);
	}

	//1 表示直接定位到指定评论
	private int mRequestMode = 0;

	private final int modeRefresh = 0;

	private final int modeLoadMore = 0;

	private final int modeInit = 1;

	/**
	 * Codes 11 to 22 ask mHandler to show or hide the header, load the detail, report comment and
	 * admiration results, and open the reply input.
	 */
	public static final int MSG_SHOW_PAPER_VIEW = 11;

	public static final int MSG_HIDE_PAPER_VIEW = 12;

	public static final int MSG_INIT_PAPER_DETAIL = 13;

	public static final int MSG_COMMENT_SUCCESS = 14;

	public static final int MSG_COMMENT_FAILED = 15;

	public static final int MSG_ADMIRE_SUCCESS = 16;

	public static final int MSG_ADMIRE_FAILED = 17;

	public static final int MSG_CANCEL_ADMIRE_SUCCESS = 18;

	public static final int MSG_CANCEL_ADMIRE_FAILED = 19;

	public static final int MSG_COMMENT_REFRESH_SUCCESS = 20;

	public static final int MSG_COMMENT_REFRESH_FAILED = 21;

	public static final int MSG_OPEN_COMMENT_INPUT = 22;

	@Override
	public void onActionSelected(int action)
	{
		switch (action)
		{
		// Action 1 deletes currentComment: a comment type of "1" means a top-level comment, and
		// any other case is sent to the reply delete.
		case 1:
			//删除评论：一级评论或二级评论
			if (currentComment != null && currentComment.getCmtType().equals("1"))
			{
				deleteComment();
			}
			else
			{
				deleteSubComment();
			}
			break;
		case 11:
		{
			centerImage.setImageResource(R.drawable.papercmd_positive);
			// lastSortMode is saved only from modes "1" or "2", so it never becomes "3" and stays
			// usable as the order for floor jumps.
			if (sortMode.equals("1") || sortMode.equals("2"))
			{
				lastSortMode = sortMode;
			}
			sortMode = "1";
			startFloor = "";
			commentId = "";
			// Choosing an order clears any floor or comment target and reloads from page 1.
			rltPageId = 1;
			if (mPapercommentRequest != null)
			{
				mPapercommentRequest.setPage_id(1);
			}
			Message msg = new Message();
			msg.what = PAPERCOMMENT;
			msg.arg1 = 0;
			notifyUIChange(msg);
			break;
		}
		case 12:
		{
			if (sortMode.equals("1") || sortMode.equals("2"))
			{
				lastSortMode = sortMode;
			}
			sortMode = "2";
			centerImage.setImageResource(R.drawable.papercmd_reverse);
			startFloor = "";
			commentId = "";
			rltPageId = 1;
			if (mPapercommentRequest != null)
			{
				mPapercommentRequest.setPage_id(1);
			}
			Message msg = new Message();
			msg.what = PAPERCOMMENT;
			msg.arg1 = 0;
			notifyUIChange(msg);
			break;
		}
		// Floor jump only switches the mode and icon and opens the floor input with the current
		// total; it loads nothing itself.
		case 13:
			if (sortMode.equals("1") || sortMode.equals("2"))
			{
				lastSortMode = sortMode;
			}
			sortMode = "3";
			centerImage.setImageResource(R.drawable.papercmd_jump);
			ActionSheetDialogs.showSpecolWebFloorInputDialog(this, this, this, total);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// If the comment bar handles back, nothing else happens.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (commentBanner.handleBackPress())
			{
				return true;
			}
			Intent intent = getIntent();

			// When opened with either of these extras, back opens HomeActivity and finishes this
			// screen; otherwise the page exits normally. The key is still passed to the superclass
			// afterwards.
			if (intent.hasExtra("isfromraio") || intent.hasExtra("NEED_RESTART"))
			{
				Intent toIntent = new Intent(SpecolWebPageActivity.this, HomeActivity.class);

				startActivity(toIntent);
				finish();
			}
			else
			{
				exitPage();
			}
			return super.onKeyDown(keyCode, event);
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}

	public static final int MSG_UPDATE_DURATION = 61;

	/**
	 * Formats millisecond positions as minutes and seconds in UTC, so no local offset is added;
	 * minutes wrap after 59, so 3,600,000 ms shows as 00:00.
	 */
	public SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
	{
		timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	/**
	 * Set after a crop or after result code 3, and cleared when a new photo is taken.
	 */
	private String photoPath = "";//带绝对路径的名称

	public RadioReceiver radioReceiver;

	/**
	 * Comment input bar; it reports its results to mHandler and gets the first chance to handle
	 * the back key.
	 */
	private WebCommentBanner commentBanner;

}
