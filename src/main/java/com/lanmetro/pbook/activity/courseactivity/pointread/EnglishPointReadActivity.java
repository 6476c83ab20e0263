/*
 * Shows a step's English point-read pages in a pager, with close, previous and next buttons, short
 * sounds, and image animation driven by audio playback. initView builds the helpers, sound pool,
 * audio manager and the read and play adapters, then loadStepModel fetches the step model using
 * the step id from the launching intent. A non-empty reply triggers refreshPages, which clears
 * readPages and playPages, calls pageLoader.build() and shows the read adapter. pageMode records
 * which adapter the pager holds and gates the buttons and the audio callbacks, while study time is
 * recorded at each resume and pause and onDestroy stops playback and frees the audio resources.
 */
package com.lanmetro.pbook.activity.courseactivity.pointread;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.activity.courseactivity.dragpage.NoScrollViewPager;
import com.lanmetro.pbook.activity.courseactivity.pointread.playmode.PointPlayAdapter;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.englishpointread.PointItemBean;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.course.Ans4Stepmodel;
import com.lanmetro.pbook.bean.course.Ask4Stepmodel;
import com.lanmetro.pbook.bean.course.Stepinfo;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.lanmetro.pbook.service.Program;
import com.lanmetro.pbook.widget.audiov2.audiov2.AudioManager;

import app.util.ActivityUtil;
import app.pointread.PointItemBuilder;

import app.helpers.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.stats2.StudyTimeTracker;

import app.course.ui.LoadingHelper;

import app.course.common.StepInfoProvider;

import app.course.common.ActivityHelper;

/**
 * Implements the audio callbacks so playback on the current page can animate its fragment, and
 * StepInfoProvider to expose the step from the intent.
 */
public class EnglishPointReadActivity extends BaseActivity implements AudioManager.AudioCallback, StepInfoProvider
{
    private ActivityHelper pointReadHelper;
    /**
     * The adapters are created over these same list objects; refreshPages clears both before
     * rebuilding.
     */
    public List<PointItemBean> readPages = new ArrayList<>(5);
    public List<PointItemBean> playPages = new ArrayList<>(5);
    public LoadingHelper loadingView;
    private Stepinfo stepInfo;
    public Ans4Stepmodel stepModel;
    public AudioManager audioManager;
    public PointItemBuilder pageLoader;
    public PointReadAdapter readAdapter;
    public PointPlayAdapter playAdapter;
    public int screenWidth;
    public int screenHeight;
    public int statusBarHeight;
    /**
     * 1 means playAdapter is shown and 2 means readAdapter. The initial 3 matches neither, so the
     * previous and next buttons and the animation callbacks do nothing until refreshPages runs.
     */
    public int pageMode = 3;
    public StudyTimeTracker studyRecorder;

    private SoundPool soundPool;
    private HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();
    /**
     * At most three sounds from the pool play at the same time.
     */
    private int maxStreams = 3;
    /**
     * Keys into soundIds, one for each asset loaded in initSoundPool.
     */
    private final int playSoundId = 1, correctSoundId = 2, wrongSoundId = 3;
    /**
     * Stream returned by the most recent play call; it is null until the first one, and stopSound
     * only stops that stream.
     */
    public Integer streamId=null;

    @BindView(R.id.indicator_lay)
    public RelativeLayout indicator_lay;

    @BindView(R.id.pager)
    public NoScrollViewPager pager;

    @BindView(R.id.img1)
    public ImageView img1;
    @BindView(R.id.img2)
    public ImageView img2;
    @BindView(R.id.img3)
    public ImageView img3;

    @Override
    public void initView()
    {
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(R.layout.activity_englishpointread_v2);

        ButterKnife.bind(this);

        // Any exception here is logged and the remaining setup steps are skipped, leaving the
        // later fields null.
        try
        {
            studyRecorder = new StudyTimeTracker();
            loadingView = new LoadingHelper(this);
            // refreshPages calls its build() after clearing the page lists.
            pageLoader = new PointItemBuilder(this);
            // Null when the activity was started without the extra, since start() only adds it
            // when given one. loadStepModel then throws on getStep_id, and the catch below logs
            // it.
            stepInfo = (Stepinfo)getIntent().getSerializableExtra("stepinfo");
            pointReadHelper = new ActivityHelper(this);
            pointReadHelper.init();
            initSoundPool();


            audioManager = new AudioManager(this,this);
            // Both adapters are created over the page lists before any pages exist.
            readAdapter = new PointReadAdapter(readPages,getSupportFragmentManager());
            playAdapter = new PointPlayAdapter(playPages,getSupportFragmentManager());
            initScreenSize();
            // Runs after loadingView and stepInfo are set, since it uses both.
            loadStepModel();
            setClickListeners();
        }catch (Exception ex)
        {
            CommonUtils.logException(ex);
        }
    }
    private void releaseSoundPool()
    {
        if(soundPool != null)
        {
            soundPool.release();
        }
    }
    /**
     * Launches this activity with the step passed as the "stepinfo" extra that initView reads.
     */
    public static void start(Context context, Stepinfo stepInfo) {
        Intent intent = new Intent(context, EnglishPointReadActivity.class);
        if(stepInfo != null)
            intent.putExtra("stepinfo", stepInfo);
        context.startActivity(intent);
    }
    /**
     * Static entry to the private refreshPages, used by the reply listener in loadStepModel.
     */
    public static void refreshPagesFrom(EnglishPointReadActivity activity)
    {
        activity.refreshPages();
    }
    /**
     * True only when the program belongs to the page the pager shows and its intentype is 6;
     * onPlaying and onCompleted ignore all other programs.
     */
    private boolean isCurrentProgram(Program program)
    {
        if(getCurrentPageIndex() != program.pagePos)
            return false;

        if(program.playInfo.intentype != 6)
            return false;

        return true;
    }
    @Override
    public void onHandleMessage(Message message)
    {}
    @Override
    public void onPlaying(Program program)
    {
        if(!isCurrentProgram(program))
            return;

        // Animation is driven only in read mode, where the pager's fragments come from
        // readAdapter.
        if(pageMode == 2)
        {
            readAdapter.getFragment(getCurrentPageIndex()).playImageAnim(program);
        }
    }


    @Override
    public void onPaused(Program program)
    {}
    @Override
    public void onCompleted(Program program)
    {
        if(!isCurrentProgram(program))
            return;

        if(pageMode == 2)
        {
            // Stops the animation that onPlaying started on the same page's fragment.
            readAdapter.getFragment(getCurrentPageIndex()).stopImageAnim(program);
        }
    }
    @Override
    public void onProgramChanged(Program program)
    {}
    @Override
    public void onDestroy()
    {
        // super runs first; the cleanup below still runs, and its failures are logged rather than
        // thrown.
        super.onDestroy();

        try
        {
            if(audioManager != null)
            {
                // Passes 6, the same value isCurrentProgram matches against intentype, before
                // unbinding the service.
                audioManager.stopProgramIfPlaying(6);
                audioManager.unbindRadioService();
            }
            releaseSoundPool();
        }catch (Exception ex)
        {
            CommonUtils.logException(ex);
        }
    }
    @Override
    public void onPause()
    {
        super.onPause();
        // Pairs with recordStart in onResume: each visible period is recorded with 1 at its start
        // and 2 at its end for the same step.
        recordStop();
    }
    @Override
    public void onResume()
    {
        super.onResume();
        try
        {
            recordStart();
            // The audio service is bound on every resume and unbound only in onDestroy.
            audioManager.bindRadioService();
        }catch (Exception ex)
        {
            CommonUtils.logException(ex);
        }
    }

    public int getCurrentPageIndex()
    {
        return pager.getCurrentItem();
    }
    private void refreshPages()
    {
        try
        {
            // Both lists are emptied before build(), so pages from an earlier call are not kept.
            readPages.clear();
            playPages.clear();
            pageLoader.build();



            // Either branch ends with pageMode 2, the indicator hidden and readAdapter in the
            // pager; the current item is not reset here.
            if(hasPlayPages())
            {
                pageMode = 2;
                indicator_lay.setVisibility(View.GONE);
                pager.setAdapter(readAdapter);
                readAdapter.notifyDataSetChanged();
            }else
            {
                //切换到阅读模式
                CommonUtils.logInfo("没有");
                pageMode = 2;
                indicator_lay.setVisibility(View.GONE);
                pager.setAdapter(readAdapter);
                readAdapter.notifyDataSetChanged();
            }


        }catch (Exception ex)
        {
            CommonUtils.logException(ex);
        }
    }
    private void initScreenSize()
    {

        // Stays 0 when the system has no status_bar_height dimension.
        statusBarHeight = getStatusBarHeight();
        DisplayMetrics dm = new DisplayMetrics();
        // Width and height come in pixels from the default display.
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }
    public int getStatusBarHeight()
    {
        int result = 0;
        // getIdentifier returns 0 for an unknown name, which the check below treats as not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void setClickListeners() {

        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the activity; onPause and onDestroy then record the stop and release the
                // audio.
                EnglishPointReadActivity.this.finish();
            }
        });


        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Acts only in play or read mode; on the first page it shows a toast instead of
                // moving.
                if(pageMode == 2 || pageMode == 1)
                {
                    int currentPageIndx = pager.getCurrentItem();
                    currentPageIndx -= 1;
                    if(currentPageIndx < 0)
                    {
                        CommonUtils.showShortToast(getString(R.string.is_first_page));
                    }else
                    {
                        pager.setCurrentItem(currentPageIndx);
                    }
                }
            }
        });

        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(pageMode == 2)
                {
                    int currentPageIndx = pager.getCurrentItem();
                    currentPageIndx += 1;
                    // In read mode the bound is readPages. Example with 4 pages: from index 3 the
                    // target 4 is past the last index 3, so a toast shows.
                    if(currentPageIndx > readPages.size() - 1)
                    {
                        CommonUtils.showShortToast(getString(R.string.is_last_page));
                    }else
                    {
                        pager.setCurrentItem(currentPageIndx);
                    }
                }

                if(pageMode == 1)
                {
                    int currentPageIndx = pager.getCurrentItem();
                    currentPageIndx += 1;
                    // In play mode the same check uses the size of playPages.
                    if(currentPageIndx > playPages.size() - 1)
                    {
                        CommonUtils.showShortToast(getString(R.string.is_last_page));
                    }else
                    {
                        pager.setCurrentItem(currentPageIndx);
                    }
                }
            }
        });
    }


    /**
     * False when playPages is null or empty.
     */
    public boolean hasPlayPages()
    {
        if(playPages != null)
        {
            if(playPages.size() > 0)
                return true;
        }
        return false;
    }

    private void initSoundPool() throws Exception
    {

        // From API 21 the builder is used with music-stream attributes; older devices use the
        // constructor with the system stream type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


            SoundPool.Builder builder = new SoundPool.Builder();
            //传入音频数量
            builder.setMaxStreams(maxStreams);
            //AudioAttributes是一个封装音频各种属性的方法
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(android.media.AudioManager.STREAM_MUSIC);
            //加载一个AudioAttributes
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {

            /** SoundPool(int maxStreams, int streamType, int srcQuality)
             * maxStreams：传入音频数量
             * streamType：AudioManager中描述音频流的常量
             * srcQuality：播放质量，目前无效果（0）
             * */
            soundPool = new SoundPool(maxStreams, android.media.AudioManager.STREAM_SYSTEM, 5);

        }
        // Each asset's load id is stored under its constant, so the play methods find it by key.
        soundIds.put(correctSoundId,ActivityUtil.loadAssetSound(soundPool, getAssets(), "pryes.mp3"));
        soundIds.put(wrongSoundId,ActivityUtil.loadAssetSound(soundPool, getAssets(), "prno.mp3"));
        soundIds.put(playSoundId,ActivityUtil.loadAssetSound(soundPool, getAssets(), "prplay.mp3"));


        //音频加载监听器
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
            {

                // Only logs; the play methods do not wait for loading to finish.
                CommonUtils.logInfo("加载完毕");
            }
        });
    }
    /**
     * Does nothing before the first play call; any error is logged.
     */
    public void stopSound()
    {
        try
        {
            if(streamId != null)
            {
                soundPool.stop(streamId);
            }
        }catch (Exception ex)
        {
            CommonUtils.logException(ex);
        }
    }
    public void playPlaySound()
    {
        // Full volume on both channels, priority 0, no loop and normal rate; the returned stream
        // replaces streamId.
        streamId = soundPool.play(soundIds.get(playSoundId),1,1,0,0,1);
    }
    public void playWrongSound()
    {
        streamId = soundPool.play(soundIds.get(wrongSoundId),1,1,0,0,1);
    }
    public void playCorrectSound()
    {
        streamId = soundPool.play(soundIds.get(correctSoundId),1,1,0,0,1);
    }

    private void loadStepModel()
    {
        // The reply listener dismisses the loading view whatever the outcome.
        loadingView.show();
        Ask4Stepmodel ask = new Ask4Stepmodel();
        ask.setStep_id(stepInfo.getStep_id());
        CommonUtils.modelCache.request(ask, new INetinfo2Listener() {
            @Override
            public void onAfterNet(String requestString, Response respond, NetErrorBean neterror, Object queuebackid)
            {
                loadingView.dismiss();
                if(neterror != null)
                {
                    CommonUtils.showShortToast(neterror.msg);
                    return;
                }
                stepModel = (Ans4Stepmodel) respond;

                // A null reply or empty rlt_data shows the failure toast and leaves the pages as
                // they were.
                if(stepModel == null || stepModel.getRlt_data() == null || stepModel.getRlt_data().size() <= 0)
                {
                    CommonUtils.showShortToast(getString(R.string.data_get_failed));
                    return;
                }
                // Only a non-empty step model reaches this point and rebuilds the pages.
                refreshPagesFrom(EnglishPointReadActivity.this);
            }
        });
    }
    @Override
    public Activity onGetContext()
    {
        return this;
    }

    public void recordStart()
    {
        studyRecorder.recordStep(stepInfo,1);
    }
    public void recordStop()
    {
        studyRecorder.recordStep(stepInfo,2);
    }
    public void goToNextPage()
    {
        // Moves one page forward with no bound check of its own.
        int currentIndx = pager.getCurrentItem();
        pager.setCurrentItem(currentIndx+1);
    }
    /**
     * Puts playAdapter in the pager and shows index 1, the second page.
     */
    public void switchToPlayMode()
    {
        pageMode = 1;
        indicator_lay.setVisibility(View.GONE);
        pager.setAdapter(playAdapter);
        playAdapter.notifyDataSetChanged();
        pager.setCurrentItem(1);
    }
    /**
     * Same as switchToPlayMode but for readAdapter; refreshPages sets the same mode without moving
     * to index 1.
     */
    public void switchToReadMode()
    {
        pageMode = 2;
        indicator_lay.setVisibility(View.GONE);
        pager.setAdapter(readAdapter);
        readAdapter.notifyDataSetChanged();
        pager.setCurrentItem(1);
    }

    @Override
    public Stepinfo getStepInfo()
    {
        return stepInfo;
    }
}
