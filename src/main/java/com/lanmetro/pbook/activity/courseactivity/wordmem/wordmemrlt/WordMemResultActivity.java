/*
 * Shows the outcome of a word-memory round: the number of known words (yesNum) against the total
 * (allNum) becomes one to three red apples, a picture and three progress bars. initView reads the
 * result bean from the intent; if allNum is -1 it first requests the step model and counts its
 * items, otherwise it draws at once. updateApples posts message 1, which bounces the apples; when
 * apple3's bounce ends, message 2 fills yesbar, nobar and allbar in turn, with phase as the shared
 * state. The next button requests a homework refresh and, on success, reports progress and opens
 * the next memorisation screen.
 */
package com.lanmetro.pbook.activity.courseactivity.wordmem.wordmemrlt;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.simplewordmem.SimpleWordMemActivity;
import com.lanmetro.pbook.activity.courseactivity.wordmem.WordMemoryActivity;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemGroup2Bean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemPageBean;
import com.lanmetro.pbook.bean.activity.wordmem.WordMemResultBean;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.refreshomework.Ask4RefreshomeworkBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.util.IGxtConstants;

import app.helpers.CommonUtils;

import java.util.HashMap;
import java.util.List;

import app.stats.StatisHelper;

import view2.WordMemPageConverter;

import pl.droidsonroids.gif.GifImageView;

import app.db.CourseProcessApi;

import app.anim.AnimDrawable;

public class WordMemResultActivity extends BaseActivity implements INetinfo2Listener
{
	/**
	 * Built in initSoundPool and released in onDestroy.
	 */
	private SoundPool soundPool;
	/**
	 * Maps a local key to a SoundPool sample id; only key 1, the pass sound, is stored.
	 */
	private HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();

	@BindView(R.id.gifimg)
	public GifImageView gifImg;
	@BindView(R.id.gifimg1)
	public ImageView gifimg1;
	@BindView(R.id.apple1)
	public ImageView apple1;
	@BindView(R.id.apple2)
	public ImageView apple2;
	@BindView(R.id.apple3)
	public ImageView apple3;
	@BindView(R.id.closeimg)
	public ImageView closeimg;
	@BindView(R.id.txt1)
	public TextView txt1;
	@BindView(R.id.img1)
	public ImageView img1;
	@BindView(R.id.img1lay)
	public RelativeLayout img1lay;
	@BindView(R.id.txt2)
	public TextView txt2;
	@BindView(R.id.txtlay)
	public RelativeLayout txtlay;
	@BindView(R.id.yesbar)
	public BGAProgressBar yesbar;
	@BindView(R.id.yesbartxt)
	public TextView yesbartxt;
	@BindView(R.id.lay_yes_process)
	public RelativeLayout layYesProcess;
	@BindView(R.id.lay_yes)
	public RelativeLayout layYes;
	@BindView(R.id.nobar)
	public BGAProgressBar nobar;
	@BindView(R.id.nobartxt)
	public TextView nobartxt;
	@BindView(R.id.lay_no_process)
	public RelativeLayout layNoProcess;
	@BindView(R.id.lay_no)
	public RelativeLayout layNo;
	@BindView(R.id.allbar)
	public BGAProgressBar allbar;
	@BindView(R.id.allbartxt)
	public TextView allbartxt;
	@BindView(R.id.lay_all_process)
	public RelativeLayout layAllProcess;
	@BindView(R.id.lay_all)
	public RelativeLayout layAll;
	@BindView(R.id.next_btn)
	public TextView nextBtn;
	/**
	 * Given to SoundPool as its stream limit, so at most one sound plays at once.
	 */
	private int maxStreams = 1;
	private final int basePriority = 1;
	public CourseProcessApi processReporter;
	private Handler handler;
	public BGAProgressBar progressBar;
	public WordMemResultBean resultBean;
	/**
	 * Starts as "22" and is replaced by the step info's type in initView; only "25" changes which
	 * activity handleRefreshHomework opens.
	 */
	public String stepType = "22";//步骤的类型
	/**
	 * All three targets are set together by updateProgressBars: yesTarget and allTarget are equal,
	 * and noTarget is 100 minus that value, for example 70 and 30.
	 */
	public int yesTarget = 0;//yesbar的目标进度
	public int noTarget = 0;//nobar的目标进度
	public int allTarget = 0;//allbar的目标进度
	public int reservedCount = 0;
	public int reservedIndex = 0;
	public int reservedValue = 0;
	public int animDuration = 800;//动画的持续时间
	/**
	 * With a step of 10 every 50 ms, a target of 70 takes seven ticks, about 350 ms per bar.
	 */
	public int progressStepDelay = 50;//进度条步进间隔
	public int progressStep = 10;//进度条步进大小
	/**
	 * Returns to 0 once allbar reaches its target.
	 */
	public int phase = 0;//当前推进的进度条 0=yesbar 1=nobar 2=allbar

	/**
	 * Errors are only logged, so a failed report does not stop the navigation that follows in
	 * handleRefreshHomework.
	 */
	private void reportProcess()
	{
		try
		{
			processReporter.updateProcess(IGxtConstants.UserCourseProcessType.wordmem_process,
					resultBean.m_stepinfo.getCourse_id(),
					resultBean.m_stepinfo.getStep_id(),
					CommonUtils.appHelper.getUserId());
		}
		catch (Exception e)
		{
			CommonUtils.logException(e);
		}
	}

	private void handleRefreshHomework(NetErrorBean netErrorBean, Response response)
	{
		// On error only a toast is shown and the user stays on this screen.
		if (netErrorBean != null)
		{
			CommonUtils.showShortToast(netErrorBean.msg);
		}
		else
		{
			reportProcess();
			// Defaults to WordMemoryActivity; step type "25" swaps in SimpleWordMemActivity, and
			// both receive the same stepinfo extra.
			Intent intent = new Intent(getThis(), WordMemoryActivity.class);
			if (stepType.equals("25"))
			{//背单词简易版
				intent = new Intent(getThis(), SimpleWordMemActivity.class);
			}
			intent.putExtra("stepinfo", resultBean.m_stepinfo);
			startActivity(intent);
			// Finishing replaces this result screen with the next round instead of leaving it
			// underneath.
			finish();
		}
	}

	private void handleStepModel(NetErrorBean netErrorBean, Response response)
	{
		if (netErrorBean != null)
		{
			CommonUtils.showShortToast(netErrorBean.msg);
		}
		else
		{
			Ans4Stepmodel ans = (Ans4Stepmodel) response;
			// A missing or empty answer changes nothing, so the apples and bars stay undrawn.
			if (ans == null || ans.getRlt_data() == null || ans.getRlt_data().size() <= 0)
				;
			else
			{
				List<WordMemPageBean> pageBeanList = WordMemPageConverter.convert(ans.getRlt_data());
				// The total is the sum of item counts over the pages that have a group2Bean; for
				// example, pages holding 4 items, no group and 6 items give 10.
				int allNumber = 0;
				for (int i = 0; i < pageBeanList.size(); i++)
				{
					WordMemPageBean pageBean = pageBeanList.get(i);
					WordMemGroup2Bean group2Bean = pageBean.group2Bean;
					if (group2Bean != null)
					{
						allNumber += group2Bean.itemList.size();
					}
				}
				resultBean.allNum = allNumber;
				// updateApples only posts message 1 with a 10 ms delay, so updateProgressBars,
				// running right after on the same thread, sets the targets before the handler
				// reads them.
				updateApples();
				updateProgressBars();
			}
		}
	}

	private void updateApples()
	{
		// Exactly zero known words and exactly all known words skip the ratio. Otherwise the
		// rounded ratio picks the tier: 5 of 10 gives 0.5, which shows two red apples and
		// memrlt_2, and 8 of 10 gives 0.8, which shows three red apples.
		if (resultBean.yesNum == 0)
		{
			apple1.setImageResource(R.drawable.memrlt_red1);
			apple2.setImageResource(R.drawable.memrlt_gray2);
			apple3.setImageResource(R.drawable.memrlt_gray3);
			img1.setImageResource(R.drawable.memrlt_1);
		}
		else if (resultBean.yesNum == resultBean.allNum)
		{
			apple1.setImageResource(R.drawable.memrlt_red1);
			apple2.setImageResource(R.drawable.memrlt_red2);
			apple3.setImageResource(R.drawable.memrlt_red3);
			img1.setImageResource(R.drawable.memrlt_3);
		}
		else
		{
			double percent = (double) resultBean.yesNum / (double) resultBean.allNum;
			percent = StatisHelper.roundTo2(percent);
			if (percent <= 0.33)
			{
				apple1.setImageResource(R.drawable.memrlt_red1);
				apple2.setImageResource(R.drawable.memrlt_gray2);
				apple3.setImageResource(R.drawable.memrlt_gray3);
				img1.setImageResource(R.drawable.memrlt_1);
			}
			else if (percent <= 0.66)
			{
				apple1.setImageResource(R.drawable.memrlt_red1);
				apple2.setImageResource(R.drawable.memrlt_red2);
				apple3.setImageResource(R.drawable.memrlt_gray3);
				img1.setImageResource(R.drawable.memrlt_2);
			}
			else
			{
				apple1.setImageResource(R.drawable.memrlt_red1);
				apple2.setImageResource(R.drawable.memrlt_red2);
				apple3.setImageResource(R.drawable.memrlt_red3);
				img1.setImageResource(R.drawable.memrlt_3);
			}
		}
		// The bounce runs from the handler 10 ms later instead of inside this call.
		handler.sendEmptyMessageDelayed(1, 10);
	}

	private void updateProgressBars()
	{
		// For 7 of 10 the ratio is 0.7 and iInt is 70, so yesbar and allbar aim at 70 and nobar at
		// 30. allbartxt shows 70 while yesbartxt shows 7 and nobartxt shows 3.
		double tempPercent = (double) resultBean.yesNum / (double) resultBean.allNum;
		tempPercent = StatisHelper.roundTo2(tempPercent);
		int iInt = (int) Math.round(tempPercent * 100);
		yesbar.setMax(100);
		nobar.setMax(100);
		allbar.setMax(100);
		yesTarget = iInt;
		noTarget = 100 - iInt;
		allTarget = iInt;
		// The bars start empty and are filled by the handler's phase loop.
		yesbar.setProgress(0);
		allbar.setProgress(0);
		nobar.setProgress(0);
		yesbartxt.setText("" + resultBean.yesNum);
		nobartxt.setText("" + (resultBean.allNum - resultBean.yesNum));
		allbartxt.setText("" + iInt);
	}

	@Override
	public void initView()
	{
		try
		{
			setContentView(R.layout.activity_wordmemresult);
			ButterKnife.bind(this);
			processReporter = new CourseProcessApi();
			// Created on the UI thread in initView, so its messages run there and may touch views;
			// an exception in one tick is logged and no further tick is posted from it.
			handler = new Handler()
			{
				@Override
				public void handleMessage(Message msg)
				{
					try
					{
						switch (msg.what)
						{
							case 2://依次推进三个进度条
								// Each phase adds progressStep per tick until its bar reaches its
								// target, then switches to the next phase with no delay.
								if (phase == 0)
								{
									int nowRedPercent = yesbar.getProgress();
									if (nowRedPercent >= yesTarget)
									{
										phase = 1;
										handler.sendEmptyMessageDelayed(2, 0);
									}
									else
									{
										yesbar.setProgress(yesbar.getProgress() + progressStep);
										handler.sendEmptyMessageDelayed(2, progressStepDelay);
									}
								}
								else if (phase == 1)
								{
									int nowGrayPercent = nobar.getProgress();
									if (nowGrayPercent >= noTarget)
									{
										phase = 2;
										handler.sendEmptyMessageDelayed(2, 0);
									}
									else
									{
										nobar.setProgress(nobar.getProgress() + progressStep);
										handler.sendEmptyMessageDelayed(2, progressStepDelay);
									}
								}
								else if (phase == 2)
								{
									int nowAllPercent = allbar.getProgress();
									if (nowAllPercent >= allTarget)
									{
										// The chain ends here: no new message is posted and phase
										// goes back to 0.
										phase = 0;
									}
									else
									{
										allbar.setProgress(allbar.getProgress() + progressStep);
										handler.sendEmptyMessageDelayed(2, progressStepDelay);
									}
								}
								break;

							case 1://苹果弹跳动画，结束后开始推进进度条
								// The three bounces start together with the same duration.
								YoYo.with(Techniques.Bounce).duration(animDuration).onEnd(new YoYo.AnimatorCallback()
								{
									@Override
									public void call(Animator animator)
									{
									}
								}).playOn(apple1);
								YoYo.with(Techniques.Bounce).duration(animDuration).onEnd(new YoYo.AnimatorCallback()
								{
									@Override
									public void call(Animator animator)
									{
									}
								}).playOn(apple2);
								// Only this end callback moves on, posting message 2 after 10 ms
								// to start filling the bars.
								YoYo.with(Techniques.Bounce).duration(animDuration).onEnd(new YoYo.AnimatorCallback()
								{
									@Override
									public void call(Animator animator)
									{
										handler.sendEmptyMessageDelayed(2, 10);
									}
								}).playOn(apple3);
								break;
						}
					}
					catch (Exception e)
					{
						CommonUtils.logException(e);
					}
				}
			};
			// The key matches launch, and the code below reads allNum and m_stepinfo from this
			// bean, so the activity needs this extra.
			resultBean = (WordMemResultBean) this.getIntent().getSerializableExtra("GEC_INTENT_KEY");
			if (resultBean != null && resultBean.m_stepinfo != null && resultBean.m_stepinfo.getStep_type() != null)
			{
				stepType = resultBean.m_stepinfo.getStep_type();
			}
			AnimDrawable animDrawable = new AnimDrawable(this.getResources(), R.drawable.memrlt_gif);
			gifImg.setImageDrawable(animDrawable);
			// -1 marks an unknown total: the step model is requested, and onAfterNet routes its
			// answer to handleStepModel, which fills allNum and then draws.
			if (resultBean.allNum == -1)
			{
				Ask4Stepmodel ask = new Ask4Stepmodel();
				ask.setStep_id(resultBean.m_stepinfo.getStep_id());
				CommonUtils.modelCache.request(ask, this);
			}
			else
			{
				updateApples();
				updateProgressBars();
			}
			// The sound is set up after drawing; its load listener plays the pass sound once the
			// sample is ready.
			initSoundPool();
		}
		catch (Exception e)
		{
			CommonUtils.logException(e);
		}
	}

	@Override
	public void onMessage(Message msg)
	{

	}

	@Override
	public void onAfterNet(String cmd, Response response, NetErrorBean errorBean, Object otherWhat)
	{
		// Dispatches on the request path; any other path is ignored.
		switch (cmd)
		{
			case "/course/refreshhomework.json":
				handleRefreshHomework(errorBean, response);
				break;
			case "/course/stepmodel.json":
				handleStepModel(errorBean, response);
				break;
			default:
				break;
		}
	}

	private void initSoundPool() throws Exception
	{
		// Lollipop and later use the builder with music-stream attributes; older versions use the
		// constructor on the system stream with quality 5.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			SoundPool.Builder builder = new SoundPool.Builder();
			builder.setMaxStreams(maxStreams);
			AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
			attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
			builder.setAudioAttributes(attrBuilder.build());
			soundPool = builder.build();
		}
		else
		{
			soundPool = new SoundPool(maxStreams, AudioManager.STREAM_SYSTEM, 5);
		}
		// The finally block closes the descriptor right after the load call, whether the load
		// returns or throws.
		AssetFileDescriptor passFd = getAssets().openFd("wmem_pass.mp3");
		try
		{
			soundIds.put(1, soundPool.load(passFd, basePriority));
		}
		finally
		{
			passFd.close();
		}
		// Plays the pass sound on load completion without checking the status.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
		{
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
			{
				CommonUtils.logInfo("加载完毕");
				playPassSound();
			}
		});
	}

	public static void launch(Activity act, WordMemResultBean m)
	{
		Intent intent = new Intent(act, WordMemResultActivity.class);
		intent.putExtra("GEC_INTENT_KEY", m);
		// Started for a result with request code 10, and the bean travels under the key that
		// initView reads.
		act.startActivityForResult(intent, 10);
	}

	@OnClick({ R.id.closeimg, R.id.next_btn })
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.closeimg:
				finish();
				break;
			case R.id.next_btn:
				// The answer comes back through onAfterNet to handleRefreshHomework.
				Ask4RefreshomeworkBean ask4RefreshomeworkBean = new Ask4RefreshomeworkBean();
				ask4RefreshomeworkBean.setCourse_id(resultBean.m_stepinfo.getCourse_id());
				ask4RefreshomeworkBean.setStep_id(resultBean.m_stepinfo.getStep_id());
				CommonUtils.modelCache.request(ask4RefreshomeworkBean, this);
				break;
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// soundPool stays null if initView threw before initSoundPool ran.
		if (soundPool != null)
		{
			soundPool.release();
			soundPool = null;
		}
	}

	public void playPassSound()
	{
		try
		{
			// Plays sample 1 at full volume on both channels, with priority 0, no loop and normal
			// rate; any failure is only logged.
			soundPool.play(soundIds.get(1), 1, 1, 0, 0, 1);
		}
		catch (Exception e)
		{
			CommonUtils.logException(e);
		}
	}
}
