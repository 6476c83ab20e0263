/*
 * Shows one course step page and plays its audio items. The step arrives as a Stepinfo in the
 * launching intent; its content models are fetched from the server and turned into audio, text,
 * image or web views inside lay_model. Audio buttons start, pause and switch tracks by
 * broadcasting to the playback service. They read position and duration through the bound
 * RadioService binder. A Handler polls about once a second to refresh the seek bar and time labels
 * of currentRadioBtn. onResume binds the service, registers the receiver and starts study-time
 * tracking; onPause undoes all three, so the binder and broadcasts are only live while the page is
 * in front.
 */
package com.lanmetro.pbook.activity.courseactivity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.net.http.AbstractResultCallback;
import app.net.http.HttpHelper;
import app.radio.RadioBroadcaster;
import app.radio.RadioService;
import app.stats.StatisHelper;
import app.stats2.StudyTimeTracker;
import app.util.AppCache;
import app.util2.ApiPaths;
import app.util2.StringUtil;

import com.google.gson.JsonObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.bean.JsonManage;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;
import com.lanmetro.pbook.bean.radio.Programintent;
import com.lanmetro.pbook.bean.radio.Radio4stepage;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.service.RadioPlaybackService;
import com.lanmetro.pbook.widget.RadioBtnV2;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import app.logging.Logger;

import com.bumptech.glide.Glide;

import app.course.common.ActivityHelper;
import app.course.common.StepInfoProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Implements StepInfoProvider so ActivityHelper can read the current step and a Context back from
 * this page.
 */
public class StepageActivity extends BaseActivity implements StepInfoProvider {
    private Stepinfo stepInfo;
    @ViewInject(R.id.header_text)
    private TextView headerText;
    @ViewInject(R.id.header_left)
    public LinearLayout headerLeft;

    @ViewInject(R.id.lay_model)
    private LinearLayout modelLayout;
    private Ask4Stepmodel askModel;
    private Ans4Stepmodel answerModel;
    private String stepId;
    private String courseId;
    private String lessonId;
    private String periodId;
    private String stepName;
    private Boolean isTry;
    private LoginBackVo loginInfo;
    /**
     * Records study time for stepInfo; startTracking runs in onResume and stopTracking in onPause,
     * so each visible stretch is one start/stop pair.
     */
    public StudyTimeTracker stepTracker;
    /**
     * Side and bottom margin, in dp, applied to text, image and web items; converted to pixels
     * with dpToPx.
     */
    public int marginDp = 25;
    /**
     * Binder proxy for the playback service, set in onServiceConnected and cleared in
     * onServiceDisconnected; null means not bound, and every caller checks it first.
     */
    public RadioService player;
    public ActivityHelper presenter;
    /**
     * The audio button whose seek bar and time labels follow the service's current track; progress
     * updates, completion and disconnect all act only on this button.
     */
    public RadioBtnV2 currentRadioBtn;
    public RadioReceiver receiver;
    /**
     * The only message code the update handler acts on; any other code falls through the switch.
     */
    public static final int PROGRESS_MSG = 31;
    /**
     * Formats millisecond positions as minutes:seconds, e.g. 75000 ms gives "01:15".
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    {
        // Formatting in UTC makes a Date built from a millisecond count read as an elapsed time,
        // with no local offset added.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    //定时刷新播放进度
    private Handler updateHandler = new Handler() {
        // Each tick refreshes the labels, then schedules the next tick: a fixed 900 ms poll while
        // nothing plays, or scheduleNextUpdate's second-aligned delay while playing, so the loop
        // keeps running until onPause or COMPLETE removes the message.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PROGRESS_MSG:
                    try {
                        refreshProgress();
                        if(player==null||!player.isPlaying()){
                        	//未播放时按固定间隔继续轮询
                        	updateHandler.removeMessages(PROGRESS_MSG);
                        	updateHandler.sendEmptyMessageDelayed(PROGRESS_MSG, 900);
                        } else{
                        	scheduleNextUpdate();
                        }
                    } catch (RemoteException e) {
                        Logger.e(e);
                    }
                    break;
            }
        }
    };

    /**
     * Binding uses flag 0 in onResume and in the receiver, so a connection only arrives while the
     * playback service already exists.
     */
    private ServiceConnection serviceConnection = new ServiceConnection(){

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.d("GXT", "服务建立连接");
			// Wraps the raw IBinder so the service's methods can be called as
			// RemoteException-throwing calls.
			player = RadioService.RadioServiceStub.asInterface(service);
			// Starts the progress loop straight away, so a track already playing when the page
			// returns shows its position.
			scheduleNextUpdate();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.d("GXT", "服务连接关闭");
			// When the service goes away, the current button is put back to its idle look: play
			// icon, zeroed times, disabled bar at progress 0 of 100.
			if(currentRadioBtn!=null){
				currentRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
	    		currentRadioBtn.getTimeline().reset();
	    		currentRadioBtn.getStartime().setText("00:00");
	    		currentRadioBtn.getEndtime().setText("00:00");
	    		currentRadioBtn.getTimeline().setMax(100);
	    		currentRadioBtn.getTimeline().setEnabled(false);
	    		currentRadioBtn.getTimeline().setProgress(0);
			}
			player = null;
		}
    };


    /**
     * Reacts to the playback service's broadcasts; it is registered in onResume and unregistered
     * in onPause, so it only updates views while the page is visible.
     */
    public class RadioReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("GXT", "接收到音乐广播信息: %s"+intent.toString());
            // A broadcast proves the service is alive, so an unbound page tries to bind again
            // here.
            if(player==null){
				Intent radioIntent = new Intent(StepageActivity.this,RadioPlaybackService.class);
				bindService(radioIntent, serviceConnection, 0);
				}
            if(intent.getAction().equals("com.huisharing.pbook.intent.action.PROGRAM_CHANGED")){
            	Log.i("GXT", "ACTION_PROGRAM_CHANGED");
            } else if(intent.getAction().equals("com.huisharing.pbook.intent.action.PLAYING_STATUS_CHANGED")){
            	// A missing extra counts as playing, so the stop icon is shown.
            	boolean isPlaying = intent.getBooleanExtra("is_playing",true);
            	Log.i("GXT", "ACTION_PLAYING_STATUS_CHANGED "+isPlaying);
            	// Not playing resets the current button to the play icon and resets its timeline;
            	// playing switches it to the stop icon.
            	if(!isPlaying&&currentRadioBtn!=null){ //没播放
            		currentRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
            		currentRadioBtn.getTimeline().reset();
            	}else if(currentRadioBtn!=null){
            		currentRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_stop);
            		
            	}
            	//在改变播放状态时就定时
            	scheduleNextUpdate();
            }else if(intent.getAction().equals("com.huisharing.pbook.intent.action.COMPLETE")){
            	// Removes the pending tick so the loop stops after the track finishes, then
            	// returns the current button to its idle look.
            	updateHandler.removeMessages(PROGRESS_MSG);//清除消息
            	if(null!=currentRadioBtn){
            		currentRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
            		currentRadioBtn.getTimeline().reset();
            		currentRadioBtn.getStartime().setText("00:00");
            		currentRadioBtn.getEndtime().setText("00:00");
            		currentRadioBtn.getTimeline().setMax(100);
            		currentRadioBtn.getTimeline().setEnabled(false);
            		currentRadioBtn.getTimeline().setProgress(0);
            	}
            }
        }
        
    }

    /**
     * Reads the step from the intent, fills the header, wires the back control and requests the
     * step's content.
     */
    @Override
    public void initPage() {
        setContentView(R.layout.stepage_layout);
        ViewUtils.inject(StepageActivity.this);
        loginInfo = AppCache.getMember();
        receiver = new RadioReceiver();
        //stepinfo 从上个页面传过来
        Intent intent = StepageActivity.this.getIntent();
        // The intent must carry a Stepinfo under "stepinfo"; every id below and the header text
        // come from it.
        stepInfo = (Stepinfo) intent.getSerializableExtra("stepinfo");
        stepId = stepInfo.getStep_id();
        courseId = stepInfo.getCourse_id();
        lessonId = stepInfo.getLesson_id();
        periodId = stepInfo.getPeriod_id();
        stepName = stepInfo.getStep_name();
        headerText.setText(stepInfo.getStep_name());
        isTry = stepInfo.istry();
        stepTracker = new StudyTimeTracker();
        presenter = new ActivityHelper(this);
        // The helper is set up unless the intent carries "istry" and the step is a trial, so a
        // normal step and any launch without that extra both get it.
        if (!intent.hasExtra("istry") || !isTry) {
            presenter.init();
        }
        headerLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When opened with "isfromraio", leaving the page also scans every installed app
                // and launches each one whose label matches the given name, before this page
                // closes.
                if (intent.hasExtra("isfromraio")) {
                    PackageManager packageManager = StepageActivity.this.getPackageManager();
                    List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
                    for (int i = 0; i < installedPackages.size(); i++) {
                        PackageInfo packageInfo = installedPackages.get(i);
                        String packageLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo)
                                .toString();
                        if ((packageLabel.equals("LOVE English"))) {
                            String packageName = packageInfo.packageName;
                            Intent it = new Intent();
                            it = packageManager.getLaunchIntentForPackage(packageName);
                            StepageActivity.this.startActivity(it);
                        }
                    }
                }
                closePage();
            }
        });
        // Content is only requested once the views are injected and the step id is known.
        requestStepModel(stepId);
    }

    /**
     * Posts the step id, platform, app version and, where known, the customer id, then rebuilds
     * the item list from the reply.
     */
    private void requestStepModel(String stepId) {
        try {
            askModel = new Ask4Stepmodel();
            askModel.setStep_id(stepId);
            askModel.setOs_type(StatisHelper.platformType);
            askModel.setVersion(StatisHelper.getVersion());
            // The customer id is sent only when a member is cached and both its phone and its id
            // are non-empty; otherwise the request goes without it.
            if (loginInfo != null) {
                if (StringUtil.isStringNotEmpty(loginInfo.getCustomer_phone())) {
                    if (StringUtil.isStringNotEmpty(loginInfo.getCustomer_id())) {
                        askModel.setCustomer_id(loginInfo.getCustomer_id());
                    }
                }
            }
            askModel.setIs_encrypt("0");
            String jsonParam = JsonManage.getRequestJson(askModel);
            showLoadingDialog();
            HttpHelper.postJson(ApiPaths.prefixBaseUrl("/course/stepmodel.json"), jsonParam, new AbstractResultCallback() {
                @Override
                public void success(JsonObject jsonObject) {
                    dismissLoadingDialog();
                    // The list is cleared and rebuilt only for a non-empty rlt_data; a null or
                    // empty reply leaves the current views as they are.
                    answerModel = JsonManage.getGson().fromJson(jsonObject, Ans4Stepmodel.class);
                    if (answerModel != null) {
                        if (answerModel.getRlt_data() != null) {
                            if (answerModel.getRlt_data().size() != 0) {
                                modelLayout.removeAllViews();
                                buildModelViews();
                            }

                        }
                    }

                }

                @Override
                public void failure(String msg) {
                    // A failed request only closes the loading dialog, so the page stays empty or
                    // keeps its old items.
                    dismissLoadingDialog();
                }
            }, 1000);

        } catch (Exception e) {
            // Errors while building the request are logged and the dialog is closed, so it never
            // stays on screen.
            Logger.e(e);
            dismissLoadingDialog();
        }
    }

    /**
     * Rounds to the nearest pixel: 25 dp at density 2.0 gives 25*2+0.5 = 50.5, cast to 50; at
     * density 1.5 it gives 37.5+0.5 = 38.
     */
    private int dpToPx(int dp) {//dp 转 px
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Adds one view per model to lay_model, in server order; models whose type is not "1" to "4"
     * add nothing.
     */
    private void buildModelViews() {
        for (final Stepmodelinfo model : answerModel.getRlt_data()) {
            if (model.getModel_type().equals("1")) {//1音频(显示标题和播放控制) 2文本  3图片  4网页
            	final RadioBtnV2 radioBtn = new RadioBtnV2(this, 3);
            	radioBtn.bindData(model.getModel_time(), model.getModel_name(), "");
            	// The bar stays disabled until this button's track is playing, so it cannot be
            	// dragged while it does not match the service.
            	radioBtn.getTimeline().setEnabled(false);
            	radioBtn.getTimeline().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
    				
    				@Override
    				public void onStopTrackingTouch(SeekBar seekBar) {
    					// Progress is in milliseconds because refreshProgress sets the bar's max
    					// to the duration, so the drag position is passed straight to seekTo.
    					if(player!=null){
    						try {
    							//拖动结束后跳到对应位置
								player.seekTo(seekBar.getProgress());
							} catch (RemoteException e) {
								e.printStackTrace();
							}
    					}
    				}
    				
    				@Override
    				public void onStartTrackingTouch(SeekBar seekBar) {
    				}
    				
    				@Override
    				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    					int x = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
    					if (seekBar.getMax() != 0) {
    						int maxX = (x * seekBar.getProgress()) / seekBar.getMax();
    						int x2 = seekBar.getPaddingLeft() + maxX;
    					}
    				}
    			});
            	
            	//设置播放按钮点击事件
            	final StepageActivity stepage = this;
            	radioBtn.getPlayBtn().setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						try {
							// With no bound service, this button becomes current and its track is
							// selected and played by broadcast; the bind from the receiver then
							// supplies player.
							if(player==null){//服务未连接，直接开始播放
								currentRadioBtn = radioBtn;
								radioBtn.getPlayBtn().setImageResource(R.drawable.rbt_stop);
								Program program = new Program();
								Programintent radioInfo = new Programintent();
								radioInfo.intentype = Programintent.COURSE_PAGE_STEP;
								Radio4stepage radio4stepage = new Radio4stepage();
								radioInfo.radio4stepage = radio4stepage;
								radio4stepage.courseid = courseId;
								radio4stepage.stepid = stepId;
								radio4stepage.stepname= stepName;
								radio4stepage.istry = isTry;
								radio4stepage.stepinfo = stepInfo;
								radio4stepage.lessonid = lessonId;
								radio4stepage.periodid = periodId;
								program.setIntent(radioInfo);
								program.setSource(model.getModel_audio());
								program.subtitle = "";
								program.title = model.getModel_name();
								program.coverUrl = "https://img4.imgtn.bdimg.com/it/u=128811874,840272376&fm=21&gp=0.jpg";
				                RadioBroadcaster.selectProgram(stepage, program, 1);
				                RadioBroadcaster.sendPlay(stepage);
				                updateHandler.sendEmptyMessage(32);
				                radioBtn.getTimeline().setEnabled(true);
							}else if(player!=null&&(StringUtil.isStringEmpty(player.getProgramTitle())
                                    ||!player.getProgramTitle().equals(model.getModel_audio()))){//播放了别的音频
								RadioBroadcaster.sendPause(stepage);
								if(currentRadioBtn!=null){
									currentRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
									currentRadioBtn.getTimeline().reset();
									currentRadioBtn.getTimeline().setProgress(0);
									currentRadioBtn.getStartime().setText("00:00");
									currentRadioBtn.getTimeline().setEnabled(false);
								}
								radioBtn.getTimeline().setEnabled(true);
								Program program = new Program();
								Programintent radioInfo = new Programintent();
								radioInfo.intentype = Programintent.COURSE_PAGE_STEP;
								Radio4stepage radio4stepage = new Radio4stepage();
								radioInfo.radio4stepage = radio4stepage;
								radio4stepage.courseid = courseId;
								radio4stepage.stepid = stepId;
								radio4stepage.stepname= stepName;
								radio4stepage.istry = isTry;
								radio4stepage.stepinfo = stepInfo;
								radio4stepage.lessonid = lessonId;
								radio4stepage.periodid = periodId;
								program.setIntent(radioInfo);
								program.setSource(model.getModel_audio());
								program.subtitle = "";
								program.title = model.getModel_name();
								program.coverUrl = "https://img4.imgtn.bdimg.com/it/u=128811874,840272376&fm=21&gp=0.jpg";
								
								RadioBroadcaster.selectProgram(stepage, program, 1);
				                RadioBroadcaster.sendPlay(stepage);
				                currentRadioBtn = radioBtn;
				                updateHandler.sendEmptyMessage(32);
							}

							else{
								if(player.isPlaying()){
									RadioBroadcaster.sendPause(stepage);
									radioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
									radioBtn.getTimeline().reset();
									return;
								}
								if(player!=null&&player.getDuration()>0){
									RadioBroadcaster.sendPlay(stepage);
									radioBtn.getPlayBtn().setImageResource(R.drawable.rbt_stop);
									radioBtn.getTimeline().setEnabled(true);
								}

							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
            	radioBtn.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

				try {
					// When items are rebuilt while the service already holds this model's audio,
					// this button is made current again; if it is playing it also gets the stop
					// icon, an enabled bar and a restarted progress loop.
					if(null!=player&&StringUtil.isStringNotEmpty(player.getProgramTitle())&&player.getProgramTitle().equals(model.getModel_audio())){
						currentRadioBtn = radioBtn;
						if(player.isPlaying()){
	            		currentRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_stop);
	            		scheduleNextUpdate();
	            		radioBtn.getTimeline().setEnabled(true);
	            		}else{
	            			currentRadioBtn = radioBtn;
	            		}
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
                modelLayout.addView(radioBtn);
            }
            // Text item: full width, 19 sp, with 9 px of extra line spacing.
            if (model.getModel_type().equals("2")) {
                TextView modelText = new TextView(StepageActivity.this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins are 25 dp left, right and bottom, none on top, so items stack with one
                // gap between them.
                layoutParams.setMargins(dpToPx(marginDp), 0, dpToPx(marginDp), dpToPx(marginDp));
                modelText.setLayoutParams(layoutParams);
                modelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                modelText.setTextColor(getResources().getColor(R.color.paper_details_text));
                modelText.setText(model.getModel_text());
                modelText.setLineSpacing(9, 1.0f);
                modelLayout.addView(modelText);
            }
            if (model.getModel_type().equals("3")) {
                ImageView image = new ImageView(StepageActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                image.getLayoutParams();
                layoutParams.setMargins(dpToPx(marginDp), 0, dpToPx(marginDp), dpToPx(marginDp));
                image.setLayoutParams(layoutParams);
                WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
                AppCache.getDevice();
                int width = wm.getDefaultDisplay().getWidth();
                int height = width - dpToPx(marginDp);

                // The image loads asynchronously behind a placeholder, with all corners rounded by
                // radius 10 and no margin.
                Glide.with(this).load(model.getModel_pic())
                        .placeholder(R.drawable.empaybanner_bg)
                        .transform(new RoundedCornersTransformation(this, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                        .into(image);
                modelLayout.addView(image);
            }
            // Web item: JavaScript is on and the page at model_resources loads inside the list at
            // wrap_content size.
            if (model.getModel_type().equals("4")) {//网页
                WebView webView = new WebView(this);
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                    }
                });
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(dpToPx(marginDp), 0, dpToPx(marginDp), dpToPx(marginDp));
                webView.setLayoutParams(layoutParams);
                modelLayout.addView(webView);
                webView.loadUrl(model.getModel_resources());
            }
        }
    }

    //广播后实时更新播放UI
    private void scheduleNextUpdate() {
    	// Loading state: playing with an unchanged position shows the timeline's loading
    	// animation, a moved position resets it. Not yet playing or prepared shows the animation
    	// and polls again in 900 ms.
    	try {
			if(player==null){
				Log.d("GXT", "下一步测试环节 关闭中");
				return;
			}
			//只有音频开始播放才能开始后续的事情
			if(player.isPlaying()&&player.getCurrentProgram()!=null&&player.getCurrentProgram().prepared){
				updateHandler.removeMessages(PROGRESS_MSG);
				long pos = player.getPosition();
				
				// lastPosition is stored on the button, so a switch to another button starts the
				// comparison afresh.
				if(pos==currentRadioBtn.lastPosition){
					//位置没有变化，显示加载中
					currentRadioBtn.getTimeline().start();
				}else{
					currentRadioBtn.getTimeline().reset();
				}
				currentRadioBtn.lastPosition = (int) pos;
				// Aims the next tick about 100 ms before the next whole second: at pos 12345, 345
				// past the second, delay is 900-345 = 555 ms. A remainder above 900 gives a
				// negative delay, which Handler treats as zero.
				long delay = 900 - pos%1000;
				updateHandler.sendEmptyMessageDelayed(PROGRESS_MSG, delay);
			}else{
				updateHandler.removeMessages(PROGRESS_MSG);
				currentRadioBtn.getTimeline().start();
				updateHandler.sendEmptyMessageDelayed(PROGRESS_MSG, 900);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}catch (Exception e) {
           // Other exceptions, such as a missing current button, are logged here and no tick is
           // scheduled.
           Log.e("GXT","nextUpdate");
        }
	}
    
    /**
     * Copies the service's position and duration onto the current button only while a prepared
     * track is playing.
     */
    private void refreshProgress() {
    	try {
    		if(player==null)return;
			if(player.isPlaying()&&player.getCurrentProgram()!=null&&player.getCurrentProgram().prepared){
				long pos = player.getPosition(); // grab from player	
				long dur = player.getDuration(); // grab from player
				if (dur == 0){
					//还没有时长时不更新
					return;
				}
				if(currentRadioBtn!=null){
					// Max is the duration in ms, so progress and seekTo share one unit; e.g. pos
					// 75000 and dur 180000 show "01:15" and "03:00".
					currentRadioBtn.getTimeline().setMax((int)dur);
					currentRadioBtn.getTimeline().setProgress((int)pos);
					currentRadioBtn.getStartime().setText(timeFormat.format(new Date(pos)));
					currentRadioBtn.getEndtime().setText(timeFormat.format(new Date(dur)));
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}


	}

    /**
     * Ends the tracked study period begun in startTracking.
     */
    public void stopTracking() {
        stepTracker.recordStep(stepInfo, 2);
    }

    public void startTracking() {
        stepTracker.recordStep(stepInfo, 1);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    //UI状态自己管理
    @Override
    public void onPause() {
        // Undoes onResume: broadcasts stop, the binding ends, pending ticks are removed and study
        // time stops, so no update runs while the page is hidden.
        super.onPause();
        unregisterReceiver(receiver);
        unbindService(serviceConnection);
        updateHandler.removeMessages(PROGRESS_MSG);
        stopTracking();
    }

    @Override
    public void onResume() {
        // Tracking starts first, then the page binds to any running playback service and listens
        // for track change, play state and completion broadcasts.
        super.onResume();
        startTracking();
        Intent intent = new Intent(this,RadioPlaybackService.class);
        bindService(intent, serviceConnection, 0);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.huisharing.pbook.intent.action.PROGRAM_CHANGED");
        filter.addAction("com.huisharing.pbook.intent.action.PLAYING_STATUS_CHANGED");
        filter.addAction("com.huisharing.pbook.intent.action.COMPLETE");
        registerReceiver(receiver, filter);
    }
    
    @Override
    public Stepinfo currentStepInfo() {
        return stepInfo;
    }

    @Override
    public void handleUiMessage(Message msg) {

    }

    @Override
    public Context onGetContext() {
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getIntent().hasExtra("isfromraio")) {
                PackageManager packageManager = StepageActivity.this.getPackageManager();
                List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
                for (int i = 0; i < installedPackages.size(); i++) {
                    PackageInfo packageInfo = installedPackages.get(i);
                    String packageLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo)
                            .toString();
                    if ((packageLabel.equals("LOVE English"))) {
                        String packageName = packageInfo.packageName;
                        Intent it = new Intent();
                        it = packageManager.getLaunchIntentForPackage(packageName);
                        StepageActivity.this.startActivity(it);
                    }
                }
            }

            closePage();
        }
        return super.onKeyDown(keyCode, event);
    }

}
